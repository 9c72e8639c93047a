/*
 * Tests the four session controllers against PostgreSQL, then ArraySorter. The per-thread
 * controller gives each thread its own session and makes a new one after close. The per-call
 * controller makes a new session on each call. The shared controller reopens a closed session only
 * on getSession(). The idle controller closes a session it has handed out on its own.
 */
package org.orm.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;
import org.orm.PersistentSession;
import org.orm.example.Databases;
import org.orm.example.Item;

/**
 * Sessions through the four controllers on PostgreSQL, and ArraySorter.
 */
class SessionJobTest {
    private final Properties props = Databases.postgres();

    @Test
    void controllersHandOutSessions() throws Exception {
        ThreadBaseSessionController perThread = new ThreadBaseSessionController(Databases.builder(props), props);
        PersistentSession mine = perThread.getSession();
        assertSame(mine, perThread.getSession(false));
        // Seeded with mine, not null, so the later assertNull holds only if the other thread ran
        // and its call returned null.
        AtomicReference<PersistentSession> other = new AtomicReference<>(mine);
        Thread thread = new Thread(() -> {
            try {
                other.set(perThread.getSession(false));
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions. A failure ends the thread with other
                // still holding mine, so the assertNull below fails.
                throw new IllegalStateException(e);
            }
        });
        thread.start();
        // Joining before the read makes the other thread's write visible here.
        thread.join();
        assertNull(other.get());
        mine.close();
        // Once the thread's session is closed, getSession() opens a fresh one instead of returning
        // it.
        assertNotSame(mine, perThread.getSession());
        perThread.disposeSession();

        UserDefinedSessionController perCall = new UserDefinedSessionController(Databases.builder(props), props);
        PersistentSession first = perCall.getSession();
        // Even getSession(false) yields a new session on each call.
        assertNotSame(first, perCall.getSession(false));
        perCall.disposeSession();
        // Disposing closes the sessions handed out earlier, first among them.
        assertFalse(first.isOpen());

        AdvancedAppBaseSessionController shared = new AdvancedAppBaseSessionController(Databases.builder(props), props);
        PersistentSession one = shared.getSession();
        assertSame(one, shared.getSession());
        one.close();
        // getSession(false) hands back the closed session as it is, without reopening it.
        assertSame(one, shared.getSession(false));
        PersistentSession reopened = shared.getSession();
        assertTrue(reopened != one && reopened.isOpen());
        shared.disposeSession();

        AppBaseSessionController idle = new AppBaseSessionController(Databases.builder(props), props, 100);
        PersistentSession timed = idle.getSession();
        // Polls up to 50 times, 50 ms apart, so the session must close on its own within about 2.5
        // seconds.
        for (int i = 0; i < 50 && timed.isOpen(); i++) {
            Thread.sleep(50);
        }
        assertFalse(timed.isOpen());
        idle.disposeSession();
        // After dispose, every thread whose class name ends in $CloseSessionThread must end within
        // one second.
        for (Thread closer : Thread.getAllStackTraces().keySet()) {
            if (closer.getClass().getName().endsWith("$CloseSessionThread")) {
                closer.join(1000);
                assertFalse(closer.isAlive());
            }
        }
    }

    @Test
    void arraySorterOrdersByProperty() {
        List<Item> items = new ArrayList<>();
        for (String name : new String[] {"b", "c", "a"}) {
            Item item = new Item();
            item.setName(name);
            items.add(item);
        }
        // Ascending by the name property turns b, c, a into a, b, c; the false flag below sorts
        // descending, so c comes first.
        items.sort(new ArraySorter("name"));
        assertEquals("a", items.get(0).getName());
        items.sort(new ArraySorter("name", false));
        assertEquals("c", items.get(0).getName());
    }
}
