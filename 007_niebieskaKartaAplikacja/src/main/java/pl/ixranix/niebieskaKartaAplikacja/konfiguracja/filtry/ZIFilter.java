/*
 * Servlet filter that makes sure every authenticated session has a "Z_I" attribute holding a
 * Zespol before other pages are served. If the attribute is missing and exactly one Zespol exists,
 * it stores that one automatically. With zero or several, it redirects to the selection page. The
 * selection page and /spring/uzytkownik are skipped, so neither can redirect to itself. The chain
 * continues only if no redirect committed the response.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.filtry;

import java.io.IOException;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.web.filter.GenericFilterBean;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

@Service
public class ZIFilter extends GenericFilterBean {

    private static final String ZI_SELECTION_PATH = "/spring/wyborZI";

    @Autowired
    private ZespolDAO zespolDAO;

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest _request = (HttpServletRequest) request;
        String _uri = _request.getRequestURI();
        if (!_uri.equals(_request.getContextPath() + ZI_SELECTION_PATH) && !_request.getRequestURI().equals(_request.getContextPath() + "/spring/uzytkownik")) {
            HttpServletResponse _response = (HttpServletResponse) response;
            checkZI(_request, _response);
        }
        if (!response.isCommitted()) {
            chain.doFilter(request, response);
        }
    }

    private void checkZI(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // A null authentication is not an AnonymousAuthenticationToken, so the check also runs for
        // it.
        boolean anonymous = SecurityContextHolder.getContext().getAuthentication() instanceof AnonymousAuthenticationToken;
        if (!anonymous) {
            HttpSession _session = request.getSession();
            if (_session.getAttribute("Z_I") == null) {
                // The lookup runs only while the attribute is absent. Once it is set, later
                // requests on the same session skip the query.
                List<Zespol> _listaZespolow = zespolDAO.znajdzWszystko();
                if (_listaZespolow.size() == 1) {
                    Zespol _tmpz = _listaZespolow.get(0);
                    // Only id and name are copied into a new Zespol, so the session keeps a
                    // separate object with just those two fields set.
                    Zespol _z = new Zespol();
                    _z.setId(_tmpz.getId());
                    _z.setNazwa(_tmpz.getNazwa());
                    request.getSession().setAttribute("Z_I", _z);
                } else {
                    // This branch covers an empty list as well as several teams: both send the
                    // user to choose.
                    response.sendRedirect(request.getContextPath() + ZI_SELECTION_PATH);
                }
            }
        }
    }

}
