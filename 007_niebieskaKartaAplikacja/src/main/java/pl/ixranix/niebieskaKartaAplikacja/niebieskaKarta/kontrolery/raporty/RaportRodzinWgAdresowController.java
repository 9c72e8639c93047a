/*
 * Streams the rodzinyPoAdresie BIRT design as a PDF download. Unlike the A-card reports, no rows
 * come from a service and no app context is set. The design gets only the absolute path of the
 * injected connection profile file, as its "connectionProfileLocation" parameter, and Birt renders
 * the result into the response.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import com.google.common.collect.ImmutableMap;

import java.io.File;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.Birt;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportContext;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportType;

@Controller
@RequestMapping("/raporty/rodziny-wg-adresow")
public class RaportRodzinWgAdresowController {

    /**
     * The File bean named birtConnectionProfile is chosen by qualifier, and only its path reaches
     * the report.
     */
    @Autowired
    @Qualifier(value = "birtConnectionProfile")
    private File birtConnectionProfile;
    @Autowired
    private Birt birt;

    @RequestMapping(method = RequestMethod.GET, params = {"metoda=wydrukPDF"})
    public void get(HttpServletResponse response) throws Exception {
        ClassLoader classLoader = getClass().getClassLoader();

        BirtReportContext bctx = new BirtReportContext();
        bctx.setDesignStream(classLoader.getResourceAsStream("pl/ixranix/niebieska_karta/raporty/rodzinyPoAdresie/raport.rptdesign"));
        // getAbsolutePath resolves a relative File against the working directory, so the design
        // always receives a full path.
        bctx.setParametry(ImmutableMap.of("connectionProfileLocation", birtConnectionProfile.getAbsolutePath()));
        bctx.setReportType(BirtReportType.PDF);
        response.addHeader("Content-Disposition", "attachment; filename=\"raport.pdf\"");
        // Both headers are set before printStream writes, since they cannot change once the body
        // is committed.
        response.setContentType("application/pdf");

        birt.printStream(bctx, response.getOutputStream());
    }
}
