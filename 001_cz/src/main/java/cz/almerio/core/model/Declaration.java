/*
 * JPA entity for the declaration table that links one export declaration to its shipment and
 * exposes the goods items that reference it. The mapping sits on the getters. Ids come from
 * declaration_id_seq one value at a time. The shipment is a required lazy join, and the goods item
 * set is the inverse side of the relation.
 */
package cz.almerio.core.model;

import java.io.Serializable;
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

/**
 * Export declaration of a shipment, identified by its MRN. Goods items point at it.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "declaration", schema = "public")
@SequenceGenerator(name = "declaration_id_seq", sequenceName = "declaration_id_seq", initialValue = 1, allocationSize = 1)
public class Declaration implements Serializable {

    private int id;
    private String mrn;
    /**
     * Boxed Boolean, so besides true and false it can be null when the column is unset.
     */
    private Boolean complete;
    private Shipment shipment;
    /**
     * Starts empty (capacity 0), so a new declaration can be iterated without a null check.
     */
    private Set<Goodsitem> goodsitems = new HashSet<Goodsitem>(0);

    public Declaration() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "declaration_id_seq")
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "shipment", nullable = false)
    public Shipment getShipment() {
        return this.shipment;
    }

    public void setShipment(Shipment shipment) {
        this.shipment = shipment;
    }

    @Column(name = "mrn", length = 18)
    public String getMrn() {
        return this.mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    @Column(name = "complete")
    public Boolean getComplete() {
        return this.complete;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    /**
     * mappedBy makes Goodsitem's declaration property the owner of the link. Adding an item to
     * this set alone writes nothing to the database; the item's own declaration must be set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "declaration")
    public Set<Goodsitem> getGoodsitems() {
        return this.goodsitems;
    }

    public void setGoodsitems(Set<Goodsitem> goodsitems) {
        this.goodsitems = goodsitems;
    }

    @Override
    public String toString() {
        return this.mrn;
    }
}
