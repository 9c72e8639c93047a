/*
 * Naming strategy that turns the names produced by DefaultComponentSafeNamingStrategy into
 * upper-case, underscore-separated identifiers of at most 31 characters. Every overridden name
 * method passes its result through toFirebirdString. That method splits the name at camel-case and
 * character-type boundaries, drops banned tokens, upper-cases and joins the parts, and cutTo
 * shortens any result that is still too long.
 */
package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.hibernate;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public class NazewnictwoFirebird extends DefaultComponentSafeNamingStrategy {

    private static final long serialVersionUID = 4618296966014024863L;
    
    /**
     * Upper bound on identifier length, applied to every generated table and column name.
     */
    private static final int FIREBIRD_LIMIT = 31;

    private static final Joiner UNDERSCORE_JOINER = Joiner.on("_");
    
    /**
     * contains is case sensitive, so "collection" is dropped but a capitalised "Collection" token
     * is kept.
     */
    private static final List<String> BANNED_WORDS = ImmutableList.of(".", "_", "&&", "collection", "element", "value");

    @Override
    public String classToTableName(String className) {
        return toFirebirdString(super.classToTableName(className));
    }

    @Override
    public String tableName(String tableName) {
        return toFirebirdString(super.tableName(tableName));
    }
    
    @Override
    public String collectionTableName(String ownerEntity, String ownerEntityTable, String associatedEntity, String associatedEntityTable, String propertyName) {
        return toFirebirdString(super.collectionTableName(ownerEntity, ownerEntityTable, associatedEntity, associatedEntityTable, propertyName));
    }

    /**
     * Unlike the other methods, this does not call the superclass; the raw property name is
     * converted directly.
     */
    public String propertyToColumnName(String propertyName) {
        return toFirebirdString(propertyName);
    }
    
    @Override
    public String columnName(String columnName) {
        return toFirebirdString(super.columnName(columnName));
    }
    
    @Override
    public String foreignKeyColumnName(String propertyName, String propertyEntityName, String propertyTableName, String referencedColumnName) {
        return toFirebirdString(super.foreignKeyColumnName(propertyName, propertyEntityName, propertyTableName, referencedColumnName));
    }
    
    private String toFirebirdString(String generated) {
        // For example, "user.firstName" splits into "user", ".", "first", "Name". The "." is
        // dropped, giving "USER_FIRST_NAME". Split tokens are pieces of an identifier, so a banned
        // "_" token disappears and a single join separator replaces it.
        String _generated = UNDERSCORE_JOINER.join(
            Arrays.stream(
                StringUtils.splitByCharacterTypeCamelCase(generated)
            )
            .filter(s -> !BANNED_WORDS.contains(s))
            .map(s -> s.toUpperCase())
            .collect(Collectors.toList())
        );
        return cutTo(_generated, FIREBIRD_LIMIT);
    }
    
    private String cutTo(String generated, int maxLength) {
        if (generated.length() <= maxLength) {
            return generated;
        }
        // With maxLength 31 the half is 15, so a 40-character name keeps its first 15 and last 15
        // characters around one '_', giving exactly 31.
        int mniejszaPolowa = maxLength / 2;
        int dlugosc = generated.length();
        String poczatek = generated.substring(0, mniejszaPolowa);
        String koniec = generated.substring(dlugosc - mniejszaPolowa, dlugosc);
        return poczatek + '_' + koniec;
    }

}
