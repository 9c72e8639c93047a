package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB model of one connection property, written as a name/value pair of attributes.
 */
public class Property {

  private String name;
  private String value;

  /**
   * On reading, CollapsedStringAdapter trims the name and collapses inner whitespace runs to one
   * space. The value has no adapter, so its spacing is kept.
   */
  @XmlAttribute(name = "name", required = true)
  @XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @XmlAttribute(name = "value", required = true)
  public String getValue() {
    // The attribute is required, so a missing value is written empty.
    return value != null ? value : "";
  }

  public void setValue(String value) {
    this.value = value;
  }

}
