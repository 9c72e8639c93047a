/*
 * Sets up the niebieska Firebird database. A data source built from the db.* properties feeds a
 * Hibernate JPA entity manager factory, a JPA transaction manager bound to that factory, and a
 * Liquibase runner. The factory's bean name and its unit TTNiebieskaKartaPU are the ones the
 * niebieska open-entity-manager filter looks up. A Bean Validation validator is also declared
 * here.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import com.google.common.collect.ImmutableMap;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import liquibase.integration.spring.SpringLiquibase;

import org.firebirdsql.jdbc.FBDriver;
import org.hibernate.jpa.HibernatePersistenceProvider;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.JpaTransactionManager;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaDialect;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;

import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.hibernate.Firebird25Dialect;
import pl.ixranix.niebieskaKartaAplikacja.konfiguracja.hibernate.NazewnictwoFirebird;

@Configuration
@EnableTransactionManagement
public class KonfiguracjaBazyNiebieskiejKarty {

	/**
	 * Resolved through the placeholder configurer; a key missing from the properties stops
	 * startup.
	 */
	@Value("${db.url}")
	private String url;
	@Value("${db.username}")
	private String username;
	@Value("${db.password}")
	private String password;

	@Bean(name = "niebieskaDataSource")
	public DataSource niebieskaDataSource() {
		// DriverManagerDataSource opens a fresh connection on each getConnection call and does no
		// pooling.
		DriverManagerDataSource dataSource = new DriverManagerDataSource();
		dataSource.setDriverClassName(FBDriver.class.getName());
		dataSource.setUrl(url);
		dataSource.setUsername(username);
		dataSource.setPassword(password);
		return dataSource;
	}

	@Bean(name = "niebieskaEntityManagerFactory")
	public LocalContainerEntityManagerFactoryBean niebieskaEntityManagerFactory(
			@Qualifier("niebieskaDataSource") DataSource niebieskaDataSource) {
		LocalContainerEntityManagerFactoryBean entityManagerFactoryBean = new LocalContainerEntityManagerFactoryBean();
		entityManagerFactoryBean.setDataSource(niebieskaDataSource);
		entityManagerFactoryBean.setPersistenceProviderClass(HibernatePersistenceProvider.class);
		// The second package is scanned as well, so the annotated classes in that library package
		// join this persistence unit next to the application's entities.
		entityManagerFactoryBean.setPackagesToScan("pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm",
				"com.github.marschall.threeten.jpa");
		entityManagerFactoryBean.setPersistenceUnitName("TTNiebieskaKartaPU");
		entityManagerFactoryBean.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		entityManagerFactoryBean.setJpaDialect(new HibernateJpaDialect());
		// Hibernate property map: the custom naming strategy and the Firebird 2.5 dialect apply
		// only to this unit, not to pomost.
		entityManagerFactoryBean.setJpaPropertyMap(ImmutableMap.of(
			"hibernate.ejb.naming_strategy", NazewnictwoFirebird.class.getName(),
			"hibernate.dialect", Firebird25Dialect.class.getName()));

		return entityManagerFactoryBean;
	}

	/**
	 * Transactions on the niebieska database need this bean, which is bound only to the niebieska
	 * factory.
	 */
	@Bean(name = "niebieskaTransactionManager")
	public JpaTransactionManager niebieskaTransactionManager(
			@Qualifier("niebieskaEntityManagerFactory") EntityManagerFactory entityManagerFactory) {
		JpaTransactionManager jpaTransactionManager = new JpaTransactionManager();
		jpaTransactionManager.setEntityManagerFactory(entityManagerFactory);
		return jpaTransactionManager;
	}

	/**
	 * SpringLiquibase applies the classpath changelog to the niebieska database when this bean is
	 * initialized at startup; a failing change set stops the context.
	 */
	@Bean(name = "liquibase")
	public SpringLiquibase liquibase(@Qualifier("niebieskaDataSource") DataSource niebieskaDataSource) {
		SpringLiquibase springLiquibase = new SpringLiquibase();
		springLiquibase.setDataSource(niebieskaDataSource);
		springLiquibase.setChangeLog("classpath:liquibase/changelog.xml");
		return springLiquibase;
	}

	/**
	 * Bootstraps the Bean Validation provider found on the classpath under the bean name
	 * validator.
	 */
	@Bean(name = "validator")
	public LocalValidatorFactoryBean validator() {
		return new LocalValidatorFactoryBean();
	}

}
