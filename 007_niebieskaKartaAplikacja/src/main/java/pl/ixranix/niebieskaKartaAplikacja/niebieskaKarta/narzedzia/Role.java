/*
 * Groups the names of all Rola constants into a map keyed by the text before each name's first
 * underscore, so a name X_Y lands in the list under X; a name without an underscore keys itself.
 */
package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.narzedzia;

import com.google.common.collect.ListMultimap;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import pl.ixranix.common.collect.UCollectors;
import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.autoryzacja.uprawnienia.Rola;

public final class Role {

	private Role() {
		super();
	}
	
    public static Map<String, Collection<String>> roleWgKategorii() {
    	return Arrays
    			.stream(Rola.values())
    			.collect(UCollectors.toListMultimap(r -> StringUtils.substringBefore(r.name(), "_"), r -> r.name()))
    			.asMap();
    }

}
