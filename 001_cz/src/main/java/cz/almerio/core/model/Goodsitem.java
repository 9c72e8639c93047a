/*
 * JPA entity for one goods line in the goodsitem table. Each line sits in a required container and
 * has a required goods code, can optionally link to a declaration and a package type, and carries
 * many nullable hazard, labelling and measurement columns. The mapping annotations sit on the
 * getters, so the provider reads and writes state through the getter/setter pairs rather than
 * through the fields. All four associations are lazy many-to-one links, so their getters may
 * return proxies that load on first use. The database enforces the required columns and the
 * per-container itemseqno rule; toString is the only method with logic.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * A container may hold a given itemseqno only once. A second row with the same container and
 * itemseqno fails the unique constraint at flush or commit, not when a setter is called. With
 * allocationSize 1 the provider takes one value from goodsitem_id_seq per insert instead of
 * reserving a block, so ids follow the database sequence directly.
 */
@Entity
@Table(name = "goodsitem", schema = "public", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"container", "itemseqno"})})
@SequenceGenerator(name = "goodsitem_id_seq", sequenceName = "goodsitem_id_seq",
        initialValue = 1, allocationSize = 1)
public class Goodsitem implements Serializable {

    // Primitive int, so an instance holds 0 until a constructor, setId or the generator on persist
    // gives it a value.
    private int id;
    // These four fields hold entity references, which may be lazy proxies once loaded through JPA.
    // Only container and goodscode map to NOT NULL join columns.
    private Declaration declaration;
    private Container container;
    private Packagetype packagetype;
    private Goodscode goodscode;
    // Boxed types map to nullable columns: null is stored as SQL NULL, and any caller that unboxes
    // these values must handle null first.
    private Integer pieces;
    private Float grossweight;
    // Primitive, so it is never null and defaults to 0. Nothing here assigns or checks it;
    // together with container it forms the unique key.
    private int itemseqno;
    private Boolean complete;
    private Boolean shortage;
    private String emsfire;
    private String emsspill;
    private Boolean marinepolutant;
    private String mainlabel;
    private String seclabel1;
    private String seclabel2;
    // Mapped as a single-character column; null leaves the column NULL, and the same holds for
    // waterhazardclass.
    private Character stowage;
    private String flashpoint;
    private String remarks;
    private Float explosivesnettweight;
    private String trigger;
    private Character waterhazardclass;
    private String dgrpackagetype;
    private String radiocategory;
    private String idmark;
    private Long activity;
    private Float transportindex;
    private Float criticalindex;
    private Boolean explosivescert;
    private String dgclass;
    private String dguncode;
    private Short dgpackagegroup;
    private String quantitytype;
    private String dgdescription;

    public Goodsitem() {
    }

    // Sets id plus the fields the mapping marks nullable = false (container, goodscode,
    // itemseqno), the minimum an insert needs. Every other field stays null.
    public Goodsitem(int id, Container container, Goodscode goodscode, int itemseqno) {
        this.id = id;
        this.container = container;
        this.goodscode = goodscode;
        this.itemseqno = itemseqno;
    }

    // Assigns every argument as given, without checks or copies. A null container or goodscode is
    // therefore only rejected when the row is flushed.
    public Goodsitem(int id, Declaration declaration, Container container, Packagetype packagetype, Goodscode goodscode, Integer pieces, Float grossweight, int itemseqno, Boolean complete, Boolean shortage, String emsfire, String emsspill, Boolean marinepolutant, String mainlabel, String seclabel1, String seclabel2, Character stowage, String flashpoint, String remarks, Float explosivesnettweight, String trigger, Character waterhazardclass, String dgrpackagetype, String radiocategory, String idmark, Long activity, Float transportindex, Float criticalindex, Boolean explosivescert, String dgclass, String dguncode, Short dgpackagegroup, String quantitytype, String dgdescription) {
        this.id = id;
        this.declaration = declaration;
        this.container = container;
        this.packagetype = packagetype;
        this.goodscode = goodscode;
        this.pieces = pieces;
        this.grossweight = grossweight;
        this.itemseqno = itemseqno;
        this.complete = complete;
        this.shortage = shortage;
        this.emsfire = emsfire;
        this.emsspill = emsspill;
        this.marinepolutant = marinepolutant;
        this.mainlabel = mainlabel;
        this.seclabel1 = seclabel1;
        this.seclabel2 = seclabel2;
        this.stowage = stowage;
        this.flashpoint = flashpoint;
        this.remarks = remarks;
        this.explosivesnettweight = explosivesnettweight;
        this.trigger = trigger;
        this.waterhazardclass = waterhazardclass;
        this.dgrpackagetype = dgrpackagetype;
        this.radiocategory = radiocategory;
        this.idmark = idmark;
        this.activity = activity;
        this.transportindex = transportindex;
        this.criticalindex = criticalindex;
        this.explosivescert = explosivescert;
        this.dgclass = dgclass;
        this.dguncode = dguncode;
        this.dgpackagegroup = dgpackagegroup;
        this.quantitytype = quantitytype;
        this.dgdescription = dgdescription;
    }

