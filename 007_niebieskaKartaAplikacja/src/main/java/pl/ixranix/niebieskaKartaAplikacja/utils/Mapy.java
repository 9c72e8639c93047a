package pl.ixranix.niebieskaKartaAplikacja.utils;

import com.google.common.collect.Range;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public final class Mapy {

    private Mapy() {
    }

    /**
     * znajduje największy klucz mniejszy równy zadanemu kluczowi
     *
     * @param <K> typ klucza
     * @param <V> typ wartości
     * @param map mapa
     * @param key argument
     * @return największy klucz mniejszy równy zadanemu kluczowi
     */
    public static <K extends Comparable<? super K>, V> K floorKey(Map<K, V> map, K key) {
        // Scans every key, so the cost is linear; returns null when no key is at most the given
        // one.
        final Range<K> range = Range.atMost(key);
        Optional<K> foundKey = map.keySet().stream().filter(klucz -> range.contains(klucz)).max(Comparator.naturalOrder());
        return foundKey.orElse(null);
    }

    /**
     * znajduje wartość dla największego klucza mniejszego równego zadanemu kluczowi
     *
     * @param <K> typ klucza
     * @param <V> typ wartości
     * @param map mapa
     * @param key argument
     * @return wartość dla największego klucza mniejszego równego zadanemu kluczowi
     */
    public static <K extends Comparable<? super K>, V> V floorValue(Map<K, V> map, K key) {
        // With no matching key this looks up null, so the result is null or whatever a null key
        // maps to.
        K foundKey = floorKey(map, key);
        V foundValue = map.get(foundKey);
        return foundValue;
    }

    /**
     * usuwa z mapy wszelkei elementy przewyższające zadany klucz i wstawia nowe dane
     *
     * @param <K> typ klucza
     * @param <V> typ wartości
     * @param map mapa
     * @param key klucz
     * @param value wartość
     * @return wartość usuniętego poprzednio elementu dla tego klucza
     * @see Map#put(java.lang.Object, java.lang.Object)
     */
    public static <K extends Comparable<? super K>, V> V put(Map<K, V> map, K key, V value) {
        // Keys strictly greater are removed through the key set view, so the map itself shrinks:
        // put({1:a, 5:b, 9:c}, 5, x) leaves {1:a, 5:x}.
        final Set<K> keySet = map.keySet();
        final Range<K> range = Range.greaterThan(key);
        keySet.removeIf(klucz -> range.contains(klucz));
        return map.put(key, value);
    }

    /**
     * dla mapy klucz/okres usuwa kolejne wpisy z tym samym poziomem
     *
     * @param <K> typ klucza
     * @param <V> typ wartości
     * @param map mapa
     */
    public static <K extends Comparable<? super K>, V> void compact(Map<K, V> map) {
        // Sorted copy taken first so the map can be changed while iterating; each entry is
        // compared with its predecessor in the copy, so {1:a, 2:a, 3:a} leaves only {1:a}.
        List<Map.Entry<K, V>> entries = map.entrySet().stream().sorted(Map.Entry.comparingByKey()).collect(Collectors.toList());
        for (int i = 1; i < entries.size(); i++) {
            Map.Entry<K, V> currentEntry = entries.get(i);
            Map.Entry<K, V> previousEntry = entries.get(i - 1);
            V currentValue = currentEntry.getValue();
            V previousValue = previousEntry.getValue();
            if (Objects.equals(currentValue, previousValue)) {
                map.entrySet().remove(currentEntry);
            }
        }
        // A null value at the smallest key means no level from the start, so that entry is also
        // dropped.
        if (!entries.isEmpty() && entries.get(0).getValue() == null) {
            map.entrySet().remove(entries.get(0));
        }
    }
}
