/*
 * JPA entity for one procedure. It holds a required start date, an optional end date, the
 * initiating party stored by enum name, a required harmed person, the employee who created it, a
 * coordinator, a team of employees, a one-to-one Metryka and a final protocol. Lombok generates
 * the accessors, and the two label getters build their text from the start date and the harmed
 * person. The generated equals/hashCode skip metryka, koordynator and zakladajacy. The generated
 * toString skips metryka and koordynator.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura;

import com.google.common.base.Joiner;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Metryka;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.PodmiotInicjujacyProcedure;

/**
 * Encja reprezentująca informacje o procedurze
 */
@Data
@EqualsAndHashCode(exclude = {"metryka", "koordynator", "zakladajacy"})
@ToString(exclude = {"metryka", "koordynator"})
@Entity
public class Procedura implements Serializable {

    private static final long serialVersionUID = 1L;

    // Ids come from database sequence GEN_PROCEDURA, and allocationSize 1 means each insert takes
    // exactly one sequence value.
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "GEN_PROCEDURA")
    @SequenceGenerator(name = "GEN_PROCEDURA", sequenceName = "GEN_PROCEDURA", allocationSize = 1)
    private Long id;
    
    @Basic(optional = false)
    private LocalDate dataRozpoczecia;

    private LocalDate dataZakonczenia;
    
    
    @Enumerated(EnumType.STRING)
    private PodmiotInicjujacyProcedure podmiotInicjujacy;

    // The foreign key lives in Metryka's procedura column, and CascadeType.ALL makes persist,
    // merge and remove on a Procedura apply to its Metryka too.
    @OneToOne(optional = false, cascade = CascadeType.ALL, mappedBy = "procedura")
    private Metryka metryka;
    
    @ManyToOne
    private Pracownik zakladajacy;

    
    @ManyToOne(optional=false)
    private Osoba pokrzywdzona;
    
    @ManyToMany
    private List<Pracownik> skladPowolanegoZespolu;

    @ManyToOne
    private Pracownik koordynator;
    
    // Mapped by ProtokolKoncowy.procedura with no cascade, so the protocol must be saved on its
    // own.
    @OneToOne(mappedBy = "procedura")
    private ProtokolKoncowy protokolKoncowy;
    
    // With both start date and harmed person set, a start of 2020-03-05 yields "Sprawa z dnia:
    // 2020-03-05 dotyczy: " followed by getImieNazwisko(), since LocalDate.toString gives ISO
    // format. Otherwise it yields "nowa procedura". Guava's Joiner throws NullPointerException if
    // getImieNazwisko() returns null.
    public String getNazwaSprawy() {
		String nazwa = "";
		if(this.getDataRozpoczecia() != null && this.getPokrzywdzona() != null){
			nazwa = Joiner.on(" ").join("Sprawa z dnia:",this.getDataRozpoczecia().toString(),"dotyczy:",this.getPokrzywdzona().getImieNazwisko());
		}else 
			nazwa = "nowa procedura";		
		return nazwa;
	}
    
    // Joins two parts with a space: the surname-first name glued to the label text, then the ISO
    // start date. It yields an empty string when either the start date or the harmed person is
    // missing.
    public String getOsobaNazwaSprawy() {
		String nazwa = "";
		if(this.getDataRozpoczecia() != null && this.getPokrzywdzona() != null){
			nazwa = Joiner.on(" ").join(this.getPokrzywdzona().getNazwiskoImie()+" srawa z dnia:",this.getDataRozpoczecia().toString());
		}else 
			nazwa = "";		
		return nazwa;
	}

}
