/*
 * Builds a Property, setting on it only the fields whose with-method was called, so an untouched
 * name or value stays null. Calling withValue(null) still counts as set.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import java.lang.reflect.UndeclaredThrowableException;

/**
 * Builder for Property with the same set-flag rule as the other builders.
 */
public class PropertyBuilder {

  /**
   * Returned by each with-method so calls can be chained.
   */
  protected PropertyBuilder self;

  protected String          name;
  protected boolean         nameSet;

  protected String          value;
  protected boolean         valueSet;

  public PropertyBuilder() {
    self = this;
  }

  public PropertyBuilder withName(String value) {
    this.name = value;
    this.nameSet = true;
    return self;
  }

  public PropertyBuilder withValue(String value) {
    this.value = value;
    this.valueSet = true;
    return self;
  }

  public Property build() {
    try {
      Property result = new Property();
      if (nameSet) {
        result.setName(this.name);
      }
      if (valueSet) {
        result.setValue(this.value);
      }
      return result;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new UndeclaredThrowableException(t);
    }
  }
}
