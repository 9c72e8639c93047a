/*
 * Reads employees (Pracownik) and the teams and institutions they currently belong to, through the
 * JPA EntityManager returned by getEntityManager(). The login lookup uses JPQL with fetch joins,
 * so the employee comes back with its email, phone, procedure, action and institution collections
 * already loaded. The two membership queries are native SQL mapped back onto entities. Both count
 * only the latest dated composition of each team or institution as current, so the two queries
 * follow one pattern and must change together.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.util.List;

import javax.persistence.Query;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.generic.GenericDAOImpl;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.Pracownik;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.instytucja.Instytucja;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.zespol.Zespol;

@Repository
public class PracownikDAOImpl extends GenericDAOImpl<Pracownik, Long> implements PracownikDAO {

    /**
     * Hands the entity class to the generic base; type parameters are erased at run time, so the
     * class has to be passed explicitly.
     */
    public PracownikDAOImpl() {
        super(Pracownik.class);
    }

    @Override
    public Pracownik znajdzPoLoginie(String login) {
        final String jpql = "SELECT pracownik FROM Pracownik pracownik "
                + "LEFT JOIN FETCH pracownik.emaile LEFT JOIN FETCH pracownik.telefony "
                + "LEFT JOIN FETCH pracownik.procedury LEFT JOIN FETCH pracownik.dzialania "
                + "LEFT JOIN FETCH pracownik.instytucje "
                + "WHERE pracownik.uprawnienia.uwierzytelnienie.login = :login";
        return getEntityManager().createQuery(jpql, Pracownik.class).setParameter("login", login).getSingleResult();
    }

    @Override
    public List<Zespol> aktualneZespolyPracownika(Pracownik pracownik) {
        // A team counts only when the employee is in the team's composition with the greatest
        // DATA. Example: compositions dated D1 and a later D2, employee listed only in D1, so the
        // team is not returned.
        final String sqlString = "SELECT z.* "
                + "FROM ZESPOL z "
                + "JOIN ZESPOL_SKLAD zs ON zs.ZESPOL_ID = z.ID "
                + "JOIN ZESPOL_SKLAD_PRACOWNIK zsp ON zsp.ZESPOL_SKLAD_ID = zs.ID "
                + "JOIN PRACOWNIK p ON p.ID = zsp.CZLONKOWIE_ID "
                + "WHERE p.ID = :pracownik "
                + "AND zs.DATA = (SELECT MAX(zs1.DATA) FROM ZESPOL_SKLAD zs1 WHERE zs1.ZESPOL_ID = z.ID) ";
        final Query query = getEntityManager().createNativeQuery(sqlString, Zespol.class)
                .setParameter("pracownik", pracownik);
        return query.getResultList();
    }

    @Override
    @Transactional
    public List<Instytucja> aktualneInstytucjePracownika(Pracownik pracownik) {
        final String sqlString = "SELECT i.* "
                + "FROM INSTYTUCJA i "
                + "JOIN INSTYTUCJA_SKLAD iis ON iis.INSTYTUCJA_ID = i.ID "
                + "JOIN INSTYTUCJA_SKLAD_PRACOWNIK isp ON isp.INSTYTUCJA_SKLAD_ID = iis.ID "
                + "JOIN PRACOWNIK p ON p.ID = isp.CZLONKOWIE_ID "
                + "WHERE p.ID = :pracownik "
                + "AND iis.DATA = (SELECT MAX(iis1.DATA) FROM INSTYTUCJA_SKLAD iis1 WHERE iis1.INSTYTUCJA_ID = i.ID) ";
        final Query query
                = getEntityManager()
                        .createNativeQuery(sqlString, Instytucja.class)
                        .setParameter("pracownik", pracownik);
        return query.getResultList();
    }
}
