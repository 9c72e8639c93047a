/*
 * Runs the response parser by hand. It reads one file into a StringBuilder and lets SegmentParser
 * fill an FtResponseWrapper. It then stores the transfer and each parsed shipment and response
 * through DAOs from DAOFactory.
 */
package cz.almerio.datatransfer.response;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.dao.FtresponseDAO;
import cz.almerio.core.dao.FttransferDAO;
import cz.almerio.core.dao.ShipmentDAO;
import cz.almerio.datatransfer.FileHandler;
import cz.almerio.datatransfer.artificialModels.FtResponseNAKOWrapper;
import cz.almerio.datatransfer.artificialModels.FtResponseWrapper;
import cz.almerio.datatransfer.exceptions.FileProcessingException;
import cz.almerio.datatransfer.messagesegment.response.SegmentParser;

import java.io.IOException;
import java.util.Iterator;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The transfer is saved before the per-entry rows, since each response created in STKO refers to
 * that transfer object.
 */
public class TestFileCreation {private static void saveFtoresponse(FtResponseWrapper ftResponseWrapper) {
     try{
         FttransferDAO fttransferDAO;
         fttransferDAO = DAOFactory.getInstance().getFttransferDAO();
         fttransferDAO.save(ftResponseWrapper.getFttransfer());

         ShipmentDAO shipmentDAO;
         shipmentDAO = DAOFactory.getInstance().getShipmentDAO();

         FtresponseDAO ftresponseDAO;
         ftresponseDAO = DAOFactory.getInstance().getFtresponseDAO();
         Iterator<FtResponseNAKOWrapper> it = ftResponseWrapper.getFtResponseNAKOWrappers().iterator();
         FtResponseNAKOWrapper temp;
         // For each entry the shipment is saved before its response. The first exception ends the
         // loop and is printed and swallowed, so later entries are not saved.
         while(it.hasNext()) {
             temp = it.next();
             shipmentDAO.save(temp.getShipment());
             ftresponseDAO.save(temp.getFtresponse());
         }
     }catch (Exception ex){ex.printStackTrace();}

 }

    /**
     * Method testing segment parsing
     */
    public static void main(String[] args){
        // Manual run against a fixed local file read as US-ASCII. Because the fields are
        // fixed-width, one character must equal one byte.
        // The DAO factory needs a Spring context: the parser looks up shipments and status codes.
        DAOFactory.setApplicationContext(new ClassPathXmlApplicationContext("applicationContext-core.xml"));
        FileHandler test = new FileHandler("C:\\temp\\ps\\EXCEPTION.BHT.PORTSERV.231004.054704","US-ASCII");
        FtResponseWrapper ftResponseWrapper = new FtResponseWrapper();
        // Stays null if read throws, and the rest of the try block is then skipped.
        StringBuilder allSegment = null;
        try {
            allSegment = test.read();

            SegmentParser segmentParser = new SegmentParser(allSegment, ftResponseWrapper);

            segmentParser.process();

            // Reached only when parsing finished without an exception, so a partly parsed file is
            // never saved.
            saveFtoresponse(ftResponseWrapper);

        } catch (FileProcessingException e1){
            e1.getMessage();
        } catch (IOException e2){
            e2.printStackTrace();
        } catch (Exception e3){
            e3.printStackTrace();
        }
        ftResponseWrapper.toString();

    }
}
