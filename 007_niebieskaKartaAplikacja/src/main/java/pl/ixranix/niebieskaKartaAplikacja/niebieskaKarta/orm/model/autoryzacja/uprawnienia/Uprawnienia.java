/*
 * Embeddable pairing a user's login data, whose columns are inlined, with a many-to-one link to
 * the GrupaUprawnien whose roles apply. Lombok equality compares both parts, including the whole
 * group entity.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia;

import java.io.Serializable;

import javax.persistence.Embeddable;
import javax.persistence.Embedded;
import javax.persistence.ManyToOne;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Uwierzytelnienie;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Embeddable
public class Uprawnienia implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Embedded
    private Uwierzytelnienie uwierzytelnienie;

    @ManyToOne
    private GrupaUprawnien grupa;
    
}
