/*
 * Generates, loads and saves the XML content of type A to D cards in the 20150120 format. Each
 * public method switches on the card's type and works on the Karty20150120 holder attached to the
 * card, which has one slot per type. Loading and saving resolve the card's file name against the
 * directory from Sciezki and pass UTF-8 text through KartaMarshaller. zapisz needs the holder to
 * be filled first by generujTrescXml or wczytajTrescXml.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.karty;

import com.google.common.collect.Iterables;
import com.google.common.io.Files;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Path;

import javax.annotation.Nonnull;

import org.apache.commons.io.Charsets;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.ParametryGenerowania;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.a.KartyA;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.b.KartyB;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.c.KartyC;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.karty.v20150120.d.KartyD;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karty20150120;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki;
import pl.ixranix.niebieska_karta.v20150120.KartaMarshaller;
import pl.ixranix.niebieska_karta.v20150120.a.OsobaWRodzinie;
import pl.ixranix.niebieska_karta.v20150120.b.Instytucja;
import pl.ixranix.niebieska_karta.v20150120.b.Policjant;

@Service
public class Karty20150120Service {
  
  @Autowired private Sciezki sciezki;

  @Autowired private KartyA kartyA;
  @Autowired private KartyB kartyB;
  @Autowired private KartyC kartyC;
  @Autowired private KartyD kartyD;

  public void generujTrescXml(@Nonnull Karta karta, @Nonnull ParametryGenerowania parametry) {
    // Reusing an existing holder keeps the slots already filled for other types; only the slot for
    // this card's type is replaced.
    Karty20150120 _karty = karta.getKarty20150120() != null ? karta.getKarty20150120() : new Karty20150120();
    switch (karta.getTyp()) {
      case A:
        _karty.setKartaA(kartyA.generuj(parametry));
        break;
      case B:
        _karty.setKartaB(kartyB.generuj(parametry));
        break;
      case C:
        _karty.setKartaC(kartyC.generuj(parametry));
        break;
      case D:
        _karty.setKartaD(kartyD.generuj(parametry));
        break;
      // Any type other than A to D is rejected, here and in the other two switches.
      default:
        throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
    }
    karta.setKarty20150120(_karty);
  }

  /**
   * Throws FileNotFoundException from unmarshal when the file is missing. Throws
   * ClassCastException if the file holds a card of a type other than karta.getTyp().
   */
  public void wczytajTrescXml(@Nonnull Karta karta) throws Exception {
    Path _plik = sciezki.katalogKartPath().resolve(karta.getPlik());
    Karty20150120 _karty = karta.getKarty20150120() != null ? karta.getKarty20150120() : new Karty20150120();
    switch (karta.getTyp()) {
      case A:
        _karty.setKartaA((pl.ixranix.niebieska_karta.v20150120.a.Karta) unmarshal(_plik));
        break;
      case B:
        _karty.setKartaB((pl.ixranix.niebieska_karta.v20150120.b.Karta) unmarshal(_plik));
        break;
      case C:
        _karty.setKartaC((pl.ixranix.niebieska_karta.v20150120.c.Karta) unmarshal(_plik));
        break;
      case D:
        _karty.setKartaD((pl.ixranix.niebieska_karta.v20150120.d.Karta) unmarshal(_plik));
        break;
      default:
        throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
    }
    karta.setKarty20150120(_karty);
  }

  public void zapisz(@Nonnull Karta karta, @Nonnull Pracownik pracownik) throws Exception {
    Path _plik = sciezki.katalogKartPath().resolve(karta.getPlik());
    // The holder is not null-checked, so a card whose holder was never set fails with
    // NullPointerException in the switch below.
    Karty20150120 _karty = karta.getKarty20150120();
    switch (karta.getTyp()) {
      case A:
        zapisz(_karty.getKartaA(), _plik);
        break;
      case B:
        zapisz(_karty.getKartaB(), _plik);
        break;
      case C:
        zapisz(_karty.getKartaC(), _plik);
        break;
      case D:
        zapisz(_karty.getKartaD(), _plik);
        break;
      default:
        throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
    }
  }

  private pl.ixranix.niebieska_karta.v20150120.Karta unmarshal(@Nonnull Path plik) throws Exception {
    File _plik = plik.toFile();
    // The explicit check gives an error that names the absolute path. The file is then read in
    // full as a UTF-8 string.
    if (!_plik.exists()) {
      throw new FileNotFoundException("Nie można znaleźć pliku " + _plik.getAbsolutePath());
    }
    return KartaMarshaller.unmarshal(Files.toString(_plik, Charsets.UTF_8));
  }

  private void zapisz(@Nonnull pl.ixranix.niebieska_karta.v20150120.a.Karta karta, Path plik) throws Exception {
    // Family members with a null or empty first or last name are removed from the card object
    // itself before writing, so the caller's in-memory card changes too.
    Iterables.removeIf(karta.getSekcja17().getRodzina(), (OsobaWRodzinie r) -> StringUtils.isEmpty(r.getImię()) || StringUtils.isEmpty(r.getNazwisko()));
    zapiszTrescXml(karta, plik);
  }

  private void zapisz(@Nonnull pl.ixranix.niebieska_karta.v20150120.b.Karta karta, Path plik) throws Exception {
    // Officers without a full name are dropped in place before writing, and so, on the next line,
    // are local institutions without a name.
    Iterables.removeIf(karta.getKrok1().getPytanie6().getPolicjanci(), (Policjant p) -> StringUtils.isEmpty(p.getImię()) || StringUtils.isEmpty(p.getNazwisko()));
    Iterables.removeIf(karta.getKrok2().getPlacówkiUdzielającePomocy().getInstytucjeLokalne(), (Instytucja p) -> StringUtils.isEmpty(p.getNazwa()));
    zapiszTrescXml(karta, plik);
  }

  /**
   * Types C and D get no cleanup and are written as they are.
   */
  private void zapisz(@Nonnull pl.ixranix.niebieska_karta.v20150120.c.Karta karta, Path plik) throws Exception {
    zapiszTrescXml(karta, plik);
  }

  private void zapisz(@Nonnull pl.ixranix.niebieska_karta.v20150120.d.Karta karta, Path plik) throws Exception {
    zapiszTrescXml(karta, plik);
  }

  private void zapiszTrescXml(@Nonnull pl.ixranix.niebieska_karta.v20150120.Karta karta, Path plik) throws Exception {
    // The marshalled XML replaces the whole content of the file.
    Files.write(KartaMarshaller.marshal(karta), plik.toFile(), Charsets.UTF_8);
  }
}
