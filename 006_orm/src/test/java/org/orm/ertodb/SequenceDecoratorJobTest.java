/*
 * Exercises SequenceDDLGenerator and the dialect decorators for procedures and triggers, running
 * the generated statements on live PostgreSQL and MariaDB and checking the effect with queries and
 * DatabaseMetadata. All ER objects are built by the helper methods at the bottom against the one
 * model field, and every sequence gets start 10, increment 5, cache 20 and no cycle. A generator
 * needs setDialect before any generate call; the last test switches it between dialects to compare
 * the text produced. Each live test removes its objects at the start or end, so reruns begin from
 * the same state.
 */
package org.orm.ertodb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import org.hibernate.dialect.DB2Dialect;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.MySQL5Dialect;
import org.hibernate.dialect.Oracle10gDialect;
import org.hibernate.dialect.PostgreSQLDialect;
import org.junit.jupiter.api.Test;
import org.orm.ermodel.ERModel;
import org.orm.ermodel.ERProcedure;
import org.orm.ermodel.ERProcedureParameter;
import org.orm.ermodel.ERSequence;
import org.orm.ermodel.ERTrigger;
import org.orm.ertodb.decorator.MySQLDecorator;
import org.orm.ertodb.decorator.PostgreSQLDecorator;
import org.orm.ertodb.decorator.StandardDecorator;
import org.orm.ertodb.metadata.DatabaseMetadata;
import org.orm.example.Databases;

/**
 * Sequence, procedure and trigger DDL per dialect, executed on PostgreSQL and MariaDB.
 */
class SequenceDecoratorJobTest {
    /**
     * Shared by every helper and by the schema test, which adds its trigger to it; JUnit 5 creates
     * a new test instance per method by default, so a trigger added in one test does not reach
     * another.
     */
    private final ERModel model = new ERModel();

    @Test
    void postgresSequencesFunctionsAndTriggers() throws Exception {
        Properties props = Databases.postgres();
        Dialect dialect = new PostgreSQLDialect();
        ERSequence seq = sequence("orm_s_one");
        // The generator wraps a DDLGenerator and needs a dialect set before it can produce DDL.
        SequenceDDLGenerator generator = new SequenceDDLGenerator(new DDLGenerator());
        generator.setDialect(dialect);
        ERSequence[] seqs = {seq};
        ERProcedure add = procedure("orm_add", true,
                "create function orm_add(a integer, out b integer) as $$ begin b := a + 1; end; $$ language plpgsql");
        add.addParameter(parameter("a", "integer", "in"));
        add.addParameter(parameter("b", "integer", "out"));
        ERProcedure touch = procedure("orm_touch", true,
                "create function orm_touch() returns trigger as $$ begin new.name := upper(new.name); return new; end; $$ language plpgsql");
        ERTrigger trigger = trigger("orm_pg_trg",
                "create trigger orm_pg_trg before insert on orm_pg_tbl for each row execute procedure orm_touch()");
        PostgreSQLDecorator decorator = new PostgreSQLDecorator(false);
        ERProcedure[] procs = {add, touch};
        ERTrigger[] trigs = {trigger};

        // PostgreSQL identifies a function by name and argument types, so the drop lists the
        // parameter types with out parameters marked; cascade also removes objects that depend on
        // the function.
        assertEquals("drop function if exists orm_add(integer,out integer) cascade",
                decorator.decorateDropSQL(new ERProcedure[] {add}, dialect, 0)[0]);
        try (Connection c = Databases.connect(props)) {
            // The sequence is dropped beforehand so the create DDL does not fail on a leftover
            // from an earlier run.
            Databases.exec(c, "drop table if exists orm_pg_tbl", "drop sequence if exists orm_s_one",
                    "create table orm_pg_tbl (name varchar(20))");
            Databases.exec(c, generator.generateCreateDDL(seqs, 0));
            // The update DDL runs right after create and has to succeed on the sequence that now
            // exists.
            Databases.exec(c, generator.generateUpdateDDL(seqs, 0));
            // The first nextval gives the start value 10 set in sequence(), still in force after
            // the update.
            assertEquals(10L, Databases.value(c, "select nextval('orm_s_one')"));
            // The upper-case name still finds the lower-case sequence, so the sequence lookup does
            // not depend on case.
            assertTrue(new DatabaseMetadata(c, dialect).isSequence("ORM_S_ONE"));
            // creates drop what exists first, so they run twice
            for (int i = 0; i < 2; i++) {
                // Procedures run before triggers because the trigger calls orm_touch.
                Databases.exec(c, decorator.decorateCreateSQL(procs, dialect, 0));
                Databases.exec(c, decorator.decorateCreateSQL(trigs, dialect, 0));
            }
            Databases.exec(c, "insert into orm_pg_tbl values ('tea')");
            assertEquals("TEA", Databases.value(c, "select name from orm_pg_tbl"));
            // orm_add(2) returns its out parameter b, computed as 2 + 1 = 3.
            assertEquals(3, Databases.value(c, "select orm_add(2)"));

            // Triggers are dropped before the functions they call, and the table goes last.
            Databases.exec(c, decorator.decorateDropSQL(trigs, dialect, 0));
            Databases.exec(c, decorator.decorateDropSQL(procs, dialect, 0));
            Databases.exec(c, generator.generateDropDDL(seqs, 0));
            Databases.exec(c, "drop table orm_pg_tbl");
            assertFalse(new DatabaseMetadata(c, dialect).isSequence("orm_s_one"));
        }
    }

