/*
 * Maps rows of orm_item to a JPA entity with a name and a decimal price; its id is filled by the
 * custom ORMSequenceGenerator registered under the name orm_seq.
 */
package org.orm.example;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * Row of table orm_item of the model /ormmapping/orm.erd.xml; ids come from seq_orm_item.
 */
@Entity
@Table(name = "orm_item")
public class Item {
    /**
     * The annotations sit on fields, so JPA uses field access, and with no setter for id only the
     * generator fills it.
     */
    @Id
    @GeneratedValue(generator = "orm_seq")
    @GenericGenerator(name = "orm_seq", strategy = "org.orm.ORMSequenceGenerator")
    private Long id;

    private String name;

    /**
     * BigDecimal keeps the exact scale of values such as 12.50.
     */
    private BigDecimal price;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
