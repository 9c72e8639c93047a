package cz.almerio.swing.ui.menu.admin;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Customer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * Shared name and contact form used by the add, edit and delete tabs; it holds the Customer being
 * worked on.
 */
class CustomerBasePanel extends JPanel {

	private Logger logger = Logger.getLogger(getClass());
	private Customer customer = null;
	private JTextField textFieldName;
	private JTextField textFieldContact1;
	private JTextField textFieldContact2;

	CustomerBasePanel() {
		// Odd rows are gaps, so the fields go in rows 4, 6 and 8 and the labels in column 2, the
		// inputs in column 4.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("45dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("200dlu"),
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
				FormFactory.DEFAULT_ROWSPEC,}));
		
		JLabel labelName = new JLabel("Name");
		labelName.setFont(UIManager.getFont("Button.font"));
		labelName.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelName, "2, 4, right, default");
		
		textFieldName = new JTextField();
		add(textFieldName, "4, 4, fill, default");
		textFieldName.setColumns(10);
		
		JLabel labelContact1 = new JLabel("Contact 1");
		labelContact1.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContact1, "2, 6, right, top");
		
		textFieldContact1 = new JTextField();
		add(textFieldContact1, "4, 6, fill, default");
		textFieldContact1.setColumns(10);
		
		JLabel labelContact2 = new JLabel("Contact 2");
		labelContact2.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContact2, "2, 8, right, default");
		
		textFieldContact2 = new JTextField();
		add(textFieldContact2, "4, 8, fill, default");
		textFieldContact2.setColumns(10);
	}
	
	/**
	 * Called from the search model's update; a null customer would fail on the first getter here.
	 */
	void setCustomer(Customer customer, AdminActionType type) {
		this.customer = customer;

		textFieldName.setText(customer.getName() != null ? customer.getName() : null);
		textFieldContact1.setText(customer.getContact1() != null ? customer.getContact1() : null);
		textFieldContact2.setText(customer.getContact2() != null ? customer.getContact2() : null);
		
		// Fields are only ever turned off, never back on, so after one DELETE load the panel stays
		// read-only.
		if (type == AdminActionType.DELETE) {
			textFieldName.setEditable(false);
			textFieldContact1.setEditable(false);
			textFieldContact2.setEditable(false);
		}
	}
	
	/**
	 * Operation, based on given {@link AdminActionType} type, gets and returns {@link Customer}.
	 * 
	 * If type is {@link AdminActionType}.ADD, operation initializes {@link Customer} and validates edited fields.
	 * If type is {@link AdminActionType}.EDIT, operation validates edited fields of {@link Customer}.
	 * If type is {@link AdminActionType}.DELETE, operation only returns model of {@link Customer}.
	 * 
	 * @param type based on this type, Customer is returned.
	 * @return instance of Customer, from this panel's model/fields.
	 * @throws AdminMenuException
	 */
	Customer getCustomer(AdminActionType type) throws AdminMenuException {
		if(type == AdminActionType.ADD) {
			// Replaces any customer loaded earlier, so ADD never edits the selected record.
			customer = new Customer();
			// Throws before return, so a failed check yields no Customer; the new one stays in the
			// field though.
			validateFields();
			return customer;
		
		} else if(type == AdminActionType.EDIT) {
			// EDIT and DELETE need a customer loaded by a search first.
			if(customer == null) {
				throw new AdminMenuException("Napred musi byt vybran Customer.");
			}
			// Copies the field texts into the loaded Customer itself, so its values change even if
			// the save below never happens.
			validateFields();
			return customer;
		
		} else if (type == AdminActionType.DELETE) {
			if(customer == null) {
				throw new AdminMenuException("Napred musi byt vybran Customer.");
			}
			return customer;
		
		} else {
			logger.warn("Neznamy typ AdminActionType.");
			throw new AdminMenuException("neznamy AdminActionType.");
		}
	}
	
	/**
	 * Copies the three fields into the current customer; NAME is required, the contacts are only
	 * copied when present.
	 */
	private void validateFields() throws AdminMenuException {
		// JTextField text is normally an empty string rather than null, so both cases are rejected.
		if(textFieldName.getText() == null || textFieldName.getText().isEmpty()) {
			throw new AdminMenuException("Customer nema vyplnene NAME.");
		} else {
			customer.setName(textFieldName.getText());
		}
		
		if(textFieldContact1.getText() != null) {
			customer.setContact1(textFieldContact1.getText());
		}
		
		if(textFieldContact2.getText() != null) {
			customer.setContact2(textFieldContact2.getText());
		}
	}
}
