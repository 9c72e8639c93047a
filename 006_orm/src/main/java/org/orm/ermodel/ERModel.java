package org.orm.ermodel;

import java.util.Vector;

/**
 * An entity relationship model: the tables, sequences, procedures and triggers of one schema, in
 * the order they were added. DDL is generated in that order, so a table must follow the tables its
 * foreign keys refer to.
 *
 */
public class ERModel
{
    /**
     * Nothing checks names, so adding a table twice gives two create statements.
     */
    private final Vector<ERTable> _tables = new Vector<ERTable>();
    private final Vector<ERSequence> _sequences = new Vector<ERSequence>();
    private final Vector<ERProcedure> _procedures = new Vector<ERProcedure>();
    private final Vector<ERTrigger> _triggers = new Vector<ERTrigger>();

    public void addTable(ERTable table)
    {
        _tables.add(table);
    }

    public ERTable[] getTables()
    {
        // Each call returns a new array; the array can change freely, but the elements are the
        // model's own.
        return _tables.toArray(new ERTable[_tables.size()]);
    }

    public void addSequence(ERSequence sequence)
    {
        _sequences.add(sequence);
    }

    public ERSequence[] getSequences()
    {
        return _sequences.toArray(new ERSequence[_sequences.size()]);
    }

    public void addProcedure(ERProcedure procedure)
    {
        _procedures.add(procedure);
    }

    public ERProcedure[] getProcedures()
    {
        return _procedures.toArray(new ERProcedure[_procedures.size()]);
    }

    public void addTrigger(ERTrigger trigger)
    {
        _triggers.add(trigger);
    }

    public ERTrigger[] getTriggers()
    {
        return _triggers.toArray(new ERTrigger[_triggers.size()]);
    }
}
