/*
 * Keeps the shipment being edited in one static field and runs the user's actions on it: creating
 * a new shipment, opening a saved or imported one, copying one under a new number, sending it,
 * cancelling a sent one and deleting an unsent one. newExport, the show and copy methods,
 * setShipment and deleteShipment replace the field, and sendExport, deleteExport and
 * deleteShipment read it, so one of the former must run first. Persistence goes through
 * DAOFactory, uploads through UploadFileThread and messages through DialogHelper.
 */
package cz.almerio.swing;

import cz.almerio.core.ShipmentInitializationException;
import cz.almerio.core.ShipmentSaveOrUpdateException;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.equality.IEquality;
import cz.almerio.core.equality.model.ShipmentEquality;
import cz.almerio.core.model.Config;
import cz.almerio.core.model.Container;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Customer;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Ordertype;
import cz.almerio.core.model.Portvoyage;
import cz.almerio.core.model.Shipment;
import cz.almerio.core.model.Transport;
import cz.almerio.datatransfer.MakeDBHCancelFile;
import cz.almerio.datatransfer.MakeDBHFile;
import cz.almerio.datatransfer.artificialModels.MakeBhtFileWrapper;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.login.LoginHolder;
import cz.almerio.swing.upload.UploadFileException;
import cz.almerio.swing.upload.UploadFileThread;
import cz.almerio.swing.util.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ExportController {

    /**
     * The pattern for now() is an eight-digit date, a dot and a six-digit 24-hour time, 15
     * characters in all.
     */
    private final static String DATE_FORMAT_NOW = "yyyyMMdd.HHmmss";
    private static final Logger logger = Logger.getLogger(ExportController.class);
    /**
     * Static, so every caller shares this one shipment. It stays null until something assigns it,
     * and the send, cancel and delete methods dereference it without a check.
     */
    private static Shipment shipment;

    /**
     * All members are static, so no instance is ever created.
     */
    private ExportController() {
    }

    public static void setShipment(Shipment s) {
        shipment = s;
    }

    public static Shipment getShipment() {
        return shipment;
    }

    /**
     * The database copy is compared with the in-memory shipment, and the export is sent only when
     * they match or the user answers 1 to the save prompt; Yes (0) saves first instead.
     */
    public static void sendExport() throws UploadFileException {
        DAOFactory daoFactory = DAOFactory.getInstance();
        Shipment shipmentClone;

        try {
            // The shipment is reloaded by id so the comparison sees the stored state, not the
            // edited object. A load failure is logged and shown, and it ends the send.
            shipmentClone = daoFactory.getShipmentDAO().initializeShipment(shipment.getId());
        } catch (ShipmentInitializationException e) {
            logger.error(e, e);
            DialogHelper.error(e);
            return;
        }

        IEquality<Shipment> equality = new ShipmentEquality();
        boolean equal = equality.areEqual(shipment, shipmentClone);
        if (!equal) {
            String text = "V exportu jsou neuložené změny. Nejdříve uložit?";
            int response = DialogHelper.really(text);
            // Yes saves first; the save then offers to send.
            if (response == 0) {
                RibbonFrame.getInstance().saveExport();
                return;
            }
            if (response != 1) {
                return;
            }
        }

        //poslani dat
        MakeDBHFile makeDBHFile = new MakeDBHFile();
        // Builds the transfer content for the shipment id. The returned wrapper also carries the
        // Fttransfer whose id makes the upload file name unique.
        MakeBhtFileWrapper bhtFileWrapper = makeDBHFile.createFileForTransport(shipment.getId());

        //naplneni potrebnych parametru pro prenos
        Config config = daoFactory.getConfigDAO().findById("file.name.in", false);
        // The value of file.name.in is used as a file name prefix, and a null value leads to the
        // error branch below.
        String fileName = config.getValue();

        // The upload runs only when the content is non-null and non-empty and the prefix exists.
        // For example, prefix P and transfer id 42 give the file name P42.
        if (bhtFileWrapper.getFileContent() != null && !bhtFileWrapper.getFileContent().equals("") && fileName != null) {
            fileName = fileName + bhtFileWrapper.getFttransfer().getId();
            Thread thread = new Thread(new UploadFileThread(fileName, bhtFileWrapper.getFileContent(), shipment));
            // Calling run() instead of start() executes the upload on the calling thread, so this
            // method continues only after the upload finishes.
            thread.run();
        } else {
            String error = "Chyba při vytváření souboru pro přenos/ nepodařilo se načíst konfuguraci z DB";
            logger.error(error);
            DialogHelper.error(error);
        }

        // Clears the imported flag and saves whether or not the upload branch ran. A null flag
        // counts as not imported.
        if (shipment.getImported() != null && shipment.getImported()) {
            shipment.setImported(false);
            daoFactory.getShipmentDAO().save(shipment);
        }
    }

    public static void deleteExport() throws UploadFileException {
        DAOFactory dao = DAOFactory.getInstance();
        // Cancellation goes ahead only when the stored responses give the shipment a non-empty
        // order reference number. Otherwise a warning is shown and nothing is sent.
        String orderrefno = dao.getFtresponseDAO().getOrderrefnoByShipment(shipment);
        if (orderrefno != null && !orderrefno.equals("")) {
            Config config = dao.getConfigDAO().findById("file.name.in", false);
            String fileName = config.getValue();
            // One timestamp is taken and reused, so the cancel file content and the file name
            // suffix always match.
            String now = "" + now();
            String fileContent = MakeDBHCancelFile.createFileForTransport(shipment.getId(), now);
            if (fileContent != null && fileName != null) {
                fileName = fileName + now;
                Thread thread = new Thread(new UploadFileThread(fileName, fileContent, shipment));
                // As in sendExport, run() executes the upload on this thread before the method
                // returns.
                thread.run();
            } else {
                String error = "Chyba při vytváření souboru pro přenos/ nepodařilo se načíst konfuguraci z DB";
                logger.error(error);
                DialogHelper.error(error);
            }
        } else {
            String text = "Nelze rušit export, co nemá přidělen BTH číslo";
            DialogHelper.warning(text);
        }
    }

    //smaze zasilku, ktera jeste nebyla odeslana
    public static void deleteShipment() throws UploadFileException {
        DAOFactory dao = DAOFactory.getInstance();
        try {
            // The shipment is reloaded into the shared field before the delete. On failure only a
            // dialog with the exception message appears, nothing is logged here, and if only the
            // delete failed, the field keeps the reloaded shipment.
            shipment = dao.getShipmentDAO().initializeIMportedShipment(shipment.getId());
            dao.getShipmentDAO().deleteUnsentShipment(shipment);
        } catch (ShipmentSaveOrUpdateException e) {
            DialogHelper.error("Nepodařilo se smazat zásilku, chyba byla automaticky odeslána proramátorům, ať se na to podívají. \n (" + e.getMessage() + ")");
        } catch (ShipmentInitializationException e) {
            DialogHelper.error("Nepodařilo se incializovat zásilku, chyba byla automaticky odeslána proramátorům, ať se na to podívají. \n (" + e.getMessage() + ")");
        }

    }

    /**
     * Tato metoda vytvori naprosto novy zaznam zasilky.
     */
    @SuppressWarnings("unchecked")
    public static void newExport(String shipmentno) {
        logger.info("Vytvari se novy export");
        // trim() throws NullPointerException on a null number before any state changes.
        shipmentno = shipmentno.trim();

        DAOFactory dao = DAOFactory.getInstance();

        // The customer is always the one loaded by id 15.
        Customer customer = dao.getCustomerDAO().findById(15, true);
        shipment = new Shipment();
        // Id 0 marks the shipment, and below its transport and conveyance, as not yet stored.
        // Nothing is saved here, and the new shipment lives only in the shared field.
        shipment.setId(0);
        shipment.setShipmentno(shipmentno);
        shipment.setSenttobht((short) 0);
        shipment.setCustomer(customer);
        shipment.setLastopened(new Date());

        Officer officer = LoginHolder.getLoggedOfficer();
        shipment.setOfficerByOfficer(officer);
        shipment.setOfficerByLastopenedby(officer);

        //vytvorim transport hned
        Transport transport = new Transport();
        transport.setId(0);
        transport.setShipment(shipment);
        // The new transport gets an empty Portvoyage, so its voyage is never null.
        transport.setPortvoyage(new Portvoyage());

        //vytvorim conveyance hned
        Conveyance conveyance = new Conveyance();
        conveyance.setId(0);
        conveyance.setShipment(shipment);

        shipment.getTransports().add(transport);
        shipment.getConveyances().add(conveyance);

        //defaultni order type nastavim na bhtcode 125
        DetachedCriteria crit = DetachedCriteria.forClass(Ordertype.class).add(Restrictions.eq("bhtcode", "125"));
        // Takes the first Ordertype whose bhtcode is 125. An empty result makes get(0) throw
        // IndexOutOfBoundsException after the shared field already holds the new shipment.
        List<Ordertype> list = dao.getOrdertypeDAO().findByCriteria(crit);
        shipment.setOrdertype(list.get(0));
    }

    public static void showSelectedExport(int shipmentId) throws ShipmentInitializationException {
        logger.info("Prohlizi/edituje se jiz vytvorena a ulozena zasilka... a nebo se statusem MOB.");
        DAOFactory dao = DAOFactory.getInstance();
        // Opening stamps the current officer and time and saves at once, so just viewing a
        // shipment writes to the database.
        shipment = dao.getShipmentDAO().initializeIMportedShipment(shipmentId);

        //nastavim officera ktery to zrovna otevira a cas
        Officer officer = LoginHolder.getLoggedOfficer();
        shipment.setOfficerByLastopenedby(officer);
        shipment.setLastopened(new Date());
        dao.getShipmentDAO().save(shipment);
    }

    public static void showSelectedImportedExport(int shipmentId) throws ShipmentInitializationException {
        logger.info("Prohlizi/edituje se importovana a ulozena zasilka....");
        DAOFactory dao = DAOFactory.getInstance();
        shipment = dao.getShipmentDAO().initializeIMportedShipment(shipmentId);

        //pokud zasilka nema zadny transport, pridam prazdny
        if (shipment.getTransports() == null || shipment.getTransports().size() <= 0) {
            Transport transport = new Transport();
            transport.setId(0);
            transport.setShipment(shipment);
            transport.setPortvoyage(new Portvoyage());
            shipment.getTransports().add(transport);
        }

        //nastavit officera ktery to otevira a kdy to otevira
        Officer officer = LoginHolder.getLoggedOfficer();
        shipment.setOfficerByLastopenedby(officer);
        shipment.setLastopened(new Date());
        dao.getShipmentDAO().save(shipment);
    }

    /**
     * Tato metoda vytvori kopii zvoleneho shipmentu s novym cislem zasilky.
     */
    public static void copySelectedExport(int shipmentId, String newShipmentno) throws ShipmentInitializationException {
        logger.info("Kopiruje se vybrana zasilka.");
        DAOFactory dao = DAOFactory.getInstance();
        newShipmentno = newShipmentno.trim();

        //vyberu si zaznam shipmentu
        shipment = dao.getShipmentDAO().initializeShipment(shipmentId);

        //odpoji hibernate - vymazat vsechny ID
        shipment.setId(0);
        // Together with the zeroed id, the reset sent flag and the new shipment and customer
        // reference numbers make the copy a new, unsent export. The copy is not saved here and
        // stays in the shared field.
        shipment.setSenttobht((short) 0);
        shipment.setShipmentno(newShipmentno);
        shipment.setCustomerref(newShipmentno);

        //odpojim vazby na davky
        shipment.setFtorders(null);
        // Nulling the order and response links keeps the copy from sharing the original's transfer
        // batches.
        shipment.setFtresponses(null);

        Officer officer = LoginHolder.getLoggedOfficer();
        shipment.setOfficerByOfficer(officer);
        shipment.setOfficerByLastopenedby(officer);
        shipment.setLastopened(new Date());

        //transport
        Transport transport = shipment.vratTransport();
        // The transport and conveyance get zeroed ids and point back to the copied shipment, so a
        // save stores them as new rows with it.
        transport.setShipment(shipment);
        transport.setId(0);

        //conveyance
        Conveyance conveyance = shipment.vratConveyance();
        conveyance.setShipment(shipment);
        conveyance.setId(0);

        //declarations
        for (Declaration declaration : shipment.getDeclarations()) {
            //odpoji hibernate - vynuluje ID
            declaration.setId(0);
            declaration.setShipment(shipment);
        }

        //containers
        for (Container container : shipment.getContainers()) {

            //odpoji hibernate - vynuluje ID
            container.setId(0);
            // Each goods item is reached through vratSortedGoodsitems and only its id is reset;
            // its other fields are left as loaded.
            container.setShipment(shipment);

            //goodsitems
            for (Goodsitem goodsitem : container.vratSortedGoodsitems()) {
                //odpoji hibernate - vynuluje ID
                goodsitem.setId(0);
            }
        }

    }

    /**
     * A fresh SimpleDateFormat is built on each call, so no instance of that non-thread-safe class
     * is shared. The result is the local time in DATE_FORMAT_NOW.
     */
    private static String now() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
        return "" + sdf.format(cal.getTime());
    }
}
