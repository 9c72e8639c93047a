/*
 * Embeddable value holding an account's blocked flag, login and password. Bean Validation checks
 * both string lengths, and JPA maps the fields as columns of whichever entity embeds it.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Embeddable
public class Uwierzytelnienie implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean zablokowany;

    /**
     * The unique constraint applies across all rows of the embedding entity's table.
     */
    @Column(unique = true)
    @Length(min = 5, max = 30, message = "{login.length}")
    private String login;
    
    @Length(min = 5, max = 255, message = "{haslo.length}")
    private String haslo;

}
