package pl.ixranix.niebieska_karta.v20150120;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import pl.ixranix.niebieska_karta.typydanych.v1.Adres;
import pl.ixranix.niebieska_karta.typydanych.v1.Osoba;
import pl.ixranix.niebieska_karta.typydanych.v1.Wojewuf3dztwo;
import pl.ixranix.niebieska_karta.v20150120.d.Sekcja1;

/**
 * The card XML written and read back: dates, Polish letters, voivodeship labels, nested sections
 * and lists survive, and each root element gives its own card type.
 */
public class KartaMarshallerTest {

    @Test
    public void zapisIOdczyt() throws Exception {
        Adres adres = new Adres();
        adres.setMiejscowość("Łódź");
        adres.setWojewództwo(Wojewuf3dztwo.LODZKIE);
        Sekcja1.OsobaStosujePrzemoc sprawca = new Sekcja1.OsobaStosujePrzemoc();
        sprawca.setNazwisko("Żółć");
        sprawca.setDataUrodzenia(LocalDate.of(1970, 12, 31));
        sprawca.setMiejsceZamieszkania(adres);
        pl.ixranix.niebieska_karta.v20150120.a.Sekcja3 sekcja3 = new pl.ixranix.niebieska_karta.v20150120.a.Sekcja3();
        sekcja3.setOsobaStosujePrzemoc(sprawca);
        pl.ixranix.niebieska_karta.v20150120.a.Karta a = new pl.ixranix.niebieska_karta.v20150120.a.Karta().withTyp(Typ.A)
                .withMetryczka(new Metryczka().withDataWpłynięcia(LocalDate.of(2015, 1, 20)).withOsobaWypełniająca(new Osoba().withImię("Jan")));
        a.setSekcja3(sekcja3);
        pl.ixranix.niebieska_karta.v20150120.a.OsobaWRodzinie czlonek = new pl.ixranix.niebieska_karta.v20150120.a.OsobaWRodzinie();
        czlonek.setImię("Ęwa");
        a.getSekcja17().getRodzina().add(czlonek);

        String xml = KartaMarshaller.marshal(a);
        pl.ixranix.niebieska_karta.v20150120.a.Karta odczyt =
                assertInstanceOf(pl.ixranix.niebieska_karta.v20150120.a.Karta.class, KartaMarshaller.unmarshal(xml));
        assertEquals(LocalDate.of(2015, 1, 20), odczyt.getMetryczka().getDataWpłynięcia());
        assertEquals("Jan", odczyt.getMetryczka().getOsobaWypełniająca().getImię());
        Sekcja1.OsobaStosujePrzemoc s = odczyt.getSekcja3().getOsobaStosujePrzemoc();
        assertEquals("Żółć", s.getNazwisko());
        assertEquals(LocalDate.of(1970, 12, 31), s.getDataUrodzenia());
        assertEquals(Wojewuf3dztwo.LODZKIE, s.getMiejsceZamieszkania().getWojewództwo());
        assertEquals("Ęwa", odczyt.getSekcja17().getRodzina().get(0).getImię());
        assertEquals(xml, KartaMarshaller.marshal(odczyt));

        assertInstanceOf(pl.ixranix.niebieska_karta.v20150120.d.Karta.class,
                KartaMarshaller.unmarshal(KartaMarshaller.marshal(new pl.ixranix.niebieska_karta.v20150120.d.Karta().withTyp(Typ.D))));
    }
}
