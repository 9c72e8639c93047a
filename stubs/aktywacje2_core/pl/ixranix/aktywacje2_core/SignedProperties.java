// Stand-in for the maker's aktywacje2_core library (licence properties checked against the issuer's signature), which no registry serves.
package pl.ixranix.aktywacje2_core;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.Base64;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Properties signed by their issuer. The Base64 signature is kept under the key "podpis"; it
 * covers every other property as "key=value" lines in key order, UTF-8, signed with SHA-256 and
 * the issuer's key (RSA or EC).
 */
public class SignedProperties extends Properties {

	private static final long serialVersionUID = 1L;

	public static final String PODPIS = "podpis";

	/**
	 * Loads properties in the XML format of Properties.storeToXML from a string.
	 */
	public void loadFromXMLString(String xml) throws IOException {
		loadFromXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * True when the signature matches the properties and the issuer's public key; false when there
	 * is no signature or it does not match.
	 */
	public boolean verify(PublicKey publicKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
		String podpis = getProperty(PODPIS);
		if (podpis == null) {
			return false;
		}
		byte[] bajtyPodpisu;
		try {
			bajtyPodpisu = Base64.getMimeDecoder().decode(podpis);
		} catch (IllegalArgumentException e) {
			throw new SignatureException("Podpis nie jest zapisany w Base64", e);
		}
		Signature signature = Signature.getInstance("SHA256with" + ("EC".equals(publicKey.getAlgorithm()) ? "ECDSA" : publicKey.getAlgorithm()));
		signature.initVerify(publicKey);
		signature.update(tresc());
		return signature.verify(bajtyPodpisu);
	}

	private byte[] tresc() {
		StringBuilder tresc = new StringBuilder();
		for (String klucz : new TreeSet<>(stringPropertyNames())) {
			if (!PODPIS.equals(klucz)) {
				tresc.append(klucz).append('=').append(getProperty(klucz)).append('\n');
			}
		}
		return tresc.toString().getBytes(StandardCharsets.UTF_8);
	}
}
