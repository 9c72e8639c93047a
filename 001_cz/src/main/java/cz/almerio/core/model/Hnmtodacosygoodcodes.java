/*
 * JPA entity for a row of hnmtodacosygoodcodes that links an optional goods code to two nullable
 * integers, hnmFrom and hnmTo, and a label, all accessed through the annotated getters.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "hnmtodacosygoodcodes", schema = "public"
)
public class Hnmtodacosygoodcodes implements Serializable {

    private int id;
    private Goodscode goodscode;
    private Integer hnmFrom;
    private Integer hnmTo;
    private String label;

    public Hnmtodacosygoodcodes() {
    }

    public Hnmtodacosygoodcodes(int id) {
        this.id = id;
    }

    public Hnmtodacosygoodcodes(int id, Goodscode goodscode, Integer hnmFrom, Integer hnmTo, String label) {
        this.id = id;
        this.goodscode = goodscode;
        this.hnmFrom = hnmFrom;
        this.hnmTo = hnmTo;
        this.label = label;
    }

    @Id

    @Column(name = "id", unique = true, nullable = false)
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The join column is named goodcode while the property is goodscode: native SQL must use the
     * column name and JPQL the property name.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "goodcode")
    public Goodscode getGoodscode() {
        return this.goodscode;
    }

    public void setGoodscode(Goodscode goodscode) {
        this.goodscode = goodscode;
    }

    /**
     * Both bounds are nullable, and nothing here checks that they are set or that hnmFrom does not
     * exceed hnmTo.
     */
    @Column(name = "hnm_from")
    public Integer getHnmFrom() {
        return this.hnmFrom;
    }

    public void setHnmFrom(Integer hnmFrom) {
        this.hnmFrom = hnmFrom;
    }

    @Column(name = "hnm_to")
    public Integer getHnmTo() {
        return this.hnmTo;
    }

    public void setHnmTo(Integer hnmTo) {
        this.hnmTo = hnmTo;
    }

    @Column(name = "label")
    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
