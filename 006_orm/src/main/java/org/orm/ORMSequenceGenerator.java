/*
 * Supplies a sequence name before the enhanced sequence generator resolves it. Only when
 * SEQUENCE_PARAM is absent, it takes the "sequence" parameter or else builds a key from schema and
 * "target_table" through DDLGeneratorUtil.
 */
package org.orm;

import java.util.Properties;

import org.hibernate.boot.model.relational.QualifiedName;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.jdbc.env.spi.JdbcEnvironment;
import org.hibernate.id.enhanced.SequenceStyleGenerator;
import org.hibernate.internal.util.config.ConfigurationHelper;
import org.orm.ertodb.DDLGeneratorUtil;

/**
 * Sequence generator that derives the sequence name from the "sequence" parameter or,
 * if absent, from schema and table via DDLGeneratorUtil.
 */
public class ORMSequenceGenerator extends SequenceStyleGenerator {

    @Override
    protected QualifiedName determineSequenceName(Properties params, Dialect dialect, JdbcEnvironment jdbcEnv) {
        if (!params.containsKey(SEQUENCE_PARAM)) {
            String sequenceName = params.getProperty("sequence");

            if (sequenceName == null) {
                String schema = ConfigurationHelper.getString(SCHEMA, params);
                String table = ConfigurationHelper.getString("target_table", params);
                sequenceName = DDLGeneratorUtil.getIDGeneratorKey(schema, table, "sequence", null);
            }
            // Writing into params lets the superclass read the name; an explicit SEQUENCE_PARAM is
            // never overwritten.
            params.put(SEQUENCE_PARAM, sequenceName);
        }
        return super.determineSequenceName(params, dialect, jdbcEnv);
    }
}
