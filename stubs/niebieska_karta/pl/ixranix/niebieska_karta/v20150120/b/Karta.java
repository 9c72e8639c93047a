// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120.b;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Formularz B Niebieskiej Karty (element główny kartaB).
 */
@XmlRootElement(name = "kartaB")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kartaB")
public class Karta extends pl.ixranix.niebieska_karta.v20150120.Karta<Karta> {

    protected Krok1 krok1 = new Krok1();

    public Krok1 getKrok1() {
        return krok1;
    }

    protected Krok2 krok2 = new Krok2();

    public Krok2 getKrok2() {
        return krok2;
    }

    /**
     * Krok 1: wezwanie pomocy; pytanie 6: policjanci, z którymi można się skontaktować.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "krok1B")
    public static class Krok1 {

        protected Pytanie6 pytanie6 = new Pytanie6();

        public Pytanie6 getPytanie6() {
            return pytanie6;
        }

        /**
         * Pytanie 6: policjanci.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "pytanie6B")
        public static class Pytanie6 {

            protected List<Policjant> policjanci;

            public List<Policjant> getPolicjanci() {
                if (policjanci == null) {
                    policjanci = new ArrayList<>();
                }
                return policjanci;
            }
        }
    }

    /**
     * Krok 2: placówki udzielające pomocy.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "krok2B")
    public static class Krok2 {

        protected PlacowkiUdzielajacePomocy placowkiUdzielajacePomocy = new PlacowkiUdzielajacePomocy();

        public PlacowkiUdzielajacePomocy getPlacówkiUdzielającePomocy() {
            return placowkiUdzielajacePomocy;
        }

        /**
         * Lokalne placówki udzielające pomocy.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "placowkiUdzielajacePomocyB")
        public static class PlacowkiUdzielajacePomocy {

            protected List<Instytucja> instytucjeLokalne;

            public List<Instytucja> getInstytucjeLokalne() {
                if (instytucjeLokalne == null) {
                    instytucjeLokalne = new ArrayList<>();
                }
                return instytucjeLokalne;
            }
        }
    }
}
