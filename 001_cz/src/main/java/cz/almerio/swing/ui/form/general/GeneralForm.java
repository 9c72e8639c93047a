/*
 * Builds a Swing panel for editing the general data of a Shipment and its first Conveyance, placed
 * on a JGoodies FormLayout grid. The constructor only creates and places the widgets. initUI then
 * wires the listeners and lookup models and fills the fields from the shipment held by
 * ExportController, so it must run before updateItem reads the fields back. Customer, Officer and
 * Order Type are picked through searchable models that this form observes, and update writes each
 * pick straight into the controller's shipment. Choosing a conveyance type relabels and enables
 * the three value fields and tells the value-1 validator which type is active, while Shipment No
 * text is mirrored into Customer Ref.
 */
package cz.almerio.swing.ui.form.general;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Conveyance;
import cz.almerio.core.model.Customer;
import cz.almerio.core.model.Officer;
import cz.almerio.core.model.Ordertype;
import cz.almerio.core.model.Shipment;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.searching.AbstractSearchableTableModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.apache.log4j.Logger;

public class GeneralForm extends AbstractForm<Shipment> {

	private final Logger logger = Logger.getLogger(this.getClass());
	
	/**
	 * Drives which conveyance value fields are enabled and how they are labelled, through
	 * ConveyancetypeComboBoxListener, and supplies the type that updateItem stores.
	 */
	private ConveyancetypeComboBox comboBoxConveyancetype;

	/**
	 * The three lookup models stay null until initUI creates them; each receives its button's
	 * action events and notifies this form through update.
	 */
	private AbstractSearchableTableModel<Customer> customerModel;
	private AbstractSearchableTableModel<Officer> officerModel;
	private AbstractSearchableTableModel<Ordertype> ordertypeModel;
	
	private PsTextField textFieldShipmentNo;
	private PsTextField textFieldCustomer;
	private PsTextField textFieldOfficer;
	private PsTextField textFieldOrdertype;
	private PsTextField textFieldCustomerRef;
	private PsTextField textFieldValue1;
	private PsTextField textFieldValue2;
	private PsTextField textFieldValue3;
	/**
	 * Despite its name this is a read-only text field; initUI fills it from the FT response DAO
	 * only for shipments whose id is non-zero.
	 */
	private PsTextField labelValueBHTNumValue;
	private JLabel labelValueBHTNum;
	private JButton buttonCustomer;
	private JButton buttonOfficer;
	private JButton buttonOrdertype;
	private JLabel labelValue1;
	private JLabel labelValue1Icon;
	private JLabel labelValue2;
	private JLabel labelValue3;
	
