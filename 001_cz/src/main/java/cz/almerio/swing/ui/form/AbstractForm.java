package cz.almerio.swing.ui.form;

import cz.almerio.swing.ui.JPanelVersion2;

import java.util.Observer;

public abstract class AbstractForm<T> extends JPanelVersion2 implements Observer {

    /**
     * Initialization of the UI components with the given item data.
     *
     * @param item
     *            the given item ex. {@link Shipment}, {@link Transport} etc.
     */
    public abstract void initUI(T item);

    /**
     * Writes the form's current field values back into the given item; the method throws
     * UpdateItemException so that save() stops at the first form that fails.
     */
    public abstract void updateItem(T item) throws UpdateItemException;
}
