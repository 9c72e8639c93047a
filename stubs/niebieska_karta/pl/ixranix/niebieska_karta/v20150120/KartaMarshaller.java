// Stand-in for the maker's niebieska_karta library (the Blue Card A-D form model, version 2015-01-20, as XML), which no registry serves.
package pl.ixranix.niebieska_karta.v20150120;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Zapis i odczyt kart A-D jako XML (elementy główne kartaA, kartaB, kartaC, kartaD).
 */
public final class KartaMarshaller {

    private static final JAXBContext CONTEXT;

    static {
        try {
            CONTEXT = JAXBContext.newInstance(
                    pl.ixranix.niebieska_karta.v20150120.a.Karta.class,
                    pl.ixranix.niebieska_karta.v20150120.b.Karta.class,
                    pl.ixranix.niebieska_karta.v20150120.c.Karta.class,
                    pl.ixranix.niebieska_karta.v20150120.d.Karta.class);
        } catch (JAXBException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private KartaMarshaller() {
    }

    public static String marshal(Karta<?> karta) throws JAXBException {
        Marshaller m = CONTEXT.createMarshaller();
        m.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        StringWriter w = new StringWriter();
        m.marshal(karta, w);
        return w.toString();
    }

    public static Karta<?> unmarshal(String xml) throws JAXBException {
        return (Karta<?>) CONTEXT.createUnmarshaller().unmarshal(new StringReader(xml));
    }
}
