/*
 * Maps one row of public.shipment as a JPA entity. It links the row to the customer, order type
 * and two officers it points at, and to six child sets (declarations, containers, ftresponses,
 * transports, ftorders, conveyances) whose rows point back at it. The mappings sit on the getters,
 * so a persistence provider moves data through the getter and setter pairs, and the id comes from
 * a database sequence. Three vrat methods read the loaded child sets and return either a sorted
 * copy or a single element.
 */
package cz.almerio.core.model;

import cz.almerio.core.comparator.model.DeclarationMrnComparator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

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
 * No serialVersionUID is declared, so the serial warning is suppressed. The two unique constraints
 * make the database reject a second row with the same shipmentno or the same customerref. The
 * sequence starts at 1, and with allocationSize 1 each insert takes one sequence value.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "shipment", schema = "public", uniqueConstraints = {
		@UniqueConstraint(columnNames = "shipmentno"),
		@UniqueConstraint(columnNames = "customerref") })
@SequenceGenerator(name = "shipment_id_seq", sequenceName = "shipment_id_seq", 
								initialValue = 1, allocationSize = 1)
public class Shipment implements Serializable {
	
	private int id;
	private Customer customer;
	private Officer officerByLastopenedby;
	private Ordertype ordertype;
	private Officer officerByOfficer;

	private String shipmentno;
	private String customerref;
	private String prcorresponding;

	private String zappstatus;
	private Integer orderrefno;
	private Short senttobht;
	private Date lastopened;

     private Boolean imported;
	
	// Each child set starts empty rather than null, so a new Shipment can be iterated or sorted
	// before any children are attached. The full constructor replaces these sets with whatever it
	// is given, null included.
	private Set<Declaration> declarations = new HashSet<Declaration>(0);
	private Set<Container> containers = new HashSet<Container>(0);
	private Set<Ftresponse> ftresponses = new HashSet<Ftresponse>(0);
	private Set<Transport> transports = new HashSet<Transport>(0);
	private Set<Ftorder> ftorders = new HashSet<Ftorder>(0);
	private Set<Conveyance> conveyances = new HashSet<Conveyance>(0);

	
	public Shipment() {
	}

	// Takes the id plus exactly the values whose columns are declared not null. Every other field
	// stays null and every child set stays empty.
	public Shipment(int id, Customer customer, Officer officerByLastopenedby, Ordertype ordertype,
			Officer officerByOfficer, String customerref, Date lastopened) {
		this.id = id;
		this.customer = customer;
		this.officerByLastopenedby = officerByLastopenedby;
		this.ordertype = ordertype;
		this.officerByOfficer = officerByOfficer;
		this.customerref = customerref;
		this.lastopened = lastopened;
	}
	
