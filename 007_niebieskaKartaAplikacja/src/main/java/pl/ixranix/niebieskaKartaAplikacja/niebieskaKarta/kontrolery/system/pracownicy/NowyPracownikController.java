/*
 * Creates new employees: one admin-only GET renders an empty form together with all permission
 * groups, institutions and teams, and the POST turns the bound snapshot into a Pracownik. The POST
 * stores a hashed password, saves the entity and, when a team was chosen, adds the employee to
 * that team's membership. The outcome is reported through flash attributes that survive the
 * redirect back to /pracownicy.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.kontrolery.system.pracownicy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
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
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.autoryzacja.PracownikSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.snapshot.zespol.ZespolSnapshot;
import pl.ixranix.niebieskaKartaAplikacja.utils.SkladyZespolow;

@Controller
@RequestMapping(value = "/pracownicy")
public class NowyPracownikController {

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

    @Autowired
    private PasswordEncoder passwordEncoder;


    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.GET, params = "widok=nowy")
    public String nowy(Model model) {

        model.addAttribute("grupy", grupaUprawnienDAO.znajdzWszystko());
        model.addAttribute("instytucje", instytucjaDAO.znajdzWszystko());
        model.addAttribute("zespoly", zespolDAO.znajdzWszystko());

        // An empty snapshot, so the form starts blank; the three lists above feed its choices of
        // group, institution and team.
        model.addAttribute("pracownikSnapshot", new PracownikSnapshot());

        return "system/pracownicy/pracownik";
    }

    @PreAuthorize("hasRole('ROLA_ADMINISTRATOR')")
    @RequestMapping(method = RequestMethod.POST)
    public String zapisz(@ModelAttribute("pracownik") PracownikSnapshot pracownikSnapshot, RedirectAttributes redirectAttributes) {

        Pracownik pracownik = pracownikSnapshot.build();
        // The password read from the built entity is encoded and written into its authentication
        // record before zapisz, so the hash is what gets persisted.
        pracownik.getUprawnienia().getUwierzytelnienie().setHaslo(passwordEncoder.encode(pracownik.getPassword()));

        pracownikDAO.zapisz(pracownik);

        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Pomyślnie zapisano nowego pracownika.");

        Zespol zespolDoModyfikacji = pracownikSnapshot.getZespol();

        if (zespolDoModyfikacji != null) {

            // The snapshot is built with a null date, and its current membership is checked for
            // the new employee.
            ZespolSnapshot zespolSnapshit = ZespolSnapshot.of(zespolDoModyfikacji).at(null);

            // Membership is tested with equals, so the team's membership is saved only when the
            // employee is not already a member.
            if (!zespolSnapshit.getSklad().getCzlonkowie().contains(pracownik)) {

                // SkladyZespolow builds the membership with the employee added, and SkladDAO
                // persists it as a separate save after the employee itself.
                skladDAO.zapisz(SkladyZespolow.dodajPracownikaDoSkladu(zespolDoModyfikacji, pracownik));

                redirectAttributes.addFlashAttribute(
                        FlashAttribute.Sukces.getValue(),
                        new StringBuilder("Pomyślnie zmodyfikowano dane zespołu interdyscyplinarnego: ").append(zespolDoModyfikacji.getNazwa()).append(".").toString());

                redirectAttributes.addFlashAttribute(FlashAttribute.Informacja.getValue(), "Pracownik poprawnie umieszczony na liście pracowników zespołu.");
            }
        }

        // RedirectAttributes stores flash attributes in a map, so this later entry under the
        // Sukces key replaces the earlier ones under the same key; this text is the success
        // message the redirected page receives.
        redirectAttributes.addFlashAttribute(FlashAttribute.Sukces.getValue(), "Obiekt poprawnie zapisany");

        // Resolves to redirect:/spring/pracownicy, a fresh GET after the POST.
        return "redirect:" + "/spring" + "/pracownicy";
    }
}
