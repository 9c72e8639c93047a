package cz.almerio.swing.upload;

/**
 * Checked failure of the FTP upload set-up (configuration, connection, login); its message is
 * shown to the user.
 */
public class UploadFileException extends Exception {

    /**
     * Only a message is kept, with no cause, so it must already read as what the user should see.
     */
    public UploadFileException(String message) {
        super(message);
    }
}
