/*
 * Swing form that shows and edits the dangerous-goods data of a Goodsitem in three stacked panels:
 * general dangerous data, explosives and radioactive. initUI copies the item into the widgets,
 * first looking up a Dgcode for a stored UN code. updateItem writes the widgets back and validates
 * the UN code before any setter runs. The explosives and radioactive panels start disabled and are
 * written back only while enabled; both are handed to the listener on the IMDG class document, and
 * enabling either one paints red borders on its key fields. Choosing a code through the "..."
 * button reaches update() via UNCodeSearchingModel, which then fills the UN code, class,
 * description and packing group.
 */
package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Dgcode;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.swing.ui.JPanelVersion2;
import cz.almerio.swing.ui.PsCheckBox;
import cz.almerio.swing.ui.PsDocument;
import cz.almerio.swing.ui.PsDocumentFilterFloat;
import cz.almerio.swing.ui.PsDocumentFilterLong;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.SimpleExpression;

/**
 * The widget fields below are assigned only inside the build methods called from the constructor,
 * so they are null until construction finishes.
 */
@SuppressWarnings("serial")
public class GoodsitemDangerousForm extends AbstractForm<Goodsitem> {

	/**
	 * getClass() is resolved at runtime, so a subclass logs under its own class name.
	 */
	private Logger logger = Logger.getLogger( this.getClass() );

	/**
	 * The explosives and radioactive panels are kept as fields because updateItem reads their
	 * enabled state to decide whether their values are written back.
	 */
	private JPanel dangerousPanel;
	private JPanel explosivesPanel;
	private JPanel radioactivePanel;
	
	/**
	 * The combo boxes are set and read by value in initUI and updateItem; the packing group box is
	 * also set by index in update.
	 */
	private PackingGroupComboBox comboBoxPackingGroup;
	private WaterHazardClassComboBox comboBoxWaterHazardClass;
	private QuantityTypeComboBox comboBoxQuantityType;
	private DGRPackageTypeComboBox comboBoxDGRPackageType;
	private PsCheckBox checkBoxMarinePollutant;
	private PsCheckBox checkBoxExplosivesCertificated;
	/**
	 * Its inner text field is what updateItem parses and what update fills with the four digits of
	 * a chosen code.
	 */
	private UNCodeSuggestField suggestFieldUNCode;
	
	/**
	 * Most of these fields get a PsDocumentLimiter or a filtering PsDocument in the build methods,
	 * which caps or filters what can be typed.
	 */
	private PsTextField textFieldIMDGClass;
	private PsTextField textFieldIMDGDescription;
	private PsTextField textFieldTriggerInfo;
	private PsTextField textFieldRemarks;
	private PsTextField textFieldMainLabel;
	private PsTextField textFieldSecondaryLabel1;
	private PsTextField textFieldSecondaryLabel2;
	private PsTextField textFieldFlashpoint;
	private PsTextField textFieldEmsFire;
	private PsTextField textFieldEmsSpill;
	private PsTextField textFieldStowageCategory;
	private PsTextField textFieldNetExplMass;
	private PsTextField textFieldActivity;
	private PsTextField textFieldTransportIndex;
	private PsTextField textFieldCriticalIndex;
	private PsTextField textFieldIdentificationMark;
	/**
	 * All four buttons share one ButtonGroup, so at most one is selected; they map to the stored
	 * codes I-W, II-G, III-G and FREIG.
	 */
	private JRadioButton radioButtonCategoryI;
	private JRadioButton radioButtonCategoryII;
	private JRadioButton radioButtonCategoryIII;
	private JRadioButton radioButtonCategoryNA;

	/**
	 * Builds the three panels into a FormLayout of alternating gap and content columns and rows.
	 * Each panel spans content columns 2 to 6.
	 */
	public GoodsitemDangerousForm() {

		setName( "goodsitemDangerousForm" );
		setLayout( new FormLayout( new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "150dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC, },
				new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_ROWSPEC,
				RowSpec.decode( "default:grow" ), }
				) );