	public Shipment(int id, Customer customer, Officer officerByLastopenedby,
			Ordertype ordertype, Officer officerByOfficer, String shipmentno, String customerref,
			String prcorresponding, String zappstatus, Integer orderrefno, Short senttobht,
			Date lastopened, Set<Declaration> declarations, Set<Container> containers,
			Set<Ftresponse> ftresponses, Set<Transport> transports, Set<Ftorder> ftorders,
			Set<Conveyance> conveyances) {
		this.id = id;
		this.customer = customer;
		this.officerByLastopenedby = officerByLastopenedby;
		this.ordertype = ordertype;
		this.officerByOfficer = officerByOfficer;
		this.shipmentno = shipmentno;
		this.customerref = customerref;
		this.prcorresponding = prcorresponding;
		this.zappstatus = zappstatus;
		this.orderrefno = orderrefno;
		this.senttobht = senttobht;
		this.lastopened = lastopened;
		this.declarations = declarations;
		this.containers = containers;
		this.ftresponses = ftresponses;
		this.transports = transports;
		this.ftorders = ftorders;
		this.conveyances = conveyances;
	}


	
	// Because @Id sits on this getter, JPA uses property access for the whole entity. Every
	// mapping annotation must therefore go on a getter, and the stored id is taken from
	// shipment_id_seq when the entity is persisted.
	@Id
	@Column(name = "id", unique = true, nullable = false)
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "shipment_id_seq")
	public int getId() {
		return this.id;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	// All four many-to-one links are lazy, so the referenced row is loaded when the returned
	// object is first used. Each join column is not null, so all four links must be set before an
	// insert.
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "customer", nullable = false)
	public Customer getCustomer() {
		return this.customer;
	}
	
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "lastopenedby", nullable = false)
	public Officer getOfficerByLastopenedby() {
		return this.officerByLastopenedby;
	}

	public void setOfficerByLastopenedby(Officer officerByLastopenedby) {
		this.officerByLastopenedby = officerByLastopenedby;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ordertype", nullable = false)
	public Ordertype getOrdertype() {
		return this.ordertype;
	}

	public void setOrdertype(Ordertype ordertype) {
		this.ordertype = ordertype;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "officer", nullable = false)
	public Officer getOfficerByOfficer() {
		return this.officerByOfficer;
	}

	public void setOfficerByOfficer(Officer officerByOfficer) {
		this.officerByOfficer = officerByOfficer;
	}


	@Column(name = "shipmentno", unique = true)
	public String getShipmentno() {
		return shipmentno;
	}

	public void setShipmentno(String shipmentno) {
		this.shipmentno = shipmentno;
	}

	@Column(name = "customerref", unique = true, nullable = false, length = 35)
	public String getCustomerref() {
		return customerref;
	}

	public void setCustomerref(String customerref) {
		this.customerref = customerref;
	}

	@Column(name = "prcorresponding")
	public String getPrcorresponding() {
		return prcorresponding;
	}

	public void setPrcorresponding(String prcorresponding) {
		this.prcorresponding = prcorresponding;
	}

	@Column(name = "zappstatus")
	public String getZappstatus() {
		return zappstatus;
	}

	public void setZappstatus(String zappstatus) {
		this.zappstatus = zappstatus;
	}

	@Column(name = "orderrefno")
	public Integer getOrderrefno() {
		return orderrefno;
	}

	public void setOrderrefno(Integer orderrefno) {
		this.orderrefno = orderrefno;
	}

	@Column(name = "senttobht")
	public Short getSenttobht() {
		return senttobht;
	}

	public void setSenttobht(Short senttobht) {
		this.senttobht = senttobht;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "lastopened", nullable = false, length = 29)
	public Date getLastopened() {
		return this.lastopened;
	}

	public void setLastopened(Date lastopened) {
		this.lastopened = lastopened;
	}

	
	// This is the inverse side of the relation (mappedBy), so the foreign key is written only from
	// the child's shipment property. Adding a Declaration here without setting its shipment leaves
	// the database link unchanged. The same holds for the five child sets below.
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Declaration> getDeclarations() {
		return declarations;
	}

	public void setDeclarations(Set<Declaration> declarations) {
		this.declarations = declarations;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Container> getContainers() {
		return containers;
	}

	public void setContainers(Set<Container> containers) {
		this.containers = containers;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Ftresponse> getFtresponses() {
		return ftresponses;
	}

	public void setFtresponses(Set<Ftresponse> ftresponses) {
		this.ftresponses = ftresponses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Transport> getTransports() {
		return transports;
	}

	public void setTransports(Set<Transport> transports) {
		this.transports = transports;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Ftorder> getFtorders() {
		return ftorders;
	}

	public void setFtorders(Set<Ftorder> ftorders) {
		this.ftorders = ftorders;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "shipment")
	public Set<Conveyance> getConveyances() {
		return conveyances;
	}

	public void setConveyances(Set<Conveyance> conveyances) {
		this.conveyances = conveyances;
	}
	
	/**
	 * Metoda ulozi deklarace ve vazbach usporadane 
	 * od nejmensiho po nejvetsi do TreeSetu
	 * @return
	 */
	public Set<Declaration> vratSortedDeclarations() {
		// The vrat prefix is not getter naming, so property access leaves this method unmapped.
		// Ordering and duplicate detection come only from DeclarationMrnComparator. The TreeSet
		// keeps the first of any declarations that the comparator rates equal, so the result can
		// be smaller than the source set. The result is a new set, so changes to it never reach
		// the mapped declarations.
		Comparator<Declaration> comparator = new DeclarationMrnComparator();
		TreeSet<Declaration> ts = new TreeSet<Declaration>(comparator);
		ts.addAll(declarations);
		return ts;
	}

	/**
	 * Metoda vrati prvni Conveyance ze setu Conveyances
	 * @return
	 */
	public Conveyance vratConveyance() {
		// The set is copied into a list just to read index 0, so which conveyance is returned
		// depends on the held set's iteration order. With an empty set, get(0) throws
		// IndexOutOfBoundsException.
		List<Conveyance> L = new ArrayList<Conveyance>(conveyances);
		return (Conveyance)L.get(0);
	}
	
	/**
	 * Metoda vrati prvy transport
	 * @return
	 */
	public Transport vratTransport() {
		// Behaves like vratConveyance: the element follows the transports set's iteration order,
		// and an empty set makes get(0) throw IndexOutOfBoundsException.
		List<Transport> L = new ArrayList<Transport>(transports);
		return (Transport)L.get(0);
	}

     // A nullable Boolean column, so a loaded shipment can report true, false or null.
     @Column(name = "imported")
     public Boolean getImported() {
          return imported;
     }

     public void setImported(Boolean imported) {
          this.imported = imported;
     }
}
