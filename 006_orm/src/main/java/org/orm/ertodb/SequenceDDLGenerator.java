/*
 * Builds SQL sequence statements (create, alter and drop) from ERSequence models, one string per
 * sequence, for the dialect set on this object. Each public generate method maps the dialect's
 * class name to an integer database type through DialectDBTypeMapper. For create and alter, that
 * type selects one of four private builders. For drop, all four recognised types share one inline
 * builder. Every builder passes its keywords through the shared DDLGenerator's convertKeywordCase
 * and its names through DDLGeneratorUtil.getQualifiedName, so keyword case and name qualification
 * come from those helpers. setDialect must be called before any generate method, because each one
 * dereferences _dialect.
 */
package org.orm.ertodb;

import org.hibernate.dialect.Dialect;
import org.orm.ermodel.ERSequence;

/**
 * Apart from the two fields it keeps no state, and each generate call builds and returns a new
 * array.
 */
public class SequenceDDLGenerator
{
	/**
	 * the DDLGenerator instance
	 */
	private DDLGenerator _generator;

	/**
	 * the dialect used
	 */
	private Dialect _dialect;

	/**
	 * the constructor
	 * 
	 * @param generator
	 *            the DDLGenerator instance
	 */
	public SequenceDDLGenerator(DDLGenerator generator)
	{
		super();
		// The generator is stored without a null check, and every builder calls convertKeywordCase
		// on it, so a null generator only fails at the first generate call.
		_generator = generator;
	}

	/**
	 * @return the dialect used
	 */
	public Dialect getDialect()
	{
		return _dialect;
	}

	/**
	 * @param dialect
	 *            the dialect to set
	 */
	public void setDialect(Dialect dialect)
	{
		// The dialect drives both the database type lookup and the name qualification, so changing
		// it between calls affects only the statements built after the change.
		_dialect = dialect;
	}

