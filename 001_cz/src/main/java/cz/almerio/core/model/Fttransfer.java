/*
 * Maps a row of public.fttransfer as a JPA entity accessed through its getters, with ids drawn one
 * at a time from fttransfer_id_seq. Only verfahrensid is required; sentdate, exchangeref, content
 * and type are optional. It lists the Ftresponse and Ftorder rows that reference it through their
 * own fttransfer property, and both collections load lazily.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "fttransfer", schema = "public")
@SequenceGenerator(name = "fttransfer_id_seq", sequenceName = "fttransfer_id_seq", initialValue = 1, allocationSize = 1)
public class Fttransfer implements Serializable {
    private int id;
    private String verfahrensid;
    private Date sentdate;
    /**
     * Integer rather than int, so a transfer can have no exchange reference; the constructors that
     * omit it leave it null.
     */
    private Integer exchangeref;
    private String content;
    private String type;
    /**
     * Both sets start empty, so a new transfer reports no children rather than null until a setter
     * replaces them.
     */
    private Set<Ftresponse> ftresponses = new HashSet<Ftresponse>(0);
    private Set<Ftorder> ftorders = new HashSet<Ftorder>(0);

    public Fttransfer() {
    }

    /**
     * Leaves id at its default of 0; the generator assigns it when the entity is persisted.
     */
    public Fttransfer(String verfahrensid) {
        this.verfahrensid = verfahrensid;
    }

    public Fttransfer(int id, String verfahrensid) {
        this.id = id;
        this.verfahrensid = verfahrensid;
    }

    /**
     * The int exchangeref is boxed into the Integer field, so this form always stores a value.
     */
    public Fttransfer(int id, String verfahrensid, int exchangeref) {
        this.id = id;
        this.verfahrensid = verfahrensid;
        this.exchangeref = exchangeref;
    }

    /**
     * Keeps the given sets themselves, not copies, so later changes made by the caller show up in
     * this entity.
     */
    public Fttransfer(int id, String verfahrensid, Date sentdate,
            Integer exchangeref, String content, String type,
            Set<Ftresponse> ftresponses, Set<Ftorder> ftorders) {
        this.id = id;
        this.verfahrensid = verfahrensid;
        this.sentdate = sentdate;
        this.exchangeref = exchangeref;
        this.content = content;
        this.type = type;
        this.ftresponses = ftresponses;
        this.ftorders = ftorders;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "fttransfer_id_seq")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * verfahrensid must be present and is capped at 4 characters.
     */
    @Column(name = "verfahrensid", nullable = false, length = 4)
    public String getVerfahrensid() {
        return verfahrensid;
    }

    public void setVerfahrensid(String verfahrensid) {
        this.verfahrensid = verfahrensid;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "sentdate", length = 29)
    public Date getSentdate() {
        return sentdate;
    }

    public void setSentdate(Date sentdate) {
        this.sentdate = sentdate;
    }

    @Column(name = "exchangeref")
    public Integer getExchangeref() {
        return exchangeref;
    }

    public void setExchangeref(Integer exchangeref) {
        this.exchangeref = exchangeref;
    }

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(name = "type", length = 3)
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Inverse side: Ftresponse.fttransfer owns the foreign key, so a response must be linked by
     * setting it there; adding it here changes only this in-memory set.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fttransfer")
    public Set<Ftresponse> getFtresponses() {
        return ftresponses;
    }

    public void setFtresponses(Set<Ftresponse> ftresponses) {
        this.ftresponses = ftresponses;
    }

    /**
     * Same rule for orders: the fttransfer property on Ftorder owns the link, so changing this set
     * alone writes nothing to the database.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "fttransfer")
    public Set<Ftorder> getFtorders() {
        return ftorders;
    }

    public void setFtorders(Set<Ftorder> ftorders) {
        this.ftorders = ftorders;
    }

}
