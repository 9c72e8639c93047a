/*
 * Streams a PDF download titled as the number of A cards by age and sex of the harmed person. A
 * BIRT design is read from the classpath and given a "tytul" parameter. The rows from
 * RaportyKartAService go in under the app-context key "wiersze". Birt then renders the report
 * straight into the response.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.raporty;

import com.google.common.collect.ImmutableMap;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.Birt;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportContext;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportType;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.raporty.RaportyKartAService;

@Controller
@RequestMapping("/raporty/kartyA-wiek-plec-pokrzywdzony")
public class RaportLiczbyKartAZPodzialemNaWiekIPlecPokrzywdzonejController {

    @Autowired
    private RaportyKartAService raportyKartAService;
    @Autowired
    private Birt birt;

    @RequestMapping(method = RequestMethod.GET, params = {"metoda=wydrukPDF"})
    public void get(HttpServletResponse response) throws Exception {
        ClassLoader classLoader = getClass().getClassLoader();

        BirtReportContext bctx = new BirtReportContext();
        // getResourceAsStream returns null when the design is not on the classpath. The same
        // design file also serves the report on the person using violence; only the title and the
        // rows differ.
        bctx.setDesignStream(classLoader.getResourceAsStream("pl/ixranix/niebieska_karta/raporty/kartyAWgWiekuIPlci/raport.rptdesign"));
        bctx.setParametry(ImmutableMap.of("tytul", "Liczba kart A według wieku i płci osoby pokrzywdzonej"));
        bctx.setAppContext(ImmutableMap.of("wiersze", raportyKartAService.wgWiekuIPlciPokrzywdzonej()));
        bctx.setReportType(BirtReportType.PDF);
        // Headers are set before printStream writes, because they cannot change once the body has
        // been committed. The attachment disposition makes browsers save the file as raport.pdf.
        response.addHeader("Content-Disposition", "attachment; filename=\"raport.pdf\"");
        response.setContentType("application/pdf");

        birt.printStream(bctx, response.getOutputStream());
    }
}