		// The explosives and radioactive panels must exist before buildDangerousPanel runs. That
		// method passes both panels to IMDGClassDocumentListener and passes
		// textFieldCriticalIndex, created in buildRadioactivePanel, to UNCodeDocumentListener;
		// built in any other order, those arguments would be null.
		explosivesPanel = buildExplosivesPanel();
		// "2, 4, 5, 1" means column 2, row 4, spanning 5 columns (2 to 6), filled both ways.
		add( explosivesPanel, "2, 4, 5, 1, fill, fill" );

		radioactivePanel = buildRadioactivePanel();
		add( radioactivePanel, "2, 6, 5, 1, fill, fill" );

		// It is added last but sits in row 2, so it appears above the other two panels.
		dangerousPanel = buildDangerousPanel();
		add( dangerousPanel, "2, 2, 5, 1, fill, fill" );

	}
	
	/**
	 * Fills every widget from the goodsitem. Values are only set here; nothing is validated or
	 * written back.
	 */
	@Override
	public void initUI( Goodsitem goodsitem ) {

		logger.info( "initUI();" );
		logger.debug( "goodsitem.getDguncode(): " + goodsitem.getDguncode() );
		
		// Only a full 6-character code such as "UN1234" is looked up, and the first match, if any,
		// is shown.
		if ( goodsitem.getDguncode() != null && goodsitem.getDguncode().length() == 6 ) {
			// No % wildcards are added, so the pattern matches the stored code as written.
			SimpleExpression restruction = Restrictions.like( "uncode", goodsitem.getDguncode() );
			DetachedCriteria criteria = DetachedCriteria.forClass( Dgcode.class )
				.add( restruction );
			
			// Only the first result is used; an empty list leaves the suggest field as it was.
			List<Dgcode> list = DAOFactory.getInstance().getDgcodeDAO().findByCriteria( criteria );
			if ( !list.isEmpty() )
				suggestFieldUNCode.setSelectedValue( list.get( 0 ) );
		}
		
		
		//dangerousPanel ====================================================
		textFieldIMDGClass.setText( goodsitem.getDgclass() );
		// Like the other combo boxes, it is set by the stored value, not by index.
		comboBoxPackingGroup.setSelectedValue( goodsitem.getDgpackagegroup() );
		textFieldIMDGDescription.setText( goodsitem.getDgdescription() );
		textFieldTriggerInfo.setText( goodsitem.getTrigger() );
		textFieldRemarks.setText( goodsitem.getRemarks() );
		textFieldMainLabel.setText( goodsitem.getMainlabel() );
		textFieldSecondaryLabel1.setText( goodsitem.getSeclabel1() );
		textFieldSecondaryLabel2.setText( goodsitem.getSeclabel2() );
		comboBoxWaterHazardClass.setSelectedValue( goodsitem.getWaterhazardclass() );
		checkBoxMarinePollutant.setSelected( goodsitem.getMarinepolutant()  );
		textFieldFlashpoint.setText( goodsitem.getFlashpoint() );
		textFieldEmsFire.setText( goodsitem.getEmsfire() );
		textFieldEmsSpill.setText( goodsitem.getEmsspill() );
		textFieldStowageCategory.setText( goodsitem.getStowage() );
		comboBoxQuantityType.setSelectedValue( goodsitem.getQuantitytype() );
		// ================ dangerousPanel
		
		
		//explosivesPanel ===================================================
		checkBoxExplosivesCertificated.setSelected( goodsitem.getExplosivescert() );
		textFieldNetExplMass.setText( goodsitem.getExplosivesnettweight() );
		// ================ explosivesPanel
		
		
		//RadioactivePanel ==================================================
		textFieldActivity.setText( goodsitem.getActivity() );
		textFieldTransportIndex.setText( goodsitem.getTransportindex() );
		textFieldCriticalIndex.setText( goodsitem.getCriticalindex() );
		comboBoxDGRPackageType.setSelectedValue( goodsitem.getDgrpackagetype() );
		textFieldIdentificationMark.setText( goodsitem.getIdmark() );
		
		// A null category leaves the radio selection from any previous call unchanged. Any value
		// other than the three known codes selects n/a, and updateItem stores n/a as "FREIG".
		// setSelected does not fire the buttons' ActionListeners, so the transport index field
		// keeps its current enabled state and border.
		if ( goodsitem.getRadiocategory() != null ) {
			if ( goodsitem.getRadiocategory().equals( "I-W" ) ) 
				radioButtonCategoryI.setSelected( true );
			else
				if ( goodsitem.getRadiocategory().equals( "II-G" ) )
					radioButtonCategoryII.setSelected( true );
				else
					if ( goodsitem.getRadiocategory().equals( "III-G" ) )
						radioButtonCategoryIII.setSelected( true );
					else
						radioButtonCategoryNA.setSelected( true );
		}
		// ================ RadioactivePanel
		
	}

	
	/**
	 * Copies widget values into the goodsitem. The UN code is checked first, so an
	 * UpdateItemException leaves the item untouched.
	 */
	@Override
	public void updateItem( Goodsitem goodsitem )
			throws UpdateItemException {
		
		logger.info( "updateItem();" );
		
		//dangerousPanel ====================================================
		logger.info( "suggestFieldUNCode.getTextField().getText(): " + suggestFieldUNCode.getTextField().getText() );
		
		// An empty field leaves the stored UN code unchanged. Text with a "UN" prefix is cut to 6
		// characters, e.g. "un1234x" gives "un1234"; otherwise "UN" is prefixed to the first 4,
		// e.g. "1234" gives "UN1234". Text shorter than 6, or shorter than 4 without the prefix,
		// is refused.
		if ( suggestFieldUNCode.getTextField().getText().length() > 0 ) {
			// The minimum length depends on the prefix: "UN12" needs 6 characters and fails, while
			// "1234" needs 4 and passes. This check also ensures that substring(0, 2) below has at
			// least two characters.
			if ( suggestFieldUNCode.getTextField().getText().length() < ( suggestFieldUNCode.getTextField().getText().toUpperCase().startsWith( "UN" ) ? 6 : 4 ) )
				throw new UpdateItemException( "UN Code musi mit 4 cislice." );
			// The prefix test ignores case, but the stored substring keeps the case as typed.
			if ( suggestFieldUNCode.getTextField().getText().substring( 0, 2 ).equalsIgnoreCase( "UN" ) )
				goodsitem.setDguncode( suggestFieldUNCode.getTextField().getText().substring( 0, 6 ) );
			else 
				goodsitem.setDguncode( "UN" + suggestFieldUNCode.getTextField().getText().substring( 0, 4 ) );
		}
		
		// Text fields are copied as they stand, so an empty field stores its empty text.
		goodsitem.setDgclass( textFieldIMDGClass.getText() );
		
		goodsitem.setDgdescription( textFieldIMDGDescription.getText() );
		
		goodsitem.setTrigger( textFieldTriggerInfo.getText() );
		goodsitem.setRemarks( textFieldRemarks.getText() );
		goodsitem.setMainlabel( textFieldMainLabel.getText() );
		goodsitem.setSeclabel1( textFieldSecondaryLabel1.getText() );
		goodsitem.setSeclabel2( textFieldSecondaryLabel2.getText() );
		
		goodsitem.setDgpackagegroup( comboBoxPackingGroup.getSelectedValue() );
		
		goodsitem.setWaterhazardclass( comboBoxWaterHazardClass.getSelectedValue() );
		goodsitem.setMarinepolutant( checkBoxMarinePollutant.isSelected() );
		goodsitem.setFlashpoint( textFieldFlashpoint.getText() );
		goodsitem.setEmsfire( textFieldEmsFire.getText() );
		goodsitem.setEmsspill( textFieldEmsSpill.getText() );
		// Stowage is read with getCharacter, not getText; its document limits it to one character.
		goodsitem.setStowage( textFieldStowageCategory.getCharacter() );
		goodsitem.setQuantitytype( comboBoxQuantityType.getSelectedValue() );
		// ================ dangerousPanel
		
		
		//explosivesPanel ===================================================
		if ( explosivesPanel.isEnabled() ) {
			goodsitem.setExplosivescert( checkBoxExplosivesCertificated.isSelected() );
			// The text is read as a float; the field's PsDocumentFilterFloat restricts what can be
			// typed.
			goodsitem.setExplosivesnettweight( textFieldNetExplMass.getFloat() );
		}
		// ================ explosivesPanel
		
		
		//RadioactivePanel ==================================================
		if ( radioactivePanel.isEnabled() ) {
			// Activity is read as a long to match its PsDocumentFilterLong document.
			goodsitem.setActivity( textFieldActivity.getLong() );
			// Transport and critical index have no filtering document, so getFloat gets whatever
			// text was entered.
			goodsitem.setTransportindex( textFieldTransportIndex.getFloat() );
			goodsitem.setCriticalindex( textFieldCriticalIndex.getFloat() );
			goodsitem.setDgrpackagetype( comboBoxDGRPackageType.getSelectedValue() );
			goodsitem.setIdmark( textFieldIdentificationMark.getText() );
			// If no button is selected, the else branch still stores "FREIG".
			if ( radioButtonCategoryI.isSelected() )
				goodsitem.setRadiocategory( "I-W" );
			else if ( radioButtonCategoryII.isSelected() )
				goodsitem.setRadiocategory( "II-G" );
			else if ( radioButtonCategoryIII.isSelected() )
				goodsitem.setRadiocategory( "III-G" );	
			else
				goodsitem.setRadiocategory( "FREIG" );	
		}
		// ================ RadioactivePanel	
		
		logger.info( "goodsitem.getDguncode(): " + goodsitem.getDguncode() );
		
	}
	
	/**
	 * Observer callback. It acts only on notifications from UNCodeSearchingModel, which
	 * buildDangerousPanel registers this form with.
	 */
	@Override
	public void update( Observable o, Object arg ) {

		// Koukam jestli je o instanci UNCodeSearchingModel
		// jestli jo
		// provadim akce dle arg

		if ( o instanceof UNCodeSearchingModel ) {

			// The notification argument is cast to Dgcode without a check; any other argument type
			// would throw ClassCastException.
			Dgcode item = (Dgcode) arg;

			// Setting the text also triggers the UNCodeDocumentListener attached to the suggest
			// field's document.
			suggestFieldUNCode.setText( item.getUncode().substring( 2, 6 ) ); //uncode is 6 places will viewing is 4 places: UN1234
			textFieldIMDGClass.setText( item.getClass_() );
			textFieldIMDGDescription.setText( item.getDescription() );
			// The packing group is chosen by index from the Dgcode, whereas initUI selects it by
			// value.
			comboBoxPackingGroup.setSelectedIndex( item.getPackagegroup() );

			// Repaints the whole form so all four updated widgets are redrawn together.
			repaint();

		}

	}
	
	/**
	 * Builds the general dangerous-goods panel. It wires the UN code button to a searching model
	 * that this form observes, and attaches document listeners to the IMDG class and UN code
	 * fields.
	 */
	private JPanel buildDangerousPanel() {

		JPanel panel = new JPanel();
		panel.setBorder( new TitledBorder(
				null, "Dangerous", TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
		panel.setLayout( new FormLayout( new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "150dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "100dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "30dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "20dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ), },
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
				FormFactory.DEFAULT_ROWSPEC, }
				) );

		JLabel labelUnCode = new JLabel( "UN Code" );
		panel.add( labelUnCode, "2, 2, right, default" );

		// The button sits in column 8, to the right of the suggest field, which spans columns 4 to
		// 6.
		JButton buttonUNCode = new JButton( "..." );
		panel.add( buttonUNCode, "8, 2" );
		// The model acts both as the button's ActionListener and as an Observable; a click runs
		// the model, and its notifications reach update().
		final UNCodeSearchingModel uncodeTypeModel = new UNCodeSearchingModel();
		uncodeTypeModel.addObserver( this );

		buttonUNCode.addActionListener( uncodeTypeModel );
		
		JLabel labelImdgClassPackingGroup = new JLabel( "IMDG Class, Packing Group" );
		panel.add( labelImdgClassPackingGroup, "2, 4, right, default" );

		textFieldIMDGClass = new PsTextField();
		textFieldIMDGClass.setName( "textFieldIMDGClass" );

		textFieldIMDGClass.setColumns( 10 );
		panel.add( textFieldIMDGClass, "4, 4, 5, 1, fill, default" );
		
		// The IMDG class is capped at 4 characters. Its listener receives the two panels built
		// earlier in the constructor.
		PsDocumentLimiter doc = new PsDocumentLimiter( 4 );
		final IMDGClassDocumentListener docListener = new IMDGClassDocumentListener( explosivesPanel, radioactivePanel );
		
		doc.addDocumentListener( docListener );
		
		// setDocument replaces the field's default document, so the listener is attached to this
		// new document, not the old one.
		textFieldIMDGClass.setDocument( doc );
		
		comboBoxPackingGroup = new PackingGroupComboBox();
		comboBoxPackingGroup.setName( "comboBoxPackingGroup" );
		comboBoxPackingGroup.setName( "comboBoxPackingGroup" );
		panel.add( comboBoxPackingGroup, "10, 4, fill, default" );

		JLabel labelImdgDescription = new JLabel( "IMDG Description" );
		panel.add( labelImdgDescription, "2, 6, right, default" );

		textFieldIMDGDescription = new PsTextField();
		textFieldIMDGDescription.setName( "textFieldIMDGDescription" );
		textFieldIMDGDescription.setDocument( new PsDocumentLimiter( 130 ) );
		textFieldIMDGDescription.setColumns( 10 );
		// "4, 6, 9, 1" spans columns 4 to 12, which covers every content column up to the
		// secondary labels.
		panel.add( textFieldIMDGDescription, "4, 6, 9, 1, fill, default" );

		JLabel labelTriggerInfo = new JLabel( "Trigger Info" );
		panel.add( labelTriggerInfo, "2, 8, right, default" );

		textFieldTriggerInfo = new PsTextField();
		textFieldTriggerInfo.setName( "textFieldTriggerInfo" );
		textFieldTriggerInfo.setDocument( new PsDocumentLimiter( 130 ) );
		textFieldTriggerInfo.setColumns( 10 );
		panel.add( textFieldTriggerInfo, "4, 8, 9, 1, fill, default" );

		JLabel labelRemarks = new JLabel( "Remarks" );
		panel.add( labelRemarks, "2, 10, right, default" );

		textFieldRemarks = new PsTextField();
		textFieldRemarks.setName( "textFieldRemarks" );
		textFieldRemarks.setDocument( new PsDocumentLimiter( 130 ) );
		textFieldRemarks.setColumns( 10 );
		panel.add( textFieldRemarks, "4, 10, 9, 1, fill, default" );

		JLabel labelMainAndSecondaryLabels = new JLabel( "Main and Secondary Labels" );
		panel.add( labelMainAndSecondaryLabels, "2, 12, right, default" );

		textFieldMainLabel = new PsTextField();
		textFieldMainLabel.setName( "textFieldMainLabel" );
		// The main and secondary label fields are each capped at 4 characters, the same limit as
		// the IMDG class.
		textFieldMainLabel.setDocument( new PsDocumentLimiter( 4 ) );
		textFieldMainLabel.setColumns( 10 );
		textFieldMainLabel.setToolTipText( "Je-li hodnota uvedena, pak 1. znak musí odpovídat prvnímu znaku IMDG Class." );
		panel.add( textFieldMainLabel, "4, 12, 5, 1, fill, default" );

		textFieldSecondaryLabel1 = new PsTextField();
		textFieldSecondaryLabel1.setDocument( new PsDocumentLimiter( 4 ) );
		textFieldSecondaryLabel1.setColumns( 10 );
		panel.add( textFieldSecondaryLabel1, "10, 12, fill, default" );

		textFieldSecondaryLabel2 = new PsTextField();
		textFieldSecondaryLabel2.setDocument( new PsDocumentLimiter( 4 ) );
		textFieldSecondaryLabel2.setColumns( 10 );
		panel.add( textFieldSecondaryLabel2, "12, 12, fill, default" );

		JLabel labelWaterHazardClass = new JLabel( "Water Hazard Class" );
		panel.add( labelWaterHazardClass, "2, 14, right, default" );

		comboBoxWaterHazardClass = new WaterHazardClassComboBox();
		comboBoxWaterHazardClass.setName( "comboBoxWaterHazardClass" );
		panel.add( comboBoxWaterHazardClass, "4, 14, fill, default" );

		checkBoxMarinePollutant = new PsCheckBox( "Marine Pollutant" );
		panel.add( checkBoxMarinePollutant, "10, 14" );

		JLabel labelFlashpoint = new JLabel( "Flashpoint [°C]" );
		panel.add( labelFlashpoint, "2, 16, right, default" );

		textFieldFlashpoint = new PsTextField();
		textFieldFlashpoint.setName( "textFieldFlashpoint" );
		// The flashpoint document uses PsDocumentFilterFlashpoint, unlike the numeric filters used
		// in the other panels.
		textFieldFlashpoint.setDocument( new PsDocument( new PsDocumentFilterFlashpoint() ) );
		textFieldFlashpoint.setColumns( 10 );
		panel.add( textFieldFlashpoint, "4, 16, fill, default" );

		JLabel labelEmsFireSpill = new JLabel( "Ems Fire/Spill" );
		panel.add( labelEmsFireSpill, "6, 16, 3, 1, right, center" );

		textFieldEmsFire = new PsTextField();
		textFieldEmsFire.setName( "textFieldEmsFire" );
		// The EmS fire and spill fields are each capped at 6 characters.
		textFieldEmsFire.setDocument( new PsDocumentLimiter( 6 ) );
		textFieldEmsFire.setColumns( 10 );
		panel.add( textFieldEmsFire, "10, 16, fill, default" );

		textFieldEmsSpill = new PsTextField();
		textFieldEmsSpill.setName( "textFieldEmsSpill" );
		textFieldEmsSpill.setDocument( new PsDocumentLimiter( 6 ) );
		textFieldEmsSpill.setColumns( 10 );
		panel.add( textFieldEmsSpill, "12, 16, fill, default" );

		JLabel labelStowageCategory = new JLabel( "Stowage Category" );
		panel.add( labelStowageCategory, "2, 18, right, default" );

		textFieldStowageCategory = new PsTextField();
		textFieldStowageCategory.setName( "textFieldStowageCategory" );
		textFieldStowageCategory.setDocument( new PsDocumentLimiter( 1 ) );
		textFieldStowageCategory.setColumns( 10 );
		panel.add( textFieldStowageCategory, "4, 18, 5, 1, fill, default" );

		JLabel labelQuantityType = new JLabel( "Quantity Type" );
		panel.add( labelQuantityType, "10, 18, right, default" );

		comboBoxQuantityType = new QuantityTypeComboBox();
		comboBoxQuantityType.setName( "comboBoxQuantityType" );
		panel.add( comboBoxQuantityType, "12, 18, fill, default" );

		// The suggest field is created late in this method but placed in row 2, beside the UN Code
		// label.
		suggestFieldUNCode = new UNCodeSuggestField();
		suggestFieldUNCode.setName( "suggestFieldUNCode" );
		panel.add( suggestFieldUNCode, "4, 2, 3, 1, fill, default" );

		// The critical index field comes from buildRadioactivePanel, which must already have run.
		// The packing group combo box is created above, which is why this listener is set up at
		// the end of the method.
		final UNCodeDocumentListener docListener1 = new UNCodeDocumentListener( textFieldCriticalIndex, textFieldIMDGClass, textFieldIMDGDescription, comboBoxPackingGroup );
		
		suggestFieldUNCode.getTextField().getDocument().addDocumentListener( docListener1 );
		
		return panel;
	
	}
	
	/**
	 * Combo box renderer for Dgcode values: list rows show the description in upper case.
	 */
	class ItemRenderer extends BasicComboBoxRenderer {
		
	    @Override
	    public Component getListCellRendererComponent(JList list, Object value,
          int index, boolean isSelected, boolean cellHasFocus) {
	        super.getListCellRendererComponent(list, value, index, isSelected,
	             cellHasFocus);
	        if (value != null) {
	             // A non-null value is assumed to be a Dgcode; any other type would fail the cast.
	             Dgcode item = (Dgcode)value;
	             setText( item.getDescription().toUpperCase() );
	        }
	        // Index -1 is the closed combo box's own display, which shows the id instead of the
	        // description.
	        if (index == -1) {
	             Dgcode item = (Dgcode)value;
	             setText("" + item.getId());
	        }
	        return this;
	    }
	
	}

	/**
	 * Builds the explosives panel with a float-only net mass field and a certificate check box.
	 * The panel starts disabled.
	 */
	private JPanel buildExplosivesPanel() {

		JPanel panel = new JPanelVersion2();

		panel.setName( "explosivesPanel" );

		panel.setBorder( new TitledBorder(
				null, "Explosives", TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
		panel.setLayout( new FormLayout( new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "150dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "158dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ), },
				new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, }
				) );

		JLabel label = new JLabel( "Net Expl. Mass (NEQ)" );
		label.setHorizontalAlignment( SwingConstants.RIGHT );
		panel.add( label, "2, 2, right, default" );

		textFieldNetExplMass = new PsTextField();
		textFieldNetExplMass.setDocument( new PsDocument( new PsDocumentFilterFloat() ) );
		textFieldNetExplMass.setColumns( 10 );
		panel.add( textFieldNetExplMass, "4, 2, fill, default" );

		checkBoxExplosivesCertificated = new PsCheckBox( "Explosives Certificated" );
		panel.add( checkBoxExplosivesCertificated, "6, 2" );

		// The "enabled" listener is added after this call, so the initial disable fires nothing
		// and the fields keep their default borders until the first change.
		panel.setEnabled( false );
		panel.addPropertyChangeListener( "enabled", new PropertyChangeListener() {
			
			@Override
			public void propertyChange( PropertyChangeEvent evt ) {

				// Enabled marks both inputs with a red line border; disabled restores the
				// look-and-feel borders for text fields and check boxes.
				if ( panel.isEnabled() ) {
					Border redBorder = BorderFactory.createLineBorder( Color.RED );
					textFieldNetExplMass.setBorder( redBorder );
					checkBoxExplosivesCertificated.setBorder( redBorder );
				} else {
					textFieldNetExplMass.setBorder( UIManager.getBorder( "TextField.border" ) );
					checkBoxExplosivesCertificated.setBorder( UIManager.getBorder( "CheckBox.border" ) );
				}

			}
		
		} );

		return panel;
	
	}
	
	/**
	 * Builds the radioactive panel: activity, a category radio group that controls the transport
	 * index field, transport and critical index, DGR package type and identification mark.
	 */
	private JPanel buildRadioactivePanel() {

		// The group makes the four category buttons mutually exclusive. Nothing is selected until
		// the user clicks or initUI sets a category.
		ButtonGroup group = new ButtonGroup();

		JPanel panel = new JPanelVersion2();

		panel.setName( "radioactivePanel" );

		panel.setBorder( new TitledBorder(
				null, "Radioactive", TitledBorder.LEADING, TitledBorder.TOP, null, null ) );
		panel.setLayout( new FormLayout( new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "150dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "158dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "40dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "40dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "40dlu" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode( "default:grow" ), },
				new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC, }
				) );

		JLabel labelActivity = new JLabel( "Activity [GBq]" );
		labelActivity.setHorizontalAlignment( SwingConstants.RIGHT );
		panel.add( labelActivity, "2, 2, right, default" );

		textFieldActivity = new PsTextField();
		textFieldActivity.setDocument( new PsDocument( new PsDocumentFilterLong() ) );
		textFieldActivity.setColumns( 10 );
		panel.add( textFieldActivity, "4, 2, fill, default" );

		JLabel labelCategory = new JLabel( "Category" );
		labelCategory.setHorizontalAlignment( SwingConstants.RIGHT );
		panel.add( labelCategory, "6, 2" );
		
		radioButtonCategoryI = new JRadioButton( "I-W | I" );
		panel.add( radioButtonCategoryI, "8, 2" );
		group.add( radioButtonCategoryI );
		// These listeners use textFieldTransportIndex, which is created further down; they read
		// the field at click time, after construction has finished.
		radioButtonCategoryI.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( ActionEvent e ) {

				// Category I-W fixes the transport index at "0" and disables the field. FREIG
				// below does the same, matching the field's tooltip.
				textFieldTransportIndex.setText( "0" );
				textFieldTransportIndex.setBorder( UIManager.getBorder( "TextField.border" ) );
				textFieldTransportIndex.setEnabled( false );


			}

		} );
		
		radioButtonCategoryII = new JRadioButton( "II-G | II" );
		panel.add( radioButtonCategoryII, "10, 2" );
		group.add( radioButtonCategoryII );
		radioButtonCategoryII.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( ActionEvent e ) {

				// Categories II-G and III-G clear the index, enable the field and mark it red, so
				// a value must be typed.
				textFieldTransportIndex.setText( "" );
				textFieldTransportIndex.setEnabled( true );
				textFieldTransportIndex.setBorder( BorderFactory.createLineBorder( Color.RED ) );

			}

		} );
		
		radioButtonCategoryIII = new JRadioButton( "III-G | III" );
		panel.add( radioButtonCategoryIII, "12, 2" );
		group.add( radioButtonCategoryIII );
		radioButtonCategoryIII.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( ActionEvent e ) {

				textFieldTransportIndex.setText( "" );
				textFieldTransportIndex.setEnabled( true );
				textFieldTransportIndex.setBorder( BorderFactory.createLineBorder( Color.RED ) );

			}

		} );
		
		radioButtonCategoryNA = new JRadioButton( "FREIG | n/a " );
		panel.add( radioButtonCategoryNA, "14, 2" );
		group.add( radioButtonCategoryNA );
		radioButtonCategoryNA.addActionListener( new ActionListener() {

			@Override
			public void actionPerformed( ActionEvent e ) {

				textFieldTransportIndex.setText( "0" );
				textFieldTransportIndex.setBorder( UIManager.getBorder( "TextField.border" ) );
				textFieldTransportIndex.setEnabled( false );

			}

		} );
		
		JLabel labelTransportAndCriticalIndex = new JLabel( "Transport and Critical Index" );
		panel.add( labelTransportAndCriticalIndex, "2, 4, right, default" );

		// No limiting document is set here, unlike the other text fields in this panel.
		textFieldTransportIndex = new PsTextField();
		textFieldTransportIndex.setColumns( 10 );
		textFieldTransportIndex.setToolTipText( "Je-li hodnota Category = ‚FREI‘ nebo ‚I-W‘, pak pole Transport Index musí mít hodnotu 0. Jinak musí být hodnota pole Transport Index > 0." );
		panel.add( textFieldTransportIndex, "4, 4, fill, default" );

		textFieldCriticalIndex = new PsTextField();
		textFieldCriticalIndex.setColumns( 10 );
		panel.add( textFieldCriticalIndex, "6, 4, fill, default" );

		JLabel labelDgrPackageType = new JLabel( "DGR Package Type" );
		panel.add( labelDgrPackageType, "2, 6, right, default" );
		
		comboBoxDGRPackageType = new DGRPackageTypeComboBox();
		panel.add( comboBoxDGRPackageType, "4, 6, fill, default" );

		JLabel labelIdentificationMark = new JLabel( "Identification Mark" );
		panel.add( labelIdentificationMark, "6, 6, right, default" );

		textFieldIdentificationMark = new PsTextField();
		// The identification mark is capped at 15 characters and spans columns 8 to 14.
		textFieldIdentificationMark.setDocument( new PsDocumentLimiter( 15 ) );
		
		textFieldIdentificationMark.setColumns( 10 );
		panel.add( textFieldIdentificationMark, "8, 6, 7, 1, fill, default" );
		
		// As in the explosives panel, the listener is added after the panel is disabled, so the
		// starting borders stay default.
		panel.setEnabled( false );
		panel.addPropertyChangeListener( "enabled", new PropertyChangeListener() {
			
			@Override
			public void propertyChange( PropertyChangeEvent evt ) {

				// Enabling marks activity, transport index and package type in red, whatever
				// category is selected.
				if ( panel.isEnabled() ) {
					Border redBorder = BorderFactory.createLineBorder( Color.RED );
					textFieldActivity.setBorder( redBorder );
					textFieldTransportIndex.setBorder( redBorder );
					comboBoxDGRPackageType.setBorder( redBorder );
				} else {
					textFieldActivity.setBorder( UIManager.getBorder( "TextField.border" ) );
					textFieldTransportIndex.setBorder( UIManager.getBorder( "TextField.border" ) );
					comboBoxDGRPackageType.setBorder( UIManager.getBorder( "ComboBox.border" ) );
				}

			}
		
		} );
		
		return panel;
	
	}
	
}
