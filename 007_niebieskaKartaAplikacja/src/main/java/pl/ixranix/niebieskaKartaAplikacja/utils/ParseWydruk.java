/*
 * Renders FreeMarker templates to a String, either from template text or from a file under the web
 * application's "templates" directory. Each call builds a fresh Configuration with Polish locale,
 * UTF-8, two-decimal numbers and ISO dates. Before rendering, it adds global variables to the
 * caller's map. Template errors are logged, and whatever output was written so far, possibly
 * empty, is returned.
 */
package pl.ixranix.niebieskaKartaAplikacja.utils;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import pl.ixranix.ftl.method.DataSlownieMethod;
import pl.ixranix.ftl.utils.FTLDateUtils;

public class ParseWydruk {

    private static final Logger log = Logger.getLogger(ParseWydruk.class);

    public static String parseFromString(String string, Map<String, Object> map) throws IOException {
        Writer out = new StringWriter();
        // Mutates the caller's map, and the global keys overwrite any caller entries with the same
        // names.
        map.putAll(mapaZmiennychGlobalnych());
        // A null or empty string skips rendering and returns "".
        if (StringUtils.isNotEmpty(string)) {
            Configuration config = myConfiguration();
            Template template = null;
            try {
                template = new Template("template", new StringReader(string), config);
                template.process(map, out);
                out.flush();
            } catch (TemplateException e) {
                log.error(e);
            }
        }
        return out.toString();
    }

    public static String parseFromFile(String filename, Map<String, Object> map, ServletContext sc) {
        Configuration cfg = myConfiguration();
        cfg.setServletContextForTemplateLoading(sc, "templates");
        Writer out = new StringWriter();
        map.putAll(mapaZmiennychGlobalnych());
        Template template = null;
        try {
            template = cfg.getTemplate(filename);
            template.process(map, out);
            out.flush();
        } catch (Exception e) {
            log.error(e);
        }
        return out.toString();
    }

    private static Configuration myConfiguration() {
        Configuration myCfg = new Configuration(Configuration.VERSION_2_3_22);
        myCfg.setDefaultEncoding("UTF-8");
        myCfg.setLocale(new Locale("pl", "PL"));
        // Numbers print with exactly two decimals: 3 renders as "3.00".
        myCfg.setNumberFormat("0.00");
        myCfg.setDateFormat("yyyy-MM-dd");
        return myCfg;
    }

    private static Map<String, Object> mapaZmiennychGlobalnych() {
        // A single Date instance feeds both biezacaData and biezacaDataSlownie, so they show the
        // same moment.
        Date biezacaData = new Date();
        Map<String, Object> m = new HashMap<>();
        m.put("biezacaData", biezacaData);
        m.put("biezacaDataSlownie", FTLDateUtils.dataSlownie(biezacaData));
        m.put("funkcjaDataSlownie", new DataSlownieMethod());
        // Templates insert this HTML fragment to force a page break in printed output.
        m.put("podzialStrony", "<div style='page-break-before:always'></div>");
        return m;
    }
}