    @Test
    void postgresTriggerWithSchemaCreatedTwiceAndDropped() throws Exception {
        Dialect dialect = new PostgreSQLDialect();
        ERTrigger trigger = trigger("orm_pg_strg",
                "create trigger orm_pg_strg before insert on public.orm_pg_stbl for each row execute procedure orm_keep()");
        trigger.setSchema("public");
        model.addTrigger(trigger);
        DDLGenerator generator = new DDLGenerator();
        try (Connection c = Databases.connect(Databases.postgres())) {
            Databases.exec(c, "create table if not exists orm_pg_stbl (name varchar(20))",
                    "create or replace function orm_keep() returns trigger as $$ begin return new; end; $$ language plpgsql");
            // Running the full create twice checks that the generated statements apply over a
            // trigger that already exists.
            Databases.exec(c, generator.createSchema(model, dialect).getAllStatements());
            Databases.exec(c, generator.createSchema(model, dialect).getAllStatements());
            Databases.exec(c, generator.dropSchema(model, dialect).getAllStatements());
            // value returns null when no row matches, so null here means the trigger is gone from
            // pg_trigger.
            assertNull(Databases.value(c, "select tgname from pg_trigger where tgname = 'orm_pg_strg'"));
            Databases.exec(c, "drop table orm_pg_stbl", "drop function orm_keep()");
        }
    }

    @Test
    void mariaDbProceduresFunctionsAndTriggers() throws Exception {
        Dialect dialect = new MySQL5Dialect();
        // The procedure SQL names the orm schema itself, matching the schema set on the object.
        ERProcedure proc = procedure("orm_proc", false, "create procedure orm.orm_proc(in x int) begin select x; end");
        proc.setSchema("orm");
        ERProcedure fn = procedure("orm_fn", true, "create function orm_fn(x int) returns int deterministic return x + 1");
        ERTrigger trigger = trigger("orm_my_trg",
                "create trigger orm_my_trg before insert on orm_my_tbl for each row set new.name = upper(new.name)");
        MySQLDecorator decorator = new MySQLDecorator(true);
        ERProcedure[] procs = {proc, fn};
        ERTrigger[] trigs = {trigger};

        // The first create statement for a procedure is its drop, upper case and qualified by the
        // schema, which lets the create list run twice below.
        assertEquals("DROP PROCEDURE IF EXISTS orm.orm_proc", decorator.decorateCreateSQL(procs, dialect, 0)[0]);
        try (Connection c = Databases.connect(Databases.mariadb())) {
            Databases.exec(c, "drop table if exists orm_my_tbl", "create table orm_my_tbl (name varchar(20))");
            for (int i = 0; i < 2; i++) {
                Databases.exec(c, decorator.decorateCreateSQL(procs, dialect, 0));
                // Triggers are applied here through decorateAlterSQL, which also has to survive a
                // second run over the existing trigger.
                Databases.exec(c, decorator.decorateAlterSQL(trigs, dialect, 0));
            }
            Databases.exec(c, "insert into orm_my_tbl values ('tea')");
            assertEquals("TEA", Databases.value(c, "select name from orm_my_tbl"));
            // The function result is compared by its int value, so the exact Number subtype the
            // driver returns does not matter.
            assertEquals(3, ((Number) Databases.value(c, "select orm_fn(2)")).intValue());

            Databases.exec(c, decorator.decorateDropSQL(trigs, dialect, 0));
            Databases.exec(c, decorator.decorateDropSQL(procs, dialect, 0));
            Databases.exec(c, "drop table orm_my_tbl");
        }
    }

