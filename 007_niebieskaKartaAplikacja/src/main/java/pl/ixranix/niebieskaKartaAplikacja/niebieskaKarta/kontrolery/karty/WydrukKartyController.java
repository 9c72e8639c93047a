/*
 * Streams a stored card's data file through a BIRT report design and sends the result to the
 * browser as a PDF or an HTML page. Both handlers follow the same steps: open the card file from
 * the cards directory, pick the design that matches the card's type, fill a BirtReportContext and
 * hand it to Birt together with the response output stream. They differ only in the report type
 * and the response headers.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.karty;

import com.google.common.collect.ImmutableMap;

import java.io.FileInputStream;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.Birt;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportContext;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.BirtReportType;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.karta.Karta;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium.Sciezki;

@Controller
@RequestMapping(path = "/karty/{id}")
public class WydrukKartyController {

	@Autowired
	private Sciezki sciezki;

	@Autowired
	private Birt birt;

	/**
	 * Spring turns the {id} path segment into a Karta before this runs. The try-with-resources
	 * block keeps the card file open for the whole rendering and closes it afterwards, including
	 * when the design lookup throws.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "metoda=wydrukPDF")
	public void pdf(@PathVariable("id") Karta karta, HttpServletResponse response) throws Exception {
		try (InputStream isc = new FileInputStream(sciezki.katalogKartPath().resolve(karta.getPlik()).toFile())) {
			ClassLoader classLoader = getClass().getClassLoader();
			BirtReportContext bctx = new BirtReportContext();
			bctx.setDesignStream(classLoader.getResourceAsStream(designKart20150120(karta)));
			// The XML data source in the design reads its input from this app-context key, so the
			// report is fed the card file rather than the file the design names.
			bctx.setAppContext(ImmutableMap.of(
					"org.eclipse.datatools.enablement.oda.xml.inputStream", isc));
			bctx.setReportType(BirtReportType.PDF);

			// An attachment disposition makes the browser save the output as karta.pdf instead of
			// showing it. This header and the content type are set before printStream writes,
			// because they cannot be changed once output has started.
			response.addHeader("Content-Disposition", "attachment; filename=\"karta.pdf\"");
			response.setContentType("application/pdf");

			birt.printStream(bctx, response.getOutputStream());
		}
	}

	/**
	 * Same pipeline as pdf, but with no Content-Disposition header, so the HTML is shown inline in
	 * the browser.
	 */
	@RequestMapping(method = RequestMethod.GET, params = "metoda=wydrukHTML")
	public void html(@PathVariable("id") Karta karta, HttpServletResponse response) throws Exception {
		try (InputStream isc = new FileInputStream(sciezki.katalogKartPath().resolve(karta.getPlik()).toFile())) {
			ClassLoader classLoader = getClass().getClassLoader();
			BirtReportContext bctx = new BirtReportContext();
			bctx.setDesignStream(classLoader.getResourceAsStream(designKart20150120(karta)));
			bctx.setAppContext(ImmutableMap.of(
					"org.eclipse.datatools.enablement.oda.xml.inputStream", isc));
			bctx.setReportType(BirtReportType.HTML);
			response.setContentType("text/html;charset=UTF-8");

			birt.printStream(bctx, response.getOutputStream());
		}
	}

	/**
	 * Maps the card type to its classpath design. For example, type C gives karta-C.rptdesign. Any
	 * type other than A to D throws IllegalArgumentException, so neither handler writes a report
	 * for it.
	 */
	private String designKart20150120(@Nonnull Karta karta) {
		switch (karta.getTyp()) {
			case A:
				return "pl/ixranix/niebieska_karta/v20150120/karta-A.rptdesign";
			case B:
				return "pl/ixranix/niebieska_karta/v20150120/karta-B.rptdesign";
			case C:
				return "pl/ixranix/niebieska_karta/v20150120/karta-C.rptdesign";
			case D:
				return "pl/ixranix/niebieska_karta/v20150120/karta-D.rptdesign";
			default:
				throw new IllegalArgumentException("Nie zaimplementowano dla " + karta.getTyp());
		}
	}
}
