/*
 * JPA entity for a row of the portvoyage table. It holds voyage and vessel identifiers, departure
 * and destination ports, two dates, optional lazy links to a shipping agent and a carrier, and the
 * set of Transport rows that point back to it. The mapping annotations sit on the getters, so the
 * provider goes through the getter/setter pairs. Carrier and shipping agent are stored twice, as
 * entity links and as separate name and code columns, and nothing here keeps the two in step. The
 * transports set is the inverse side, so the foreign key lives on Transport.
 */
package cz.almerio.core.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

/**
 * sisshipno is unique across all voyages, so a second row with the same value fails at flush or
 * commit. With allocationSize 1 the provider takes one value from portvoyage_id_seq per insert.
 */
@Entity
@Table(name = "portvoyage", schema = "public", uniqueConstraints = {
    @UniqueConstraint(columnNames = "sisshipno")})
@SequenceGenerator(name = "portvoyage_id_seq", sequenceName = "portvoyage_id_seq",
        initialValue = 1, allocationSize = 1)
public class Portvoyage implements Serializable {

    // Primitive int, so the id is 0 until a constructor, setId or the generator on persist sets
    // it.
    private int id;
    private Shippingagent shippingagent;
    private Carrier carrier;
    private String voyageno;
    private String vesselname;
    private String callsign;
    private String sisshipno;
    private String portofdeparture;
    private String portofdestination;
    private Date etd;
    private Date eta;
    // Plain-text copies in their own columns, independent of the carrier and shippingagent links
    // above. Updating one side leaves the other unchanged.
    private String carrierName;
    private String carrierCode;
    private String shippingagentName;
    private String shippinagentCode;
    // Starts as an empty HashSet, so a new voyage returns an empty set here unless null is passed
    // to the setter or the full constructor. Set membership depends on Transport's equals and
    // hashCode.
    private Set<Transport> transports = new HashSet<>(0);

    public Portvoyage() {
    }

    // Sets id and the two NOT NULL columns, voyageno and sisshipno. All other fields stay null and
    // transports stays empty.
    public Portvoyage(int id, String voyageno, String sisshipno) {
        this.id = id;
        this.voyageno = voyageno;
        this.sisshipno = sisshipno;
    }

    // Stores the given transports set itself, so later changes made by the caller show through,
    // and a null argument replaces the empty default.
    public Portvoyage(int id, Shippingagent shippingagent, Carrier carrier, String voyageno, String vesselname, String callsign, String sisshipno, String portofdeparture, String portofdestination, Date etd, Date eta, String carrierName, String carrierCode, String shippingagentName, String shippinagentCode, Set<Transport> transports) {
        this.id = id;
        this.shippingagent = shippingagent;
        this.carrier = carrier;
        this.voyageno = voyageno;
        this.vesselname = vesselname;
        this.callsign = callsign;
        this.sisshipno = sisshipno;
        this.portofdeparture = portofdeparture;
        this.portofdestination = portofdestination;
        this.etd = etd;
        this.eta = eta;
        this.carrierName = carrierName;
        this.carrierCode = carrierCode;
        this.shippingagentName = shippingagentName;
        this.shippinagentCode = shippinagentCode;
        this.transports = transports;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "portvoyage_id_seq")
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // Optional and lazy: the agent is loaded only on first use of the returned object.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shippingagent")
    public Shippingagent getShippingagent() {
        return this.shippingagent;
    }

    public void setShippingagent(Shippingagent shippingagent) {
        this.shippingagent = shippingagent;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "carrier")
    public Carrier getCarrier() {
        return this.carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    // Required, and at most 6 characters by the mapping; the setter itself checks neither length
    // nor null.
    @Column(name = "voyageno", nullable = false, length = 6)
    public String getVoyageno() {
        return this.voyageno;
    }

    public void setVoyageno(String voyageno) {
        this.voyageno = voyageno;
    }

    @Column(name = "vesselname")
    public String getVesselname() {
        return this.vesselname;
    }

    public void setVesselname(String vesselname) {
        this.vesselname = vesselname;
    }

    @Column(name = "callsign")
    public String getCallsign() {
        return this.callsign;
    }

    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    // Required and unique; this unique flag repeats the table-level constraint on the same column.
    @Column(name = "sisshipno", unique = true, nullable = false, length = 7)
    public String getSisshipno() {
        return this.sisshipno;
    }

    public void setSisshipno(String sisshipno) {
        this.sisshipno = sisshipno;
    }

    @Column(name = "portofdeparture", length = 5)
    public String getPortofdeparture() {
        return this.portofdeparture;
    }

    public void setPortofdeparture(String portofdeparture) {
        this.portofdeparture = portofdeparture;
    }

    @Column(name = "portofdestination", length = 5)
    public String getPortofdestination() {
        return this.portofdestination;
    }

    public void setPortofdestination(String portofdestination) {
        this.portofdestination = portofdestination;
    }

    // TemporalType.DATE keeps only the calendar date: a value set with a time of day such as 14:30
    // comes back from the database with the time dropped. The same applies to eta.
    @Temporal(TemporalType.DATE)
    @Column(name = "etd", length = 13)
    public Date getEtd() {
        return this.etd;
    }

    public void setEtd(Date etd) {
        this.etd = etd;
    }

    @Temporal(TemporalType.DATE)
    @Column(name = "eta", length = 13)
    public Date getEta() {
        return this.eta;
    }

    public void setEta(Date eta) {
        this.eta = eta;
    }

    @Column(name = "carrier_name", length = 250)
    public String getCarrierName() {
        return this.carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    @Column(name = "carrier_code", length = 50)
    public String getCarrierCode() {
        return this.carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    @Column(name = "shippingagent_name", length = 250)
    public String getShippingagentName() {
        return this.shippingagentName;
    }

    public void setShippingagentName(String shippingagentName) {
        this.shippingagentName = shippingagentName;
    }

    @Column(name = "shippinagent_code", length = 50)
    public String getShippinagentCode() {
        return this.shippinagentCode;
    }

    public void setShippinagentCode(String shippinagentCode) {
        this.shippinagentCode = shippinagentCode;
    }

    // Inverse side mapped by Transport.portvoyage: adding a Transport to this set alone writes
    // nothing to the database, so the Transport's own portvoyage must be set for the link to be
    // saved. The set is loaded lazily on first access.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "portvoyage")
    public Set<Transport> getTransports() {
        return this.transports;
    }

    public void setTransports(Set<Transport> transports) {
        this.transports = transports;
    }

}
