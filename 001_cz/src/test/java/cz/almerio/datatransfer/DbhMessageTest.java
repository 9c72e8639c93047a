/*
 * Tests for the fixed-width order file that MakeDBHFile builds from a stored shipment, and for a
 * response file read back through response.TestFileCreation. The order test checks record order,
 * widths and counters over three builds, two of them after saved edits, and then a fourth build
 * that fails and whose dialog it closes from the test thread. The response test writes a status
 * file, runs the reader, and checks the Ftresponse rows saved for the shipment. Data from
 * CzTestData stays until the single cleanUp call.
 */
package cz.almerio.datatransfer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.almerio.CzTestData;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Ftresponse;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.artificialModels.MakeBhtFileWrapper;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * The DBH order file of a stored shipment, and a DBH response file read back into
 * the database.
 */
class DbhMessageTest {

    @AfterAll
    static void cleanUp() throws Exception {
        CzTestData.cleanUp();
    }

    /**
     * Takes the first four characters of each line as its record id. String.split drops the
     * trailing empty piece left by the final "\n", so a file ending in a newline yields no empty
     * entry, while a line shorter than four characters would throw.
     */
    private static List<String> records(String content) {
        List<String> ids = new ArrayList<String>();
        for (String line : content.split("\n")) {
            ids.add(line.substring(0, 4));
        }
        return ids;
    }

    /**
     * Returns only the first line with that prefix, so a repeated record such as AESZ is read by
     * position elsewhere, and an absent record fails the test with the whole file shown.
     */
    private static String line(String content, String record) {
        for (String line : content.split("\n")) {
            if (line.startsWith(record)) {
                return line;
            }
        }
        throw new AssertionError("no " + record + " in\n" + content);
    }

