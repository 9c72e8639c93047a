/*
 * Lets Spring Security load an account by login. The Pracownik that PracownikDAO finds is returned
 * directly as the UserDetails.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service;

import javax.annotation.Nonnull;
import javax.persistence.NoResultException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao.PracownikDAO;

@Service
public class PracownikUserDetailsService implements UserDetailsService {

    @Autowired
    private PracownikDAO pracownikDAO;

    @Override
    public UserDetails loadUserByUsername(@Nonnull String username) {
        try {
            return pracownikDAO.znajdzPoLoginie(username);
        } catch (NoResultException e) {
            throw new UsernameNotFoundException(username);
        }
    }
}
