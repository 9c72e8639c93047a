/*
 * JPA entity for one row of public.officer, mapped through its getters because @Id sits on getId,
 * so the persistence provider reads and writes every column through these getter and setter pairs
 * rather than the fields. New rows take their id from officer_id_seq one value at a time, because
 * allocationSize is 1. The type is Serializable, so instances can be serialized along with the
 * objects that hold them.
 */
package cz.almerio.core.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Officer (user of the program). password holds the salted BCrypt hash of the password
 * (rows stored before it may still hold the SHA-256 hex); rights 1 means
 * administrator.
 */
@SuppressWarnings("serial")
@Entity
@Table(name = "officer", schema = "public")
@SequenceGenerator(name = "officer_id_seq", sequenceName = "officer_id_seq", initialValue = 1, allocationSize = 1)
public class Officer implements Serializable {

    /**
     * Stays null until the entity is persisted, and then holds the next officer_id_seq value.
     */
    private Integer id;
    /**
     * Mapped as a unique, non-null column, so the database refuses two officers with the same
     * username.
     */
    private String username;
    private String password;
    private String name;
    private String department;
    private String position;
    private String phone;
    private String contact2;
    private Integer rights;

    /**
     * A public no-argument constructor, which the persistence provider uses to instantiate rows
     * before it calls the setters.
     */
    public Officer() {
    }

    @Id
    @Column(name = "id", unique = true, nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "officer_id_seq")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "username", unique = true, nullable = false)
    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Non-null in the table, so an officer cannot be inserted or updated with a null password
     * value.
     */
    @Column(name = "password", nullable = false)
    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "name")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "department")
    public String getDepartment() {
        return this.department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    @Column(name = "position")
    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Column(name = "phone")
    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Column(name = "contact2")
    public String getContact2() {
        return this.contact2;
    }

    public void setContact2(String contact2) {
        this.contact2 = contact2;
    }

    @Column(name = "rights")
    public Integer getRights() {
        return this.rights;
    }

    public void setRights(Integer rights) {
        this.rights = rights;
    }

    /**
     * Returns name alone, which may be null, because the name column is nullable.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