    @Test
    void buildsOrderFileWithFixedWidthRecords() throws Exception {
        DAOFactory dao = CzTestData.dao();
        Shipment shipment = CzTestData.newShipment();
        // The shipment id as text, padded left-aligned to six characters in FTKO; for example id
        // 42 becomes "42" followed by four spaces.
        String exchangeref = String.valueOf(shipment.getId());

        MakeBhtFileWrapper first = new MakeDBHFile().createFileForTransport(shipment.getId());
        String content = first.getFileContent();
        assertNotNull(content);
        // Twelve records in fixed order, with one AESZ for each of the two goods items.
        assertEquals(Arrays.asList("FTKO", "NAKO", "AUKO", "APZU", "GRPO", "POCO", "POGE", "COBE", "AESZ", "AESZ",
                "NAEN", "FTEN"), records(content));
        assertTrue(content.endsWith("\n"));
        // The expected FTKO is built with String.format, so the padded exchange reference must
        // fill the line exactly.
        assertEquals(String.format("FTKO01" + "00000130" + "0001" + "%-6s", exchangeref), line(content, "FTKO"));
        assertEquals("NAKO0100000130AUFTR", line(content, "NAKO"));
        String auko = line(content, "AUKO");
        assertTrue(auko.startsWith("AUKO01" + "0000000" + "001" + "125" + "AUA"), auko);
        // The customer reference appears padded to 35 characters.
        assertTrue(auko.contains(String.format("%-35s", shipment.getCustomerref())), auko);
        String pv = shipment.vratTransport().getPortvoyage().getSisshipno();
        assertTrue(auko.contains(pv + "A" + "9321483  "), auko);
        assertTrue(line(content, "APZU").startsWith("APZU020001" + shipment.getContainers().iterator().next().getContainerno()));
        assertTrue(line(content, "POCO").startsWith("POCO0222G1"));
        // the marine pollutant flag (after 31 characters) is the dangerous item's own, not the first item's
        assertEquals('N', line(content, "POGE").charAt(31));
        // one AESZ per goods item, same width, numbered by the item's sequence number
        String[] lines = content.split("\n");
        String mrn = shipment.getDeclarations().iterator().next().getMrn();
        assertTrue(lines[8].startsWith("AESZ03001" + mrn));
        assertTrue(lines[9].startsWith("AESZ03002" + mrn));
        assertEquals(lines[8].length(), lines[9].length());
        String naen = line(content, "NAEN");
        // NAEN and FTEN are checked by their exact lengths, 39 and 25, as well as by their
        // trailing counters.
        assertEquals(39, naen.length());
        assertTrue(naen.endsWith("0010"), naen);
        String ften = line(content, "FTEN");
        assertEquals(25, ften.length());
        assertTrue(ften.endsWith("001"));

        // stored as an incoming transfer with its order
        assertEquals(content, first.getFttransfer().getContent());
        assertEquals("IN", first.getFttransfer().getType());
        // The transfer's exchange reference holds the shipment id, matching the one padded into
        // FTKO.
        assertEquals(shipment.getId(), first.getFttransfer().getExchangeref().intValue());
        List<Ftorder> orders = dao.getFtorderDAO().findAllByShipment(shipment);
        // Building the file stored exactly one order linking this shipment to the transfer.
        assertEquals(1, orders.size());

        // the counters start again for the next file of the same shipment
        String second = new MakeDBHFile().createFileForTransport(shipment.getId()).getFileContent();
        assertEquals(records(content), records(second));
        assertTrue(line(second, "NAEN").endsWith("0010"));
        assertEquals(auko, line(second, "AUKO"));

        // a dangerous item without secondary labels and with a two-decimal weight keeps its POGE width
        Shipment edited = dao.getShipmentDAO().initializeShipment(shipment.getId());
        Goodsitem dangerous = new ArrayList<Goodsitem>(edited.getContainers().iterator().next().vratSortedGoodsitems()).get(1);
        dangerous.setSeclabel1(null);
        dangerous.setSeclabel2(null);
        // 800.25 has two decimals, and with both secondary labels null POGE must still keep the
        // width of the first file.
        dangerous.setGrossweight(800.25f);
        dangerous.setDgdescription("ŘEDIDLO");
        // The edit is saved before building, because createFileForTransport works from the
        // shipment id, not from the edited object.
        dao.getShipmentDAO().saveOrUpdateShipment(edited);
        String third = new MakeDBHFile().createFileForTransport(shipment.getId()).getFileContent();
        assertEquals(line(content, "POGE").length(), line(third, "POGE").length());
        assertTrue(line(third, "POGE").contains("REDIDLO "), "accented letters are sent as their base letters");

        // a message that cannot be built comes back without content and keeps no order; the
        // dialog naming the missing field is closed as the user would
        edited = dao.getShipmentDAO().initializeShipment(shipment.getId());
        // A null gross weight on the dangerous item makes the build fail and show a modal dialog.
        new ArrayList<Goodsitem>(edited.getContainers().iterator().next().vratSortedGoodsitems()).get(1).setGrossweight(null);
        dao.getShipmentDAO().saveOrUpdateShipment(edited);
        int ordersBefore = dao.getFtorderDAO().findAllByShipment(shipment).size();
        // Run off the test thread, so this thread stays free to find and close the blocking
        // dialog.
        CompletableFuture<MakeBhtFileWrapper> failed = CompletableFuture.supplyAsync(() -> new MakeDBHFile().createFileForTransport(shipment.getId()));
        // Polls every 200 ms and disposes each showing JDialog on the event thread until the build
        // returns; without this the modal dialog would keep the future from completing.
        while (!failed.isDone()) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            Thread.sleep(200);
        }
        // A failed build yields a wrapper with null content, and the number of orders for the
        // shipment must not change.
        assertNull(failed.get().getFileContent());
        assertEquals(ordersBefore, dao.getFtorderDAO().findAllByShipment(shipment).size());
    }

    /** Writes a response file where response.TestFileCreation reads it (a relative name here) and runs it. */
    private static void readResponseFile(String customerref, String status) throws Exception {
        String lf = "\n";
        // Each record is built to its fixed width: String.format("%63s", "") adds 63 spaces, and
        // the %-Ns formats pad values on the right; the status code goes into STKO.
        String content = "FTKO" + "01" + "00000130" + "0001" + "123456" + String.format("%63s", "") + lf
                + "NAKO" + "01" + "00000130" + "STATU" + lf
                + "STKO" + "01" + "7654321" + "001" + "0001" + status + "00000130" + String.format("%-15s", "DBH")
                + String.format("%-14s", "0421000000") + "1977" + "20240102" + "10300000"
                + String.format("%-35s", customerref) + String.format("%-5s", "EXP") + String.format("%-10s", "Agent")
                + String.format("%-15s", "Administrator") + "01" + "AUB" + "AUB" + "02" + "AUB" + lf
                + "DATZ" + "01" + String.format("%-28s", "ORDER ACCEPTED") + lf
                + "NAEN" + "01" + "00000130" + "STATU" + "20240102" + "10300000" + "0004" + lf
                + "FTEN" + "01" + "20240102" + "10300000" + "001" + lf;
        File file = new File("C:\\temp\\ps\\EXCEPTION.BHT.PORTSERV.231004.054704");
        try {
            // Written in US-ASCII, then removed in finally even if the reader throws, so that the
            // second call starts from its own file.
            new FileHandler(file.getPath(), "US-ASCII").write(content);
            // the parser's entry counter is static: each run of the program starts with it unset
            cz.almerio.datatransfer.messagesegment.response.Config.round = -1;
            cz.almerio.datatransfer.response.TestFileCreation.main(new String[0]);
        } finally {
            file.delete();
        }
    }

    @Test
    void readsResponseFileAndSavesStatus() throws Exception {
        DAOFactory dao = CzTestData.dao();
        Shipment shipment = CzTestData.newShipment();

        // The customer reference in STKO is what links this response to the shipment.
        readResponseFile(shipment.getCustomerref(), "AUB");
        List<Ftresponse> saved = dao.getFtresponseDAO().findAllByShipment(shipment);
        assertEquals(1, saved.size());
        assertEquals("AUB", saved.get(0).getStatuscode().getCode());
        assertEquals(7654321, saved.get(0).getOrderrefno());
        // The stored content is the DATZ text, padded to 28 characters, followed by its line feed.
        assertEquals("ORDER ACCEPTED              \n", saved.get(0).getContent());
        assertEquals("OUT", saved.get(0).getFttransfer().getType());
        // The order number is returned as text by getOrderrefnoByShipment, although getOrderrefno
        // gives a number.
        assertEquals("7654321", dao.getFtresponseDAO().getOrderrefnoByShipment(shipment));

        // an unknown status code stops the file: nothing more is stored
        readResponseFile(shipment.getCustomerref(), "XYZ");
        assertEquals(1, dao.getFtresponseDAO().findAllByShipment(shipment).size());
    }
}
