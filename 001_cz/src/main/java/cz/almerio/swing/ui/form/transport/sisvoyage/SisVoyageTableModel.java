/*
 * A read-only table over SisVoyageManager's voyage list, plus the filter that rebuilds that list.
 * filterVoyages evaluates a BeanShell query built from the criteria map over the parser's voyages
 * and stores the result in the manager. getRowCount and getValueAt read the manager's list each
 * time, so the model keeps no rows of its own and registers no listeners. As an Observable it
 * announces the voyage at a chosen row, and as an ActionListener it opens the search dialog.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import bsh.EvalError;
import bsh.Interpreter;

import com.talravia.coollection.Coollection;
import com.talravia.coollection.query.Query;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

public class SisVoyageTableModel extends Observable implements TableModel, ActionListener {

    private Logger logger = Logger.getLogger(this.getClass());
    private String[] headers = {"Port of Loading", "Port of Arrival", "Vessel", "VoyageNo", "Carrier",
            "Shipping Agent", "Terminal", "ETD", "ETA"};

    /**
     * On EvalError the error is only logged, and the manager keeps its previous list.
     */
    public void filterVoyages(Map<String, Object> criteria, boolean showAllAvaibleVoyages) {
        try {
            SisVoyageManager.getInstance().setVoyages(filter(criteria, showAllAvaibleVoyages));
        } catch (EvalError e) {
            logger.error(e, e);
        }
    }

    private List<SisVoyage> filter(Map<String, Object> criteria, boolean showAllAvaibleVoyages) throws EvalError {
        // nejdříve jsou kontroly query kritérií


        if (criteria == null) {
            logger.fatal("FATALNI ERROR criteria jsou NULL. vzhledem k logice programu by nemelo nastat.");
            return new ArrayList<>();
        } else if (criteria.size() == 0) {
            // With no criteria the interpreter is skipped and the parser's list for the checkbox
            // state is returned as it is.
            return SisVoyageCsvParser.getInstance().getList(showAllAvaibleVoyages);
        }


        Interpreter interpreter = new Interpreter();
        // The script refers to the voyage collection by the name "voyages".
        interpreter.set("voyages", Coollection.from(SisVoyageCsvParser.getInstance().getList(showAllAvaibleVoyages)));

        StringBuilder sb = new StringBuilder("voyages.where(");
        int idx = 1;

        // Criteria {vesselName="X", ets=d} produce voyages.where("vesselName",
        // matcher1).and("ets", matcher2), where matcher1 is Coollection.eq("X"). HashMap iteration
        // order decides which key comes first.
        for (Map.Entry<String, Object> entry : criteria.entrySet()) {
            if (idx > 1) {
                sb.append(").and(");
            }
            // vytvořím proměnnou z predikátem daného matcheru/filteru
            // todo: co kdyz searchable model ma vice matcheru? asi se bude muset vkládat pole?
            String matcherName = "matcher" + idx;
            interpreter.set(matcherName, Coollection.eq(entry.getValue()));

            // přidává formátovaný string = "klíč kritéria", matcherN
            sb.append(String.format("\"%s\", %s", entry.getKey(), matcherName));
            idx++;
        }
        sb.append(")");
        logger.info(sb.toString());

        // vyhodnocení dotazu
        interpreter.eval("res = " + sb.toString());
        @SuppressWarnings("unchecked")
        Query<SisVoyage> query = (Query<SisVoyage>) interpreter.get("res");
        return query.all();
    }

    /**
     * Observers receive the SisVoyage itself. The index must be a model index into the manager's
     * current list, and List.get throws if it is out of range.
     */
    public void setSelectedRow(int selectedRow) {
        setChanged();
        notifyObservers(SisVoyageManager.getInstance().getVoyages().get(selectedRow));
    }

    @Override
    public void addTableModelListener(TableModelListener l) {
    }

    @Override
    public Class<? extends Object> getColumnClass(int columnIndex) {
        // Reporting Date for ETD and ETA lets the dialog's sorter use DateComparator on those two
        // columns.
        return columnIndex == 7 || columnIndex == 8 ? Date.class : String.class;
    }

    @Override
    public int getColumnCount() {
        return headers.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        return headers[columnIndex];
    }

    @Override
    public int getRowCount() {
        return SisVoyageManager.getInstance().getVoyages().size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows are read from the manager each time, so a new filter result takes effect without
        // copying anything into this model.
        SisVoyage voyage = SisVoyageManager.getInstance().getVoyages().get(rowIndex);

        switch (columnIndex) {
            case 0:
                return voyage.getPortOfDepartureCode() != null ? voyage.getPortOfDepartureCode() : null;
            case 1:
                return voyage.getPortOfArrivalName() != null ? voyage.getPortOfArrivalName() : null;
            case 2:
                return voyage.getVesselName() != null ? voyage.getVesselName() : null;
            case 3:
                return voyage.getVoyageNo() != null ? voyage.getVoyageNo() : null;
            case 4:
                return voyage.getCarrierName() != null ? voyage.getCarrierName() : null;
            case 5:
                return voyage.getShippingAgentName() != null ? voyage.getShippingAgentName() : null;
            case 6:
                return voyage.getTerminal() != null ? voyage.getTerminal() : null;
            case 7:
                return voyage.getEts() != null ? voyage.getEts() : null;
            case 8:
                return voyage.getEta() != null ? voyage.getEta() : null;
            default:
                // Any column past 8 gives an empty string.
                return "";
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public void removeTableModelListener(TableModelListener l) {
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Pressing the source button opens a fresh search dialog through the manager.
        SisVoyageManager.getInstance().createSearchFormFrame();
    }
}
