package org.orm.ertodb;

import org.hibernate.dialect.Dialect;

public class DDLGeneratorUtil 
{
    private DDLGeneratorUtil()
    {
        // Utility class
    }
    
    public static String getQualifiedName(String schema, String name, Dialect dialect, int quoteStrategy)
    {
        String qualSchema = quoteName(schema, dialect, quoteStrategy);
        String qualName = quoteName(name, dialect, quoteStrategy);
        
        // Without a schema the result is just the name, e.g. ("", "emp", strategy 2) gives the
        // quoted emp alone.
        if (qualSchema == null || qualSchema.length() == 0)
            return qualName;
        
        // e.g. schema "hr", name "order", strategy 1: "hr" stays as is, "order" is quoted if the
        // checker lists it as reserved.
        return qualSchema + "." + qualName;
    }
    
    /**
     * Strategy 2 quotes every name, strategy 1 quotes reserved words and
     * names that are not valid SQL names, any other strategy quotes nothing.
     */
    public static String quoteName(String name, Dialect dialect, int strategy)
    {
        // Null or empty names are returned as given, never quoted, so getQualifiedName can drop an
        // empty schema.
        if (name == null || name.length() == 0)
            return name;
        
        switch (strategy)
        {
            case 2:
                return dialect.openQuote() + name + dialect.closeQuote();
    
            case 1:
                if (SQLReservedWordChecker.getInstance().isReservedWord(name) ||
                        !isValidSQLName(name))
                    return dialect.openQuote() + name + dialect.closeQuote();
                // Strategy 1 leaves names unquoted when they are neither reserved nor contain
                // characters beyond letters, digits and '_'.
                break;
        }

        return name;
    }
    

    /**
     * Check if the given name is a correct <b>SQL</b> name.
     * It currently check if the name is composed only of alpha-numeric characters and
     * the undescore '_' character.
     * 
     * @param name
     * @return false if the given name contains characters that could result in an SQL syntax error
     */
    public static boolean isValidSQLName(String name)
    {
        if (name == null || name.length() == 0)
            return false;
        
        for (int i = name.length() -1 ; i >= 0  ; i--)
        {
            char ch = name.charAt(i);
            // Character.isLetterOrDigit accepts any Unicode letter or digit, not only ASCII, so a
            // name like "café" counts as valid.
            if (! (Character.isLetterOrDigit(ch) || ch == '_'))
                return false;
        }
        return true;
    }
    
    
    /**
     * Get the hibernate key generator to use for the given class.
     * @param schemaName schema name (may be null)
     * @param elName table/view name
     * @param genClass the hibernate generator class
     * @param genKey the explicitly configured generator key (may be null)
     * @return null if no id generator is needed for this key.
     */
    public static String getIDGeneratorKey(String schemaName, String elName, 
    									   String genClass, String genKey)
    {
    	// An explicit key wins even when genClass is not a sequence generator.
    	if (genKey != null && genKey.length() > 0)
    		return genKey;
    	
    	// genClass must not be null once no explicit key is given, or this throws
    	// NullPointerException.
    	if (! (genClass.equals("sequence") || genClass.equals("seqhilo")))
    		return null;
    	
		if (schemaName != null && schemaName.length() > 0)
			return schemaName + ".seq_" + elName.replaceAll(" ", "_");
        
    	return "seq_" + elName.replaceAll(" ", "_");
    }
    
    /**
     * Converted items
     * 		native
     * Unchanged items
     * 		assigned, hilo, seqhilo, increment, identity, sequence, uuid.hex, guid, select, foreign
     * 
     * @param idGenerator the configured id generator
     * @param dialect the hibernate dialect of the database
     * @param generate whether the identifier is generated
     * @return the id generator to use
     */
    public static String getIDGenerator(String idGenerator, Dialect dialect, boolean generate)
    {
        if (idGenerator.equals("native"))
        {
            // A native id that is not generated falls back to "assigned".
            if (! generate)
                return "assigned";
            
            // Identity columns are preferred when the dialect has them; otherwise a sequence is
            // used.
            if (dialect.getIdentityColumnSupport().supportsIdentityColumns())
                return "identity";
            
            return "sequence";        
        }
        
        return idGenerator;
    }
    
    public static String getDefaultIDTableColumnName()
    {
         return "next_hi";
    }
}
