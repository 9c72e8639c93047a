/*
 * Swing panel for editing a Container. The constructor only lays out labels, text fields, combo
 * boxes, radio buttons and a checkbox on a JGoodies FormLayout grid. initUI binds listeners and
 * combo box models to the given container and fills the fields from it, and updateItem copies the
 * field values back. Document listeners write the container number and type code into the
 * container while the user types, so the container changes before updateItem is called. The ISO
 * type button drives an observable searching model, and update() receives the chosen type. initUI
 * must run before update(), because it creates the ContainerTypeCodeBuilder that update(), the
 * length model and the height model share.
 */
package cz.almerio.swing.ui.form.goods.container;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Containerisotype;
import cz.almerio.swing.ui.PsDocument;
import cz.almerio.swing.ui.PsDocumentFilterFloat;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.goods.FirstTree;

import java.util.Observable;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

public class ContainerForm extends AbstractForm<Container> {

	private static final String ICONS_PATH = "icons/form/";

	/**
	 * The logger is keyed by the runtime class, so a subclass logs under its own name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());

	private PsTextField textFieldContainerNo;
	private PsTextField textFieldGrossWeight;
	private PsTextField textFieldTaraWeight;
	private PsTextField textFieldContainerIsoType;
	private PsTextField textFieldContainerTypeCode;
	private PsTextField textFieldBooking;
	
	private ContainerstatusComboBox comboBoxContainerStatus;
	private JComboBox comboBoxOversizeUnit;
	private JComboBox comboBoxManifestPosNo;
	private JComboBox comboBoxLength;
	private JComboBox comboBoxHeight;
	
	private JButton buttonContainerIsoType;
	
	private ButtonGroup radioButtonGroup;
	private JRadioButton radioButtonLoadstatusFull;
	private JRadioButton radioButtonLoadstatusEmpty;
	
	private JCheckBox checkBoxShipperOwned;
	
	private JLabel labelCheckContainerNo;
	private JLabel labelCheckContainerTypeCode;
	
	private ContainerTypeCodeBuilder typeCodeBuilder;

	/**
	 * Set by initUI from the container or by update() from the search model, and written back by
	 * updateItem; it may stay null if the container has none.
	 */
	private Containerisotype selectedIsoType;

	/**
	 * Create the panel.
	 */
	public ContainerForm() {
		setName("containerForm");
		// There are 16 column specs and 30 row specs, with gap specs on the odd positions, so
		// components sit in even columns and even rows. A constraint such as "4, 4, 9, 1" starts
		// at column 4 and spans nine columns, through column 12.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("150dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(25dlu;min)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("max(25dlu;min)"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("50dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("180dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("20dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("15dlu"),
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
		
		JLabel labelContainerno = new JLabel("Container No");
		labelContainerno.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContainerno, "2, 4, right, default");
		
		textFieldContainerNo = new PsTextField();
		textFieldContainerNo.setDocument(new PsDocumentLimiter(11));
		textFieldContainerNo.setName("textFieldContainerNo");
		add(textFieldContainerNo, "4, 4, 9, 1, fill, default");
		textFieldContainerNo.setColumns(10);
		
		// Holds the ok or exclamation icon set by ContainerNumberDocumentListener;
		// ShippersOwnedChangeListener hides it while the checkbox is selected.
		labelCheckContainerNo = new JLabel();
		add(labelCheckContainerNo, "14, 4");

		checkBoxShipperOwned = new JCheckBox("Shipper owned");
		checkBoxShipperOwned.setName("checkBoxShipperOwned");
		add(checkBoxShipperOwned, "4, 6, 5, 1");
		
		// The group makes Full and Empty mutually exclusive; both radio buttons are added to it
		// below.
		radioButtonGroup = new ButtonGroup();

