/*
 * JAXB root element of a server profiles document, holding the version attribute and the repeated
 * profile elements.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model;

import com.google.common.collect.Lists;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "DataTools.ServerProfiles")
public class ServerProfiles {

  private String        version;
  private List<Profile> profiles;

  @XmlAttribute(name = "version", required = true)
  @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  @XmlElement(name = "profile")
  public List<Profile> getProfiles() {
    // Creates the list on first read, so callers and unmarshalling can add to it without a null
    // check. The returned list is the live field, not a copy.
    if (profiles == null) {
      profiles = Lists.newArrayList();
    }
    return profiles;
  }

  public void setProfiles(List<Profile> profiles) {
    this.profiles = profiles;
  }

}
