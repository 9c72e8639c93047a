/*
 * Handles licence data through the remote LicencjeService client. pobierz fetches a licence as XML
 * using the login, password and number from DaneLicencji, loads it into SignedProperties and
 * stores it through LicencjaDAO. wczytaj reads the stored properties back and wraps them in a
 * Licencja. zarejestruj posts the same credentials together with the running application's channel
 * name and Maven version number.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import java.security.PublicKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import pl.ixranix.aktywacje2_core.SignedProperties;
import pl.ixranix.aktywacje2_rs_klient.LicencjeService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.Licencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.WersjaAplikacji;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.LicencjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.uzytkownik.DaneLicencji;

@Service
public class LicencjaService {

    private final static Logger log = LoggerFactory.getLogger(LicencjaService.class);

    @Autowired
    private LicencjaDAO licencjaDAO;
    @Autowired
    @Qualifier("ttPublicKey")
    private PublicKey publicKey;
    @Autowired
    private WersjaAplikacji wersjaAplikacji;

    /**
     * Nothing is caught here, so any failure in the remote call, the XML loading or the storing
     * reaches the caller as an exception. Storing happens only after the XML has been loaded.
     */
    public void pobierz(DaneLicencji daneLicencji) throws Exception {
        String xml = LicencjeService.get(daneLicencji.getLogin(), daneLicencji.getHaslo(), daneLicencji.getNumer());
        SignedProperties properties = new SignedProperties();
        properties.loadFromXMLString(xml);
        licencjaDAO.zapisz(properties);
    }

    public Licencja wczytaj() throws Exception {
        SignedProperties properties = licencjaDAO.wczytaj();
        // The result wraps exactly what LicencjaDAO returns.
        return new Licencja(properties);
    }

    public void zarejestruj(DaneLicencji daneLicencji) throws Exception {
        // The channel name and version number come from the injected WersjaAplikacji, so the
        // registration reports the build that is running.
        LicencjeService.post(daneLicencji.getLogin(), daneLicencji.getHaslo(), daneLicencji.getNumer(), wersjaAplikacji.kanal().getNazwa(), wersjaAplikacji.numerWersjiMaven());
    }
}
