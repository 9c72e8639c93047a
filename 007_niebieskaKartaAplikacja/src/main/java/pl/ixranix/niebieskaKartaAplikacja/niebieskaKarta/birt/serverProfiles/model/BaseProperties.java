package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import com.google.common.collect.Lists;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * JAXB model of a profile's baseproperties element: the list of its property entries.
 */
public class BaseProperties {

  private List<Property> properties;

  @XmlElement(name = "property")
  public List<Property> getProperties() {
    // Created lazily so JAXB and callers always get a list.
    if (properties == null) {
      properties = Lists.newArrayList();
    }
    return properties;
  }

  /**
   * Setting null is allowed. The next get replaces it with an empty list.
   */
  public void setProperties(List<Property> properties) {
    this.properties = properties;
  }

}
