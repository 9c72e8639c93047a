/*
 * Builds a username/password form for a login dialog and checks the credentials through the
 * officer DAO. Clicking the button or pressing Enter both lead to checkPassword. A failed check
 * shows a message in the form and leaves the dialog open. A successful check stores the officer in
 * LoginHolder, closes the dialog, enables the main ribbon frame, shows the overview panel and
 * starts the automatic CSV import. The caller supplies the dialog, and this panel only disposes
 * it.
 */
package cz.almerio.swing.ui.login;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Officer;
import cz.almerio.swing.ui.RibbonFrame;
import cz.almerio.swing.ui.form.OverviewPanel;
import cz.almerio.swing.ui.form.transport.sisvoyage.SisVoyageCsvParser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Registers itself as the button's listener, so a button click arrives in actionPerformed below.
 */
public class LoginPanel extends JPanel implements ActionListener {
    private Logger logger = Logger.getLogger(getClass());

    /**
     * Set once in the constructor and disposed only after a successful login.
     */
    private JDialog dialog;
    private JTextField textFieldUsername;
    private JPasswordField textFieldPassword;
    private JButton buttonLogIn;
    private JLabel labelLoginFailed;

    public LoginPanel(final JDialog dialog) {
        this.dialog = dialog;

        setName("LogInPanel");
        // The grid has 14 columns and 12 rows, with gap specs in every odd position. Labels sit in
        // column 6 and fields in column 8, which is the growing max(65dlu;default) column. The
        // rows used are 6, 8, 10 and 12, so a constraint such as "8, 6" means column 8, row 6.
        setLayout(new FormLayout(new ColumnSpec[]{
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(65dlu;default):grow"),
                FormFactory.RELATED_GAP_COLSPEC,
                ColumnSpec.decode("max(51dlu;default)"),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC,},
                new RowSpec[]{
                        FormFactory.RELATED_GAP_ROWSPEC,
                        RowSpec.decode("max(30dlu;default)"),
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.RELATED_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,}));

        JLabel labelUsername = new JLabel("Username");
        labelUsername.setHorizontalAlignment(SwingConstants.RIGHT);
        add(labelUsername, "6, 6, right, default");

        textFieldUsername = new JTextField();
        textFieldUsername.setName("textFieldUsername");
        add(textFieldUsername, "8, 6, fill, default");
        textFieldUsername.setColumns(10);

        JLabel labelPassword = new JLabel("Password");
        labelPassword.setHorizontalAlignment(SwingConstants.RIGHT);
        add(labelPassword, "6, 8, right, default");

        textFieldPassword = new JPasswordField();
        textFieldPassword.setName("textFieldPassword");
        add(textFieldPassword, "8, 8, fill, default");

        buttonLogIn = new JButton("Log In");
        buttonLogIn.setName("buttonLogIn");
        add(buttonLogIn, "8, 10");
        buttonLogIn.addActionListener(this);

        // Starts empty so row 12 stays blank until a failed login writes the message into it.
        labelLoginFailed = new JLabel("");
        add(labelLoginFailed, "8, 12");

        // keyboard
        KeyStroke keyStroke = KeyStroke.getKeyStroke("ENTER");
        // The ancestor-of-focused-component condition lets Enter fire while focus is in either
        // text field or on the button, not just on the panel itself. The "pressed" key ties this
        // input-map entry to the action-map entry below.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, "pressed");
        getActionMap().put("pressed", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                checkPassword();
            }
        });
    }

    /**
     * Both entry points, the button and Enter, run this method, so it holds the whole login
     * outcome.
     */
    private void checkPassword() {
        String username = textFieldUsername.getText();
        // The password field returns a char array, which is turned into a String for the DAO call.
        String password = new String(textFieldPassword.getPassword());

        Officer officer = DAOFactory.getInstance().getOfficerDAO().checkPassword(username, password);

        // A null result from the DAO is the only failure signal here, and any non-null officer
        // counts as a successful login.
        if (officer == null) {
            logger.info("Spatne prihlasovaci udaje.");
            labelLoginFailed.setText("Spatne prihlasovaci udaje.");
        } else {
            // The officer is stored before the main frame is enabled and the overview is built, so
            // it is already available through LoginHolder when those steps run.
            LoginHolder.setLoggedOfficer(officer);
            dialog.dispose();
            // aktivuj hlavni okno
            RibbonFrame.getInstance().setEnabled(true);

            // zobraz prehled
            RibbonFrame.getInstance().setCenterPanelAndValidate(new OverviewPanel());
            
            // spust automaticke importy
            SisVoyageCsvParser.getInstance().run();
        }
    }

    /**
     * Reached from the Log In button, because the constructor registers this panel as its
     * listener.
     */
    @Override
    public void actionPerformed(ActionEvent arg0) {
        checkPassword();
    }
}
