/*
 * A lazily created singleton that owns the filtered voyage list read by SisVoyageTableModel, and
 * the most recently opened search dialog. createSearchFormFrame resets the list to all available
 * voyages and opens a SisVoyageDialog. destroySearchFormFrame publishes the chosen row through the
 * table model and disposes that dialog.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

import org.apache.log4j.Logger;

public class SisVoyageManager {

    private static JDialog dialog;
    private Logger logger = Logger.getLogger(this.getClass());
    private SisVoyageTableModel sisVoyageTableModel;
    private List<SisVoyage> voyages;

    private SisVoyageManager() {
        // ve výchozím stavu se zobrazují všechny dostupné voyages
        voyages = SisVoyageCsvParser.getInstance().getList(true);
        sisVoyageTableModel = new SisVoyageTableModel();
    }

    // Use lazy initialization
    private static class SingletonHolder {

        /**
         * The holder class is initialised on the first getInstance call, so the parser is read
         * only then, and class initialisation runs this constructor once.
         */
        private static final SisVoyageManager INSTANCE = new SisVoyageManager();
    }

    public static SisVoyageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public SisVoyageTableModel getSisVoyageTableModel() {
        return sisVoyageTableModel;
    }

    public void createSearchFormFrame() {
        // Each new dialog starts from the full list, which matches its checkbox starting selected
        // and its criteria map starting empty.
        voyages = new ArrayList<>(SisVoyageCsvParser.getInstance().getList(true));
        dialog = new SisVoyageDialog();
    }

    public void destroySearchFormFrame(int selectedRow) {
        // Must come before dispose; setSelectedRow reads the voyage at this model index from the
        // current voyages list.
        sisVoyageTableModel.setSelectedRow(selectedRow);
        dialog.dispose();
    }

    public List<SisVoyage> getVoyages() {
        return voyages;
    }

    public void setVoyages(List<SisVoyage> voyages) {
        this.voyages = voyages;
    }
}