	/**
	 * Created in initUI; the combo listener passes it the selected type name, so validation of
	 * value 1 follows the current conveyance type.
	 */
	private ConveyanceValue1Validator conveyanceValue1Validator;
	/**
	 * Create the panel.
	 */
	public GeneralForm() {
		
		setName("generalForm");
		// Twelve columns alternate gap and content, so content sits in columns 2 (labels), 4, 6, 8
		// (the "..." buttons) and 10 (the centred validation icon). Rows alternate the same way,
		// with content in even rows 2 to 24. Row 16 is at least 10dlu high, and no component is
		// placed in rows 2 or 24. A constraint such as "4, 6, 5, 1" spans columns 4 to 8, while
		// "4, 14, 3, 1" stops at column 6 and leaves column 8 for the button.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(250dlu;default)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("150dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("130dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("20dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("center:15dlu"),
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
				RowSpec.decode("max(10dlu;min)"),
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,}));
		
		JLabel labelConveyancetype = new JLabel("Conveyance Type");
		labelConveyancetype.setHorizontalAlignment(JLabel.RIGHT);
		add(labelConveyancetype, "2, 4, right, default");
		
		comboBoxConveyancetype = new ConveyancetypeComboBox();		
		add(comboBoxConveyancetype, "4, 4, fill, default");
		
		// This text is only a placeholder; the combo listener replaces it when a known conveyance
		// type is selected, and Barge blanks it.
		labelValue1 = new JLabel("Coveyance Value 1");
		labelValue1.setHorizontalAlignment(JLabel.RIGHT);
		add(labelValue1, "2, 6, right, default");
		
		textFieldValue1 = new PsTextField();
		textFieldValue1.setName("textFieldValue1");
		textFieldValue1.setColumns(10);
		add(textFieldValue1, "4, 6, 5, 1, fill, default");
		
		labelValue1Icon = new JLabel(); // Nastavena jako validacni - wat value1 byla ok
		// Column 10 is the narrow centred column reserved for this icon, beside the value 1 field.
		add(labelValue1Icon, "10, 6");
		
		labelValue2 = new JLabel("Coveyance Value 2");
		labelValue2.setHorizontalAlignment(JLabel.RIGHT);
		add(labelValue2, "2, 8, right, default");
		
		textFieldValue2 = new PsTextField();
		textFieldValue2.setColumns(10);
		add(textFieldValue2, "4, 8, 5, 1, fill, default");
		
		labelValue3 = new JLabel("Coveyance Value 3");
		labelValue3.setHorizontalAlignment(JLabel.RIGHT);
		add(labelValue3, "2, 10, right, default");
		
		textFieldValue3 = new PsTextField();
		textFieldValue3.setColumns(10);
		add(textFieldValue3, "4, 10, 5, 1, fill, default");
		
		JLabel labelShipmentNo = new JLabel("Shipment No:");
		labelShipmentNo.setHorizontalAlignment(JLabel.RIGHT);
		add(labelShipmentNo, "2, 12, right, default");
		
		textFieldShipmentNo = new PsTextField();
		// The document is replaced before initUI runs, which matters because initUI attaches the
		// mirroring listener to whatever getDocument returns at that moment; a later setDocument
		// would leave that listener on the old document.
		textFieldShipmentNo.setDocument(new PsDocumentLimiter(35));
		textFieldShipmentNo.setName("textFieldShipmentNo");
		add(textFieldShipmentNo, "4, 12, 5, 1, fill, default");
		textFieldShipmentNo.setColumns(10);
				
		JLabel labelCustomer = new JLabel("Customer:");
		labelCustomer.setHorizontalAlignment(JLabel.RIGHT);
		add(labelCustomer, "2, 14, right, default");
		
		textFieldCustomer = new PsTextField();
		// Not editable, because customer, officer and order type are only set through the "..."
		// lookup buttons and update.
		textFieldCustomer.setEditable(false);
		add(textFieldCustomer, "4, 14, 3, 1, fill, default");
		textFieldCustomer.setColumns(10);
		
		buttonCustomer = new JButton("...");
		add(buttonCustomer, "8, 14");
		
		JLabel labelOfficer = new JLabel("Officer:");
		labelOfficer.setHorizontalAlignment(JLabel.RIGHT);
		add(labelOfficer, "2, 16, right, default");
		
		textFieldOfficer = new PsTextField();
		textFieldOfficer.setEditable(false);
		add(textFieldOfficer, "4, 16, 3, 1, fill, default");
		textFieldOfficer.setColumns(10);
		
		buttonOfficer = new JButton("...");
		add(buttonOfficer, "8, 16");
		
		JLabel labelOrdertype = new JLabel("Order Type:");
		labelOrdertype.setHorizontalAlignment(JLabel.RIGHT);
		add(labelOrdertype, "2, 18, right, default");
		
		textFieldOrdertype = new PsTextField();
		textFieldOrdertype.setName("textFieldOrdertype");
		textFieldOrdertype.setEditable(false);
		add(textFieldOrdertype, "4, 18, 3, 1, fill, default");
		textFieldOrdertype.setColumns(10);
		
		buttonOrdertype = new JButton("...");
		buttonOrdertype.setName("buttonOrdertype");
		add(buttonOrdertype, "8, 18");
		
		JLabel labelCustomerRef = new JLabel("Customer Ref:");
		labelCustomerRef.setHorizontalAlignment(JLabel.RIGHT);
		add(labelCustomerRef, "2, 20, right, default");
		
		textFieldCustomerRef = new PsTextField();
		textFieldCustomerRef.setDocument(new PsDocumentLimiter(35));
		textFieldCustomerRef.setName("textFieldCustomerRef");
		// Read-only by default; initUI unlocks it only for imported shipments, since otherwise it
		// simply follows Shipment No.
		textFieldCustomerRef.setEditable(false);
		add(textFieldCustomerRef, "4, 20, 5, 1, fill, default");
		textFieldCustomerRef.setColumns(10);
		
		labelValueBHTNum = new JLabel("BHT number");
		labelValueBHTNum.setHorizontalAlignment(JLabel.RIGHT);
		add(labelValueBHTNum, "2, 22, right, default");
		
		labelValueBHTNumValue = new PsTextField();
		add(labelValueBHTNumValue, "4, 22, 5, 1, fill, default");
		labelValueBHTNumValue.setEditable(false);
		labelValueBHTNumValue.setColumns(10);

		
	}
	
	
	/**
	 * Ignores its parameter and works on ExportController.getShipment(). It registers the combo
	 * listener and the validator before calling selectedItemChanged, so the labels and validator
	 * state match the initially selected type before any values are loaded.
	 */
	@Override
	public void initUI(Shipment e) {
		comboBoxConveyancetype.addItemListener(new ConveyancetypeComboBoxListener());
		
		// validatory
		conveyanceValue1Validator = new ConveyanceValue1Validator(textFieldValue1, labelValue1Icon);
		// The validator reacts to every document change, including the setText below that loads
		// the stored value 1, so the icon reflects the loaded value straight away.
		textFieldValue1.getDocument().addDocumentListener(conveyanceValue1Validator);
		
		//pro nastaveni spravne hodnoty validatoru
		comboBoxConveyancetype.selectedItemChanged();
		
		// Each model is both the button's ActionListener and an Observable with this form
		// registered on it, so a selection made through the button arrives in update.
		customerModel = new CustomerSearchableModel();
		customerModel.addObserver(this);
		buttonCustomer.addActionListener(customerModel);
		
		officerModel = new OfficerSearchableModel();
		officerModel.addObserver(this);
		buttonOfficer.addActionListener(officerModel);
				
		ordertypeModel = new OrdertypeSearchableModel();
		ordertypeModel.addObserver(this);
		buttonOrdertype.addActionListener(ordertypeModel);
		
		Shipment shipment = ExportController.getShipment();
		// Takes the first element in the iteration order of the shipment's conveyance collection;
		// a shipment with no conveyances makes get(0) throw IndexOutOfBoundsException.
		Conveyance conveyance = (Conveyance) new ArrayList<Conveyance>(shipment.getConveyances()).get(0);
		
		textFieldShipmentNo.setText(shipment.getShipmentno());
		textFieldCustomerRef.setText(shipment.getShipmentno()); // automaticka synchronizace s Shipment num, pokud se nezada jina hodnota
		
		//je-li shipment importovan, je mozne editovat customer ref
		if (shipment.getImported() != null && shipment.getImported()) {
			// A null imported flag counts as not imported, so the field stays read-only.
			textFieldCustomerRef.setEditable(true);
		}

		
		textFieldValue1.setText(conveyance.getValue1());
		textFieldValue2.setText(conveyance.getValue2());
		textFieldValue3.setText(conveyance.getValue3());
		textFieldCustomer.setText(shipment.getCustomer());
		textFieldOfficer.setText(shipment.getOfficerByOfficer());
		textFieldOrdertype.setText(shipment.getOrdertype());
		
		// The mirror is attached only after the initial setText calls, so loading does not trigger
		// it, but from here on each edit of Shipment No overwrites Customer Ref. For example,
		// typing "AB" sets Customer Ref to "AB", replacing anything typed there by hand, even on
		// an imported shipment.
		textFieldShipmentNo.getDocument().addDocumentListener(new ShareTextDocumentListener(textFieldCustomerRef));
		
		
		// A zero id skips the DAO lookup and leaves the BHT number field empty.
		if (shipment.getId() != 0) {
			labelValueBHTNumValue.setText(DAOFactory.getInstance().getFtresponseDAO().getOrderrefnoByShipment(shipment));
		}
		
	}
	
	
	/*
	 * 	Validace TextField "Value1" je provadena pri editovani
	 * */
	@Override
	public void updateItem(Shipment shipment) throws UpdateItemException {
		// Writes into the shipment passed in, unlike update, which writes the lookup picks into
		// ExportController's shipment. Each text field's value is copied whenever it is non-null,
		// so an empty field overwrites the stored value with an empty string, while a null combo
		// type keeps the conveyance's existing type.
		Conveyance conveyance = shipment.vratConveyance();
		
		if (comboBoxConveyancetype.getConveyancetype() != null) {
			conveyance.setConveyancetype(comboBoxConveyancetype.getConveyancetype());
		}
		
		if (textFieldValue1.getText() != null) {
			conveyance.setValue1(textFieldValue1.getText());
		}
		
		if (textFieldValue2.getText() != null) {
			conveyance.setValue2(textFieldValue2.getText());
		}
		
		if (textFieldValue3.getText() != null) {
			conveyance.setValue3(textFieldValue3.getText());
		}
		
		if (textFieldShipmentNo.getText() != null) {
			shipment.setShipmentno(textFieldShipmentNo.getText());
		}
		
		// Runs after the shipment number is stored; Customer Ref usually holds the mirrored
		// shipment number unless it was edited on an imported shipment.
		if (textFieldCustomerRef.getText() != null) {
			shipment.setCustomerref(textFieldCustomerRef.getText());
		}
		
	}


	/**
	 * Dispatches on the concrete model class and casts arg to the matching entity. A wrong arg
	 * type throws ClassCastException, and a null arg fails on getName or getBhtcode. Customer and
	 * Officer show their name, Order Type shows its BHT code, and any other observable is only
	 * logged.
	 */
	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof CustomerSearchableModel) {
			Customer c = (Customer) arg;
			ExportController.getShipment().setCustomer(c);
			textFieldCustomer.setText(c.getName());
		} else if (o instanceof OfficerSearchableModel) {
			Officer of = (Officer) arg;
			ExportController.getShipment().setOfficerByOfficer(of);
			textFieldOfficer.setText(of.getName());
		} else if (o instanceof OrdertypeSearchableModel) {
			Ordertype ot = (Ordertype) arg;
			ExportController.getShipment().setOrdertype(ot);
			textFieldOrdertype.setText(ot.getBhtcode());
		}
		else {
			logger.warn("Neznamy typ observable.");
		}
		
	}
	
	
	/**
	 * Reacts to SELECTED events only, so the DESELECTED event fired for the previously selected
	 * item is ignored.
	 */
	private class ConveyancetypeComboBoxListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            if (itemEvent.getStateChange() == ItemEvent.SELECTED){
            	// Assumes a type is selected whenever a SELECTED event arrives; a null type here
            	// throws NullPointerException.
            	String conveyancetypeName = comboBoxConveyancetype.getConveyancetype().getName(); 
            	
                // Names are matched exactly and case-sensitively. A name matching none of the five
                // branches leaves the enabled states, labels and validator type as they were for
                // the previous selection.
                if(conveyancetypeName.equals("Barge")) {
                    // Barge disables value 1 and blanks its label; every other known type enables
                    // all three fields.
                    textFieldValue1.setEnabled(false);
                    textFieldValue2.setEnabled(true);
                    textFieldValue3.setEnabled(true);
                    labelValue1.setText("");
                    labelValue2.setText("identifikace lodi");
                    labelValue3.setText("jméno lodi");
                    conveyanceValue1Validator.setConveyancetypeName(conveyancetypeName);
                }
                else if(conveyancetypeName.equals("Truck")) {
                    textFieldValue1.setEnabled(true);
                    textFieldValue2.setEnabled(true);
                    textFieldValue3.setEnabled(true);
                    labelValue1.setText("číslo vozidla");
                    labelValue2.setText("SPZ vozidla");
                    labelValue3.setText("SPZ přívěsu");
                    conveyanceValue1Validator.setConveyancetypeName(conveyancetypeName);
                }
                else if(conveyancetypeName.equals("Vessel")) {
                    textFieldValue1.setEnabled(true);
                    textFieldValue2.setEnabled(true);
                    textFieldValue3.setEnabled(true);
                    labelValue1.setText("value 1");
                    labelValue2.setText("value 2");
                    labelValue3.setText("value 3");
                    conveyanceValue1Validator.setConveyancetypeName(conveyancetypeName);
                }
                else if(conveyancetypeName.equals("Waggon")) {
                    textFieldValue1.setEnabled(true);
                    textFieldValue2.setEnabled(true);
                    textFieldValue3.setEnabled(true);
                    labelValue1.setText("SPZ");
                    labelValue2.setText("den příjezdu vlaku do přístavu");
                    labelValue3.setText("hodina příjezdu vlaku");
                    conveyanceValue1Validator.setConveyancetypeName(conveyancetypeName);
                }
                else if(conveyancetypeName.equals("Chasis")) {
                    textFieldValue1.setEnabled(true);
                    textFieldValue2.setEnabled(true);
                    textFieldValue3.setEnabled(true);
                    labelValue1.setText("value 1");
                    labelValue2.setText("value 2");
                    labelValue3.setText("value 3");
                    conveyanceValue1Validator.setConveyancetypeName(conveyancetypeName);
                }
            }
        }

    }

}
