/*
 * Runs the whole file-creation path once against a live database. It wires the DAOs from a Spring
 * XML context, loads one shipment, attaches a new order and transfer to it, renders the FTKO
 * message, writes the text to a local file and saves the transfer with its send time and content.
 * saveNewFtOrder runs before FTKO, so FTKO gets the shipment returned by that save, with its order
 * set attached. Failures after the lookup are printed and the run goes on, with null content if
 * rendering failed.
 */
package cz.almerio.datatransfer;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FtorderDAO;
import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.core.model.Ftorder;
import cz.almerio.core.model.Fttransfer;
import cz.almerio.core.model.Shipment;
import cz.almerio.datatransfer.exceptions.FileCreationException;
import cz.almerio.datatransfer.messagesegment.AMessageSegment;
import cz.almerio.datatransfer.messagesegment.Config;
import cz.almerio.datatransfer.messagesegment.FTKO;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class TestFileCreation {

	public static void main(String[] args) {

		Logger logger = LogManager.getLogger(TestFileCreation.class);

		// The context is set first because every DAO below is taken from DAOFactory afterwards.
		DAOFactory.setApplicationContext(new ClassPathXmlApplicationContext(
				"applicationContext-core.xml"));

		ShipmentDAO shipmentDAO = DAOFactory.getInstance().getShipmentDAO();
		FttransferDAO fttransferDAO = DAOFactory.getInstance()
				.getFttransferDAO();
		DAOFactory.getInstance().getFtorderDAO();

		// Resets the shared static round counter before the message is rendered.
		Config.round = 0;

		Shipment shipment = null;
		try {
			shipment = shipmentDAO
					.findByIdTransactionalFileTransfer(384998);
		} catch (HibernateException e) {
			logger.error(e);
			// A failed lookup ends the JVM with status 1, since the steps below all need the
			// shipment.
			System.exit(1);
		}
		Fttransfer fttransfer = new Fttransfer("0001");
		shipment = saveNewFtOrder(shipment, new Ftorder(shipment, fttransfer, 1), fttransfer,
				shipmentDAO, DAOFactory.getInstance().getFtorderDAO(), fttransferDAO);

		String fileCOntent = null;
		AMessageSegment mesage = null;
		try {
			mesage = new FTKO(shipment);
			fileCOntent = mesage.getMessageSentence();
		} catch (FileCreationException e1) {
			e1.makeErrorDialog();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The text is written as US-ASCII; if rendering failed, null is passed to write and any
		// exception it throws is only printed.
		FileHandler test = new FileHandler("C:\\temp\\portservice.file",
				"US-ASCII");
		try {
			test.write(fileCOntent);
		} catch (Exception e) {
			System.out.println(e.getLocalizedMessage());
		}
		fttransfer.setSentdate(new Date(System.currentTimeMillis()));
		fttransfer.setContent(fileCOntent);
		saveUpdatedFtOrder(fttransfer, fttransferDAO);

	}

	/**
	 * Saves the transfer, then the order, links them, replaces the shipment's order set with a set
	 * holding only this order and saves the shipment; on any failure the error is printed and the
	 * shipment passed in is returned.
	 */
	private static Shipment saveNewFtOrder(Shipment shipment, Ftorder ftorder,
			Fttransfer fttransfer, ShipmentDAO shipmentDAO,
			FtorderDAO ftorderDAO, FttransferDAO fttransferDAO) {
		try {
			fttransferDAO.save(fttransfer);
			ftorderDAO.save(ftorder);
			ftorder.setFttransfer(fttransfer);
			Set<Ftorder> ftorders = new HashSet<Ftorder>();
			ftorders.add(ftorder);
			shipment.setFtorders(ftorders);
			shipment = shipmentDAO.save(shipment);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shipment;
	}

	/**
	 * Returns the saved instance, or the argument if the save throws.
	 */
	private static Fttransfer saveUpdatedFtOrder(Fttransfer fttransfer,
			FttransferDAO fttransferDAO) {
		try {
			fttransfer = fttransferDAO.save(fttransfer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fttransfer;
	}

	/**
	 * Deletes the order through a freshly fetched DAO and prints any failure instead of throwing.
	 */
	private static void undoNewFtOrder(Ftorder ftorder) {
		FtorderDAO ftorderDAO = DAOFactory.getInstance().getFtorderDAO();
		try {
			ftorderDAO.delete(ftorder);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
