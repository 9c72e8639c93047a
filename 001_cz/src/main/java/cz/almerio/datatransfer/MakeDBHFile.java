package cz.almerio.datatransfer;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FtorderDAO;
import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.artificialModels.MakeBhtFileWrapper;
import cz.almerio.datatransfer.artificialModels.TransferStatusWrapper;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;
import cz.almerio.datatransfer.messagesegment.Config;
import cz.almerio.datatransfer.messagesegment.FTKO;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * 
 * Class that create a FTS File for incoming or outgoing transport of
 *         the shipment.
 */
public class MakeDBHFile {
    private final Logger logger = LogManager.getLogger(getClass());
    private MakeBhtFileWrapper bhtFileWrapper = new MakeBhtFileWrapper();

    /**
     * Creates file for transport using the Shipment record.
     * 
     * @param shipment
     *            Shipment record to be used for data transfer
     * @return String String representation of the transport file
     */
    public String createFileForTransport(Shipment shipment) {

        ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
        FttransferDAO fttransferDAO = DAOFactory.getInstance().getFttransferDAO();
        FtorderDAO ftorderDAO = DAOFactory.getInstance().getFtorderDAO();

        // Config counters are static, so they are reset before every file; otherwise numbering
        // would continue from the previous file.
        Config.round = 0;
        Config.roundItem = 0;
        Config.roundConvoyance = 0;
        Config.roundFtorder = 0;
        Config.segments_counts = 0;
        Fttransfer fttransfer = new Fttransfer("0001");
        Ftorder ftorder = new Ftorder(shipment, fttransfer, 1);

        // The transfer and order rows are saved before the message is built, since FTKO reads the
        // shipment with its new Ftorder attached.
        shipment = saveNewFtOrder(shipment, ftorder, fttransfer, shipmentDAO, ftorderDAO, fttransferDAO);

        String fileCOntent = null;
        AMessageSegment mesage = null;
        try {
            mesage = new FTKO(shipment);
            fileCOntent = mesage.getMessageSentence();
        } catch (Exception e) {
            logger.error(e, e);
            // Any failure removes the saved order and returns null, so the transfer keeps no
            // sent date or content.
            undoNewFtOrder(ftorder);
            return null;
        }
        fttransfer.setSentdate(new Date(System.currentTimeMillis()));
        fttransfer.setContent(fileCOntent);
        saveUpdatedFtOrder(fttransfer, fttransferDAO);

        return fileCOntent;
    }

    public TransferStatusWrapper getStatusMessageForTransport(File fileToBeParsed) {
        return null;
    }

    public MakeBhtFileWrapper createFileForTransport(int idShipment) {

        ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
        FttransferDAO fttransferDAO = DAOFactory.getInstance().getFttransferDAO();
        FtorderDAO ftorderDAO = DAOFactory.getInstance().getFtorderDAO();

        // Config counters are static, so they are reset before every file, as in the Shipment
        // overload.
        Config.round = 0;
        Config.roundItem = 0;
        Config.roundConvoyance = 0;
        Config.roundFtorder = 0;
        Config.segments_counts = 0;
        Shipment shipment = null;
        try {
            shipment = shipmentDAO.findByIdTransactionalFileTransfer(idShipment);
        } catch (HibernateException e) {
            logger.error(e, e);
            // A failed lookup fails only this call: the wrapper comes back without file content.
            return bhtFileWrapper;
        }
        Fttransfer fttransfer = new Fttransfer("0001");
        String val = String.valueOf(shipment.getId());
        // The exchange reference keeps at most the last six digits of the shipment id, e.g. id
        // 12345678 gives 345678; shorter ids are used whole.
        fttransfer.setExchangeref(Integer.parseInt(val.length() > 6 ? val.substring(val.length() - 6, val.length()) : val));
        fttransfer.setType("IN");
        Ftorder ftorder = new Ftorder(shipment, fttransfer, 1);

        shipment = saveNewFtOrder(shipment, ftorder, fttransfer, shipmentDAO, ftorderDAO, fttransferDAO);
        String fileCOntent = null;
        AMessageSegment mesage = null;
        try {
            mesage = new FTKO(shipment);
            fileCOntent = mesage.getMessageSentence();
        } catch (Exception e) {
            logger.error(e, e);
            // On any failure the saved order is deleted and the wrapper comes back without file
            // content, so the transfer keeps no sent date or content.
            undoNewFtOrder(ftorder);
            return bhtFileWrapper;
        }

        fttransfer.setSentdate(new Date(System.currentTimeMillis()));
        fttransfer.setContent(fileCOntent);
        saveUpdatedFtOrder(fttransfer, fttransferDAO);
        // The wrapper is a field, so every call on the same instance returns that one wrapper
        // object and overwrites its content.
        bhtFileWrapper.setFileContent(fileCOntent);
        return bhtFileWrapper;
    }

    /**
     * Saves the transfer first, then the order, then replaces the shipment's whole Ftorder set
     * with just this order; errors are only logged, so the shipment passed in may come back
     * unsaved.
     */
    private Shipment saveNewFtOrder(Shipment shipment, Ftorder ftorder, Fttransfer fttransfer, ShipmentDAO shipmentDAO, FtorderDAO ftorderDAO, FttransferDAO fttransferDAO) {
        try {
            fttransferDAO.save(fttransfer);
            ftorderDAO.save(ftorder);
            bhtFileWrapper.setFttransfer(fttransfer);
            ftorder.setFttransfer(fttransfer);
            Set<Ftorder> ftorders = new HashSet<Ftorder>();
            ftorders.add(ftorder);
            shipment.setFtorders(ftorders);
            shipment = shipmentDAO.save(shipment);
        } catch (Exception e) {
            logger.error(e, e);
        }
        return shipment;
    }

    private Fttransfer saveUpdatedFtOrder(Fttransfer fttransfer, FttransferDAO fttransferDAO) {
        try {
            fttransfer = fttransferDAO.save(fttransfer);
        } catch (Exception e) {
            logger.error(e, e);
        }
        return fttransfer;
    }

    private void undoNewFtOrder(Ftorder ftorder) {
        FtorderDAO ftorderDAO = DAOFactory.getInstance().getFtorderDAO();
        try {
            ftorderDAO.delete(ftorder);
        } catch (Exception e) {
            logger.error(e, e);
        }
    }
}
