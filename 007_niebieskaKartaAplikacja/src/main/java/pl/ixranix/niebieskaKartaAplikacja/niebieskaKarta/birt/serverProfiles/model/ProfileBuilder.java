/*
 * Fluent builder for Profile that mirrors its six properties. Each with-method stores its value
 * and sets a matching flag. build copies onto a fresh Profile only the values whose flag is set,
 * which leaves the rest to Profile's own defaults. but returns a copy of the builder through
 * clone, so one partly filled builder can serve as a template for several profiles.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import java.lang.reflect.UndeclaredThrowableException;

public class ProfileBuilder implements Cloneable {

  /**
   * Returned by each with-method so calls chain. clone repoints it at the copy, so chained calls
   * on the copy do not write into the original.
   */
  protected ProfileBuilder   self;

  protected String           id;
  protected boolean          idSet;

  protected String           name;
  protected boolean          nameSet;

  protected String           desc;
  protected boolean          descSet;

  protected String           providerId;
  protected boolean          providerIdSet;

  /**
   * autoconnectSet tells an explicit false apart from no call at all; either way the built Profile
   * reports "No".
   */
  protected boolean          autoconnect;
  protected boolean          autoconnectSet;

  protected BaseProperties   baseproperties;
  protected boolean          basepropertiesSet;

  public ProfileBuilder() {
    self = this;
  }

  public ProfileBuilder withId(String value) {
    this.id = value;
    this.idSet = true;
    return self;
  }

  public ProfileBuilder withName(String value) {
    this.name = value;
    this.nameSet = true;
    return self;
  }

  public ProfileBuilder withDesc(String value) {
    this.desc = value;
    this.descSet = true;
    return self;
  }

  public ProfileBuilder withProviderId(String value) {
    this.providerId = value;
    this.providerIdSet = true;
    return self;
  }

  public ProfileBuilder withAutoconnect(boolean value) {
    this.autoconnect = value;
    this.autoconnectSet = true;
    return self;
  }

  public ProfileBuilder withBaseproperties(BaseProperties value) {
    this.baseproperties = value;
    this.basepropertiesSet = true;
    return self;
  }

  @Override
  public Object clone() {
    try {
      // Shallow copy: baseproperties is shared by the original and the clone.
      ProfileBuilder result = (ProfileBuilder) super.clone();
      result.self = result;
      return result;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.getMessage());
    }
  }

  public ProfileBuilder but() {
    return (ProfileBuilder) clone();
  }

  public Profile build() {
    try {
      Profile result = new Profile();
      // Example: new ProfileBuilder().withId("a").withName("n").build() yields a Profile with an
      // empty desc, the default provider id and autoconnect "No", because those setters are
      // skipped.
      if (idSet) {
        result.setId(this.id);
      }
      if (nameSet) {
        result.setName(this.name);
      }
      if (descSet) {
        result.setDesc(this.desc);
      }
      if (providerIdSet) {
        result.setProviderId(this.providerId);
      }
      if (autoconnectSet) {
        result.setAutoconnect(this.autoconnect);
      }
      if (basepropertiesSet) {
        result.setBaseproperties(this.baseproperties);
      }
      return result;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new UndeclaredThrowableException(t);
    }
  }
}
