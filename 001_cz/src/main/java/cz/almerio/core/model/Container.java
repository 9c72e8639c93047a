/*
 * Maps one row of the public.container table as a JPA entity, with annotations placed on the
 * getters so the provider reads and writes state through these accessors. Each container belongs
 * to a required Shipment and optionally to a Declaration and a Containerisotype, all loaded
 * lazily. It also owns a one-to-many set of Goodsitem rows that point back through their container
 * property. Besides plain accessors, it offers a copy of its goods items ordered by
 * GoodsitemSeqnoComparator and a toString that falls back to a fixed label.
 */
package cz.almerio.core.model;

import cz.almerio.core.comparator.model.GoodsitemSeqnoComparator;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashSet;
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

@Entity
@Table(name = "container", schema = "public")
@SequenceGenerator(name = "container_id_seq", sequenceName = "container_id_seq", initialValue = 1, allocationSize = 1)
public class Container implements Serializable {
    private int id;
    private Declaration declaration;
    private Shipment shipment;
    private Containerisotype containerisotype;
    private String containerno;
    private Boolean shippersowned;
    private Float grossweight;
    private Character loadstatus;
    private Character containerstatus;
    private String oversizeunit;
    private String containertypecode;
    private String manifestposno;
    private Character height;

    private Character length;
    private String booking;
    private Float taraweight;
    /**
     * Starts as an empty set, so a new Container has no goods items rather than null until
     * setGoodsitems replaces the set.
     */
    private Set<Goodsitem> goodsitems = new HashSet<Goodsitem>(0);

    public Container() {
    }

    /**
     * Fills only the fields whose columns are declared non-null: id, shipment and containerno.
     */
    public Container(int id, Shipment shipment, String containerno) {
        this.id = id;
        this.shipment = shipment;
        this.containerno = containerno;
    }

    /**
     * Sets every field except booking and taraweight, which stay null, and keeps the given
     * goodsitems set itself rather than a copy.
     */
    public Container(int id, Declaration declaration, Shipment shipment,
            Containerisotype containerisotype, String containerno,
            Boolean shippersowned, Float grossweight, Character loadstatus, Character containerstatus,
            String oversizeunit, String containertypecode, String manifestposno,
            Character height,  Character length,
            Set<Goodsitem> goodsitems) {
        this.id = id;
        this.declaration = declaration;
        this.shipment = shipment;
        this.containerisotype = containerisotype;
        this.containerno = containerno;
        this.shippersowned = shippersowned;
        this.grossweight = grossweight;
        this.loadstatus = loadstatus;
        this.containerstatus = containerstatus;
        this.oversizeunit = oversizeunit;
        this.containertypecode = containertypecode;
        this.manifestposno = manifestposno;
        this.height = height;
        this.length = length;

        this.goodsitems = goodsitems;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "container_id_seq")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "declaration")
    public Declaration getDeclaration() {
        return declaration;
    }

    public void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shipment", nullable = false)
    public Shipment getShipment() {
        return shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "containerisotype")
    public Containerisotype getContainerisotype() {
        return containerisotype;
    }

    public void setContainerisotype(Containerisotype containerisotype) {
        this.containerisotype = containerisotype;
    }

    /**
     * containerno is required and limited to 12 characters in the column definition.
     */
    @Column(name = "containerno", nullable = false, length = 12)
    public String getContainerno() {
        return containerno;
    }

    public void setContainerno(String containerno) {
        this.containerno = containerno;
    }

    @Column(name = "shippersowned")
    public Boolean getShippersowned() {
        return shippersowned;
    }

    public void setShippersowned(Boolean shippersowned) {
        this.shippersowned = shippersowned;
    }

    @Column(name = "grossweight" , precision=8,scale=8)
    public Float getGrossweight() {
        return grossweight;
    }

    public void setGrossweight(Float grossweight) {
        this.grossweight = grossweight;
    }

    @Column(name = "loadstatus", length = 1)
    public Character getLoadstatus() {
        return loadstatus;
    }

    public void setLoadstatus(Character loadstatus) {
        this.loadstatus = loadstatus;
    }

    @Column(name = "containerstatus", length = 1)
    public Character getContainerstatus() {
        return containerstatus;
    }

    public void setContainerstatus(Character containerstatus) {
        this.containerstatus = containerstatus;
    }

    @Column(name = "oversizeunit", length = 3)
    public String getOversizeunit() {
        return oversizeunit;
    }

    public void setOversizeunit(String oversizeunit) {
        this.oversizeunit = oversizeunit;
    }

    @Column(name = "containertypecode", length = 4)
    public String getContainertypecode() {
        return containertypecode;
    }

    public void setContainertypecode(String containertypecode) {
        this.containertypecode = containertypecode;
    }

    @Column(name = "manifestposno", length = 4)
    public String getManifestposno() {
        return manifestposno;
    }

    public void setManifestposno(String manifestposno) {
        this.manifestposno = manifestposno;
    }

    @Column(name = "height" , length = 1)
    public Character getHeight() {
        return height;
    }

    public void setHeight(Character height) {
        this.height = height;
    }

    @Column(name = "length", length = 1)
    public Character getLength() {
        return length;
    }

    public void setLength(Character length) {
        this.length = length;
    }

    /**
     * Inverse side of the relation: Goodsitem's container property owns the foreign key, so adding
     * to this set alone does not link an item in the database.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "container")
    public Set<Goodsitem> getGoodsitems() {
        return goodsitems;
    }

    public void setGoodsitems(Set<Goodsitem> goodsitems) {
        this.goodsitems = goodsitems;
    }

    /**
     * Builds a new TreeSet ordered by GoodsitemSeqnoComparator from the current goods items; the
     * stored set is untouched, and later changes to the result do not reach it. Items the
     * comparator ranks equal (compare returns 0) are kept only once, so the result can be smaller
     * than goodsitems.
     */
    public Set<Goodsitem> vratSortedGoodsitems(){
        Comparator<Goodsitem> comparator = new GoodsitemSeqnoComparator();
        TreeSet<Goodsitem> ts = new TreeSet<Goodsitem>(comparator);
        ts.addAll(this.goodsitems);
        return ts;
    }
	@Override
	public String toString(){
		// Returns containerno when it has text; when containerno is null or "", the container
		// prints as unknown container.
		if(this.containerno != null && !this.containerno.isEmpty()){
			return this.containerno;
		}
		return "unknown container";
	}
   /**
    * booking and taraweight are set only through their setters, since neither constructor takes
    * them.
    */
   @Column(name = "booking", length = 12)
    public String getBooking() {
        return booking;
    }

    public void setBooking(String booking) {
        this.booking = booking;
    }

    @Column(name = "taraweight", precision=8,scale=8)
    public Float getTaraweight() {
        return taraweight;
    }

    public void setTaraweight(Float taraweight) {
        this.taraweight = taraweight;
    }
}
