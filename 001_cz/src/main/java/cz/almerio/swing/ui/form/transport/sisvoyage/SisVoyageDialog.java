/*
 * Shows a voyage search window: one tab with pickers for port of arrival, vessel name, ETD and
 * ETA, a "show all" checkbox, and a table of matching voyages. Each picker change edits a shared
 * criteria map and passes it, with the checkbox state, to filterVoyages on the singleton
 * SisVoyageTableModel. That call stores the result in SisVoyageManager, and prekresli then redraws
 * the table. Port and vessel choices arrive as Observer callbacks from the search models that init
 * wires to the two buttons. A double-click on a row hands its model index to
 * SisVoyageManager.destroySearchFormFrame, which publishes that voyage and disposes this dialog.
 */
package cz.almerio.swing.ui.form.transport.sisvoyage;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.michaelbaranov.microba.calendar.DatePicker;

import cz.almerio.core.comparator.DateComparator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;

/**
 * SisVoyageManager.createSearchFormFrame creates one of these on each call; the dialog itself only
 * sizes, centres and shows a single SisVoyagePanel, which holds all search state.
 */
public class SisVoyageDialog extends JDialog {

    private Logger logger = Logger.getLogger(this.getClass());
    private SisVoyagePanel searchFormPanel;

    public SisVoyageDialog() {
        super();
        setName("sisVoyageDialog");
        // Closing the window disposes it, the same end state destroySearchFormFrame reaches after
        // a row is picked, but no voyage is published to the table model's observers.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setSize(1000, 750);

        getContentPane().setLayout(new BorderLayout());
        searchFormPanel = new SisVoyagePanel();
        getContentPane().add(searchFormPanel, BorderLayout.CENTER);

        // The dialog is made visible before it is positioned, so the centring below moves a window
        // that is already on screen.
        setVisible(true);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = this.getSize();

        // The size is clamped to the screen so the centring offsets below cannot go negative; on a
        // screen 700 high the height becomes 700 and y becomes 0.
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        // Centres the dialog; for a 1920x1080 screen and a 1000x750 dialog this gives
        // (1920-1000)/2 = 460 and (1080-750)/2 = 165.
        this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        setAlwaysOnTop(true);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
            }
        });
    }

    /**
     * Holds the search form and the criteria map, and observes both search pickers so that a
     * chosen port or vessel becomes a filter criterion.
     */
    private class SisVoyagePanel extends JPanel implements Observer {

        /**
         * Registered as the port button's ActionListener; its nested code and name searchable
         * models are the Observables that update recognises.
         */
        private PortOfArrivalSearchingDialog2 portOfArrivalSearchingDialog;
        /**
         * Serves both as the vessel button's ActionListener and as an Observable whose
         * notifications carry the chosen SisVoyage.
         */
        private VesselNameSearchableModel vesselNameTableModel;

        private JScrollPane scrollPane;
        private JTable tableVyhledavani;

        private JPanel panelVyhledavani;
        private JButton buttonPortOfArrival;
        private JTextField textFieldPortOfArrival;
        private DatePicker datePickerETD;
        private DatePicker datePickerETA;
        /**
         * Filter keys are "ets", "eta", "portOfArrivalName" and "vesselName", and each value is
         * matched against the voyage property of that name by SisVoyageTableModel.filter. A
         * missing key means no restriction on that property. update keeps at most one of the port
         * and vessel keys present at a time.
         */
        private Map<String, Object> criteria = new HashMap<String, Object>();
        private JTextField textFieldVesselName;
        private JButton buttonVesselName;
        private JLabel labelVesselName;
        /**
         * Shared with both search models and with every filterVoyages call as
         * showAllAvaibleVoyages. It starts selected, which matches the getList(true) list the
         * manager loads before the dialog opens.
         */
        private JCheckBox checkBox;

        public SisVoyagePanel() {
            setLayout(new BorderLayout(0, 0));

            JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
            add(tabbedPane, BorderLayout.CENTER);

            panelVyhledavani = new JPanel();
            panelVyhledavani.setName("panelVyhledavani");
            tabbedPane.addTab("Vyhledávání", null, panelVyhledavani, null);
            // Odd columns 1 to 11 hold components and even columns are gaps; even rows hold
            // components and row 16 grows to take the table. A constraint string reads "column,
            // row, column span, row span", so "5, 2, 3, 1" covers columns 5 to 7.
            panelVyhledavani.setLayout(
                    new FormLayout(new ColumnSpec[] {ColumnSpec.decode("20dlu"),
                                    FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(40dlu;min):grow"),
                                    FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("max(250dlu;min):grow"),
                                    FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("25dlu"), FormFactory.RELATED_GAP_COLSPEC,
                                    ColumnSpec.decode("max(40dlu;min)"), FormFactory.RELATED_GAP_COLSPEC,
                                    ColumnSpec.decode("20dlu")},
                            new RowSpec[] {FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
                                    FormFactory.RELATED_GAP_ROWSPEC, RowSpec.decode("402px:grow")}));

            checkBox = new JCheckBox();
            checkBox.setSelected(true);
            checkBox.setText("Show all available voyages");
            // Spans the text field column and the button column.
            panelVyhledavani.add(checkBox, "5, 2, 3, 1");
            JLabel labelPortOfArrival = new JLabel("Port of Arrival");
            labelPortOfArrival.setHorizontalAlignment(SwingConstants.RIGHT);
            panelVyhledavani.add(labelPortOfArrival, "1, 4, 3, 1, right, default");
            textFieldPortOfArrival = new JTextField();
            textFieldPortOfArrival.setName("textFieldPortOfArrival");
            // Read-only because the text is only ever set by update from a picker's choice, so
            // what it shows always matches the criteria map.
            textFieldPortOfArrival.setEditable(false);
            panelVyhledavani.add(textFieldPortOfArrival, "5, 4, fill, default");
            textFieldPortOfArrival.setColumns(10);

            // Opens the port-of-arrival search; init attaches the listener.
            buttonPortOfArrival = new JButton("asdasdas");
            buttonPortOfArrival.setName("buttonPortOfArrival");

            panelVyhledavani.add(buttonPortOfArrival, "7, 4");

            labelVesselName = new JLabel("Vessel Name");
            labelVesselName.setHorizontalAlignment(SwingConstants.RIGHT);
            panelVyhledavani.add(labelVesselName, "3, 6, right, default");

            textFieldVesselName = new JTextField();
            textFieldVesselName.setName("textFieldVesselName");
            textFieldVesselName.setEditable(false);
            panelVyhledavani.add(textFieldVesselName, "5, 6, fill, default");
            textFieldVesselName.setColumns(10);

            buttonVesselName = new JButton("asdasdasd");
            buttonVesselName.setName("buttonVesselName");
            panelVyhledavani.add(buttonVesselName, "7, 6");

            JLabel labelETD = new JLabel("ETD");
            labelETD.setHorizontalAlignment(SwingConstants.RIGHT);
            panelVyhledavani.add(labelETD, "1, 8, 3, 1, right, default");

            datePickerETD = new DatePicker();
            // Spans columns 5 to 7 like the checkbox, so the picker sits under both the text field
            // and its button.
            panelVyhledavani.add(datePickerETD, "5, 8, 3, 1, fill, default");

            JLabel labelETA = new JLabel("ETA");
            labelETA.setHorizontalAlignment(SwingConstants.RIGHT);
            panelVyhledavani.add(labelETA, "3, 10");

            datePickerETA = new DatePicker();
            panelVyhledavani.add(datePickerETA, "5, 10, 3, 1");

            tableVyhledavani = new JTable();
            tableVyhledavani.setName("tableVyhledavani");

            scrollPane = new JScrollPane();
            // Spans columns 3 to 9 in row 16, the only growing row, so the table takes the extra
            // height.
            panelVyhledavani.add(scrollPane, "3, 16, 7, 1, fill, fill");
            scrollPane.setViewportView(tableVyhledavani);

            // Must run after every component above exists, because it attaches listeners to them
            // and sets the table model.
            init();

        }

        private void init() {
            // komponenty pro výběr port of arrival
            portOfArrivalSearchingDialog = new PortOfArrivalSearchingDialog2(checkBox);
            portOfArrivalSearchingDialog.addObserver(this);
            buttonPortOfArrival.addActionListener(portOfArrivalSearchingDialog);

            // komponenty pro výběr vesselNamu
            vesselNameTableModel = new VesselNameSearchableModel(checkBox);
            vesselNameTableModel.addObserver(this);
            buttonVesselName.addActionListener(vesselNameTableModel);

            // komponenty pro tabulku aktuálních voyages, dle filtrace atp.
            TableModel model = SisVoyageManager.getInstance().getSisVoyageTableModel();
            tableVyhledavani.setModel(model);
            // Replaces the name given to the table just after its creation, so lookups by name
            // must use "sisVoyageTable".
            tableVyhledavani.setName("sisVoyageTable");
            tableVyhledavani.addMouseListener(new MyMouseListener());
            TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
            // Columns 7 and 8, which the table model reports as Date, get date comparators;
            // prekresli replaces this sorter with a plain one after any filter change.
            sorter.setComparator(7, new DateComparator());
            sorter.setComparator(8, new DateComparator());
            tableVyhledavani.setRowSorter(sorter);


            // datepickery pro ETS a ETA
            datePickerETD.setDateFormat(new SimpleDateFormat("dd.MM.yyyy"));
            // Starting with no date means no "ets" criterion at first. If the change is vetoed,
            // the error is logged and the picker keeps whatever date it had.
            try {
                datePickerETD.setDate(null);
            } catch (PropertyVetoException e1) {
                logger.error(e1, e1);
            }
            datePickerETD.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // A cleared picker reports null, so the key is removed and ETD no longer
                    // restricts the results.
                    if (datePickerETD.getDate() == null) {
                        criteria.remove("ets");
                    } else {
                        criteria.put("ets", datePickerETD.getDate());
                        logger.info("ets: "+datePickerETD.getDate());
                    }
                    // Each filter starts again from the parser's full list for the checkbox state,
                    // not from the rows currently shown, so removing a criterion brings rows back.
                    SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                    prekresli();
                }
            });


            datePickerETA.setDateFormat(new SimpleDateFormat("dd.MM.yyyy"));
            try {
                datePickerETA.setDate(null);
            } catch (PropertyVetoException e1) {
                logger.error(e1, e1);
            }
            datePickerETA.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Works like the ETD handler, but under the "eta" key.
                    if (datePickerETA.getDate() == null) {
                        criteria.remove("eta");
                    } else {
                        criteria.put("eta", datePickerETA.getDate());
                    }
                    SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                    prekresli();
                }
            });


            // Toggling the checkbox keeps the same criteria and re-runs them against the other
            // source list.
            checkBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                    prekresli();
                }
            });
        }

        /**
         * vždycky po změně filtru (porty, data či checkbox) se tabulka
         * a panel překreslí
         */
        private void prekresli() {
            // The table model ignores listeners, so the table never hears about the new voyage
            // list; installing a fresh sorter and revalidating makes it read the new row count.
            tableVyhledavani.setRowSorter(new TableRowSorter<TableModel>(SisVoyageManager.getInstance().getSisVoyageTableModel()));
            tableVyhledavani.revalidate();
            scrollPane.revalidate();
            panelVyhledavani.validate();
            panelVyhledavani.repaint();
            tableVyhledavani.repaint();
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public void update(Observable o, Object arg) {
            // Selections from the code model and the name model are handled in the same way; both
            // filter by port name.
            if (o instanceof PortOfArrivalSearchingDialog2.PortOfArrivalCodeSearchableModel) {
                SisVoyage voyage = (SisVoyage) arg;
                // A port choice clears the vessel field, so the form never shows a vessel that is
                // no longer a criterion.
                textFieldVesselName.setText("");
                textFieldPortOfArrival.setText(voyage.getPortOfArrivalName() + " - " + voyage.getPortOfArrivalCode());

                // Removing vesselName keeps port and vessel mutually exclusive; the date criteria
                // stay in place.
                criteria.remove("vesselName");
                criteria.put("portOfArrivalName", voyage.getPortOfArrivalName());

                SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                prekresli();
            } else if (o instanceof PortOfArrivalSearchingDialog2.PortOfArrivalNameSearchableModel) {
                SisVoyage voyage = (SisVoyage) arg;
                textFieldVesselName.setText("");
                textFieldPortOfArrival.setText(voyage.getPortOfArrivalName() + " - " + voyage.getPortOfArrivalCode());

                criteria.remove("vesselName");
                criteria.put("portOfArrivalName", voyage.getPortOfArrivalName());

                SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                prekresli();
            } else if (o instanceof VesselNameSearchableModel) {
                // The reverse of the port case: the vessel becomes the criterion and any port is
                // cleared from both the field and the map.
                SisVoyage voyage = (SisVoyage) arg;
                textFieldVesselName.setText(voyage.getVesselName());
                textFieldPortOfArrival.setText("");

                criteria.remove("portOfArrivalName");
                criteria.put("vesselName", voyage.getVesselName());

                SisVoyageManager.getInstance().getSisVoyageTableModel().filterVoyages(criteria, checkBox.isSelected());
                prekresli();
            } else {
                // Any other Observable is logged and leaves the criteria and the table unchanged.
                logger.info("neznamej observable");
            }
        }

        /**
         * Only a double-click does anything; a single click just selects the row.
         */
        private class MyMouseListener implements MouseListener {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    // The sorter can reorder rows, so the view index is mapped back to the model
                    // index. After a sort, view row 0 may be model row 5. That model index is what
                    // setSelectedRow uses to index the manager's voyage list.
                    int row = tableVyhledavani.convertRowIndexToModel(tableVyhledavani.getSelectedRow());
                    // This publishes the voyage at that row through the table model and then
                    // disposes the dialog.
                    SisVoyageManager.getInstance().destroySearchFormFrame(row);
                }
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

        }
    }
}
