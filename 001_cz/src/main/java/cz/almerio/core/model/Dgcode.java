/*
 * Maps a row of public.dgcode as a JPA entity that is read and written through its annotated
 * getters. Unlike the sequence-backed entities, its id has no generator, so the caller must set it
 * before persisting. The combination of uncode, description, class and packagegroup is unique at
 * table level.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "dgcode", schema = "public", uniqueConstraints = @UniqueConstraint(columnNames = { "uncode",
        "description", "class", "packagegroup" }))
public class Dgcode implements Serializable {
    private int id;
    private String uncode;
    private String description;
    // Named class_ because class is a Java keyword; getClass_ maps it to the column named class.
    private String class_;
    // A primitive short, so it is never null and defaults to 0 when the no-argument constructor is
    // used.
    private short packagegroup;
    private String packagegroupdesc;

    public Dgcode() {
    }

    public Dgcode(int id, String uncode, String description, String class_, short packagegroup) {
        this.id = id;
        this.uncode = uncode;
        this.description = description;
        this.class_ = class_;
        this.packagegroup = packagegroup;
    }

    public Dgcode(int id, String uncode, String description, String class_, short packagegroup,
            String packagegroupdesc) {
        this.id = id;
        this.uncode = uncode;
        this.description = description;
        this.class_ = class_;
        this.packagegroup = packagegroup;
        this.packagegroupdesc = packagegroupdesc;
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // uncode is required and limited to 6 characters, and description is also required.
    @Column(name = "uncode", nullable = false, length = 6)
    public String getUncode() {
        return this.uncode;
    }

    public void setUncode(String uncode) {
        this.uncode = uncode;
    }

    @Column(name = "description", nullable = false)
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "class", nullable = false, length = 4)
    public String getClass_() {
        return this.class_;
    }

    public void setClass_(String class_) {
        this.class_ = class_;
    }

    @Column(name = "packagegroup", nullable = false)
    public short getPackagegroup() {
        return this.packagegroup;
    }

    public void setPackagegroup(short packagegroup) {
        this.packagegroup = packagegroup;
    }

    @Column(name = "packagegroupdesc")
    public String getPackagegroupdesc() {
        return this.packagegroupdesc;
    }

    public void setPackagegroupdesc(String packagegroupdesc) {
        this.packagegroupdesc = packagegroupdesc;
    }

    // Prints a fixed message to standard output on every call, then joins uncode, description and
    // packagegroupdesc with "; ". A null field appears as the text null: uncode A, description B
    // and no packagegroupdesc give A; B; null.
    @Override
    public String toString() {
        System.out.println("Calling Dgcode.toString, value");
        return this.uncode + "; " + this.description + "; " + this.packagegroupdesc;
    }

}
