package cz.almerio.swing.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

/**
 * Helps to render JComboBox components
 *
 * @param <T> type of objects stored in combo box model
 */
public abstract class AbstractComboBoxModel<T> implements ComboBoxModel {

    protected List<T> list = null;
    protected T selected = null;

    /**
     * Sorts the caller's list in place; the list must be mutable and the caller sees the new
     * order.
     */
    public AbstractComboBoxModel(List<T> list, Comparator<T> comparator, T selected) {
        this.list = list;
        this.selected = selected;
        Collections.sort(list, comparator);
    }

    @Override
    public T getElementAt(int index) {
        return list.get(index);
    }

    @Override
    public int getSize() {
        return list.size();
    }

    @Override
    public T getSelectedItem() {
        if (selected == null) {
            return null;
        }
        return selected;
    }

    /**
     * Only an item equal to a list element is accepted; unknown or null items leave the previous
     * selection unchanged. With duplicates, the last equal element wins.
     */
    @Override
    public void setSelectedItem(Object anItem) {
        T t = (T) anItem;
        for (T i : list) {
            if (i.equals(t)) {
                selected = i;
            }
        }

    }

    /**
     * No listeners are kept, so the combo box is never told about selection or content changes.
     */
    @Override
    public void addListDataListener(ListDataListener l) {
        // we do not need this method... just implemented for interface
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
        // we do not need this method... just implemented for interface
    }
}
