/*
 * Defines the metric log of one Procedura, stored with the same primary key as that procedure, and
 * holds a list of embedded Wpis entries kept in the METRYKA_WPISY table under METRYKA_ID.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import javax.persistence.CollectionTable;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;

@Data
@EqualsAndHashCode(exclude = "procedura")
@ToString(exclude = "procedura")
@Entity
public class Metryka implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The foreign generator copies the id from the procedura property, so procedura must be set
     * before persisting. The metric row and its procedure then share one key value.
     */
    @Id
    @GenericGenerator(name = "GEN_METRYKA", strategy = "foreign", parameters = @Parameter(name = "property", value = "procedura"))
    @GeneratedValue(generator = "GEN_METRYKA")
    private Long id;
    @OneToOne
    @PrimaryKeyJoinColumn
    private Procedura procedura;
    /**
     * Starts as an empty list, so new instances can have entries added without a null check.
     */
    @ElementCollection
    @CollectionTable(name = "METRYKA_WPISY", joinColumns = @JoinColumn(name = "METRYKA_ID"))
    private List<Wpis> wpisy = Lists.newArrayList();
}
