/*
 * Builds the text of a cancel message for one shipment and records it as a transfer. The int
 * overload loads the shipment, resets the shared round counter in Config, lets the FTKO segment
 * render the message with the given file name, then stamps the transfer with the current time and
 * the text and saves it through saveUpdatedFtOrder. Errors are logged rather than thrown, so
 * callers see only the returned text or null.
 */
package cz.almerio.datatransfer;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.artificialModels.TransferStatusWrapper;
import cz.almerio.datatransfer.cancel.shipment.FTKO;
import cz.almerio.datatransfer.exceptions.FileNotCreatedException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;
import cz.almerio.datatransfer.messagesegment.Config;

import java.io.File;
import java.util.Date;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * 
 * Class that create a cancel file. 
 */
public class MakeDBHCancelFile {

	public static String createFileForTransport(Shipment shipment) {
		return null;
	}

	public TransferStatusWrapper getStatusMessageForTransport(
			File fileToBeParsed) {
		return null;
	}

	public static String createFileForTransport(int idShipment, String fileName) {

		Logger logger = LogManager.getLogger(MakeDBHCancelFile.class);

		ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
		FttransferDAO fttransferDAO = DAOFactory.getInstance()
				.getFttransferDAO();
		DAOFactory.getInstance().getFtorderDAO();

		// Config.round is static and shared, so it is reset before each message is built.
		Config.round = 0;

		Shipment shipment = null;
		try {
			shipment = shipmentDAO.findByIdTransactionalFileTransfer(idShipment);
		} catch (HibernateException e) {
			logger.error(e.getLocalizedMessage());
			// A failed lookup ends only this call.
			return null;
		}
		Fttransfer fttransfer = new Fttransfer("0001");
		fttransfer.setType("IN");
		new Ftorder(shipment, fttransfer, 1);

		String fileCOntent = null;
		AMessageSegment mesage = null;
		try {
			// If FTKO fails, the exception is logged and fileCOntent stays null, yet the transfer
			// below is still stamped and saved with that null content.
			mesage = new FTKO(shipment, fileName);
			fileCOntent = mesage.getMessageSentence();
		} catch (FileNotCreatedException e) {
			logger.error(e.getMessage());
		} catch (Exception e1) {
			logger.error(e1.getMessage());
		}

		fttransfer.setSentdate(new Date(System.currentTimeMillis()));
		fttransfer.setContent(fileCOntent);
		saveUpdatedFtOrder(fttransfer, fttransferDAO);

		return fileCOntent;
	}

	/**
	 * Returns the stored instance from the DAO; if the save throws, the failure is logged and the
	 * argument comes back unchanged.
	 */
	private static Fttransfer saveUpdatedFtOrder(Fttransfer fttransfer,
			FttransferDAO fttransferDAO) {
		Logger logger = LogManager.getLogger(MakeDBHCancelFile.class);
		try {
			fttransfer = fttransferDAO.save(fttransfer);
		} catch (Exception e) {
			logger.error(e.getLocalizedMessage());
		}
		return fttransfer;
	}
}
