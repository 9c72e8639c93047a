/*
 * Builds a database connection profile for the BIRT report engine and writes it to a temporary XML
 * file, which becomes the Spring bean named "birtConnectionProfile". The profile takes the user,
 * password and URL from the db.* properties and takes the Firebird JDBC driver class from
 * FBDriver. The nested builders put property entries inside base properties, the base properties
 * inside a single profile, and that profile inside the ServerProfiles root. JAXB then marshals
 * that root as indented UTF-8 XML. Each call to the bean method creates a new temporary file and a
 * new random profile id.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.birt;

import static java.nio.charset.StandardCharsets.UTF_8;
import static javax.xml.bind.Marshaller.JAXB_ENCODING;
import static javax.xml.bind.Marshaller.JAXB_FORMATTED_OUTPUT;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.firebirdsql.jdbc.FBDriver;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model.BasePropertiesBuilder;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model.ProfileBuilder;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model.PropertyBuilder;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model.ServerProfiles;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.birt.serverProfiles.model.ServerProfilesBuilder;

@Configuration
public class KonfiguracjaProfiluPolaczenia {

    /**
     * Spring injects these values from the db.url, db.username and db.password properties before
     * the bean method runs. They become the odaURL, odaUser and odaPassword entries of the
     * profile.
     */
    @Value("${db.url}")
    private String url;
    
    @Value("${db.username}")
    private String username;
    
    @Value("${db.password}")
    private String password;
    
    @SuppressWarnings("resource")
	@Bean(name = "birtConnectionProfile")
    public File birtConnectionProfile() throws IOException, JAXBException {
        // createTempFile picks a unique name in the system temporary directory, so repeated calls
        // never overwrite an earlier profile file.
        final File birtConnectionProfile = File.createTempFile("birt-connection-profile", ".xml");
        // The root holds exactly one profile with nine name/value properties. Empty strings are
        // written for the JNDI name and the content bidi format entries.
        ServerProfiles sp = new ServerProfilesBuilder()
    		.withVersion("1.0")
            .withProfiles(ImmutableList
            		.of(
            			new ProfileBuilder()
            				.withDesc("")
            				.withId(UUID.randomUUID().toString())
            				.withName("niebieska-db-connection-profile")
            				.withBaseproperties(
            					new BasePropertiesBuilder()
                                	.withProperties(ImmutableList
                                		.of(
                                			new PropertyBuilder()
                                    			.withName("odaUser")
                                    			.withValue(username)
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("metadataBidiFormatStr")
                                    			.withValue("ILYNN")
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("odaDriverClass")
                                    			.withValue(FBDriver.class.getName())
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("odaJndiName")
                                    			.withValue("")
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("odaPassword")
                                    			.withValue(password)
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("disabledMetadataBidiFormatStr")
                                    			.withValue("ILYNN")
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("contentBidiFormatStr")
                                    			.withValue("")
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("odaURL")
                                    			.withValue(url)
                                    			.build(),
                                			new PropertyBuilder()
                                    			.withName("disabledContentBidiFormatStr")
                                    			.withValue("")
                                    			.build()
                                				)
                                		)
                                	.build()
                                	)
                            	.build()
            				)
            			)
            .build();
        // The context is built from the ServerProfiles root type. The two properties make the
        // output declare UTF-8 and indent nested elements.
        JAXBContext context = JAXBContext.newInstance(ServerProfiles.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(JAXB_ENCODING, UTF_8.name());
        marshaller.setProperty(JAXB_FORMATTED_OUTPUT, true);
        // Try-with-resources closes the stream even when marshal throws. The JAXBException then
        // propagates, and the bean is not created.
        try (FileOutputStream fos = new FileOutputStream(birtConnectionProfile)) {
            marshaller.marshal(sp, fos);
        }
        // The stream is already closed here, so callers receive a file whose XML is complete.
        return birtConnectionProfile;
    }

}
