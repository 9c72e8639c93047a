/*
 * JPA entity for an employee that also serves as Spring Security's UserDetails. Login, password,
 * account flags and authorities are all read through the embedded Uprawnienia, so uprawnienia and
 * its Uwierzytelnienie must be set before authentication, or those methods throw
 * NullPointerException. The entity also holds ordered contact lists, a date-keyed map of
 * institutions and links to procedures and actions. Its helper methods format names, contacts and
 * the institution valid today for display.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.time.LocalDate;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.MapKeyColumn;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.hibernate.validator.constraints.Length;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.adres.Adres;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Uprawnienia;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.dzialanie.Dzialanie;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Email;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Imiona;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.Telefon;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.utils.Mapy;

/**
 * equals/hashCode leave out procedury and toString leaves out the three relation collections, so
 * these calls do not read those associations.
 */
@EqualsAndHashCode(exclude = {"procedury"})
@ToString(exclude = {"instytucje", "procedury", "dzialania"})
@Entity
public class Pracownik implements UserDetails {
	private static final long serialVersionUID = 1L;
	// allocationSize 1 means each insert takes its id straight from GEN_PRACOWNIK without
	// preallocating a block of ids.
	@Getter @Setter @Id @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="GEN_PRACOWNIK") @SequenceGenerator(name="GEN_PRACOWNIK", sequenceName="GEN_PRACOWNIK", allocationSize=1)
	private Long id;
	@Getter @Setter @Length(max = 100)
	private String funkcja;
	@Getter @Setter @Embedded
	private Uprawnienia uprawnienia;
	// For employees nazwisko and imie1 become NOT NULL columns. The name helpers below still
	// assume that imiona itself is non-null.
	@Getter @Setter @Embedded @AttributeOverrides(value = {
				@AttributeOverride(name = "nazwisko", column = @Column(nullable = false)),
				@AttributeOverride(name = "imie1", column = @Column(nullable = false))
	})
	private Imiona imiona;
	// @OrderColumn keeps list order in the database, so getAllTelefony and getAllEmaile join
	// entries in their stored order.
	@Getter @Setter @ElementCollection @OrderColumn
	private List<Email> emaile = Lists.newArrayList();
	@Getter @Setter @ElementCollection @OrderColumn
	private List<Telefon> telefony = Lists.newArrayList();
	// Keyed by date; getDaneInstytucji reads this map to pick the entry for today.
	@Getter @Setter @OneToMany @MapKeyColumn(name = "data")
	private Map<LocalDate, Instytucja> instytucje = Maps.newHashMap();
	// Transient, so zespoly is never stored and stays null until something sets it.
	@Getter @Setter @Transient
	private List<Zespol> zespoly;
	@Getter @Setter @OneToMany(mappedBy = "koordynator")
	private Set<Procedura> procedury;
	@Getter @Setter @ManyToMany(mappedBy = "pracownicy")
	private Set<Dzialanie> dzialania;

	// Each of these overrides dereferences uprawnienia and its Uwierzytelnienie with no null
	// check.
	@Override
	public String getUsername() {
		return uprawnienia.getUwierzytelnienie().getLogin();
	}

	@Override
	public String getPassword() {
		return uprawnienia.getUwierzytelnienie().getHaslo();
	}

	// All four account-state checks come from the single zablokowany flag, so a blocked account is
	// reported as expired, locked, credentials-expired and disabled at once.
	@Override
	public boolean isAccountNonExpired() {
		return !uprawnienia.getUwierzytelnienie().isZablokowany();
	}

	@Override
	public boolean isAccountNonLocked() {
		return !uprawnienia.getUwierzytelnienie().isZablokowany();
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return !uprawnienia.getUwierzytelnienie().isZablokowany();
	}

	@Override
	public boolean isEnabled() {
		return !uprawnienia.getUwierzytelnienie().isZablokowany();
	}

	// Authorities come from the group held in uprawnienia, not from the employee directly.
	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return uprawnienia.getGrupa().getUprawnienia();
	}
	
	public String getImieNazwisko() {
		Imiona imiona = getImiona();
		return Joiner.on(" ").skipNulls().join(imiona.getImie1(), imiona.getNazwisko());
	}
	
	// An empty funkcja becomes null so it adds no trailing space. For example, imie1 "A", nazwisko
	// "B" and funkcja "" give "A B". A null imie1 or nazwisko is skipped as well.
	public String getImieNazwiskoFunkcja() {
		Imiona imiona = getImiona();
		String funkcja = Strings.emptyToNull(getFunkcja());
		return Joiner.on(" ").skipNulls().join(imiona.getImie1(), imiona.getNazwisko(), funkcja);
	}
	
	// Same as above but with the surname first: funkcja "C" gives "B A C".
	public String getNazwiskoImieFunkcja() {
		Imiona imiona = getImiona();
		String funkcja = Strings.emptyToNull(getFunkcja());
		return Joiner.on(" ").skipNulls().join(imiona.getNazwisko(), imiona.getImie1(), funkcja);
	}
	
	// Joins the numbers with ", "; an empty list gives an empty string.
	public String getAllTelefony() {
		return telefony.stream().map(Telefon::getNumer).collect(Collectors.joining(", "));
	}
	
	public String getAllEmaile() {
		return emaile.stream().map(Email::getAdres).collect(Collectors.joining(", "));
	}
	
	// Picks the institution and then its address valid today via floorValue on the date-keyed
	// maps; with no institution valid today an empty string is returned, while a null address
	// still ends in a NullPointerException here.
	public String getDaneInstytucji() {
		// Reading the date once keeps both floorValue lookups on the same day, even if the call
		// runs across midnight.
		LocalDate _data = LocalDate.now();
		Instytucja instytucja = Mapy.floorValue(getInstytucje(), _data);
		if (instytucja == null) {
			return "";
		}
		Adres adresy = Mapy.floorValue(instytucja.getAdresy(), _data);
		String daneAdresowe = Joiner.on(", ").join(adresy.getDaneAdresowe());
		return Joiner.on("<br/>").join(instytucja.getNazwa(), daneAdresowe);
	}
}
