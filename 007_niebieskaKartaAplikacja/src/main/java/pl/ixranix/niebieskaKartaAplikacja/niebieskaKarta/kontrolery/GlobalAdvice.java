/*
 * Applies to all controllers: it sets up request binding and turns exceptions into error views.
 * Before binding, each binder gets the shared validator, string trimming, a decimal parser that
 * uses a comma, and editors for the tax, bank account, business and personal ID types. When a
 * handler throws, Spring picks the most specific handler here. Access denied and data integrity
 * errors get their own views, and any other exception gets the generic error view.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomNumberEditor;
import org.springframework.beans.propertyeditors.StringTrimmerEditor;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.validation.Validator;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.InitBinder;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory.NIPEdytor;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory.NRBEdytor;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory.PESELEdytor;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.edytory.REGONEdytor;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NIP;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.NRB;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.PESEL;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.typyDanych.REGON;

@ControllerAdvice
public class GlobalAdvice {

	private static final Logger log = LoggerFactory.getLogger(GlobalAdvice.class);

	@Autowired
	private Validator validator;

	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Every bound form object is validated by the injected validator.
		binder.setValidator(validator);

		// Bound strings are trimmed, and with the false flag an empty string stays empty rather
		// than becoming null.
		binder.registerCustomEditor(String.class, new StringTrimmerEditor(false));

		// przecinek jako separator dziesietny
		DecimalFormat decimalFormat = new DecimalFormat();
		// The comma separator means "12,5" binds as 12.5. Grouping is turned off, so group
		// separators are not accepted as part of the number.
		DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
		decimalFormatSymbols.setDecimalSeparator(',');
		decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
		decimalFormat.setGroupingUsed(false);
		// The true flag allows empty input, so an empty field binds as null instead of failing.
		binder.registerCustomEditor(BigDecimal.class, new CustomNumberEditor(BigDecimal.class, decimalFormat, true));

		binder.registerCustomEditor(NIP.class, new NIPEdytor());
		binder.registerCustomEditor(NRB.class, new NRBEdytor());
		binder.registerCustomEditor(REGON.class, new REGONEdytor());
		binder.registerCustomEditor(PESEL.class, new PESELEdytor());
	}

	/**
	 * This catch-all applies only when no handler below matches more closely. It logs the
	 * exception and passes the request URI and the exception to the "error" view.
	 */
	@ExceptionHandler(Exception.class)
	public String handleException(HttpServletRequest request, HttpServletResponse response, Exception exception) {
		log.error("" + exception);
		request.setAttribute("url", request.getRequestURI());
		request.setAttribute("exception", exception);
		return "error";
	}

	@ExceptionHandler(AccessDeniedException.class)
	public String handleAccesDeniedException(HttpServletRequest request, HttpServletResponse response,
			Exception exception) {
		String requestUri = request.getRequestURI();
		String queryString = request.getQueryString();
		// The query string is kept so the view gets the full address. For example, "/a" with "x=1"
		// becomes "/a?x=1", and with no query it stays "/a".
		String url = queryString != null ? requestUri + "?" + queryString : requestUri;
		request.setAttribute("url", url);
		return "accessDenied";
	}

	/**
	 * It returns the view name only, without logging or adding request attributes.
	 */
	@ExceptionHandler(DataIntegrityViolationException.class)
	public String handleDataIntegrityViolationException(HttpServletRequest request, HttpServletResponse response,
			Exception exception) {
		return "dataIntegrityViolation";
	}
}
