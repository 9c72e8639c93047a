/*
 * Servlet filter that checks the stored license on each authenticated request, except requests to
 * /spring/uzytkownik. It loads the license through LicencjaService and validates it with
 * LicencjaValidator. An invalid license, or any exception while loading or validating, redirects
 * to /spring/uzytkownik. The rest of the chain runs only when the response is not yet committed,
 * so a redirect ends the request.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.filtry;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.Errors;
import org.springframework.web.filter.GenericFilterBean;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.licencja.Licencja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.LicencjaService;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.walidatory.LicencjaValidator;

@Service
public class LicencjaFilter extends GenericFilterBean {

	@Autowired
	private LicencjaValidator licencjaValidator;

	@Autowired
	private LicencjaService licencjaService;

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest _request = (HttpServletRequest) request;
		HttpServletResponse _response = (HttpServletResponse) response;
		// The user page is exempt, so the redirect target never redirects to itself. A null
		// authentication is not an AnonymousAuthenticationToken, so such requests are still
		// checked.
		if (!isAnonymous() && !_request.getRequestURI().equals(_request.getContextPath() + "/spring/uzytkownik")) {
			try {
				Licencja licencja = licencjaService.wczytaj();
				if (!isValid(licencja)) {
					_response.sendRedirect(_request.getContextPath() + "/spring/uzytkownik");
				}
			} catch (Exception e) {
				_response.sendRedirect(_request.getContextPath() + "/spring/uzytkownik");
			}
		}
		// sendRedirect commits the response, so after a redirect the chain is skipped.
		if (!response.isCommitted()) {
			chain.doFilter(request, response);
		}
	}

	private boolean isValid(Licencja licencja) {
		// Validator errors are collected in a fresh binding result, and any single error marks the
		// license invalid.
		Errors errors = new BeanPropertyBindingResult(licencja, "licencja");
		licencjaValidator.validate(licencja, errors);
		return !errors.hasErrors();
	}

	private boolean isAnonymous() {
		SecurityContext context = SecurityContextHolder.getContext();
		Authentication authentication = context.getAuthentication();
		return authentication instanceof AnonymousAuthenticationToken;
	}

}
