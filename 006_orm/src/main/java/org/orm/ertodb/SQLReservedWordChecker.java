/*
 * Keeps one shared instance whose set is filled from the resource on the first getInstance call.
 * Entries and queries are both upper-cased with the root locale, so matching ignores letter case.
 * After loading, isReservedWord only reads the set and takes no lock.
 */
package org.orm.ertodb;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells SQL reserved words, in any letter case. The words are read once from the class path
 * resource "sqlreservedwords.txt" beside this class (one word a line, '#' starts a comment line).
 */
public class SQLReservedWordChecker
{
    private static SQLReservedWordChecker _instance = null;

    private final Set<String> _words = new HashSet<String>();

    private SQLReservedWordChecker()
    {
        InputStream in = SQLReservedWordChecker.class.getResourceAsStream("sqlreservedwords.txt");
        // A missing resource fails at once; an empty set would instead report every word as
        // unreserved.
        if (in == null)
            throw new IllegalStateException("sqlreservedwords.txt not found");
        try
        {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            try
            {
                String line;
                while ((line = reader.readLine()) != null)
                {
                    line = line.trim();
                    if (line.length() > 0 && !line.startsWith("#"))
                        _words.add(line.toUpperCase(Locale.ROOT));
                }
            }
            finally
            {
                reader.close();
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException("Cannot read sqlreservedwords.txt", e);
        }
    }

    public static synchronized SQLReservedWordChecker getInstance()
    {
        // If loading throws, _instance stays null, so the next call tries to load again.
        if (_instance == null)
            _instance = new SQLReservedWordChecker();
        return _instance;
    }

    public boolean isReservedWord(String word)
    {
        // The root locale keeps case folding independent of the default locale. A null word gives
        // false instead of throwing.
        return word != null && _words.contains(word.toUpperCase(Locale.ROOT));
    }
}
