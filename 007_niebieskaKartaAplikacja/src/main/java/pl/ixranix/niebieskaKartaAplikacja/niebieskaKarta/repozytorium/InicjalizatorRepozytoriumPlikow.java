/*
 * Creates the cards directory when Spring initializes this singleton. Sciezki is injected first,
 * and it has already checked its base property. mkdirs also creates missing parent directories,
 * and an existing directory is left as it is.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.repozytorium;

import com.google.common.collect.ImmutableList;

import java.nio.file.Path;
import java.util.List;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class InicjalizatorRepozytoriumPlikow implements InitializingBean {

    @Autowired
    private Sciezki sciezki;

    @Override
    public void afterPropertiesSet() throws Exception {
        initializeRepository();
    }

    private void initializeRepository() {
        // Each path in this list is created on startup; other repository directories would be
        // added here.
        List<Path> katalogiDoUtworzenia =  ImmutableList.of(sciezki.katalogKartPath());
        for(Path katalog : katalogiDoUtworzenia)
            katalog.toFile().mkdirs();
    }

}