	public String[] generateCreateDDL(ERSequence[] sequences, int option)
	{

		String[] disabledSequenceDDL;
		// 16: Oracle, 1024: DB2, 256: PostgreSQL, 2097152: SQL Server
		int dbType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		// Only the four values tested here produce statements; any other type falls through to the
		// end and returns null rather than an empty array.
		if (dbType == 16)
		{
			// The result is parallel to the input, with strStmts[i] holding the statement for
			// sequences[i]; an empty input array gives an empty result, and a null element throws
			// NullPointerException inside the builder.
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = generateOracleSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 1024)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = generateDB2Sequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 256)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = generatePostgresSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 2097152)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = generateSqlServerSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		} else
		{
			// Callers must check for null, which signals an unrecognised database type.
			disabledSequenceDDL = null;
		}
		return disabledSequenceDDL;
	}

	/**
	 * Clauses are appended in this order: name, start with, increment by, maxvalue, minvalue,
	 * cycle or nocycle, cache, order or noorder. Each string clause is added only when its value
	 * is non-null and non-empty. For example, with startWith "1", incrementBy "1", isCycle FALSE
	 * and everything else null, the result is "create sequence <name> start with 1 increment by 1
	 * nocycle", taking the keyword text as written.
	 */
	private String generateOracleSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("create sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getStartWith() && sequence.getStartWith().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").append(
					sequence.getStartWith());
		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		// isCycle returns a Boolean, so there are three cases: null adds nothing, TRUE adds cycle,
		// and FALSE adds the one-word nocycle used by this builder.
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("nocycle"));
			}
		}
		// Cache is tested after trim, so a blank value such as " " is skipped. The other string
		// fields are tested without trim, so a blank value for them would be appended unchanged.
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0)){				
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(sequence.getCache());
		}

		// Like the cycle clause, a null isOrder leaves the clause out entirely.
		if (null != sequence.isOrder())
		{
			if (sequence.isOrder().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("order"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("noorder"));
			}
		}
		return ddl.toString();
	}

	/**
	 * This builder differs from the one for type 16 in four ways: it always writes an as clause,
	 * minvalue comes before maxvalue, and the negative options are the two-word forms "no cycle"
	 * and "no order".
	 */
	private String generateDB2Sequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("create sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		// A null or empty asType falls back to the keyword integer. For example, null gives
		// "create sequence <name> as integer", while "bigint" gives "... as bigint", and that type
		// text is not case-converted.
		if (null == sequence.getAsType() || sequence.getAsType().length() <= 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("as")).append(" ").append(
					_generator.convertKeywordCase("integer"));
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("as")).append(" ").append(sequence.getAsType());
		}
		if (null != sequence.getStartWith() && sequence.getStartWith().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").append(
					sequence.getStartWith());
		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());

		if (null != sequence.isOrder())
		{
			if (sequence.isOrder().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("order"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no order"));
			}
		}
		return ddl.toString();
	}

	/**
	 * This builder writes no as clause and no order clause. The start with clause comes after both
	 * bounds. Because a missing bound is written as its "no" form, the statement always carries
	 * both bound clauses. For example, with only incrementBy "5" set, the result is "create
	 * sequence <name> increment by 5 no minvalue no maxvalue".
	 */
	private String generatePostgresSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("create sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		} else
		{
			// The else branch is what guarantees the minimum bound clause always appears.
			ddl.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		if (null != sequence.getStartWith() && sequence.getStartWith().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").append(
					sequence.getStartWith());
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		return ddl.toString();
	}

	/**
	 * An as clause is written only when asType is given, with no default. Bounds behave as in
	 * generatePostgresSequence, with a "no" form when missing. Cycle is written before cache, and
	 * there is no order clause.
	 */
	private String generateSqlServerSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("create sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		// Unlike the builder for type 1024, an empty asType here simply leaves the clause out.
		if (null != sequence.getAsType() && sequence.getAsType().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("as")).append(" ");
			ddl.append(sequence.getAsType());
		}
		if (null != sequence.getStartWith() && sequence.getStartWith().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("start with")).append(" ").append(
					sequence.getStartWith());
		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());
		return ddl.toString();
	}

	/**
	 * This builder follows the clause order of generateOracleSequence but never writes start with.
	 * No alter builder writes start with or an as clause, so those two fields of the model do not
	 * affect update statements.
	 */
	private String alterOracleSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("alter sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("nocycle"));
			}
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0)){			 
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(sequence.getCache());
		}
		
		if (null != sequence.isOrder())
		{
			if (sequence.isOrder().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("order"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("noorder"));
			}
		}
		return ddl.toString();
	}

	/**
	 * This builder has no as clause. It keeps the minvalue-before-maxvalue order and the two-word
	 * "no cycle" and "no order" forms of generateDB2Sequence.
	 */
	private String alterDB2Sequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("alter sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());

		if (null != sequence.isOrder())
		{
			if (sequence.isOrder().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("order"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no order"));
			}
		}
		return ddl.toString();
	}

	/**
	 * Both bounds are always written, using the "no" form when missing, so an alter statement also
	 * states any missing limit. Cache is written before cycle, and no order clause is produced.
	 */
	private String alterPostgresSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("alter sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		return ddl.toString();
	}

	/**
	 * This builder writes the bounds and then cycle before cache, so its order differs from
	 * alterPostgresSequence.
	 */
	private String alterSqlServerSequence(ERSequence sequence, int option)
	{
		StringBuffer ddl = new StringBuffer();
		ddl.append(_generator.convertKeywordCase("alter sequence")).append(" ");

		ddl.append(DDLGeneratorUtil.getQualifiedName(sequence.getSchema(), sequence.getName(), _dialect, option));

		if (null != sequence.getIncrementBy() && sequence.getIncrementBy().length() > 0)
			ddl.append(" ").append(_generator.convertKeywordCase("increment by")).append(" ").append(
					sequence.getIncrementBy());
		if (null != sequence.getMinValue() && sequence.getMinValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("minvalue")).append(" ").append(
					sequence.getMinValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no minvalue"));
		}
		if (null != sequence.getMaxValue() && sequence.getMaxValue().length() > 0)
		{
			ddl.append(" ").append(_generator.convertKeywordCase("maxvalue")).append(" ").append(
					sequence.getMaxValue());
		} else
		{
			ddl.append(" ").append(_generator.convertKeywordCase("no maxvalue"));
		}
		if (null != sequence.isCycle())
		{
			if (sequence.isCycle().booleanValue())
			{
				ddl.append(" ").append(_generator.convertKeywordCase("cycle"));
			} else
			{
				ddl.append(" ").append(_generator.convertKeywordCase("no cycle"));
			}
		}
		if (null != sequence.getCache() && (sequence.getCache().trim().length() > 0))
			ddl.append(" ").append(_generator.convertKeywordCase("cache")).append(" ").append(
					sequence.getCache());
		return ddl.toString();
	}

	/**
	 * All four recognised types share one statement shape; only the dialect's placement of "if
	 * exists" varies. Unrecognised types return null, and an empty input returns an empty array.
	 */
	public String[] generateDropDDL(ERSequence[] sequences, int option)
	{
		String[] disabledSequenceDDL;
		int dbType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		switch (dbType)
		{
			case 16:
			case 1024:
			case 256:
			case 2097152:
			{
				String[] strStmts = new String[sequences.length];
				for (int i = 0; i < sequences.length; i++)
				{
					// A new buffer is created for each sequence, so no text carries over between
					// entries.
					StringBuffer ddl = new StringBuffer();
					ddl.append(_generator.convertKeywordCase("drop sequence")).append(" ");
					// The trailing space in "if exists " separates the clause from the name that
					// follows. For example, a dialect that reports support before the table name
					// gives "drop sequence if exists <name>".
					if (_dialect.supportsIfExistsBeforeTableName())
					{
						ddl.append(_generator.convertKeywordCase("if exists ")); //$NON-NLS-1$
					}

					ddl.append(DDLGeneratorUtil.getQualifiedName(sequences[i].getSchema(), sequences[i].getName(),
							_dialect, option));
					// Placement is decided by the two Hibernate Dialect flags. If both are true
					// the clause is written twice, and if neither is true the plain "drop sequence
					// <name>" form is produced.
					if (_dialect.supportsIfExistsAfterTableName())
					{
						// The leading space separates the clause from the qualified name, which
						// already ends the buffer at this point.
						ddl.append(_generator.convertKeywordCase(" if exists")); //$NON-NLS-1$
					}
					strStmts[i] = ddl.toString();
				}
				disabledSequenceDDL = strStmts;
				break;
			}
			default:
				disabledSequenceDDL = null;
		}
		return disabledSequenceDDL;
	}

	/**
	 * Dispatch works as in generateCreateDDL, on the same four type values, but calls the alter
	 * builders. The result array is likewise parallel to the input and is null for any other type.
	 */
	public String[] generateUpdateDDL(ERSequence[] sequences, int option)
	{

		String[] disabledSequenceDDL;
		int dbType = DialectDBTypeMapper.instance().getDBType(_dialect.getClass().getName());
		if (dbType == 16)
		{
			// An empty sequences array gives an empty result, and a null element fails inside the
			// alter builder.
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = alterOracleSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 1024)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = alterDB2Sequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 256)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = alterPostgresSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		}
		if (dbType == 2097152)
		{
			String[] strStmts = new String[sequences.length];
			for (int i = 0; i < sequences.length; i++)
				strStmts[i] = alterSqlServerSequence(sequences[i], option);
			disabledSequenceDDL = strStmts;
			return disabledSequenceDDL;
		} else
		{
			// Null here, as in the create path, means no alter statements exist for this dialect's
			// type.
			disabledSequenceDDL = null;
		}
		return disabledSequenceDDL;
	}

}
