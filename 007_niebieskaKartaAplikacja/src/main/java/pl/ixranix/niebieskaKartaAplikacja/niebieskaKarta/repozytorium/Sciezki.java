/*
 * Resolves file-repository paths from the katalog.plikow property; the cards directory is the
 * karty subdirectory of that base. At initialization an empty property logs an error and throws,
 * which stops context startup before any bean that injects this one can use the paths.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class Sciezki implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(Sciezki.class);

    @Value("${katalog.plikow}")
    private String katalogPlikow;

    private static final String KARTY_PATH = "karty";

    private static final String ERROR_MESSAGE = "W ustawieniach programu (conf/) brak definicji repozytorium programu: 'katalog.plikow'";

    public Path katalogKartPath() {
        // Example: katalog.plikow=/data/nk gives /data/nk/karty; a relative value resolves against
        // the working directory.
        return basePath().resolve(KARTY_PATH);
    }

    private Path basePath() {
        return Paths.get(katalogPlikow);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // isEmpty rejects null and the empty string, but a value of only spaces passes.
        if (StringUtils.isEmpty(katalogPlikow)) {
            log.error(ERROR_MESSAGE);
            throw new RuntimeException(ERROR_MESSAGE);
        }
    }

}
