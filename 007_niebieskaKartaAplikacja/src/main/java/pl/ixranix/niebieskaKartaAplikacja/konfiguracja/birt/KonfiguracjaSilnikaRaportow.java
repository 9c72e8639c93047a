/*
 * Starts the BIRT platform and creates the report engine, registered as a bean whose destroy
 * method Spring calls on shutdown. The EngineConfig logs through a java.util.logging logger and
 * loads a font configuration resource. Platform.startup must run before createFactoryObject,
 * because the factory comes from the started platform.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.birt;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class KonfiguracjaSilnikaRaportow {

    private Logger logger = Logger.getLogger(getClass().getName());

    @SuppressWarnings("unchecked")
	@Bean(destroyMethod = "destroy")
    public IReportEngine reportEngine() throws Exception {
        EngineConfig config = new EngineConfig();
        config.setLogger(logger);
        // PDF fonts with the Polish letters (DejaVu); the default fonts are Cp1252 only.
        config.setFontConfig(getClass().getClassLoader().getResource("pl/ixranix/niebieska_karta/fontsConfig.xml"));
        // The logger runs at CONFIG while the platform starts up. It is lowered to WARNING once
        // the engine exists.
        logger.setLevel(Level.CONFIG);
        Platform.startup(config);
        IReportEngineFactory factory = (IReportEngineFactory) Platform.createFactoryObject(
            IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY
        );
        IReportEngine engine = factory.createReportEngine(config);
        engine.changeLogLevel(Level.WARNING);
        return engine;
    }
    
}
