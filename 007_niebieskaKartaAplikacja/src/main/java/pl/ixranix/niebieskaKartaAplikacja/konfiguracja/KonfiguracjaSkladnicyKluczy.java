/*
 * Loads the classpath truststore.jks and exposes it as the ttTrustStore bean. It also exposes the
 * public key of the certificate stored under alias tt as ttPublicKey. It is not imported in
 * KonfiguracjaAplikacji but is picked up by its package scan.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;

@Configuration
public class KonfiguracjaSkladnicyKluczy {

	@Value("classpath:truststore.jks")
	private Resource resource;

	@Value("TRUSTSTORE_PASSWORD")
	private char[] password;

	@Value("jks")
	private String type;

	@Value("tt")
	private String alias;
	
	@Bean(name = "ttTrustStore")
	public KeyStore keyStoreFactoryBean() throws Exception {
		KeyStore keyStore = KeyStore.getInstance(type);

		try (InputStream stream = resource.getInputStream()) {
			keyStore.load(stream, password);
		}

		return keyStore;
	}

	@Bean(name = "ttPublicKey")
	public PublicKey ttPublicKey(@Qualifier("ttTrustStore") KeyStore keyStore) throws Exception {
		// getCertificate returns null when the store has no tt entry, and getPublicKey then
		// throws, so startup fails.
		Certificate certificate = keyStore.getCertificate(alias);
		return certificate.getPublicKey();
	}
}
