package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.core.GrantedAuthorityDefaults;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.service.PracownikUserDetailsService;

/**
 * Spring Security: the bean springSecurityFilterChain (named by the DelegatingFilterProxy in
 * InicjalizatorAplikacji), form login at /spring/login, logout at /spring/logout (POST) and the
 * @PreAuthorize checks.
 */
@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class KonfiguracjaZabezpieczen extends WebSecurityConfigurerAdapter {

	@Autowired
	private PracownikUserDetailsService pracownikUserDetailsService;

	/**
	 * The Rola authorities are bare names (ROLA_ADMINISTRATOR, ZAPIS_DANE_UZYTKOWNIKA), so
	 * hasRole(..) adds no ROLE_ prefix.
	 */
	@Bean
	public static GrantedAuthorityDefaults grantedAuthorityDefaults() {
		return new GrantedAuthorityDefaults("");
	}

	/**
	 * The employee forms store the password as a BCrypt hash. Rows saved before (the seeded
	 * administrator among them) hold it as it was typed, so a stored value that is no BCrypt hash
	 * is compared as it is.
	 */
	@Bean
	public PasswordEncoder passwordEncoder() {
		return new BCryptPasswordEncoder() {
			@Override
			public boolean matches(CharSequence haslo, String zapisane) {
				return zapisane != null && zapisane.startsWith("$2a$") ? super.matches(haslo, zapisane) : haslo.toString().equals(zapisane);
			}
		};
	}

	/**
	 * Employees are looked up by login.
	 */
	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		auth.userDetailsService(pracownikUserDetailsService).passwordEncoder(passwordEncoder());
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		http
			.authorizeRequests()
				.antMatchers("/spring/login").permitAll()
				.antMatchers("/spring/**").authenticated()
				.anyRequest().permitAll()
				.and()
			.formLogin()
				.loginPage("/spring/login")
				.defaultSuccessUrl("/spring/index")
				.failureUrl("/spring/login?blad")
				.permitAll()
				.and()
			.logout()
				.logoutUrl("/spring/logout")
				.logoutSuccessUrl("/spring/login?wylogowano")
				.permitAll();
	}
}
