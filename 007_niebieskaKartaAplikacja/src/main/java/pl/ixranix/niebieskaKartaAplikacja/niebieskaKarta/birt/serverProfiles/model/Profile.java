/*
 * JAXB-mapped profile entry of a server profiles document. Each scalar is written as an XML
 * attribute through its getter, with whitespace collapsed. The getters supply defaults: an empty
 * desc, a default provider id, and Yes/No text for autoconnect. baseproperties is written as a
 * child element.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import com.google.common.base.Preconditions;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

public class Profile {

  private static final String DEFAULT_BIRT_REPORT_DATA_ODA_JDBC = "org.eclipse.birt.report.data.oda.jdbc";
  private String              id;
  private String              name;
  private String              desc;
  private String              providerId;
  private boolean             autoconnect;
  private BaseProperties      baseproperties;

  @XmlAttribute(name = "id", required = true)
  @XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @XmlAttribute(name = "name", required = true)
  @XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
  public String getName() {
    // Checks that name is set: a null name throws NullPointerException, so marshalling a profile
    // without a name fails.
    Preconditions.checkNotNull(name);
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @XmlAttribute(name = "desc", required = true)
  @XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
  public String getDesc() {
    return desc != null ? desc : "";
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  @XmlAttribute(name = "providerID", required = true)
  @XmlJavaTypeAdapter(value = CollapsedStringAdapter.class)
  public String getProviderId() {
    // An unset provider id falls back to the constant, so a profile built without withProviderId
    // still carries one.
    return providerId != null ? providerId : DEFAULT_BIRT_REPORT_DATA_ODA_JDBC;
  }

  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }

  @XmlAttribute(name = "autoconnect", required = true)
  public String getAutoconnect() {
    // The boolean is written as "Yes" or "No"; the default false gives "No".
    return autoconnect ? "Yes" : "No";
  }

  public void setAutoconnect(boolean autoconnect) {
    this.autoconnect = autoconnect;
  }

  @XmlElement
  public BaseProperties getBaseproperties() {
    return baseproperties;
  }

  public void setBaseproperties(BaseProperties baseproperties) {
    this.baseproperties = baseproperties;
  }
}
