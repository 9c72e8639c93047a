/*
 * Handles a single employee whose id comes from the URL. It resolves that employee, builds a
 * snapshot of it dated today, and lets the edit form bind into that snapshot. A GET shows the edit
 * view and is limited to administrators. A GET with metoda=usun deletes the employee. A POST
 * merges the snapshot back into the employee, saves it, then takes one path for administrators and
 * another for everyone else. Non-administrators may save only their own record and cannot bind
 * permission-group fields. An administrator's save may also add the employee to the chosen team's
 * membership.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import java.time.LocalDate;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.web.bind.annotation.AuthenticationPrincipal;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.FlashAttribute;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.GrupaUprawnienDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.InstytucjaDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.SkladDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.ZespolDAO;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Rola;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja.PracownikSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.utils.SkladyZespolow;

@Controller
@RequestMapping("/pracownicy/{id}")
public class PracownikController {

    @Autowired
    private PracownikDAO pracownikDAO;
    @Autowired
    private GrupaUprawnienDAO grupaUprawnienDAO;
    @Autowired
    private InstytucjaDAO instytucjaDAO;
    @Autowired
    private ZespolDAO zespolDAO;
    @Autowired
    private SkladDAO skladDAO;

    /**
     * Spring converts the path id into a Pracownik, and model attribute methods run before every
     * handler here, including panel. This result feeds the snapshot method below.
     */
    @ModelAttribute("pracownik")
    public Pracownik pracownik(final @PathVariable("id") Pracownik pracownik) {
        return pracownik;
    }

    @ModelAttribute("pracownikSnapshot")
    public PracownikSnapshot pracowniksnapshot(final @ModelAttribute("pracownik") Pracownik pracownik) {
        // The snapshot is dated today and receives the request fields, so form edits reach the
        // entity only through mergeTo in zapisz.
        return PracownikSnapshot.of(pracownik).at(LocalDate.now());
    }

    /**
     * The form is bound to the employee and to the snapshot, which share uprawnienia, so a
     * non-administrator's form binds the permission group to neither.
     */
    @InitBinder({"pracownik", "pracownikSnapshot"})
    public void initBinder(final WebDataBinder binder,
                           final @AuthenticationPrincipal Pracownik zalogowanyPracownik) {
        if (!zalogowanyPracownik.getAuthorities().contains(Rola.ROLA_ADMINISTRATOR)) {
            // The wildcard covers every field path starting with uprawnienia.grupa, so such
            // request parameters are ignored rather than bound.
            binder.setDisallowedFields("uprawnienia.grupa*");
        }
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET)
    public String edycja(final @PathVariable("id") Pracownik pracownik,
                         final Model model) {
        // The edit view gets every group, institution and team, plus the teams the employee
        // currently belongs to.
        model.addAttribute("grupy", grupaUprawnienDAO.znajdzWszystko());
        model.addAttribute("instytucje", instytucjaDAO.znajdzWszystko());
        model.addAttribute("zespoly", zespolDAO.znajdzWszystko());
        model.addAttribute("zespolyPracownika", pracownikDAO.aktualneZespolyPracownika(pracownik));
        return "system/pracownicy/pracownik";
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET,
                    params = {"metoda=usun"})
    public String usun(final @ModelAttribute("pracownik") Pracownik pracownik,
                       final @AuthenticationPrincipal Pracownik zalogowanyPracownik,
                       final RedirectAttributes redirectAttributes) {
        // Comparing ids stops an administrator from deleting their own account. In that case
        // nothing is deleted and only an error flash is set.
        if (zalogowanyPracownik.getId().equals(pracownik.getId())) {
            redirectAttributes.addFlashAttribute(FlashAttribute.Błąd.getValue(), "Próbujesz popełnić samobójstwo? Nie tym razem. Przeloguj się na inne konto z uprawnieniami administratora, aby usunąć tego pracownika.");
        } else {
            pracownikDAO.usun(pracownik);
            redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie usunięto pracownika.");
        }
        // Both branches redirect to the list, and the flash message survives that one redirect.
        return "redirect:/spring/pracownicy";
    }

    /**
     * There is no method-level role check, so an employee can reach this for their own record.
     * Access is enforced in the body instead.
     */
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(final @ModelAttribute("pracownik") Pracownik pracownik,
                         final @ModelAttribute("pracownikSnapshot") PracownikSnapshot pracownikSnapshot,
                         final @AuthenticationPrincipal Pracownik zalogowanyPracownik,
                         final RedirectAttributes redirectAttributes) {
        final boolean administrator = zalogowanyPracownik.getAuthorities().contains(Rola.ROLA_ADMINISTRATOR);
        if (!administrator && !zalogowanyPracownik.getId().equals(pracownik.getId())) {
            throw new AccessDeniedException("Brak uprawnień administratora.");
        }
        // The merge comes first and the password is set afterwards. The saved password is
        // therefore the one already stored for this id, whatever the form or merge placed there.
        pracownikSnapshot.mergeTo(pracownik);
        pracownik.getUprawnienia().getUwierzytelnienie().setHaslo(pracownikDAO.znajdzPoId(pracownik.getId()).getPassword());

        // This is the team picked in the form. A null value means no team was chosen and no
        // membership work follows.
        Zespol zespolDoModyfikacji = pracownikSnapshot.getZespol();
        if (!administrator) {
           return zapiszSwoje(pracownik, zespolDoModyfikacji, redirectAttributes);
        } else {
            return zapiszJakoAdmin(pracownik, zespolDoModyfikacji, redirectAttributes);
        }
    }

    /**
     * Saves the employee without touching team membership. If a team was chosen and the employee
     * is not among its members, it only adds a warning that self-addition needs administrator
     * rights.
     */
    public String zapiszSwoje(final Pracownik pracownik,
                              final Zespol zespol,
                              final RedirectAttributes redirectAttributes) {
        pracownikDAO.zapisz(pracownik);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zapisano pracownika.");
        // The null check short-circuits, so the snapshot is built only for a chosen team.
        if (zespol != null && !ZespolSnapshot.of(zespol).at(null).getSklad().getCzlonkowie().contains(pracownik)) {
            redirectAttributes.addFlashAttribute(FlashAttribute.Ostrzeżenie.getValue(), "Nie masz uprawnień administratora aby dodać samego siebie do tego Z.I.");
        }
        // Redirects back to this employee's own page, e.g. id 7 gives
        // redirect:/spring/pracownicy/7.
        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).toString();
    }

    /**
     * After saving, a membership record is written only when a team was chosen and the employee is
     * not already a member. An existing member causes no extra write and no team messages.
     */
    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    public String zapiszJakoAdmin(final Pracownik pracownik,
                                  final Zespol zespolDoModyfikacji,
                                  final RedirectAttributes redirectAttributes) {
        pracownikDAO.zapisz(pracownik);
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Poprawnie zapisano pracownika.");

        if (zespolDoModyfikacji != null) {
            ZespolSnapshot zespolSnapshit = ZespolSnapshot.of(zespolDoModyfikacji).at(null);
            if (!zespolSnapshit.getSklad().getCzlonkowie().contains(pracownik)) {
                // SkladyZespolow builds the new membership from the team and the employee, and
                // skladDAO persists it.
                skladDAO.zapisz(SkladyZespolow.dodajPracownikaDoSkladu(zespolDoModyfikacji, pracownik));
                redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(),"Pomyślnie zmodyfikowano dane zespołu interdyscyplinarnego: " + zespolDoModyfikacji.getNazwa() + ".");
                redirectAttributes.addFlashAttribute(FlashAttribute.Informacja.getValue(), "Pracownik poprawnie umieszczony na liście pracowników zespołu.");
            }
        }
        return new StringBuilder("redirect:/spring/pracownicy/").append(pracownik.getId()).toString();
    }

    @RequestMapping(params = {"widok=panel"})
    public String panel() {
        return "system/pracownicy/panel";
    }
}
