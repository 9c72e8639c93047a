// Stand-in for the maker's common.collect library (collectors into Guava multimaps), which no registry serves.
package pl.ixranix.common.collect;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;

import java.util.function.Function;
import java.util.stream.Collector;

/**
 * Stream collectors into Guava collections.
 */
public final class UCollectors {

	private UCollectors() {
	}

	/**
	 * Collects into a ListMultimap: each element goes under its key, with its value, keys and
	 * values kept in encounter order.
	 */
	public static <T, K, V> Collector<T, ?, ListMultimap<K, V>> toListMultimap(Function<? super T, ? extends K> klucz,
			Function<? super T, ? extends V> wartosc) {
		return Collector.of(
				() -> MultimapBuilder.linkedHashKeys().arrayListValues().<K, V>build(),
				(mapa, element) -> mapa.put(klucz.apply(element), wartosc.apply(element)),
				(mapa1, mapa2) -> {
					mapa1.putAll(mapa2);
					return mapa1;
				});
	}
}
