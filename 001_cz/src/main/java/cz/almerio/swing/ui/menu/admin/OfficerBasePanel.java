/*
 * Shows a Swing form for one officer's name, login, two password fields, phone, second contact,
 * department, position and rights. setOfficer fills the fields from an Officer and, for DELETE,
 * makes them read-only. getOfficer returns the Officer for the chosen action; for ADD and EDIT it
 * first validates the fields and copies them into that Officer. The officer field is state shared
 * by both methods: setOfficer must run before getOfficer for EDIT or DELETE, while ADD replaces it
 * with a new Officer. The password is hashed with BCrypt only when the first password field is
 * non-empty and both fields match.
 */
package cz.almerio.swing.ui.menu.admin;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Officer;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;
import org.mindrot.jbcrypt.BCrypt;

class OfficerBasePanel extends JPanel {

	private static final String ICONS_PATH = "icons/form/";
	
	private Logger logger = Logger.getLogger(this.getClass());

	// Business data values:
	private Officer officer = null;
	
	private PsTextField textFieldName;
	private PsTextField textFieldUserName;
	private JPasswordField passwordField1;
	private JPasswordField passwordField2;
	private PsTextField textFieldPhone;
	private PsTextField textFieldContact2;
	private PsTextField textFieldDepartment;
	private PsTextField textFieldPosition;
    private JComboBox comboBoxRights;

    /**
	 * Create the panel.
	 */
	OfficerBasePanel() {
		// Components use column 4 for labels, column 6 for inputs (200dlu wide), column 8 for the
		// required-field icon (12dlu) and the growing column 10 as filler. The even rows 4 to 20
		// hold one field each and the odd rows are gaps. In a constraint such as "6, 12, fill,
		// default", 6 is the column and 12 is the row.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(63dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("200dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("12dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"),},
			new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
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
		
		// One icon instance is shared by every required-field label below; the path is resolved
		// through the class loader relative to ICONS_PATH.
		ImageIcon imageIcon = new ImageIcon(this.getClass().getClassLoader().getResource(ICONS_PATH + "required-field-icon.png"));
		
		JLabel labelName = new JLabel("Name");
		labelName.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelName, "4, 4, right, default");
		
		textFieldName = new PsTextField();
		add(textFieldName, "6, 4, fill, default");
		textFieldName.setColumns(10);
		
		JLabel labelNameRequired = new JLabel(imageIcon);
		add(labelNameRequired, "8, 4, default, top");
		