		JLabel labelContainerIsoType = new JLabel("Container ISO Type");
		labelContainerIsoType.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContainerIsoType, "2, 8, right, default");
		
		textFieldContainerIsoType = new PsTextField();
		// Read-only; its text changes only in initUI or when update() receives a type from the
		// search dialog.
		textFieldContainerIsoType.setEditable(false);
		add(textFieldContainerIsoType, "4, 8, 7, 1, fill, default");
		textFieldContainerIsoType.setColumns(10);
		
		buttonContainerIsoType = new JButton("...");
		buttonContainerIsoType.setName("buttonContainerIsoType");
		add(buttonContainerIsoType, "12, 8");
		
		JLabel labelLength = new JLabel("Length");
		labelLength.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelLength, "2, 10, right, default");
		
		// The Length and Height combo boxes have no model until initUI installs one that also
		// receives the type-code builder and field.
		comboBoxLength = new JComboBox();
		comboBoxLength.setName("comboBoxLength");
		add(comboBoxLength, "4, 10, 5, 1, fill, default");
		
		
		JLabel labelHeight = new JLabel("Height");
		labelHeight.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelHeight, "2, 12, right, default");
		
		comboBoxHeight = new JComboBox();
		comboBoxHeight.setName("comboBoxHeight");
		add(comboBoxHeight, "4, 12, 5, 1, fill, default");
		
		JLabel labelContainerTypeCode = new JLabel("Container Type Code");
		labelContainerTypeCode.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContainerTypeCode, "2, 14, right, default");
		
		textFieldContainerTypeCode = new PsTextField();
		textFieldContainerTypeCode.setDocument(new PsDocumentLimiter(4));
		add(textFieldContainerTypeCode, "4, 14, 9, 1, fill, default");
		textFieldContainerTypeCode.setColumns(10);
		
		// Icon target for ContainerTypeCodeDocumentListener's validity check.
		labelCheckContainerTypeCode = new JLabel();
		add(labelCheckContainerTypeCode, "14, 14");
		

		JLabel labelContainerStatus = new JLabel("Conrainer Status");
		labelContainerStatus.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelContainerStatus, "2, 18, right, default");
		
		comboBoxContainerStatus = new ContainerstatusComboBox();
		comboBoxContainerStatus.setName("comboBoxContainerStatus");
		add(comboBoxContainerStatus, "4, 18, 5, 1, fill, default");
		
		JLabel labelOversizeUnit = new JLabel("Oversize Unit");
		labelOversizeUnit.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelOversizeUnit, "2, 20, right, default");
		
		comboBoxOversizeUnit = new JComboBox();
		add(comboBoxOversizeUnit, "4, 20, 5, 1, fill, default");
		
		JLabel labelManifestPosNo = new JLabel("Manifest Pos No");
		labelManifestPosNo.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelManifestPosNo, "2, 22, right, default");
		
		comboBoxManifestPosNo =  new JComboBox();
		add(comboBoxManifestPosNo, "4, 22, 5, 1, fill, default");
		
		JLabel labelGrossWeight = new JLabel("Gross Weight, Volume");
		add(labelGrossWeight, "2, 24, right, default");
		
		textFieldGrossWeight = new PsTextField();
		textFieldGrossWeight.setName("textFieldGrossWeight");
		add(textFieldGrossWeight, "4, 24, 9, 1, fill, default");
		textFieldGrossWeight.setColumns(10);
		
		JLabel labelTaraWeight = new JLabel("Container Tara Weight");
		add(labelTaraWeight, "2, 26, right, default");
		
		textFieldTaraWeight = new PsTextField();
		textFieldTaraWeight.setName("textFieldTaraWeight");
		add(textFieldTaraWeight, "4, 26, 9, 1, fill, default");
		textFieldTaraWeight.setColumns(10);
		
		JLabel labelLoadStatus = new JLabel("Load Status");
		labelLoadStatus.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelLoadStatus, "2, 28");
		
		radioButtonLoadstatusFull = new JRadioButton("Full");
		add(radioButtonLoadstatusFull, "4, 28");
		radioButtonGroup.add(radioButtonLoadstatusFull);
		
		radioButtonLoadstatusEmpty = new JRadioButton("Empty");
		radioButtonLoadstatusEmpty.setName("radioButtonLoadstatusEmpty");
		add(radioButtonLoadstatusEmpty, "6, 28");
		radioButtonGroup.add(radioButtonLoadstatusEmpty);
		
		JLabel labelbooking = new JLabel("Booking No (only for CTW - Wilhelmshaven)");
		labelbooking.setHorizontalAlignment(SwingConstants.RIGHT);
		add(labelbooking, "2, 30, right, default");
		
		textFieldBooking = new PsTextField();
		textFieldBooking.setDocument(new PsDocumentLimiter(12));
		textFieldBooking.setName("textFieldContainerNo");
		textFieldBooking.setColumns(10);
		add(textFieldBooking,"4, 30, 9, 1, fill, default");
		
	}

	/**
	 * Initialize ContainerForm
	 * 
	 * @param - container must not be null
	 */
	@Override
	public void initUI(Container container) {
		logger.info("initUI();");

		// A new builder is created on each initUI call; the length and height models and update()
		// all use this same instance.
		typeCodeBuilder = new ContainerTypeCodeBuilder();

		// The listener is attached before the field is filled below, so loading a stored code also
		// runs validation and shows its icon.
		textFieldContainerTypeCode.getDocument()
				.addDocumentListener(
						new ContainerTypeCodeDocumentListener(
								container));

		// Attached before setText further down, so the loaded number is validated and the tree is
		// repainted as soon as the form opens.
		textFieldContainerNo.getDocument().addDocumentListener(
				new ContainerNumberDocumentListener(container));
		
		// The model is both the button's action listener and an Observable watched by this form,
		// so its notification reaches update().
		ContainerIsoTypeSearchingModel containerIsoTypeModel = new ContainerIsoTypeSearchingModel();
		containerIsoTypeModel.addObserver(this);
		buttonContainerIsoType.addActionListener(containerIsoTypeModel);
		
		comboBoxManifestPosNo.setModel(new ManifestPosNoComboBoxModel(container));
		
		comboBoxOversizeUnit.setModel(new OversizeUnitComboBoxModel(container));
		
		comboBoxContainerStatus.setSelectedValue(container.getContainerstatus());
		
		comboBoxLength.setModel(new LengthComboBoxModel(container,this.typeCodeBuilder, textFieldContainerTypeCode));
		comboBoxHeight.setModel(new HeightComboBoxModel(container,this.typeCodeBuilder, textFieldContainerTypeCode));
		
		// Load status is compared against the characters '0' (Empty) and '1' (Full); a null value
		// or any other value leaves both radio buttons unselected.
		if (container.getLoadstatus() != null) {
			if (container.getLoadstatus().equals('0')) {
				radioButtonLoadstatusEmpty.setSelected(true);
			} else if (container.getLoadstatus().equals('1')) {
				radioButtonLoadstatusFull.setSelected(true);
			}
		}
		
		// A null value leaves the checkbox at its current state instead of clearing it.
		if (container.getShippersowned() != null)   {
			if (container.getShippersowned().booleanValue())   {
				checkBoxShipperOwned.setSelected(true);
			}else{
				checkBoxShipperOwned.setSelected(false);
			}
			
		}
		
		String containerno = container.getContainerno();
		textFieldContainerNo.setText(containerno);
		
		textFieldBooking.setText(container.getBooking());
		
		
		// Only a code of exactly four characters is loaded. For example, a three-character stored
		// code leaves the field empty and the builder unseeded.
		if (container.getContainertypecode() != null
				&& container.getContainertypecode().length() == 4) {
			typeCodeBuilder.setTypeCode(container.getContainertypecode());
			textFieldContainerTypeCode.setText(container
					.getContainertypecode());
		}
		
		// The document is replaced before setText, so the weight is written into the new
		// PsDocument with its float filter.
		textFieldGrossWeight.setDocument(new PsDocument(new PsDocumentFilterFloat()));
		textFieldGrossWeight.setText(container.getGrossweight());
		
		textFieldTaraWeight.setDocument(new PsDocument(new PsDocumentFilterFloat()));
		textFieldTaraWeight.setText(container.getTaraweight());
		
		// The ISO type is shown as "code - description". Here the builder's ISO part is set after
		// the type-code field was filled, so, unlike update(), the field text is not rebuilt from
		// the builder.
		selectedIsoType = container.getContainerisotype();
		if (selectedIsoType != null) {
			textFieldContainerIsoType.setText(selectedIsoType.getCode() + " - "
					+ selectedIsoType.getDescription());
			typeCodeBuilder.setIso(selectedIsoType.getCode());
		}
		
		// Added last, so the setSelected calls above do not trigger it. A JCheckBox change
		// listener also fires for pressed and rollover changes, which is harmless because the
		// handler only reads the selection state.
		checkBoxShipperOwned.addChangeListener(new ShippersOwnedChangeListener());
	}
	
	@Override
	public void updateItem(Container container)
			throws UpdateItemException {
		logger.info("updateItem();");

		// The type code is not copied here, because ContainerTypeCodeDocumentListener already
		// writes it into the container on every edit.
		container.setContainerno(textFieldContainerNo.getText());
		container.setBooking(textFieldBooking.getText());
		container.setContainerisotype(selectedIsoType);
		container.setContainerstatus(comboBoxContainerStatus.getSelectedValue());
		container.setGrossweight(textFieldGrossWeight.getFloat());
		container.setTaraweight(textFieldTaraWeight.getFloat());
		// If neither radio button is selected, the container's load status is left unchanged.
		if(radioButtonLoadstatusFull.isSelected()) container.setLoadstatus('1');
		if(radioButtonLoadstatusEmpty.isSelected()) container.setLoadstatus('0');
		// Shippers-owned is always written as true or false, even when the container held null
		// before initUI.
		if(checkBoxShipperOwned.isSelected()){
			container.setShippersowned(true);
		}else{
			container.setShippersowned(false);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Only the ISO type searching model is handled; arg must be a Containerisotype.
		if (o instanceof ContainerIsoTypeSearchingModel) {
			selectedIsoType = (Containerisotype) arg;
			textFieldContainerIsoType.setText(selectedIsoType);
			typeCodeBuilder.setIso(selectedIsoType.getCode());
			// Setting the rebuilt type code fires ContainerTypeCodeDocumentListener, which stores
			// the new code in the container and refreshes its icon.
			textFieldContainerTypeCode.setText(typeCodeBuilder.getTypeCode());
		}
	}

	/**
	 * Keeps the container number in sync with the text field on every document change and
	 * refreshes the validity icon.
	 */
	private class ContainerNumberDocumentListener implements
			DocumentListener {

		private Container container;

		public ContainerNumberDocumentListener(Container container) {
			this.container = container;
		}

		private void doIt(DocumentEvent event) {
			try {
				Document document = event.getDocument();
				int lenght = document.getLength();
				// Reading from offset 0 through the full length copies the whole current text, so
				// the container always holds exactly what is shown.
				container.setContainerno(document.getText(0, lenght));
				
				// The shared FirstTree is repainted so it can show the edited number immediately.
				FirstTree.getInstance().repaint();
				
				// The validator reads the same field whose document fired the event, so it sees
				// the text just stored. Icons are loaded from the classpath under ICONS_PATH.
				boolean valid = ContainerNumberValidator.isValid(textFieldContainerNo.getText());	
				if (valid) {
					ImageIcon okIcon = new ImageIcon(getClass()
							.getClassLoader().getResource(ICONS_PATH + "ok-icon.png"));
					labelCheckContainerNo.setIcon(okIcon);
				} else {
					ImageIcon exclamationMarkIcon = new ImageIcon(
							getClass().getClassLoader().getResource(
									ICONS_PATH + "exclamation-mark-icon.png"));
					labelCheckContainerNo.setIcon(exclamationMarkIcon);
				}
				
				
			} catch (BadLocationException e) {
				// The read range matches the document length, so the exception is logged rather
				// than rethrown.
				logger.error(e, e);
			}
		}

		@Override
		public void changedUpdate(DocumentEvent event) {
			// All three event kinds route to doIt, so the container and icon are refreshed after
			// inserts, removals and attribute changes alike.
			doIt(event);
		}

		@Override
		public void removeUpdate(DocumentEvent event) {
			doIt(event);
		}

		@Override
		public void insertUpdate(DocumentEvent event) {
			doIt(event);
		}

	}

	/**
	 * Like the container number listener, but it validates the value stored in the container and
	 * does not repaint the tree.
	 */
	private class ContainerTypeCodeDocumentListener implements
			DocumentListener {

		private Container container;

		public ContainerTypeCodeDocumentListener(Container container) {
			this.container = container;
		}
		
		private void doIt(DocumentEvent event){
			try {
				Document document = event.getDocument();
				int lenght = document.getLength();
				// The whole field text becomes the container's type code, including partial input
				// while typing, so the container may briefly hold a code shorter than four
				// characters.
				container.setContainertypecode(document.getText(0,
						lenght));

				if (ContainerTypeCodeValidator.isValid(container
						.getContainertypecode())) {
					labelCheckContainerTypeCode
							.setIcon(new ImageIcon(getClass()
									.getClassLoader().getResource(
											ICONS_PATH + "ok-icon.png")));
				} else {
					labelCheckContainerTypeCode
							.setIcon(new ImageIcon(
									getClass()
											.getClassLoader()
											.getResource(
													ICONS_PATH
															+ "exclamation-mark-icon.png")));
				}

			} catch (BadLocationException e) {
				logger.error(e, e);
			}
		}

		@Override
		public void changedUpdate(DocumentEvent event) {
			// Every event type triggers the same full re-read and revalidation.
			doIt(event);
			
		}

		@Override
		public void removeUpdate(DocumentEvent event) {
			doIt(event);
			
		}

		@Override
		public void insertUpdate(DocumentEvent event) {
			doIt(event);
			
		}
	}
	
	/**
	 * Hides the container-number check icon while Shipper owned is selected and shows it
	 * otherwise.
	 */
	private class ShippersOwnedChangeListener implements ChangeListener {


		@Override
		public void stateChanged(ChangeEvent changeEvent) {
			// The source is cast to AbstractButton because this listener is registered only on
			// checkBoxShipperOwned.
			AbstractButton abstractButton = (AbstractButton) changeEvent
					.getSource();
			ButtonModel buttonModel = abstractButton.getModel();

			// Reading the model's selected state makes the handler idempotent, so repeated press
			// and rollover events leave the label in the same state.
			if (buttonModel.isSelected()) {
				labelCheckContainerNo.setVisible(false);
			} else {
				labelCheckContainerNo.setVisible(true);
			}
		}

	}	
}
