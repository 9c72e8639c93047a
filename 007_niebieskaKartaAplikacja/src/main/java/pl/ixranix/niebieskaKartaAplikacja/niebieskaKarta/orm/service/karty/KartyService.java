/*
 * Spring service that handles the life cycle of "Karta" records: it creates, saves, deletes and
 * lists them, and reads or writes each one's XML file in the card directory given by Sciezki.
 * Loading and generating the XML go to Karty20150120Service, chosen by the card's version. Saving
 * runs in a fixed order: pick a file name, copy the arrival date from the type-specific XML,
 * attach a procedure, run the version-specific save, save through the DAO, then add a metric
 * entry. Save, delete and znajdzWszystko all resolve file names against the same card directory.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.karty;

import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.transaction.Transactional;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.KartaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.OsobaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ProceduraDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.osoba.Osoba;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.Procedura;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.metryka.Wpis;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.MetrykaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.ProceduraService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki;

@Service
public class KartyService {

	@Autowired
	private KartaDAO kartaDAO;
	@Autowired
	private ProceduraDAO proceduraDAO;
	@Autowired
	private PracownikDAO pracownikDAO;
	@Autowired
	private OsobaDAO osobaDAO;
	@Autowired
	private Karty20150120Service karty20150120Service;
	@Autowired
	private MetrykaService metrykaService;
	@Autowired
	private ProceduraService proceduraService;
	@Autowired
	private Sciezki sciezki;
	@Autowired
	private IndexRaportuLiczbyKartAWgPlciIWiekuSprawcyDAO indexRaportuDAO;

	/**
	 * Only version V_20150120 is handled; any other version throws IllegalArgumentException.
	 */
	public void generujTrescXml(@Nonnull Karta karta, @Nonnull ParametryGenerowania parametry) {
		switch (karta.getWersja()) {
			case V_20150120:
				karty20150120Service.generujTrescXml(karta, parametry);
				break;
			default:
				throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
		}
	}

	/**
	 * Only version V_20150120 is handled; any other version throws IllegalArgumentException.
	 */
	public void wczytajTrescXml(@Nonnull Karta karta) throws Exception {
		switch (karta.getWersja()) {
			case V_20150120:
				karty20150120Service.wczytajTrescXml(karta);
				break;
			default:
				throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
		}
	}

	@Transactional
	public void usun(@Nonnull Karta karta) throws IOException {
		// the perpetrator report's index row (same id) refers to the card
		indexRaportuDAO.usunPoId(karta.getId());
		// The rows are removed before the file, and deleteIfExists means a card whose file is
		// already gone still deletes without an error.
		kartaDAO.usun(karta);
		Path _plik = sciezki.katalogKartPath().resolve(karta.getPlik());
		Files.deleteIfExists(_plik);
	}

	@Transactional
	public void zapisz(@Nonnull Karta karta, @Nonnull Pracownik pracownik) throws Exception {
		// This is captured before anything below runs, so the catch block knows whether the card
		// had no id when the call began and its file should be removed.
		final boolean czyNowaNaWejsciu = karta.getId() == null;
		// An existing file name is kept, so an update writes to the same file; a card without one
		// gets a random UUID plus ".xml".
		if (Strings.isNullOrEmpty(karta.getPlik())) {
			String _nazwaPliku = UUID.randomUUID().toString() + ".xml";
			karta.setPlik(_nazwaPliku);
		}

		// The arrival date comes from the metryczka of the XML card that matches the type (A to
		// D). A null type makes the enum switch throw NullPointerException, and any other type
		// throws IllegalArgumentException.
		switch (karta.getTyp()) {
			case A:
				pl.ixranix.niebieska_karta.v20150120.a.Karta aXml = karta.getKarty20150120().getKartaA();
				karta.setDataWplyniecia(aXml.getMetryczka().getDataWpłynięcia());
				break;
			case B:
				pl.ixranix.niebieska_karta.v20150120.b.Karta bXml = karta.getKarty20150120().getKartaB();
				karta.setDataWplyniecia(bXml.getMetryczka().getDataWpłynięcia());
				break;
			case C:
				pl.ixranix.niebieska_karta.v20150120.c.Karta cXml = karta.getKarty20150120().getKartaC();
				karta.setDataWplyniecia(cXml.getMetryczka().getDataWpłynięcia());
				break;
			case D:
				pl.ixranix.niebieska_karta.v20150120.d.Karta dXml = karta.getKarty20150120().getKartaD();
				karta.setDataWplyniecia(dXml.getMetryczka().getDataWpłynięcia());
				break;
			default:
				throw new IllegalArgumentException("Karta musi mieć właściwy typ{A,B,C,D}.");
		}

		// A procedure without an id goes through nowaProcedura and one with an id through
		// istniejacaProcedura, both before the version-specific save.
		if(karta.getProcedura().getId() == null) {
			proceduraService.nowaProcedura(karta);
		} else {
			proceduraService.istniejacaProcedura(karta);
		}
		try {
			switch (karta.getWersja()) {
				case V_20150120:
					karty20150120Service.zapisz(karta, pracownik);
					// New-ness is checked after the version-specific save but before the DAO save.
					// The metric entry is DODANIE on a first save and AKTUALIZACJA otherwise, and
					// it is given the id as it stands after the DAO save.
					boolean czyNowa = karta.getId() == null;
					kartaDAO.zapisz(karta);
					if (czyNowa) {
						metrykaService.nowyWpis(karta.getProcedura().getMetryka(), Wpis.Obiekt.KARTA, Wpis.Operacja.DODANIE, karta.getSkladajacy(), karta.getOpisDoMetryki(), karta.getId());
					} else {
						metrykaService.nowyWpis(karta.getProcedura().getMetryka(), Wpis.Obiekt.KARTA, Wpis.Operacja.AKTUALIZACJA, karta.getSkladajacy(), karta.getOpisDoMetryki(), karta.getId());
					}

					break;
				default:
					throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
			}
		} catch (Throwable t) {
			// On any failure a new card's file is deleted and the throwable rethrown. Checked
			// exceptions come out wrapped in a RuntimeException.
			if (czyNowaNaWejsciu) {
				Path _plik = sciezki.katalogKartPath().resolve(karta.getPlik());
				Files.deleteIfExists(_plik);
			}
			Throwables.propagate(t);
		}
	}

	public List<Pracownik> listaPracownikow() {
		return pracownikDAO.znajdzWszystko();
	}

	/**
	 * Returns the procedures found for the injured person. For a type A card a fresh Procedura is
	 * also added to the list, so a type B card only gets a non-empty list when the person already
	 * has procedures.
	 */
	public List<Procedura> listaProcedur(Karta karta) {
		List<Procedura> lista = proceduraDAO.znajdz(karta.getPokrzywdzona());

		if (karta.getTyp().equals(Karta.Typ.A)){
			Procedura p = new Procedura();
			lista.add(p);
		}

		return lista;
	}

	public List<Osoba> listaAgresorow() {
		List<Osoba> lista = osobaDAO.znajdzPoTypie(Osoba.Typ.AGRESOR);
		return lista;
	}

	/**
	 * One JAXB context and unmarshaller are built once and reused for every file. The method
	 * returns the unmarshalled XML objects, not the entities, and a file that cannot be read or
	 * parsed ends the whole call with a JAXBException.
	 */
	public List<pl.ixranix.niebieska_karta.v20150120.a.Karta> znajdzWszystko() throws JAXBException {
		final JAXBContext context = JAXBContext.newInstance(pl.ixranix.niebieska_karta.v20150120.a.Karta.class);
		final Unmarshaller unmarshaller = context.createUnmarshaller();
		List<Karta> karty = this.kartaDAO.znajdzWszystko();
		List<pl.ixranix.niebieska_karta.v20150120.a.Karta> kartyA = Lists.newArrayList();
		for (Karta k : karty) {
			if (!Karta.Typ.A.equals(k.getTyp())) {
				continue;
			}
			Path path = sciezki.katalogKartPath().resolve(k.getPlik());
			// The context is built only for card A, and only card A files are unmarshalled.
			final pl.ixranix.niebieska_karta.v20150120.a.Karta karta = (pl.ixranix.niebieska_karta.v20150120.a.Karta) unmarshaller.unmarshal(path.toFile());
			kartyA.add(karta);
		}
		return kartyA;
	}

	/**
	 * Builds an unsaved card dated today with the given type, submitter and injured person.
	 */
	public Karta nowa(Osoba osoba, Karta.Typ typKarty, Pracownik pracownik) {

		final Karta nowa = new Karta();
		nowa.setDataWplyniecia(LocalDate.now());
		nowa.setTyp(typKarty);
		nowa.setSkladajacy(pracownik);
		nowa.setPokrzywdzona(osoba);

		List<Procedura> listaProc = new LinkedList<>();
		listaProc.addAll(listaProcedur(nowa));

		// For type B, a non-empty list means existing procedures, and the agresor is then a bare
		// Osoba carrying only the id from znajdzAgresoraDlaOsoby.
		if (typKarty.equals(Karta.Typ.B) && listaProc != null && listaProc.size() > 0) {
			final Long idAgresora = kartaDAO.znajdzAgresoraDlaOsoby(osoba.getId());
			Osoba agres = new Osoba();
			agres.setId(idAgresora);
			nowa.setAgresor(agres);
		}

		// For any type except A, the person's newest procedure is attached. If that procedure has
		// a first card A, its case number and agresor are copied, replacing the bare agresor set
		// above.
		if (!typKarty.equals(Karta.Typ.A)) {
			final Procedura procedura = proceduraService.najnowszaProcedura(osoba);
			if (procedura != null) {
				nowa.setProcedura(procedura);
				final Karta a = kartaDAO.znajdzPierwsząKartęA(procedura);
				if (a != null) {
					nowa.setNrSprawy(a.getNrSprawy());
					nowa.setAgresor(a.getAgresor());
				}
			}

		}
		return nowa;
	}
}
