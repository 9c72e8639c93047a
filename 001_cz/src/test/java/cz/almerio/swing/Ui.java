/*
 * Drives Swing from the test thread. edt() runs code on the event thread and waits, rethrowing any
 * failure as IllegalStateException. later() queues code without waiting, which clicks that open
 * modal dialogs need, since a waiting call would not return until the dialog closed. await() polls
 * a supplier on the event thread until it yields neither null nor false, which turns finders such
 * as anywhere(), ribbonButton() and band() into waits. answer() pairs with clickLater() to respond
 * to the JOptionPane a click opens.
 */
package cz.almerio.swing;

import cz.almerio.swing.ui.RibbonFrame;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;

/**
 * Drives the program's windows from a test thread: runs on the event thread, finds components,
 * answers the JOptionPane dialogs the program opens.
 */
final class Ui {

    private Ui() {
    }

    /**
     * Like Runnable, but it may throw checked exceptions. edt(Action) adapts it to a Callable that
     * returns null.
     */
    interface Action {
        void run() throws Exception;
    }

    static void edt(Action action) {
        edt(() -> {
            action.run();
            return null;
        });
    }

    static <T> T edt(Callable<T> callable) {
        // On the event thread invokeAndWait would throw, so the callable runs directly instead.
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return callable.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // These holders carry the callable's outcome from the event thread back to the caller.
        // Throwable is caught, so assertion errors raised inside are rethrown on the test thread
        // as well.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(callable.call());
                } catch (Throwable t) {
                    error.set(t);
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (error.get() != null) {
            throw new IllegalStateException(error.get());
        }
        return result.get();
    }

    /** Runs on the event thread without waiting (for actions that open modal dialogs). */
    static void later(Runnable runnable) {
        SwingUtilities.invokeLater(runnable);
    }

    static <T> T await(String what, Supplier<T> supplier) {
        // Polls every 50 ms for up to 20 s. Each probe runs on the event thread, so component
        // state is read there.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            T value = edt(supplier::get);
            // Boolean.FALSE counts as not ready, which lets a Supplier<Boolean> wait for a
            // condition. In that case await returns TRUE once the condition holds.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Component root, Class<T> type, Predicate<T> predicate) {
        // Searches depth-first, testing the root before its children, each child subtree in
        // component order. The first match wins.
        if (type.isInstance(root) && predicate.test((T) root)) {
            return (T) root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Component> T named(Component root, Class<T> type, String name) {
        return find(root, type, c -> name.equals(c.getName()));
    }

    /** A component in any showing window. */
    static <T extends Component> T anywhere(Class<T> type, Predicate<T> predicate) {
        // Window.getWindows() also lists windows that are hidden or not yet displayed, so only
        // showing ones are searched.
        for (Window window : Window.getWindows()) {
            if (window.isShowing()) {
                T found = find(window, type, predicate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends Component> T awaitAnywhere(String what, Class<T> type, Predicate<T> predicate) {
        return await(what, () -> anywhere(type, predicate));
    }

    /** A ribbon button by name or text, in every task of the ribbon shown now. */
    static AbstractCommandButton ribbonButton(String nameOrText) {
        return await("ribbon button " + nameOrText, () -> {
            // The ribbon is looked up again on every poll. While it is not showing, the probe
            // yields null and the wait continues.
            JRibbon ribbon = find(RibbonFrame.getInstance(), JRibbon.class, r -> r.isShowing());
            if (ribbon == null) {
                return null;
            }
            for (int t = 0; t < ribbon.getTaskCount(); t++) {
                RibbonTask task = ribbon.getTask(t);
                for (int b = 0; b < task.getBandCount(); b++) {
                    AbstractCommandButton button = find(task.getBand(b).getControlPanel(), AbstractCommandButton.class,
                            c -> nameOrText.equals(c.getName()) || nameOrText.equals(c.getText()));
                    if (button != null) {
                        return button;
                    }
                }
            }
            return null;
        });
    }

    static void clickLater(AbstractCommandButton button) {
        later(button::doActionClick);
    }

    static void clickLater(javax.swing.AbstractButton button) {
        later(button::doClick);
    }

    /** Answers the next message/confirm dialog with the option and returns its message. */
    static String answer(int option) {
        // Only a pane still holding UNINITIALIZED_VALUE is unanswered, so a pane that already got
        // its value is not picked a second time.
        JOptionPane pane = awaitAnywhere("a dialog", JOptionPane.class, p -> p.getValue() == JOptionPane.UNINITIALIZED_VALUE);
        String message = String.valueOf(pane.getMessage());
        // Setting the value is what closes the pane's dialog. The wait below keeps the next
        // answer() call from finding this same pane.
        edt(() -> pane.setValue(option));
        await("dialog closed", () -> !pane.isShowing());
        return message;
    }

    static void doubleClick(JTable table, int row) {
        click(table, row, 2);
    }

    static void click(JTable table, int row, int count) {
        edt(() -> {
            // The row is selected first, because a lone MOUSE_CLICKED with no press does not
            // select it. The click lands 2 px inside the row's first cell with the given click
            // count.
            table.setRowSelectionInterval(row, row);
            java.awt.Rectangle cell = table.getCellRect(row, 0, true);
            MouseEvent event = new MouseEvent(table, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, count, false, MouseEvent.BUTTON1);
            table.dispatchEvent(event);
        });
    }

    /** Presses Enter on the component's key listeners (there is no focus owner to send it to). */
    static void pressEnter(Component component) {
        edt(() -> {
            java.awt.event.KeyEvent event = new java.awt.event.KeyEvent(component, java.awt.event.KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_ENTER, '\n');
            // Each key listener is called directly instead of dispatching the event, so only
            // listeners added with addKeyListener see the Enter.
            for (java.awt.event.KeyListener listener : component.getKeyListeners()) {
                listener.keyPressed(event);
            }
        });
    }

    /** The row of a table whose column holds the value, or -1. */
    static int row(JTable table, int column, Object value) {
        return edt(() -> {
            for (int r = 0; r < table.getRowCount(); r++) {
                // value.equals is called on the argument, so value must not be null. A cell of
                // another type that holds the same number does not match.
                if (value.equals(table.getValueAt(r, column))) {
                    return r;
                }
            }
            return -1;
        });
    }

    /** A ribbon band of the ribbon shown now, by name. */
    static org.pushingpixels.flamingo.api.ribbon.AbstractRibbonBand<?> band(String name) {
        return await("ribbon band " + name, () -> {
            JRibbon ribbon = find(RibbonFrame.getInstance(), JRibbon.class, r -> r.isShowing());
            // Because the loop checks ribbon != null, a missing ribbon yields null and the wait
            // retries.
            for (int t = 0; ribbon != null && t < ribbon.getTaskCount(); t++) {
                for (int b = 0; b < ribbon.getTask(t).getBandCount(); b++) {
                    if (name.equals(ribbon.getTask(t).getBand(b).getName())) {
                        return ribbon.getTask(t).getBand(b);
                    }
                }
            }
            return null;
        });
    }

    /** A private field of one of the program's forms (most of their fields carry no name). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        // Walks from the runtime class up the superclass chain, so fields declared in a form's
        // base class are found too. The first class that declares the name wins.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new IllegalArgumentException(name);
    }
}
