/*
 * Lists every Instytucja returned by InstytucjaDAO, turning each into an InstytucjaSnapshot taken
 * at today's date, and passes the list to the instytucje/lista view under the name instytucje. A
 * GET with widok=nowy on the same path goes to NowaInstytucjaController instead, because its
 * params condition makes it the more specific match.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.instytucje;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.ModelAndView;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.InstytucjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.instytucja.InstytucjaSnapshot;

@Controller
@RequestMapping("/instytucje")
public class ListaInstytucjiController {

	@Autowired
	private InstytucjaDAO instytucjaDAO;

	@RequestMapping(method = RequestMethod.GET)
	public ModelAndView lista() {
		List<InstytucjaSnapshot> listaInstytucji = instytucjaDAO.znajdzWszystko().stream().map(i -> InstytucjaSnapshot.of(i).at(LocalDate.now())).collect(Collectors.toList());
		return new ModelAndView("instytucje/lista", "instytucje", listaInstytucji);
	}

}
