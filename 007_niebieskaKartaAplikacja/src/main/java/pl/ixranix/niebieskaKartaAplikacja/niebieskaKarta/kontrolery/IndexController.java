/*
 * Serves the start page, giving the view the version list from the changes bean under "wersje".
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia.Zmiany;

@Controller
@RequestMapping(value = "/index")
public class IndexController {

	@Autowired
	private Zmiany zmiany;

	/**
	 * Only GET is mapped; other methods on "/index" are not handled here.
	 */
	@RequestMapping(method = RequestMethod.GET)
	public String index(Model model) {
		model.addAttribute("wersje", zmiany.wersje());
		return "index";
	}

}
