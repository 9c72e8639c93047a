/*
 * Uploads a text file to an FTP server and records on a shipment whether the upload succeeded. The
 * constructor reads the FTP user, server and password from configuration, connects on port 21,
 * switches to passive mode and logs in. Any failure there becomes an UploadFileException, so a
 * constructed instance already holds a logged-in client. run() shows a progress dialog, stores the
 * content as ASCII bytes under a temporary name, renames it to the final name, logs out, marks the
 * shipment as sent and shows the overview panel. On failure it shows an error and saves the
 * shipment as not sent, and the finally block closes the stream and the connection, disposes the
 * dialog and resets the cursor.
 */
package cz.almerio.swing.upload;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ui.JProgressDialog;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.OverviewPanel;
import cz.almerio.swing.util.DialogHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import javax.swing.JDialog;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * Upload file to remote FTP server encoded in ASCII.
 * @see FTPClient
 */
public class UploadFileThread implements Runnable {

    /**
     * Standard FTP control port, passed to connect.
     */
    public final static int PORT = 21;
    /**
     * These statics are overwritten by every constructor call, so they hold the values loaded by
     * the most recently built instance.
     */
    public static String USER = null;
    public static String ADDRESS = null;
    public static String PASSWORD = null;

    private final Logger logger = Logger.getLogger(getClass());

    private FTPClient client;

    private String fileName;
    private String fileNameTmp;
    private String fileContent;

    private Shipment shipment;

    private JDialog progressDialog;

    public UploadFileThread(String fileName, String fileContent, Shipment shipment) throws UploadFileException {
        super();

        this.shipment = shipment;

        USER = DAOFactory.getInstance().getConfigDAO().findById("ftp.username", false).getValue();
        ADDRESS = DAOFactory.getInstance().getConfigDAO().findById("ftp.server", false).getValue();
        PASSWORD = DAOFactory.getInstance().getConfigDAO().findById("ftp.password", false).getValue();

        // A configuration entry whose value is null fails here, before any connection is
        // attempted; the message shows user and server but not the password.
        if (USER == null || ADDRESS == null || PASSWORD == null) {
            throw new UploadFileException("Nezdařilo se načíst konfiraci FTp serveru: " + USER + "/" + ADDRESS);
        }

        this.fileName = fileName;
        // For "a.txt" the upload goes to "tmp.a.txt" and is then renamed, so the final name
        // appears only once the whole content is stored.
        this.fileNameTmp = "tmp." + fileName;
        this.fileContent = fileContent;

        client = new FTPClient();

        try {
            client.connect(ADDRESS, PORT);
        } catch (SocketException ex) {
            logger.error(ex, ex);
            throw new UploadFileException("Připojení k FTP serveru se nezdařilo... " + ex.getMessage());
        } catch (IOException ex) {
            logger.error(ex, ex);
            throw new UploadFileException("Připojení k FTP serveru se nezdařilo... " + ex.getMessage());
        }

        // Passive mode makes the client open the data connection that storeFile needs.
        client.enterLocalPassiveMode();

        try {
            // login reports rejected credentials by returning false rather than throwing, so that
            // case is checked here and reports the server's reply text.
            if (!client.login(USER, PASSWORD)) {
                throw new UploadFileException("Přihlášení k FTP serveru se nezdařilo... " + client.getReplyString());
            }
        } catch (IOException ex) {
            logger.error(ex, ex);
            throw new UploadFileException("Přihlášení k FTP serveru se nezdařilo... " + ex.getMessage());
        }
    }

    @Override
    public void run()  {

        progressDialog = new JProgressDialog("Zásilka se odesílá...");

        InputStream is = null;

        try {

            is = new ByteArrayInputStream(fileContent.getBytes("ASCII"));

            // storeFile returning false means the server refused the upload; that, or a failed
            // rename, is reported as an error.
            if (!client.storeFile(fileNameTmp, is) || !client.rename(fileNameTmp, fileName)) {
                throw new IOException(client.getReplyString());
            }

            // The logout result is not checked; the upload already counts as done at this point.
            client.logout();

            // Marked as sent only after the store and rename both succeeded.
            shipment.setSenttobht((short) 1);
            DAOFactory.getInstance().getShipmentDAO().save(shipment);

            // show overview panel
            RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());

        } catch (IOException ex) {
            logger.error(ex);

            // show error dialog
            DialogHelper.error("Pri komunikaci s FTP serverem nastala chyba... " + ex.getMessage());

            // set shipment's sent to BHT status as not sent
            shipment.setSenttobht((short) 0);
            DAOFactory.getInstance().getShipmentDAO().save(shipment);

        } catch (Exception e) {
            // Catches failures other than IOException, such as runtime errors from saving or from
            // the UI, and applies the same not-sent handling.
            logger.error(e, e);

            // set shipment's sent to BHT status as not sent
            shipment.setSenttobht((short) 0);
            DAOFactory.getInstance().getShipmentDAO().save(shipment);

            // show error dialog
            DialogHelper.error("Pri komunikaci s FTP serverem nastala chyba... " + e.getMessage());
        } finally {
            // An IOException from closing or disconnecting is logged and shown without changing
            // the shipment status already saved.
            try {
                if (is != null) {
                    is.close();
                }

                client.disconnect();

                progressDialog.dispose();

            } catch (IOException ex) {
                logger.error(ex, ex);
                DialogHelper.error("Pri nahrávání souboru na FTP server nastala chyba... " + ex.getMessage());
            }

            // Sits outside the inner try, so the cursor is reset even when the cleanup above
            // throws an IOException.
            RibbonFrame.getInstance().setDefaultCursor();
        }
    }
}
