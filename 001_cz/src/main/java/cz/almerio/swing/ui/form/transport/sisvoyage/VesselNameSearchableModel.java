/*
 * A searchable list of distinct vessel names for the vessel picker. filter rebuilds the inherited
 * list from the parser's voyages, using the shared "show all" checkbox to choose the source. It
 * keeps one voyage for each vessel name that starts with the typed prefix, then sorts by name.
 * getValueAt shows that name as the only column.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JCheckBox;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

public class VesselNameSearchableModel extends AbstractSearchableTableModel<SisVoyage> implements ActionListener {

    private Logger logger = Logger.getLogger(this.getClass());
    private JCheckBox checkBox;

    public VesselNameSearchableModel(JCheckBox checkBox) {
        super("Vessel Name", new String[] {"Vessel Name"});
        this.checkBox = checkBox;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        SisVoyage voyage = (SisVoyage) list.get(rowIndex);
        switch (columnIndex) {
            case 0:
                return voyage.getVesselName();
            default:
                logger.warn("Neznamy pripad.");
                return null;
        }
    }

    @Override
    public void filter(String startsWith) {
        list = new ArrayList<SisVoyage>();

        // The same checkbox the dialog uses for filtering decides whether names come from all
        // available voyages.
        for (SisVoyage voyage : SisVoyageCsvParser.getInstance().getList(checkBox.isSelected())) {
            try {
                String s = BeanUtils.getProperty(voyage, "vesselName");

                // The prefix match is case-sensitive, and an empty prefix matches every name. For
                // names Ala, Alb, Ala and prefix "Al", the list keeps the first Ala and Alb.
                if (s.startsWith(startsWith) && pridatDoListu(voyage.getVesselName())) {
                    list.add(voyage);
                }
            } catch (IllegalAccessException e) {
                // A voyage whose property cannot be read is logged and skipped; the loop goes on.
                logger.error(e);
            } catch (InvocationTargetException e) {
                logger.error(e);
            } catch (NoSuchMethodException e) {
                logger.error(e);
            }
        }

        Collections.sort(list, new VesselNameComparator());
    }

    /**
     * A linear scan of the list built so far, so building the whole list costs time quadratic in
     * the number of voyages.
     */
    private boolean pridatDoListu(String vesselName) {
        for (SisVoyage voyage : list) {
            if (voyage.getVesselName().equals(vesselName)) {
                return false;
            }
        }
        return true;
    }

    private class VesselNameComparator implements Comparator<SisVoyage> {

        @Override
        public int compare(SisVoyage o1, SisVoyage o2) {
            // Uses natural String order, so upper-case names sort before lower-case ones.
            return o1.getVesselName().compareTo(o2.getVesselName());
        }
    }
}
