package pl.ixranix.niebieskaKartaAplikacja.konfiguracja.hibernate;

import java.sql.Types;

import org.hibernate.dialect.FirebirdDialect;

/**
 * Firebird dialect mapping BIGINT columns to the native bigint type.
 */
public class Firebird25Dialect extends FirebirdDialect {

    public Firebird25Dialect() {
        super();
        // BIGINT is mapped to Firebird's native bigint column type instead of the base dialect's
        // mapping.
        registerColumnType(Types.BIGINT, "bigint");
    }
    
}
