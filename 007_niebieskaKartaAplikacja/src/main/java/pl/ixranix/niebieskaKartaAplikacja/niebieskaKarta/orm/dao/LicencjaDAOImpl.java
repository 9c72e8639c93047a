/*
 * Stores the license as signed XML properties in licencja.xml inside the directory set by
 * katalog.plikow. Reads check the signature against the injected ttPublicKey.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.dao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.security.PublicKey;
import java.security.SignatureException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

import pl.ixranix.aktywacje2_core.SignedProperties;

@Repository("licencjaDAO")
public class LicencjaDAOImpl implements LicencjaDAO {

	@Value("${katalog.plikow}")
	private Path katalogPlikow;

	@Value("licencja.xml")
	private Path plikLicencji;

	@Autowired
	@Qualifier("ttPublicKey")
	private PublicKey ttPublicKey;

	@Override
	public SignedProperties wczytaj() throws Exception {
		File plik = katalogPlikow.resolve(plikLicencji).toFile();
		try (InputStream strumien = new FileInputStream(plik)) {
			final SignedProperties properties = new SignedProperties();
			properties.loadFromXML(strumien);
			// A file whose signature fails verification is rejected with SignatureException
			// instead of being returned; a missing file fails earlier with FileNotFoundException.
			if (!properties.verify(ttPublicKey)) {
				throw new SignatureException();
			}
			return properties;
		}
	}

	@Override
	public void zapisz(SignedProperties properties) throws Exception{
		File plik = katalogPlikow.resolve(plikLicencji).toFile();
		// FileOutputStream replaces any existing license file; try-with-resources closes the
		// stream even if writing fails.
		try (OutputStream strumien = new FileOutputStream(plik)) {
			properties.storeToXML(strumien, null);
		}
	}
	
}
