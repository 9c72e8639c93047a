/*
 * Embeddable holder of three address histories, one per Typ value. Each is a map from a date to an
 * Adres, persisted as an element collection keyed by a "data" column.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres;

import com.google.common.collect.Maps;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Map;

import javax.persistence.ElementCollection;
import javax.persistence.Embeddable;
import javax.persistence.MapKeyColumn;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Embeddable
@EqualsAndHashCode
@ToString
public class Adresy implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The maps start empty rather than null, so callers can add entries to a newly created object
	 * straight away.
	 */
	@Getter @Setter @ElementCollection @MapKeyColumn(name = "data")
	private Map<LocalDate, Adres> zamieszkania = Maps.newHashMap();
	@Getter @Setter @ElementCollection @MapKeyColumn(name = "data")
	private Map<LocalDate, Adres> pobytu = Maps.newHashMap();
	@Getter @Setter @ElementCollection @MapKeyColumn(name = "data")
	private Map<LocalDate, Adres> korespondencyjny = Maps.newHashMap();

	public enum Typ {
		ZAMIESZKANIA,
		POBYTU,
		KORESPONDENCYJNY;
	}
}
