package pl.ixranix.aktywacje2_core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * The licence signature check: only properties signed with the issuer's key, unchanged, pass.
 */
public class SignedPropertiesTest {

	@Test
	public void podpisPasujeTylkoDoNiezmienionejTresciIKluczaWystawcy() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		KeyPair wystawca = generator.generateKeyPair();
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign(wystawca.getPrivate());
		signature.update("data=2015-08-12\nnip=1234563218\n".getBytes(StandardCharsets.UTF_8));
		String podpis = Base64.getEncoder().encodeToString(signature.sign());

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		SignedProperties zapisane = new SignedProperties();
		zapisane.setProperty("nip", "1234563218");
		zapisane.setProperty("data", "2015-08-12");
		zapisane.setProperty(SignedProperties.PODPIS, podpis);
		zapisane.storeToXML(xml, null);
		SignedProperties licencja = new SignedProperties();
		licencja.loadFromXMLString(xml.toString("UTF-8"));

		assertTrue(licencja.verify(wystawca.getPublic()));
		assertFalse(licencja.verify(kluczZMagazynuAplikacji()));
		licencja.setProperty("data", "2099-01-01");
		assertFalse(licencja.verify(wystawca.getPublic()));
		licencja.remove(SignedProperties.PODPIS);
		assertFalse(licencja.verify(wystawca.getPublic()));
	}

	private static PublicKey kluczZMagazynuAplikacji() throws Exception {
		KeyStore magazyn = KeyStore.getInstance("jks");
		try (InputStream strumien = SignedPropertiesTest.class.getResourceAsStream("/truststore.jks")) {
			magazyn.load(strumien, "TRUSTSTORE_PASSWORD".toCharArray());
		}
		return magazyn.getCertificate("tt").getPublicKey();
	}
}
