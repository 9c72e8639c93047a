/*
 * Sets up the second, pomost Firebird database. It builds a data source from the pomost.db.*
 * properties and a Hibernate JPA entity manager factory that scans only the pomost entity package.
 * It uses the stock Hibernate FirebirdDialect and no custom naming strategy. The factory's bean
 * name is the one the pomost open-entity-manager filter looks up.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import com.google.common.collect.ImmutableMap;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.FirebirdDialect;
import org.hibernate.jpa.HibernatePersistenceProvider;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaDialect;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
public class KonfiguracjaBazyPomostu {
	
	/**
	 * The driver is given by class name, so the Firebird driver only has to be on the classpath at
	 * runtime.
	 */
	private final static String DB_DRIVER = "org.firebirdsql.jdbc.FBDriver";
	private final static Class<? extends Dialect> DB_DIALECT_CLASS = FirebirdDialect.class;
	@Value("${pomost.db.url}")
	private String url;
	@Value("${pomost.db.username}")
	private String username;
	@Value("${pomost.db.password}")
	private String password;

	@Bean(name = "pomostDataSource")
	public DataSource pomostDataSource(Properties properties) {
		DriverManagerDataSource dataSource = new DriverManagerDataSource();
		dataSource.setDriverClassName(DB_DRIVER);
		dataSource.setUrl(url);
		dataSource.setUsername(username);
		dataSource.setPassword(password);
		return dataSource;		
	}
	
	@Bean(name = "pomostEntityManagerFactory")
	public LocalContainerEntityManagerFactoryBean pomostEntityManagerFactory(
		@Qualifier("pomostDataSource") DataSource pomostDataSource) {
		LocalContainerEntityManagerFactoryBean entityManagerFactoryBean = new LocalContainerEntityManagerFactoryBean();
		entityManagerFactoryBean.setDataSource(pomostDataSource);
		entityManagerFactoryBean.setPersistenceProviderClass(HibernatePersistenceProvider.class);
		// Only this package is scanned, which keeps pomost entities out of the niebieska unit and
		// the reverse.
		entityManagerFactoryBean.setPackagesToScan("pl.ixranix.niebieskaKartaAplikacja.pomost.orm");
		// Unit name TTPomostPU, the same name the pomost filter in InicjalizatorAplikacji is
		// given.
		entityManagerFactoryBean.setPersistenceUnitName("TTPomostPU");
		entityManagerFactoryBean.setJpaVendorAdapter(new HibernateJpaVendorAdapter());
		entityManagerFactoryBean.setJpaDialect(new HibernateJpaDialect());
		// Sets only the dialect; with no naming strategy property, Hibernate's default naming
		// applies to pomost tables.
		entityManagerFactoryBean.setJpaPropertyMap(ImmutableMap.of(
			"hibernate.dialect", DB_DIALECT_CLASS.getName()));
		
		return entityManagerFactoryBean;
	}
}
