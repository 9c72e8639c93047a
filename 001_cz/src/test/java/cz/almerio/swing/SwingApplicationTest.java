/*
 * End-to-end tests that start the program as SwingApplication.main does and then drive its Swing
 * components by name through the Ui helpers, answering each option dialog in the order the program
 * shows it. PER_CLASS lets @BeforeAll be an instance method and lets the fields run, shipmentno,
 * mrn and shipmentId live across the ordered tests. Test 2 saves the shipment and records its id,
 * tests 3 to 5 open, send, search and cancel it, and test 6 copies it. The remaining tests cover
 * import, administration, settings and exit. Results are checked through JDBC helpers against the
 * database and through files in the upload directory.
 */
package cz.almerio.swing;

import static cz.almerio.swing.Ui.answer;
import static cz.almerio.swing.Ui.await;
import static cz.almerio.swing.Ui.band;
import static cz.almerio.swing.Ui.awaitAnywhere;
import static cz.almerio.swing.Ui.clickLater;
import static cz.almerio.swing.Ui.doubleClick;
import static cz.almerio.swing.Ui.edt;
import static cz.almerio.swing.Ui.field;
import static cz.almerio.swing.Ui.named;
import static cz.almerio.swing.Ui.ribbonButton;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.michaelbaranov.microba.calendar.DatePicker;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.swing.ui.JTextFieldWithHint;
import cz.almerio.swing.ui.form.imports.ImportOverviewPanel;
import cz.almerio.swing.ui.menu.AbstractDialog;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.io.TempDir;
import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.ribbon.AbstractRibbonBand;
import cz.almerio.core.model.Conveyancetype;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ui.PsSuggestField;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.MainTabbedPanel;
import cz.almerio.swing.ui.form.OverviewPanel;
import cz.almerio.swing.ui.form.general.GeneralForm;
import cz.almerio.swing.ui.form.goods.FirstTree;
import cz.almerio.swing.ui.form.goods.GoodsForm;
import cz.almerio.swing.ui.form.goods.SecondTree;
import cz.almerio.swing.ui.form.goods.container.ContainerForm;
import cz.almerio.swing.ui.form.goods.container.ContainerTabbedForm;
import cz.almerio.swing.ui.form.goods.declaration.DeclarationForm;
import cz.almerio.swing.ui.form.goods.declaration.DeclarationTabbedForms;
import cz.almerio.swing.ui.form.goods.goodsitem.GoodscodeSearchingDialog2;
import cz.almerio.swing.ui.form.goods.goodsitem.GoodsitemForm;
import cz.almerio.swing.ui.form.goods.goodsitem.GoodsitemTabbedForms;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageCsvParser;
import cz.almerio.swing.ui.login.LoginHolder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The program's jobs in its own window (Xvfb :99), started as SwingApplication.main starts it,
 * on the seeded PostgreSQL database, the FTP stand-in (stubs/ftp) and the SIS list copy
 * (stubs/sis). The tests run in order: later jobs use the shipment the earlier ones made.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SwingApplicationTest {

    /**
     * Each connection setting can be overridden with a system property, for example -Dcz.db.url,
     * and otherwise falls back to the local default shown.
     */
    static final String DB_URL = System.getProperty("cz.db.url", "jdbc:postgresql://localhost:5432/cz");
    static final String DB_USER = System.getProperty("cz.db.user", "postgres");
    static final String DB_PASSWORD = System.getProperty("cz.db.password", "postgres");
    /** Home of the FTP stand-in's account (stubs/ftp), where uploads land. */
    static final Path FTP_DIR = Paths.get(System.getProperty("cz.ftp.dir", "/var/lib/cz-ftp"));

    /** Unique per run, so a second run makes new rows. */
    final String run = Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();
    final String shipmentno = "T" + run;
    /**
     * Pads "24CZ" plus run with zeros and cuts the result to 18 characters; for run "7CLZI" it is
     * "24CZ7CLZI" followed by nine zeros.
     */
    final String mrn = ("24CZ" + run + "00000000000000").substring(0, 18);
    /**
     * Set from the database by test 2 and read by tests 4 and 5, so those tests depend on test 2
     * having run first.
     */
    int shipmentId;

    @BeforeAll
    void start() {
        SwingApplication.main(new String[0]);
        // createAndShowGUI has run once an event queued after it runs; Xvfb has no window manager
        // to maximize the frame, so the test gives it the screen's size
        edt(() -> RibbonFrame.getInstance().setSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize()));
    }

    @Test
    @Order(1)
    void sisListLoadedByTimerThenLogInRefusesWrongPassword() {
        // the timer's first run loads the SIS list (comment and header lines are skipped)
        await("SIS list", () -> SisVoyageCsvParser.getInstance().getList(true).size() == 8);
        assertEquals(7, SisVoyageCsvParser.getInstance().getList(false).size(), "the past voyage is hidden");

        JDialog login = awaitAnywhere("login dialog", JDialog.class, d -> "loginDialog".equals(d.getName()));
        JTextField username = named(login, JTextField.class, "textFieldUsername");
        JPasswordField password = named(login, JPasswordField.class, "textFieldPassword");
        JButton logIn = named(login, JButton.class, "buttonLogIn");

        // The wrong password is tried first, while the dialog is showing and the main frame is
        // disabled.
        edt(() -> {
            username.setText("admin");
            password.setText("wrong");
            logIn.doClick();
        });
        assertTrue(edt(() -> login.isShowing() && !RibbonFrame.getInstance().isEnabled()));
        // The message label is found by its text prefix.
        JLabel message = Ui.find(login, JLabel.class, l -> l.getText().startsWith("Spatne"));
        // The label's bounds, converted into content-pane coordinates, must lie inside the pane
        // and be at least the label's preferred size, so that the text is neither cut off nor
        // outside the dialog.
        await("failed-login message in sight", () -> new java.awt.Rectangle(login.getContentPane().getSize()).contains(
                SwingUtilities.convertRectangle(message.getParent(), message.getBounds(), login.getContentPane()))
                && message.getWidth() >= message.getPreferredSize().width && message.getHeight() >= message.getPreferredSize().height);

        edt(() -> {
            password.setText("admin");
            logIn.doClick();
        });
        // A successful log-in stores the officer in LoginHolder, closes the dialog and enables the
        // frame.
        assertEquals("admin", LoginHolder.getLoggedOfficer().getUsername());
        assertTrue(edt(() -> RibbonFrame.getInstance().isEnabled() && !login.isShowing()));
        assertTrue(edt(() -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel));
    }

    @Test
    @Order(2)
    void newExportEditedInEveryTabIsValidatedAndSaved() throws Exception {
        clickLater(ribbonButton("buttonNewShipment"));
        JDialog dialog = awaitAnywhere("new export dialog", JDialog.class, d -> "newExportDialog".equals(d.getName()));
        edt(() -> {
            named(dialog, JTextField.class, "textFieldNewShipmentNo").setText(shipmentno);
            named(dialog, JButton.class, "buttonNewShipmentOk").doClick();
        });
        // await returns the value once it is non-null, here the shipment form as soon as it
        // replaces the overview.
        MainTabbedPanel tabs = await("shipment form", () -> RibbonFrame.getInstance().getPanelCenter() instanceof MainTabbedPanel
                ? (MainTabbedPanel) RibbonFrame.getInstance().getPanelCenter() : null);
        assertEquals(shipmentno, ExportController.getShipment().getShipmentno());

        // General: conveyance type Truck with its plate number
        GeneralForm general = (GeneralForm) edt(() -> tabs.getComponentAt(0));
        edt(() -> {
            // Every item is checked with no break, so if several conveyance types were named Truck
            // the last one would stay selected.
            JComboBox<?> types = named(general, JComboBox.class, "conveyancetypeComboBox");
            for (int i = 0; i < types.getItemCount(); i++) {
                if ("Truck".equals(((Conveyancetype) types.getItemAt(i)).getName())) {
                    types.setSelectedIndex(i);
                }
            }
            named(general, PsTextField.class, "textFieldValue1").setText("4A2 1234");
        });

        // Saving without a voyage (no terminal) is refused by the validation
        clickLater(ribbonButton("buttonSaveShipment"));
        // answer clicks the given option and returns the dialog's message, which must name the
        // missing terminal.
        assertTrue(answer(JOptionPane.OK_OPTION).contains("povolený terminál"));

        // Transport: a voyage picked in the SIS voyage dialog
        edt(() -> {
            tabs.setSelectedIndex(1);
            named(tabs.getComponentAt(1), JButton.class, "buttonVyhledat").doClick();
        });
        JTable voyages = awaitAnywhere("SIS voyages", JTable.class, t -> "sisVoyageTable".equals(t.getName()) && t.getRowCount() > 0);
        // Row index of the SHANGHAI voyage in column 1, or -1 if the list has none.
        int row = edt(() -> {
            for (int r = 0; r < voyages.getRowCount(); r++) {
                if ("SHANGHAI".equals(voyages.getValueAt(r, 1))) {
                    return r;
                }
            }
            return -1;
        });
        doubleClick(voyages, row);
        // Double-clicking the voyage fills the transport tab; the voyage number is checked as
        // proof.
        assertEquals("912W", edt(() -> ((PsTextField) field(tabs.getComponentAt(1), "textFieldVoyageNo")).getText()));

        // Goods: container with a goods item, a declaration holding that item
        GoodsForm goods = (GoodsForm) edt(() -> tabs.getComponentAt(2));
        edt(() -> {
            tabs.setSelectedIndex(2);
            // The new container is selected at row 1 so that its form is the one read next; the
            // goods item added below is likewise selected at row 2.
            FirstTree.getInstance().addContainer();
            FirstTree.getInstance().setSelectionRow(1);
        });
        ContainerForm container = edt(() -> field(Ui.find(goods, ContainerTabbedForm.class, c -> true), "containerForm"));
        edt(() -> {
            ((PsTextField) field(container, "textFieldContainerNo")).setText("CSQU3054383");
            ((PsTextField) field(container, "textFieldContainerTypeCode")).setText("22G1");
            ((PsTextField) field(container, "textFieldGrossWeight")).setText("12000");
            FirstTree.getInstance().addGoodsItem();
            FirstTree.getInstance().setSelectionRow(2);
        });
        GoodsitemForm item = edt(() -> field(Ui.find(goods, GoodsitemTabbedForms.class, c -> true), "goodsitemForm"));
        edt(() -> {
            ((PsTextField) field(item, "textFieldPieces")).setText("10");
            ((PsTextField) field(item, "textFieldGrossWeight")).setText("8000");
            // The first "..." button opens the package type search answered at the double-click
            // below, so the order of the buttons in the form matters.
            dots(item).get(0).doClick();
        });
        // a UN code shorter than its four digits is refused when saving, with its message
        PsSuggestField<?> unCode = edt(() -> field(field(Ui.find(goods, GoodsitemTabbedForms.class, c -> true), "goodsitemDangerousForm"), "suggestFieldUNCode"));
        // "12" has fewer than four digits, so saving is refused with this message; the field is
        // then emptied so that the later save passes.
        edt(() -> unCode.getTextField().setText("12"));
        clickLater(ribbonButton("buttonSaveShipment"));
        assertEquals("UN Code musi mit 4 cislice.", answer(JOptionPane.OK_OPTION));
        edt(() -> unCode.getTextField().setText(""));
        doubleClick(awaitAnywhere("package types", JTable.class, t -> "tableSearchResults".equals(t.getName()) && t.getRowCount() > 0), 0);
        // The second "..." button opens the goods code search dialog.
        edt(() -> dots(item).get(1).doClick());
        JDialog codes = awaitAnywhere("goods codes", JDialog.class, d -> d instanceof GoodscodeSearchingDialog2);
        edt(() -> {
            named(codes, JTextField.class, "textFieldSearchBy").setText("0003");
            named(codes, JButton.class, "buttonSearchBy").doClick();
        });
        doubleClick(await("goods code found", () -> {
            JTable t = named(codes, JTable.class, "tableSearchResults");
            return t.getRowCount() > 0 ? t : null;
        }), 0);

        edt(() -> {
            SecondTree.getInstance().createNewDeclaration();
            SecondTree.getInstance().setSelectionRow(1);
        });
        DeclarationForm declaration = edt(() -> field(Ui.find(goods, DeclarationTabbedForms.class, c -> true), "declarationForm"));
        // The MRN is shared with the quick search in test 3; index 0 of the combo box is the only
        // goods item, and the button attaches it to the declaration.
        edt(() -> {
            ((PsTextField) field(declaration, "textFieldMrn")).setText(mrn);
            ((JComboBox<?>) field(declaration, "comboBoxGoodsItem")).setSelectedIndex(0);
            ((JButton) field(declaration, "buttonGoodsItem")).doClick();
        });

        // Save: confirm, then decline sending
        clickLater(ribbonButton("buttonSaveShipment"));
        assertEquals("Opravdu ulozit?", answer(JOptionPane.YES_OPTION));
        assertEquals("Odeslat zasilku na server?", answer(JOptionPane.NO_OPTION));
        await("overview", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel);

        // Inner joins give a row only when the shipment has a container, a goods item and a
        // declaration; distinct counts of 1 each show that nothing was stored twice.
        try (Connection c = db(); ResultSet rs = query(c,
                "select s.id, count(distinct k.id), count(distinct g.id), count(distinct d.id) from shipment s"
                        + " join container k on k.shipment = s.id join goodsitem g on g.container = k.id"
                        + " join declaration d on d.shipment = s.id where s.shipmentno = ? group by s.id", shipmentno)) {
            assertTrue(rs.next(), "shipment saved");
            shipmentId = rs.getInt(1);
            assertEquals(1, rs.getInt(2));
            assertEquals(1, rs.getInt(3));
            assertEquals(1, rs.getInt(4));
        }
    }

    @Test
    @Order(3)
    void overviewsQuickSearchOpenUnchangedAndClose() {
        // The shipment must appear in all three list views.
        for (String view : new String[] {"buttonAllShipments", "buttonMyShipments", "buttonRefresh"}) {
            clickLater(ribbonButton(view));
            assertTrue(overviewRow(shipmentno) >= 0, view);
        }
        // Quick search must find it by MRN, by shipment number and by container number.
        for (String expression : new String[] {mrn, shipmentno, "CSQU3054383"}) {
            quickSearch(expression);
            assertTrue(overviewRow(shipmentno) >= 0, expression);
        }

        // open it (Enter), Save finds nothing changed, Close asks first for an unsent shipment
        openFromOverview(shipmentno);
        clickLater(ribbonButton("buttonSaveShipment"));
        assertTrue(answer(JOptionPane.OK_OPTION).startsWith("V exportu nenastali zadne zmeny"));
        clickLater(ribbonButton("buttonCancelShipment"));
        assertEquals("Opravdu zavrit bez ulozeni?", answer(JOptionPane.YES_OPTION));
        await("overview", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel);
    }

    @Test
    @Order(4)
    void sendAfterSavingUnsavedChangesUploadsTheMessageByFtp() throws Exception {
        MainTabbedPanel tabs = openFromOverview(shipmentno);
        // an unsaved change: the container number field writes straight into the container
        edt(() -> {
            tabs.setSelectedIndex(2);
            FirstTree.getInstance().setSelectionRow(1);
            GoodsForm goods = (GoodsForm) tabs.getComponentAt(2);
            ContainerForm container = field(Ui.find(goods, ContainerTabbedForm.class, c -> true), "containerForm");
            ((PsTextField) field(container, "textFieldContainerNo")).setText("MSKU9070323");
        });
        // The four answers must come in this order: send, save first, confirm the save, send.
        clickLater(ribbonButton("buttonSendShipment"));
        assertEquals("Odeslat zasilku na server?", answer(JOptionPane.YES_OPTION));
        assertTrue(answer(JOptionPane.YES_OPTION).contains("Nejdříve uložit?"));
        assertEquals("Opravdu ulozit?", answer(JOptionPane.YES_OPTION));
        assertEquals("Odeslat zasilku na server?", answer(JOptionPane.YES_OPTION));
        await("overview after upload", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel);

        // max(t.id) is the newest transfer, whose id is appended to the file.name.in prefix to
        // give the name of the uploaded file.
        try (Connection c = db(); ResultSet rs = query(c,
                "select s.senttobht, k.containerno, max(t.id) from shipment s join container k on k.shipment = s.id"
                        + " join ftorder o on o.shipment = s.id join fttransfer t on t.id = o.fttransfer"
                        + " where s.id = ? group by s.senttobht, k.containerno", shipmentId)) {
            assertTrue(rs.next());
            assertEquals(1, rs.getInt(1));
            assertEquals("MSKU9070323", rs.getString(2));
            Path file = FTP_DIR.resolve(config("file.name.in") + rs.getInt(3));
            assertTrue(Files.readString(file).contains("MSKU9070323"), "uploaded message " + file);
        }
    }

    @Test
    @Order(5)
    void advancedAndBhtSearchThenCancelUploadsTheCancelFile() throws Exception {
        // DBH's answer to the order (read from its response files outside this program)
        int orderrefno = 7000000 + (int) (System.currentTimeMillis() % 1000000);
        try (Connection c = db()) {
            c.createStatement().executeUpdate("insert into fttransfer (verfahrensid, sentdate, type) values ('0001', now(), 'OUT')");
            try (PreparedStatement insert = c.prepareStatement("insert into ftresponse (zappstatus, shipment, orderrefno, datereceived,"
                    + " statusdate, fttransfer) values ('AUB', ?, ?, now(), now(), (select max(id) from fttransfer where type = 'OUT'))")) {
                insert.setInt(1, shipmentId);
                insert.setInt(2, orderrefno);
                insert.executeUpdate();
            }
        }
        // Quick search by this number must find the shipment through its response.
        quickSearch(Integer.toString(orderrefno));
        assertTrue(overviewRow(shipmentno) >= 0, "found by BHT number");

        AbstractRibbonBand<?> advanced = band("ribbonAdvancedSearchBand");
        edt(() -> {
            List<DatePicker> dates = new ArrayList<>();
            // The predicate always returns false because add returns true, so the search only
            // collects every DatePicker it visits, in order; the same pattern collects the text
            // fields.
            Ui.find(advanced.getControlPanel(), DatePicker.class, d -> !dates.add(d));
            // 86,400,000 ms is one day, so the range runs from yesterday to tomorrow around the
            // sends.
            dates.get(0).setDate(new Date(System.currentTimeMillis() - 86400000L));
            dates.get(1).setDate(new Date(System.currentTimeMillis() + 86400000L));
            List<JTextFieldWithHint> texts = new ArrayList<>();
            Ui.find(advanced.getControlPanel(), JTextFieldWithHint.class, t -> !texts.add(t));
            // The first hint field takes part of the vessel name and the second the status code
            // inserted above.
            texts.get(0).setText("EMMA");
            texts.get(1).setText("AUB");
        });
        clickLater((AbstractCommandButton) Ui.find(advanced.getControlPanel(), AbstractCommandButton.class, b -> "buttonSearchAdvanced".equals(b.getName())));
        assertTrue(overviewRow(shipmentno) >= 0, "advanced search");

        openFromOverview(shipmentno);
        // The names present before the cancel, joined with commas, so that the file that appears
        // afterwards can be told apart.
        String before = String.join(",", ftpFiles());
        clickLater(ribbonButton("buttonDeleteShipment"));
        assertEquals("Opravdu zrusit zasilku?", answer(JOptionPane.YES_OPTION));
        // Waits for a new file whose name is PORTSERV.BHT.IN followed by an 8-digit group and a
        // 6-digit group.
        Path cancel = await("cancel file", () -> ftpFiles().stream().filter(f -> !before.contains(f) && f.matches("PORTSERV\\.BHT\\.IN\\.\\d{8}\\.\\d{6}"))
                .map(FTP_DIR::resolve).findFirst().orElse(null));
        assertTrue(Files.readAllLines(cancel).stream().anyMatch(l -> l.startsWith("STKO01" + orderrefno)), "STKO carries the order number");
    }

    @Test
    @Order(6)
    void copyOfTheSelectedExportIsSavedUnderANewNumber() throws Exception {
        clickLater(ribbonButton("buttonMyShipments"));
        JTable table = overviewTable();
        Ui.click(table, overviewRow(shipmentno), 1);
        clickLater(ribbonButton("buttonCopyShipment"));
        JDialog dialog = awaitAnywhere("copy dialog", JDialog.class, d -> "newExportDialog".equals(d.getName()));
        edt(() -> {
            named(dialog, JTextField.class, "textFieldNewShipmentNo").setText("C" + run);
            named(dialog, JButton.class, "buttonNewShipmentOk").doClick();
        });
        await("copy form", () -> RibbonFrame.getInstance().getPanelCenter() instanceof MainTabbedPanel);
        // Id 0 shows the copy is not yet stored; it is saved below under the new number.
        assertEquals(0, ExportController.getShipment().getId());
        clickLater(ribbonButton("buttonSaveShipment"));
        assertEquals("Opravdu ulozit?", answer(JOptionPane.YES_OPTION));
        assertEquals("Odeslat zasilku na server?", answer(JOptionPane.NO_OPTION));
        await("overview", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel);
        try (Connection c = db(); ResultSet rs = query(c,
                "select s.senttobht, k.containerno from shipment s join container k on k.shipment = s.id where s.shipmentno = ?", "C" + run)) {
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
            // The copy carries the container number saved in test 4.
            assertEquals("MSKU9070323", rs.getString(2));
        }

        // a log-in the FTP server refuses is reported, and the copy stays unsent
        String password = config("ftp.password");
        try (Connection c = db()) {
            c.createStatement().executeUpdate("update config set value = 'wrong' where param = 'ftp.password'");
        }
        try {
            openFromOverview("C" + run);
            clickLater(ribbonButton("buttonSendShipment"));
            assertEquals("Odeslat zasilku na server?", answer(JOptionPane.YES_OPTION));
            assertTrue(answer(JOptionPane.OK_OPTION).startsWith("Přihlášení k FTP serveru se nezdařilo"));
        } finally {
            try (Connection c = db(); PreparedStatement update = c.prepareStatement("update config set value = ? where param = 'ftp.password'")) {
                update.setString(1, password);
                update.executeUpdate();
            }
        }
        // count returns the first column of the first row, here the senttobht value, which must be
        // 0.
        assertEquals(0, count("select senttobht from shipment where shipmentno = ?", "C" + run));
        clickLater(ribbonButton("buttonCancelShipment"));
        assertEquals("Opravdu zavrit bez ulozeni?", answer(JOptionPane.YES_OPTION));
        await("overview", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel);
    }

    @Test
    @Order(7)
    void loadListImportedThenListedAndDeleted(@TempDir Path dir) throws Exception {
        // A 38-column sheet with "W.O." as the first header; the data row is blank apart from the
        // listed cells.
        Path loadList = dir.resolve("LL" + run + ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = Files.newOutputStream(loadList)) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            Row data = sheet.createRow(1);
            for (int i = 0; i < 38; i++) {
                header.createCell(i).setCellValue(i == 0 ? "W.O." : "H" + i);
                data.createCell(i).setCellValue("");
            }
            String[][] values = {{"0", "1"}, {"2", "BKG" + run}, {"3", "F"}, {"9", "4A2 1234"}, {"10", "22G1"},
                    {"13", "TGHU2054188"}, {"17", "24CZ00000000000IMP"}, {"18", "01010000"}, {"19", "5"}, {"20", "4000"},
                    {"26", "N"}, {"31", "EMMA MAERSK"}, {"34", "CNSHA"}, {"35", "SHANGHAI"}};
            for (String[] v : values) {
                data.getCell(Integer.parseInt(v[0])).setCellValue(v[1]);
            }
            // Cells 4, 5 and 6 are given numeric rather than text values.
            data.getCell(4).setCellValue(12.5);
            data.getCell(5).setCellValue(1);
            data.getCell(6).setCellValue(2.2);
            workbook.write(out);
        }

        clickLater(ribbonButton("buttonImportShipment"));
        JFileChooser chooser = awaitAnywhere("file chooser", JFileChooser.class, f -> true);
        edt(() -> {
            chooser.setSelectedFile(loadList.toFile());
            chooser.approveSelection();
        });
        // The imported shipment is numbered after the file's base name with "-01" appended.
        String imported = "LL" + run + "-01";
        ImportOverviewPanel panel = await("import overview", () -> RibbonFrame.getInstance().getPanelCenter() instanceof ImportOverviewPanel
                ? (ImportOverviewPanel) RibbonFrame.getInstance().getPanelCenter() : null);
        JTable table = named(panel, JTable.class, "shipmentsImportOverviewTable");
        int row = Ui.row(table, 1, imported);
        // Column 6 shows the vessel that the import matched in the SIS list.
        assertEquals("EMMA MAERSK", edt(() -> table.getValueAt(row, 6)), "voyage matched in the SIS list");

        clickLater(ribbonButton("buttonIMportedShipments"));
        JTable importedTable = await("imported view", () -> {
            JTable t = named(RibbonFrame.getInstance().getPanelCenter(), JTable.class, "shipmentsImportOverviewTable");
            // t != table waits until the view switch has put in a new table instance.
            return t != null && t != table ? t : null;
        });
        int listed = Ui.row(importedTable, 1, imported);
        assertTrue(listed >= 0);

        Ui.click(importedTable, listed, 1);
        clickLater(ribbonButton("buttonDeleteShipment"));
        assertTrue(answer(JOptionPane.YES_OPTION).startsWith("Opravdu smazat"));
        await("deleted", () -> {
            JTable t = named(RibbonFrame.getInstance().getPanelCenter(), JTable.class, "shipmentsImportOverviewTable");
            // Waits for a refreshed table in which the imported number is gone.
            return t != null && t != importedTable && Ui.row(t, 1, imported) < 0;
        });
        assertEquals(0, count("select count(*) from shipment where shipmentno = ?", imported));
    }

    @Test
    @Order(8)
    void administratorAddsEditsAndDeletesCustomersAndOfficers() {
        String customer = "Customer " + run;
        // The dialog has three tabs, used here as add (0), edit (1) and delete (2).
        JTabbedPane tabs = adminDialog("Customers");
        edt(() -> {
            Ui.<JTextField>field(field(tabs.getComponentAt(0), "panelBase"), "textFieldName").setText(customer);
            Ui.<JTextField>field(field(tabs.getComponentAt(0), "panelBase"), "textFieldContact1").setText("Prague");
        });
        clickLater(Ui.find(tabs.getComponentAt(0), JButton.class, b -> "Add Customer".equals(b.getText())));
        assertEquals("Customer byl uspesne pridan.", answer(JOptionPane.OK_OPTION));
        pick(tabs, 1, "Search Customer", customer);
        edt(() -> Ui.<JTextField>field(field(tabs.getComponentAt(1), "panelBase"), "textFieldContact2").setText("edited"));
        clickLater(Ui.find(tabs.getComponentAt(1), JButton.class, b -> "Save Modified Customer".equals(b.getText())));
        assertEquals("Zmeny byly ulozeny.", answer(JOptionPane.OK_OPTION));
        assertEquals(1, count("select count(*) from customer where name = ? and contact2 = 'edited'", customer));
        pick(tabs, 2, "Search Customer", customer);
        clickLater(Ui.find(tabs.getComponentAt(2), JButton.class, b -> "Delete Selected Customer".equals(b.getText())));
        assertEquals("Customer byl uspesne vymazan.", answer(JOptionPane.OK_OPTION));
        assertEquals(0, count("select count(*) from customer where name = ?", customer));
        edt(() -> SwingUtilities.getWindowAncestor(tabs).dispose());

        String officer = "Officer " + run;
        JTabbedPane officers = adminDialog("Officers");
        edt(() -> {
            Object base = field(officers.getComponentAt(0), "panelBase");
            Ui.<JTextField>field(base, "textFieldName").setText(officer);
            Ui.<JTextField>field(base, "textFieldUserName").setText("u" + run);
            Ui.<JPasswordField>field(base, "passwordField1").setText("secret");
            Ui.<JPasswordField>field(base, "passwordField2").setText("secret");
            Ui.<JTextField>field(base, "textFieldDepartment").setText("EXP");
            Ui.<JTextField>field(base, "textFieldPosition").setText("Agent");
            Ui.<JTextField>field(base, "textFieldPhone").setText("123");
        });
        clickLater(Ui.find(officers.getComponentAt(0), JButton.class, b -> "Add Officer".equals(b.getText())));
        assertEquals("Officer byl uspesne pridan.", answer(JOptionPane.OK_OPTION));
        // passwords are stored as salted BCrypt hashes; the seeded SHA-256 one is replaced at its first login
        assertEquals(1, count("select count(*) from officer where username = ? and password like '$2%'", "u" + run));
        assertEquals(1, count("select count(*) from officer where username = 'admin' and password like '$2%'"));
        assertNotNull(DAOFactory.getInstance().getOfficerDAO().checkPassword("u" + run, "secret"), "the new officer can log in");
        pick(officers, 1, "Search Officer", officer);
        edt(() -> Ui.<JTextField>field(field(officers.getComponentAt(1), "panelBase"), "textFieldPosition").setText("Chief"));
        clickLater(Ui.find(officers.getComponentAt(1), JButton.class, b -> "Save Modified Officer".equals(b.getText())));
        assertEquals("Zmeny byly ulozeny.", answer(JOptionPane.OK_OPTION));
        assertEquals(1, count("select count(*) from officer where name = ? and position = 'Chief'", officer));
        // The edit left the password fields empty, and the stored hash must still accept "secret".
        assertNotNull(DAOFactory.getInstance().getOfficerDAO().checkPassword("u" + run, "secret"), "an edit with no new password keeps it");
        pick(officers, 2, "Search Officer", officer);
        clickLater(Ui.find(officers.getComponentAt(2), JButton.class, b -> "Delete Selected Officer".equals(b.getText())));
        assertEquals("Customer byl uspesne vymazan.", answer(JOptionPane.OK_OPTION));
        assertEquals(0, count("select count(*) from officer where name = ?", officer));
        edt(() -> SwingUtilities.getWindowAncestor(officers).dispose());
    }

    @Test
    @Order(9)
    void settingsEditAConfigRow() throws Exception {
        clickLater(ribbonButton("buttonEditSettings"));
        JTable table = awaitAnywhere("config table", JTable.class, t -> "configTable".equals(t.getName()));
        int row = Ui.row(table, 0, "file.name.in");
        String prefix = config("file.name.in");
        try {
            // Column 1 of the row is edited; the old prefix is written back in finally, so the
            // upload names used by other runs stay the same.
            edt(() -> table.setValueAt("PORTSERV.BHT.TEST.", row, 1));
            clickLater(named(SwingUtilities.getWindowAncestor(table), JButton.class, "buttonSaveConfig"));
            assertEquals("Nastaveni bylo ulozeno.", answer(JOptionPane.OK_OPTION));
            assertEquals("PORTSERV.BHT.TEST.", config("file.name.in"));
        } finally {
            try (Connection c = db(); PreparedStatement update = c.prepareStatement("update config set value = ? where param = 'file.name.in'")) {
                update.setString(1, prefix);
                update.executeUpdate();
            }
        }
    }

    @Test
    @Order(10)
    @SuppressWarnings("removal")
    void exitAsksFirst() {
        clickLater(ribbonButton("buttonExit"));
        // Declining keeps the frame showing.
        answer(JOptionPane.NO_OPTION);
        assertTrue(edt(() -> RibbonFrame.getInstance().isShowing()));

        // Stays at -1 until the trapped exit call records its status.
        AtomicInteger status = new AtomicInteger(-1);
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, while checkExit records the code and throws, so the
        // program's exit call does not stop the JVM running the tests. This needs a JVM that still
        // allows a security manager to be installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status.set(code);
                throw new SecurityException("exit trapped by the test");
            }
        });
        try {
            clickLater(ribbonButton("buttonExit"));
            assertEquals("Opravdu zavrit aplikaci?", answer(JOptionPane.YES_OPTION));
            await("exit", () -> status.get() == 0);
        } finally {
            // The previous manager is restored even if the exit never came.
            System.setSecurityManager(previous);
        }
    }

    // ---- helpers over the program's windows ----

    static JTable overviewTable() {
        // Waits until the overview is shown, then returns its named table.
        return await("overview table", () -> RibbonFrame.getInstance().getPanelCenter() instanceof OverviewPanel
                ? named(RibbonFrame.getInstance().getPanelCenter(), JTable.class, "shipmentsOverviewTable") : null);
    }

    /** Row of the shipment in a freshly shown overview. */
    static int overviewRow(String number) {
        // A fixed pause lets a reload that has just been triggered finish before column 1 is
        // searched for the number; a negative result means the shipment is absent.
        Ui.sleep(300);
        return Ui.row(overviewTable(), 1, number);
    }

    static void quickSearch(String expression) {
        AbstractRibbonBand<?> search = band("ribbonSearchBand");
        // The first hint field in the search band takes the expression.
        edt(() -> Ui.find(search.getControlPanel(), JTextFieldWithHint.class, t -> true).setText(expression));
        clickLater(ribbonButton("buttonSearch"));
    }

    static MainTabbedPanel openFromOverview(String number) {
        // Switches to all shipments first, so any shipment can be found, then selects its row and
        // opens it with Enter.
        clickLater(ribbonButton("buttonAllShipments"));
        JTable table = overviewTable();
        int row = overviewRow(number);
        Ui.click(table, row, 1);
        Ui.pressEnter(table);
        return await("shipment form", () -> RibbonFrame.getInstance().getPanelCenter() instanceof MainTabbedPanel
                ? (MainTabbedPanel) RibbonFrame.getInstance().getPanelCenter() : null);
    }

    static JTabbedPane adminDialog(String button) {
        clickLater(ribbonButton(button));
        // Accepts only a three-tab pane inside an AbstractDialog, so other tabbed panes are
        // ignored.
        return awaitAnywhere(button + " dialog", JTabbedPane.class,
                t -> t.getTabCount() == 3 && SwingUtilities.getWindowAncestor(t) instanceof AbstractDialog);
    }

    /** Picks a row by its first column in the search dialog opened by a tab's search button. */
    static void pick(JTabbedPane tabs, int tab, String button, String name) {
        edt(() -> tabs.setSelectedIndex(tab));
        clickLater(Ui.find(tabs.getComponentAt(tab), JButton.class, b -> button.equals(b.getText())));
        // Requires a showing table that already lists the name, so results tables left from
        // earlier dialogs are skipped.
        JTable results = awaitAnywhere("search results", JTable.class, t -> "tableSearchResults".equals(t.getName()) && t.isShowing()
                && Ui.row(t, 0, name) >= 0);
        Ui.doubleClick(results, Ui.row(results, 0, name));
    }

    static List<String> ftpFiles() {
        // The directory stream is closed by try, and IOException is rethrown unchecked so the
        // method can be called inside await lambdas.
        try (java.util.stream.Stream<Path> files = Files.list(FTP_DIR)) {
            return files.map(f -> f.getFileName().toString()).collect(java.util.stream.Collectors.toList());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String config(String param) {
        try (Connection c = db(); ResultSet rs = query(c, "select value from config where param = ?", param)) {
            // The result of next is not checked, so a missing parameter fails in getString and
            // surfaces as IllegalStateException.
            rs.next();
            return rs.getString(1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    static int count(String sql, Object... params) {
        try (Connection c = db(); ResultSet rs = query(c, sql, params)) {
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The "..." picker buttons of a form, in the order they were added. */
    static List<JButton> dots(java.awt.Container form) {
        List<JButton> buttons = new ArrayList<>();
        // Only direct children of the form are scanned, not nested panels.
        for (java.awt.Component c : form.getComponents()) {
            if (c instanceof JButton && "...".equals(((JButton) c).getText())) {
                buttons.add((JButton) c);
            }
        }
        return buttons;
    }

    /** Runs a query with its values as parameters; closing the connection closes the rest. */
    static ResultSet query(Connection c, String sql, Object... params) throws SQLException {
        PreparedStatement statement = c.prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            // JDBC parameters are 1-based, so value i goes to position i + 1.
            statement.setObject(i + 1, params[i]);
        }
        return statement.executeQuery();
    }

    static Connection db() throws SQLException {
        // Opens a new connection on every call; each caller closes it with try.
        return DriverManager.getConnection(DB_URL, DB_USER, DB_PASSWORD);
    }
}
