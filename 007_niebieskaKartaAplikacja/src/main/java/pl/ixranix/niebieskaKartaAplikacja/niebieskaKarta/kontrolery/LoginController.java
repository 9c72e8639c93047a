/*
 * Maps every request method on "/login" to the "login" view without adding anything to the model.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/login")
public class LoginController {

	@RequestMapping
	public String login() {
		return "login";
	}

}