    @Test
    void sequenceDialectsAndStandardDrops() {
        ERSequence seq = sequence("s_one");
        seq.setSchema("app");
        seq.setOrder(Boolean.TRUE);
        SequenceDDLGenerator generator = new SequenceDDLGenerator(new DDLGenerator());
        ERSequence[] seqs = {seq};

        // Oracle writes no cycle as nocycle and keeps the order flag; its alter form has no start
        // with clause.
        generator.setDialect(new Oracle10gDialect());
        assertEquals("create sequence app.s_one start with 10 increment by 5 nocycle cache 20 order",
                generator.generateCreateDDL(seqs, 0)[0]);
        assertEquals("alter sequence app.s_one increment by 5 nocycle cache 20 order", generator.generateUpdateDDL(seqs, 0)[0]);
        // DB2 adds as integer and writes no cycle as two words.
        generator.setDialect(new DB2Dialect());
        assertEquals("create sequence app.s_one as integer start with 10 increment by 5 no cycle cache 20 order",
                generator.generateCreateDDL(seqs, 0)[0]);
        // a dialect without sequence support in the mapper gives no DDL
        generator.setDialect(new MySQL5Dialect());
        assertNull(generator.generateCreateDDL(seqs, 0));
        // H2 also gives null for drop, so callers get a null array, not an empty one.
        generator.setDialect(new H2Dialect());
        assertNull(generator.generateDropDDL(seqs, 0));

        ERProcedure proc = procedure("order", false, "create procedure ...");
        ERTrigger trigger = trigger("trg1", "create trigger ...");
        StandardDecorator decorator = new StandardDecorator(true);
        Dialect pg = new PostgreSQLDialect();
        // With strategy 1 the reserved name order is quoted in the drop; the trigger drop adds IF
        // EXISTS and leaves trg1 bare.
        assertArrayEquals(new String[] {"DROP PROCEDURE \"order\""}, decorator.decorateDropSQL(new ERProcedure[] {proc}, pg, 1));
        assertArrayEquals(new String[] {"DROP TRIGGER IF EXISTS trg1"}, decorator.decorateDropSQL(new ERTrigger[] {trigger}, pg, 1));
        // For the standard decorator the alter form of a trigger is just its own statements.
        assertArrayEquals(new String[] {"create trigger ..."}, decorator.decorateAlterSQL(new ERTrigger[] {trigger}, pg, 1));
    }

    /**
     * Every sequence gets the same start, increment, cache and cycle, which the expected DDL
     * strings above repeat as 10, 5, 20 and nocycle.
     */
    private ERSequence sequence(String name) {
        ERSequence seq = new ERSequence(model);
        seq.setName(name);
        seq.setStartWith("10");
        seq.setIncrementBy("5");
        seq.setCache("20");
        seq.setCycle(Boolean.FALSE);
        return seq;
    }

    /**
     * procedure, parameter and trigger attach each object to the shared model and set only the
     * fields these tests read.
     */
    private ERProcedure procedure(String name, boolean function, String sql) {
        ERProcedure proc = new ERProcedure(model);
        proc.setName(name);
        proc.setFunction(function);
        proc.setStatements(sql);
        return proc;
    }

    private ERProcedureParameter parameter(String name, String type, String direction) {
        ERProcedureParameter p = new ERProcedureParameter(model);
        p.setName(name);
        p.setType(type);
        p.setDirection(direction);
        return p;
    }

    private ERTrigger trigger(String name, String sql) {
        ERTrigger trigger = new ERTrigger(model);
        trigger.setName(name);
        trigger.setStatements(sql);
        return trigger;
    }
}