		JLabel labelUserName = new JLabel("User Name (login)");
		labelUserName.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelUserName, "4, 6, right, default");
		
		textFieldUserName = new PsTextField();
		add(textFieldUserName, "6, 6, fill, default");
		textFieldUserName.setColumns(10);
		
		JLabel labelUserNameRequired = new JLabel(imageIcon);
		add(labelUserNameRequired, "8, 6, default, top");
		
		JLabel labelPassword1 = new JLabel("Password 1");
		labelPassword1.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPassword1, "4, 8, right, top");
		
		passwordField1 = new JPasswordField();
		add(passwordField1, "6, 8, fill, default");
		passwordField1.setColumns(10);
		
		JLabel labelPassword1Required = new JLabel(imageIcon);
		add(labelPassword1Required, "8, 8, default, top");
		
		JLabel labelPassword2 = new JLabel("Password 2");
		labelPassword2.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPassword2, "4, 10, right, default");
		
		passwordField2 = new JPasswordField();
		add(passwordField2, "6, 10, fill, default");
		passwordField2.setColumns(10);
		
		JLabel labelPassword2Required = new JLabel(imageIcon);
		add(labelPassword2Required, "8, 10, default, top");
		
		JLabel labelPhone = new JLabel("Phone");
		labelPhone.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPhone, "4, 12, right, top");
		
		textFieldPhone = new PsTextField();
		add(textFieldPhone, "6, 12, fill, default");
		textFieldPhone.setColumns(10);
		
		JLabel labelPhoneRequired = new JLabel(imageIcon);
		add(labelPhoneRequired, "8, 12, default, top");
		
		// Contact 2 gets no required icon, and validateFields does not check it, so it may stay
		// blank.
		JLabel labelContact2 = new JLabel("Contact 2");
		labelContact2.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContact2, "4, 14, right, default");
		
		textFieldContact2 = new PsTextField();
		add(textFieldContact2, "6, 14, fill, default");
		textFieldContact2.setColumns(10);
		
		JLabel labelDepartment = new JLabel("Department");
		labelDepartment.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelDepartment, "4, 16, right, default");
		
		textFieldDepartment = new PsTextField();
		add(textFieldDepartment, "6, 16, fill, default");
		textFieldDepartment.setColumns(10);
		
		JLabel labelDepartmentRequired = new JLabel(imageIcon);
		add(labelDepartmentRequired, "8, 16, default, top");
		
		JLabel labelPosition = new JLabel("Position");
		labelPosition.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelPosition, "4, 18, right, default");
		
		textFieldPosition = new PsTextField();
		add(textFieldPosition, "6, 18, fill, default");
		textFieldPosition.setColumns(10);
		
		JLabel labelPositionRequired = new JLabel(imageIcon);
		add(labelPositionRequired, "8, 18, default, top");

        JLabel labelRights = new JLabel("Rights");
        labelRights.setHorizontalAlignment(SwingConstants.RIGHT);
        add(labelRights, "4, 20, right, default");

        comboBoxRights = new JComboBox();
        // The index of the selected entry is what is stored as rights: 0 for "Uzivatel" and 1 for
        // "Admin". Reordering these entries changes the meaning of stored values.
        comboBoxRights.setModel(new DefaultComboBoxModel(new String[] {"Uzivatel", "Admin"}));
        add(comboBoxRights, "6, 20, fill, default");
		
		// Must run after all fields are created, because initialize dereferences them.
		initialize();
	}


	private void initialize() {
		// Replaces the default documents with PsDocumentLimiter instances built with 4, 6, 20 and
		// 20. This happens before any setText, so no text is discarded. Name, user name, phone and
		// contact keep their default documents.
		textFieldDepartment.setDocument(new PsDocumentLimiter(4));
		textFieldPosition.setDocument(new PsDocumentLimiter(6));
		passwordField1.setDocument(new PsDocumentLimiter(20));
		passwordField2.setDocument(new PsDocumentLimiter(20));
	}


	/**
	 * Dereferences officer without a check, so it must not be null. getRights() must be -1, 0 or
	 * 1, or setSelectedIndex throws IllegalArgumentException.
	 */
	void setOfficer(Officer officer, AdminActionType adminActionType) {
		this.officer = officer;
		
		// populate data - any of the data fetching mechanism should be here:
		textFieldName.setText(officer.getName());
		textFieldPhone.setText(officer.getPhone());
        textFieldContact2.setText(officer.getContact2());
        textFieldDepartment.setText(officer.getDepartment());
        textFieldPosition.setText(officer.getPosition());
        textFieldUserName.setText(officer.getUsername());
        // The stored hash is never shown. Leaving both fields empty on EDIT keeps the existing
        // hash (see validateFields).
        passwordField1.setText("");
        passwordField2.setText("");
        comboBoxRights.setSelectedIndex(officer.getRights());
		
		// No code in this class sets these fields back to editable. A panel that was used for
		// DELETE stays read-only if setOfficer is called again.
		if (adminActionType == AdminActionType.DELETE){
			// no editation is needed...
			textFieldName.setEditable(false);
			textFieldPhone.setEditable(false);
			textFieldContact2.setEditable(false);
			textFieldDepartment.setEditable(false);
			textFieldPosition.setEditable(false);
            textFieldUserName.setEditable(false);
            passwordField1.setEditable(false);
            passwordField2.setEditable(false);
            comboBoxRights.setEnabled(false);
		}
	}
	

	// return Officer (with added modifications) for creation in DB:
	Officer getOfficer(AdminActionType adminActionType) throws AdminMenuException {
		// officer is replaced before validation runs. After a failed ADD, the previously loaded
		// officer is no longer held.
		if (adminActionType == AdminActionType.ADD){
			officer = new Officer();
			validateFields();
			return officer;
		}
		// Edits the loaded Officer in place, so the caller receives the same object that
		// setOfficer stored.
		if (adminActionType == AdminActionType.EDIT){
			if (officer == null){
				// throw an exception if previous SEARCH was not issued:
				throw new AdminMenuException("Napred musi byt vybran Officer.");
			}
			validateFields();
			return officer;
		}
		// Returns the loaded Officer unchanged: nothing is validated and no field values are
		// copied.
		if (adminActionType == AdminActionType.DELETE){
			if (officer == null){
				// throw an exception if previous SEARCH was not issued:
				throw new AdminMenuException("Napred musi byt vybran Officer.");
			}
			return officer;
		}
		
		// unknown action type:
		logger.warn("Neznamy typ AdminActionType.");
		// Reached for any other value, including null.
		throw new AdminMenuException("neznamy AdminActionType.");
	}


	/**
	 * Checks run in a fixed order, and the first failing one throws its message. Trimming only
	 * affects the emptiness test: a value of "  " counts as empty, but " Bob " is stored with its
	 * spaces. The officer is modified only after every check has passed.
	 */
	private void validateFields() throws AdminMenuException {

		if(textFieldName.getText().trim().isEmpty()){
			throw new AdminMenuException("Officer nema vyplnene NAME.");
		}
		if(textFieldPhone.getText().trim().isEmpty()){
			throw new AdminMenuException("Officer nema vyplnene PHONE.");
		}
		if(textFieldDepartment.getText().trim().isEmpty()){
			throw new AdminMenuException("Officer nema vyplnene DEPARTMENT.");
		}
		if(textFieldPosition.getText().trim().isEmpty()){
			throw new AdminMenuException("Officer nema vyplnene POSITION.");
		}
		if(textFieldUserName.getText().trim().isEmpty()){
			throw new AdminMenuException("Officer nema vyplnene USER_NAME.");
		}
		// An empty first password is accepted only when the officer already holds a password. For
		// example, an EDIT with both password fields blank passes here and keeps the stored hash.
		if(passwordField1.getPassword().length == 0 && officer.getPassword() == null){
			throw new AdminMenuException("Officer nema vyplnene PASSWORD.");
		}

        // Two empty password fields count as matching. In that case only the non-password fields
        // are copied.
        if (checkPasswords(passwordField1.getPassword(), passwordField2.getPassword())) {
            if (passwordField1.getPassword().length > 0) {
                // gensalt() creates a new random salt on each call, so saving the same password
                // twice gives different hash strings. hashpw embeds the salt in its result for
                // later checking.
                officer.setPassword(BCrypt.hashpw(new String(passwordField1.getPassword()), BCrypt.gensalt()));
            }
            officer.setName(textFieldName.getText());
            officer.setPhone(textFieldPhone.getText());
            officer.setContact2(textFieldContact2.getText());
            officer.setDepartment(textFieldDepartment.getText());
            officer.setPosition(textFieldPosition.getText());
            officer.setUsername(textFieldUserName.getText());
            officer.setRights(comboBoxRights.getSelectedIndex());
        } else {
            throw new AdminMenuException("Hesla se neshoduji.");
        }
	}

    /**
     * Compares the two arrays character by character, without building Strings. Arrays of
     * different length fail at once. For "abc" against "abd", the loop returns false at i = 2. Two
     * empty arrays return true.
     */
    private boolean checkPasswords(char[] password1, char[] password2) {
        if (password1.length != password2.length) {
            return false;
        }
        for (int i = 0; i < password1.length; i++) {
            if (!(password1[i] == password2[i])) {
                return false;
            }
        }
        return true;
    }
}
