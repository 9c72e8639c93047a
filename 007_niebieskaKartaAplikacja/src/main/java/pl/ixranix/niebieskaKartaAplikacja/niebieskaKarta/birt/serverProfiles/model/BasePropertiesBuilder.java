/*
 * Fluent builder for BaseProperties. withProperties records a list and sets a flag, and build
 * copies the list onto a new instance only when that flag is set. but clones the builder, so a
 * configured template can be varied without changing the original.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

public class BasePropertiesBuilder implements Cloneable {

  /**
   * Every with-method returns self. clone resets it to the copy; otherwise a cloned builder's
   * with-methods would hand back the original.
   */
  protected BasePropertiesBuilder self;

  protected List<Property>        properties;
  protected boolean               propertiesSet;

  public BasePropertiesBuilder() {
    self = this;
  }

  public BasePropertiesBuilder withProperties(List<Property> value) {
    this.properties = value;
    this.propertiesSet = true;
    return self;
  }

  @Override
  public Object clone() {
    try {
      // The clone is shallow, so the properties list reference is shared between copies.
      BasePropertiesBuilder result = (BasePropertiesBuilder) super.clone();
      result.self = result;
      return result;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.getMessage());
    }
  }

  public BasePropertiesBuilder but() {
    return (BasePropertiesBuilder) clone();
  }

  public BaseProperties build() {
    try {
      BaseProperties result = new BaseProperties();
      if (propertiesSet) {
        result.setProperties(this.properties);
      }
      return result;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new UndeclaredThrowableException(t);
    }
  }
}
