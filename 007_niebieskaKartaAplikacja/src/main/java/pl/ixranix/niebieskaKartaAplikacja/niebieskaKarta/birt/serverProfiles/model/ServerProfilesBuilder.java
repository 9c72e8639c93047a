/*
 * Fluent builder for ServerProfiles using the same flag-per-field pattern as the other builders.
 * build sets version and profiles only when their with-method was called. but clones the builder
 * so it can serve as a template.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;

public class ServerProfilesBuilder implements Cloneable {

  /**
   * Returned by each with-method; clone repoints it at the copy.
   */
  protected ServerProfilesBuilder self;

  protected String                version;
  protected boolean               versionSet;

  protected List<Profile>         profiles;
  protected boolean               profilesSet;

  public ServerProfilesBuilder() {
    self = this;
  }

  public ServerProfilesBuilder withVersion(String value) {
    this.version = value;
    this.versionSet = true;
    return self;
  }

  public ServerProfilesBuilder withProfiles(List<Profile> value) {
    this.profiles = value;
    this.profilesSet = true;
    return self;
  }

  @Override
  public Object clone() {
    try {
      // Shallow clone: the profiles list is shared, and build hands that same list to the result.
      // Adding to it later therefore affects every ServerProfiles built from either copy.
      ServerProfilesBuilder result = (ServerProfilesBuilder) super.clone();
      result.self = result;
      return result;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.getMessage());
    }
  }

  public ServerProfilesBuilder but() {
    return (ServerProfilesBuilder) clone();
  }

  public ServerProfiles build() {
    try {
      ServerProfiles result = new ServerProfiles();
      if (versionSet) {
        result.setVersion(this.version);
      }
      // When profiles was never set, the built object's getter creates an empty list on first read
      // instead.
      if (profilesSet) {
        result.setProfiles(this.profiles);
      }
      return result;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Throwable t) {
      throw new UndeclaredThrowableException(t);
    }
  }
}
