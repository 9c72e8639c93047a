package liquibase.ext.firebird3;

import liquibase.database.Database;
import liquibase.database.core.Firebird3Database;
import liquibase.datatype.DataTypeInfo;
import liquibase.datatype.DatabaseDataType;
import liquibase.datatype.LiquibaseDataType;
import liquibase.datatype.core.BooleanType;

/**
 * Mends Liquibase 3.10 on Firebird 3: it makes BOOLEAN columns there (its own DATABASECHANGELOGLOCK.LOCKED
 * among them) but writes their values as 0 and 1, which Firebird 3 refuses ("conversion error from string
 * "0""). With this type Firebird 3 gets SMALLINT columns, as Firebird 2.5 does, which take those
 * values. Registered by
 * KonfiguracjaBazyNiebieskiejKarty before the changelog runs.
 */
@DataTypeInfo(name = "boolean", aliases = {"java.sql.Types.BOOLEAN", "java.lang.Boolean", "bit", "bool"},
		minParameters = 0, maxParameters = 0, priority = LiquibaseDataType.PRIORITY_DATABASE)
public class Firebird3BooleanType extends BooleanType {

	@Override
	public boolean supports(Database database) {
		return database instanceof Firebird3Database;
	}

	@Override
	public DatabaseDataType toDatabaseDataType(Database database) {
		return new DatabaseDataType("SMALLINT");
	}
}