    // Because @Id sits on this getter, the provider uses property access for every mapped column.
    // Any logic added to a getter or setter would also run while rows are loaded and saved.
    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "goodsitem_id_seq")
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // Lazy, so the declaration is fetched only when the returned object is first used. Nullable,
    // so an item can exist without a declaration.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "declaration")
    public Declaration getDeclaration() {
        return this.declaration;
    }

    public void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    // Required link that is part of the unique key with itemseqno. Moving an item to another
    // container can collide with an item there that already has the same itemseqno.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "container", nullable = false)
    public Container getContainer() {
        return this.container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    // Optional; when it is null, toString falls back to the format without a package type.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "packagetype")
    public Packagetype getPackagetype() {
        return this.packagetype;
    }

    public void setPackagetype(Packagetype packagetype) {
        this.packagetype = packagetype;
    }

    // Required; toString reports "unknown item" when it is null, and calling toString touches this
    // lazy reference, which loads it.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "goodscode", nullable = false)
    public Goodscode getGoodscode() {
        return this.goodscode;
    }

    public void setGoodscode(Goodscode goodscode) {
        this.goodscode = goodscode;
    }

    // Nullable count; toString concatenates it as "null" when unset.
    @Column(name = "pieces")
    public Integer getPieces() {
        return this.pieces;
    }

    public void setPieces(Integer pieces) {
        this.pieces = pieces;
    }

    // A Float keeps only about seven significant decimal digits, so larger weights lose their
    // lowest digits; the same holds for the other Float columns.
    @Column(name = "grossweight", precision = 8, scale = 8)
    public Float getGrossweight() {
        return this.grossweight;
    }

    public void setGrossweight(Float grossweight) {
        this.grossweight = grossweight;
    }

    // The caller chooses this number; a duplicate within the same container surfaces only at
    // flush.
    @Column(name = "itemseqno", nullable = false)
    public int getItemseqno() {
        return this.itemseqno;
    }

    public void setItemseqno(int itemseqno) {
        this.itemseqno = itemseqno;
    }

    // The Boolean columns can be true, false or null, so using getComplete() directly in a
    // condition throws NullPointerException when the column is NULL.
    @Column(name = "complete")
    public Boolean getComplete() {
        return this.complete;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    @Column(name = "shortage")
    public Boolean getShortage() {
        return this.shortage;
    }

    public void setShortage(Boolean shortage) {
        this.shortage = shortage;
    }

    // The length attribute only describes the column. The setter accepts any string, so a value
    // longer than 6 characters is not caught here but at the database; the same applies to every
    // String column with a length.
    @Column(name = "emsfire", length = 6)
    public String getEmsfire() {
        return this.emsfire;
    }

    public void setEmsfire(String emsfire) {
        this.emsfire = emsfire;
    }

    @Column(name = "emsspill", length = 6)
    public String getEmsspill() {
        return this.emsspill;
    }

    public void setEmsspill(String emsspill) {
        this.emsspill = emsspill;
    }

    @Column(name = "marinepolutant")
    public Boolean getMarinepolutant() {
        return this.marinepolutant;
    }

    public void setMarinepolutant(Boolean marinepolutant) {
        this.marinepolutant = marinepolutant;
    }

    @Column(name = "mainlabel", length = 4)
    public String getMainlabel() {
        return this.mainlabel;
    }

    public void setMainlabel(String mainlabel) {
        this.mainlabel = mainlabel;
    }

    @Column(name = "seclabel1", length = 4)
    public String getSeclabel1() {
        return this.seclabel1;
    }

    public void setSeclabel1(String seclabel1) {
        this.seclabel1 = seclabel1;
    }

    @Column(name = "seclabel2", length = 4)
    public String getSeclabel2() {
        return this.seclabel2;
    }

    public void setSeclabel2(String seclabel2) {
        this.seclabel2 = seclabel2;
    }

    @Column(name = "stowage", length = 1)
    public Character getStowage() {
        return this.stowage;
    }

    public void setStowage(Character stowage) {
        this.stowage = stowage;
    }

    @Column(name = "flashpoint", length = 4)
    public String getFlashpoint() {
        return this.flashpoint;
    }

    public void setFlashpoint(String flashpoint) {
        this.flashpoint = flashpoint;
    }

    @Column(name = "remarks", length = 130)
    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Column(name = "explosivesnettweight", precision = 8, scale = 8)
    public Float getExplosivesnettweight() {
        return this.explosivesnettweight;
    }

    public void setExplosivesnettweight(Float explosivesnettweight) {
        this.explosivesnettweight = explosivesnettweight;
    }

    @Column(name = "trigger", length = 130)
    public String getTrigger() {
        return this.trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    @Column(name = "waterhazardclass", length = 1)
    public Character getWaterhazardclass() {
        return this.waterhazardclass;
    }

    public void setWaterhazardclass(Character waterhazardclass) {
        this.waterhazardclass = waterhazardclass;
    }

    @Column(name = "dgrpackagetype", length = 4)
    public String getDgrpackagetype() {
        return this.dgrpackagetype;
    }

    public void setDgrpackagetype(String dgrpackagetype) {
        this.dgrpackagetype = dgrpackagetype;
    }

    @Column(name = "radiocategory", length = 5)
    public String getRadiocategory() {
        return this.radiocategory;
    }

    public void setRadiocategory(String radiocategory) {
        this.radiocategory = radiocategory;
    }

    @Column(name = "idmark", length = 15)
    public String getIdmark() {
        return this.idmark;
    }

    public void setIdmark(String idmark) {
        this.idmark = idmark;
    }

    // Long wrapper, so values beyond the int range fit, and null stands for an unset value.
    @Column(name = "activity")
    public Long getActivity() {
        return this.activity;
    }

    public void setActivity(Long activity) {
        this.activity = activity;
    }

    @Column(name = "transportindex", precision = 8, scale = 8)
    public Float getTransportindex() {
        return this.transportindex;
    }

    public void setTransportindex(Float transportindex) {
        this.transportindex = transportindex;
    }

    @Column(name = "criticalindex", precision = 8, scale = 8)
    public Float getCriticalindex() {
        return this.criticalindex;
    }

    public void setCriticalindex(Float criticalindex) {
        this.criticalindex = criticalindex;
    }

    @Column(name = "explosivescert")
    public Boolean getExplosivescert() {
        return this.explosivescert;
    }

    public void setExplosivescert(Boolean explosivescert) {
        this.explosivescert = explosivescert;
    }

    @Column(name = "dgclass", length = 4)
    public String getDgclass() {
        return this.dgclass;
    }

    public void setDgclass(String dgclass) {
        this.dgclass = dgclass;
    }

    @Column(name = "dguncode", length = 6)
    public String getDguncode() {
        return this.dguncode;
    }

    public void setDguncode(String dguncode) {
        this.dguncode = dguncode;
    }

    // Short wrapper: values must fit in 16 bits, and null is allowed.
    @Column(name = "dgpackagegroup")
    public Short getDgpackagegroup() {
        return this.dgpackagegroup;
    }

    public void setDgpackagegroup(Short dgpackagegroup) {
        this.dgpackagegroup = dgpackagegroup;
    }

    @Column(name = "quantitytype", length = 8)
    public String getQuantitytype() {
        return this.quantitytype;
    }

    public void setQuantitytype(String quantitytype) {
        this.quantitytype = quantitytype;
    }

    // No length is given, so a schema generated from this mapping uses the provider's default
    // column length.
    @Column(name = "dgdescription")
    public String getDgdescription() {
        return this.dgdescription;
    }

    public void setDgdescription(String dgdescription) {
        this.dgdescription = dgdescription;
    }


    // Builds a short label from pieces, package type and goods code. A null pieces value is
    // printed as "null". Both toString calls go through lazy associations, so on a detached
    // instance whose proxies were never loaded this may fail, depending on the provider.
    @Override
    public String toString() {
        // Checked first, so a missing goods code yields "unknown item" even when pieces and
        // package type are set.
        if(goodscode == null) {
            return "unknown item";
        }
        // Example: 3 pieces, a package type printing as P and a goods code printing as G give "3
        // P; G", while with no package type the same item gives "3; G".
        if(packagetype == null) {
            return pieces +"; "+ goodscode.toString();
        }
        return pieces +" "+ packagetype.toString() +"; "+ goodscode.toString();
    }
}
