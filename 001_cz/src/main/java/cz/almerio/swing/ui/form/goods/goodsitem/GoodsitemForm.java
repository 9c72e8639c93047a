/*
 * Edits one Goodsitem in a FormLayout grid. initUI copies the item's values into the fields, and
 * updateItem writes pieces, gross weight, goods code, package type and the shortage flag back into
 * the item. Container and declaration are shown read-only and are not written back, and the
 * sequence number field is hidden. The two "..." buttons are wired to search components that
 * report a pick through update, which puts the chosen Goodscode or Packagetype into the matching
 * suggest field. A non-empty dguncode switches both package type components to dangerous mode.
 */
package cz.almerio.swing.ui.form.goods.goodsitem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Goodscode;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.core.model.Packagetype;
import cz.almerio.swing.ui.PsDocument;
import cz.almerio.swing.ui.PsDocumentFilterFloat;
import cz.almerio.swing.ui.PsDocumentFilterInteger;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.UpdateItemException;

import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Formular pro editaci polozky goodsitem.
 *
 */
public class GoodsitemForm extends AbstractForm<Goodsitem> {
	
	private Logger logger = Logger.getLogger(getClass());

	// models

	// Model pro vyhledavani typu obalu.
	private PackagetypeSearchableModel packagetypeModel;

	// components
	private PackageTypeSuggestField suggestFieldPackageType;
	private GoodsCodeSuggestField suggestFieldGoodsCode;

	private PsTextField textFieldContainerNumber;
	private PsTextField textFieldPieces;
	private PsTextField textFieldGrossWeight;
	private PsTextField textFieldDeclaration;
	private PsTextField textFieldSeq;

	private JCheckBox checkBoxShortage;
	
	/**
	 * Builds every component at construction; initUI and updateItem dereference these fields, so
	 * they rely on buildPanel having run.
	 */
	public GoodsitemForm() {
		buildPanel();
	}

	@Override
	public void initUI(Goodsitem goodsitem) {
		logger.info("initUI();");
		textFieldContainerNumber.setText(goodsitem.getContainer());
		textFieldDeclaration.setText(goodsitem.getDeclaration());
		// getPieces is dereferenced here, so the item must carry a pieces value before initUI is
		// called.
		textFieldPieces.setText(goodsitem.getPieces().toString());
		suggestFieldPackageType.setSelectedValue(goodsitem.getPackagetype());
		textFieldGrossWeight.setText(goodsitem.getGrossweight());
		suggestFieldGoodsCode.setSelectedValue(goodsitem.getGoodscode());
		
		textFieldSeq.setText(Integer.valueOf(goodsitem.getItemseqno()));
		
		// A null shortage leaves the check box in its current state; otherwise the box mirrors the
		// flag.
		if(goodsitem.getShortage() != null)
		if (goodsitem.getShortage()) {
			checkBoxShortage.setSelected(true);
		} else {
			checkBoxShortage.setSelected(false);
		}
		
		// A non-null, non-empty dguncode turns on dangerous mode in both the search model and the
		// suggest field, so both offer only package types with a blgcode. A null or empty value
		// leaves both modes as they are.
		if(goodsitem.getDguncode() != null && !goodsitem.getDguncode().isEmpty()) {
			packagetypeModel.setIsDangerous(true);
			suggestFieldPackageType.setIsDangerous(true);
		}
	}

	@Override
	public void updateItem(Goodsitem goodsitem) throws UpdateItemException {
		logger.info("updateItem();");
		// Goods code and package type may be stored as null, since each suggest field returns null
		// when its selected item is not of its entity type.
		goodsitem.setGrossweight(textFieldGrossWeight.getFloat());
		goodsitem.setPieces(textFieldPieces.getInteger());
		goodsitem.setGoodscode(suggestFieldGoodsCode.getSelectedValue());
		goodsitem.setPackagetype(suggestFieldPackageType.getSelectedValue());
		
		// Same as storing isSelected(): an unchecked box always writes false, never null.
		if (checkBoxShortage.isSelected()) {
			goodsitem.setShortage(true);
		} else {
			goodsitem.setShortage(false);
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// Dispatches on the Observable's class. Both goods code models feed the goods code field,
		// the package type model feeds the package type field, and any other Observable is
		// ignored. arg is cast to that model's entity, so it must be a Goodscode or a Packagetype
		// to match.
		if (o instanceof GoodscodeSearchingDialog2.ByCodeSearchableModel) {
			Goodscode goodscode = (Goodscode) arg;
			suggestFieldGoodsCode.setSelectedValue(goodscode);
			
		} else if (o instanceof GoodscodeSearchingDialog2.ByDescriptionSearchableModel) {
			Goodscode goodscode = (Goodscode) arg;
			suggestFieldGoodsCode.setSelectedValue(goodscode);
			
		} else if (o instanceof PackagetypeSearchableModel) {
			Packagetype packagetype = (Packagetype) arg;
			suggestFieldPackageType.setSelectedValue(packagetype);
		}
	}
		
	private void buildPanel() {
		this.setName("goodsitemForm");
		// Ten columns: odd ones are gaps, 2 (150dlu) holds labels, 4 holds the main fields and
		// grows, 6 a second 140dlu field, and 8 the 20dlu buttons. Rows alternate gap and content,
		// so content sits on even rows 2 to 26, and this form uses rows 4 to 18.
		this.setLayout(new FormLayout(new ColumnSpec[] { FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("150dlu"),
				FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("140dlu:grow"),
				FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("140dlu"),
				FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("20dlu"),
				FormFactory.RELATED_GAP_COLSPEC, ColumnSpec.decode("15dlu:grow"), }, new RowSpec[] {
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, }));
		
		// -- Container Number Label ---------
		JLabel labelContainerNumber = new JLabel("Container");
		labelContainerNumber.setHorizontalAlignment(SwingConstants.RIGHT);
		// "2, 4, right, default" places the label in column 2, row 4, right-aligned horizontally
		// with default vertical alignment.
		this.add(labelContainerNumber, "2, 4, right, default");
		// -- Container Number Label ---------

		// -- Container Number Text Field ---------
		textFieldContainerNumber = new PsTextField();
		textFieldContainerNumber.setName("textFieldContainerNumber");
		textFieldContainerNumber.setEditable(false);
		textFieldContainerNumber.setColumns(10);
		// "4, 4, 5, 1" spans five columns starting at 4, covering columns 4 to 8, so the field
		// reaches across the package type and button columns.
		this.add(textFieldContainerNumber, "4, 4, 5, 1, fill, default");
		// -- Container Number Text Field ---------
		
		// -- Declaration Label ---------
		JLabel labelDeclaration = new JLabel("Declaration");
		labelDeclaration.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(labelDeclaration, "2, 6, right, default");
		// -- Decelaration Label ---------

		// -- Declaration Text Field ---------
		textFieldDeclaration = new PsTextField();
		textFieldDeclaration.setName("textFieldDeclaration");
		textFieldDeclaration.setEditable(false);
		textFieldDeclaration.setColumns(10);
		this.add(textFieldDeclaration, "4, 6, 5, 1, fill, default");
		// -- Declaration Text Field ---------


		// -- Pieces Label---------
		JLabel labelPiecesPackageType = new JLabel("Pieces, Package Type");
		// One label serves two fields on row 10: pieces in column 4 and package type in column 6.
		this.add(labelPiecesPackageType, "2, 10, right, default");
		// -- Pieces Label ---------

		// -- Pieces Text Field ---------
		textFieldPieces = new PsTextField();
		textFieldPieces.setName("textFieldPieces");
		textFieldPieces.setDocument(new PsDocument(new PsDocumentFilterInteger()));
		textFieldPieces.setColumns(10);
		this.add(textFieldPieces, "4, 10, fill, default");
		// -- Pieces Text Field ---------

		// -- Package Type Suggest Field ---------
		suggestFieldPackageType = new PackageTypeSuggestField();
		suggestFieldPackageType.setName("suggestFieldPackageType");
		this.add(suggestFieldPackageType, "6, 10, fill, default");
		// -- Package Type Suggest Field ---------

		// -- Package Type Button ---------
		JButton buttonPackageType = new JButton("...");
		this.add(buttonPackageType, "8, 10");

		// The model is both the button's action listener and an Observable with this form as
		// observer, so a pick made through it comes back through update.
		packagetypeModel = new PackagetypeSearchableModel();
		packagetypeModel.addObserver(this);
		buttonPackageType.addActionListener(packagetypeModel);
		// -- Package Type Button ---------

		// -- Gross Weight label ---------
		JLabel labelGrossWeight = new JLabel("Gross Weight");
		this.add(labelGrossWeight, "2, 12, right, default");
		// -- Gross Weight label ---------

		// -- Gross Weight Text Field ---------
		textFieldGrossWeight = new PsTextField();
		textFieldGrossWeight.setName("textFieldGrossWeight");
		textFieldGrossWeight.setDocument(new PsDocument(new PsDocumentFilterFloat()));
		textFieldGrossWeight.setColumns(10);
		this.add(textFieldGrossWeight, "4, 12, 5, 1, fill, default");
		// -- Gross Weight Text Field ---------

		// -- Goods Code Suggest Field ---------
		JLabel labelGoodsCode = new JLabel("Goods Code");
		labelGoodsCode.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(labelGoodsCode, "2, 14, right, default");

		suggestFieldGoodsCode = new GoodsCodeSuggestField();
		
		suggestFieldGoodsCode.setName("suggestFieldGoodsCode");
		// Spans columns 4 to 6 only, which leaves column 8 free for the goods code button on row
		// 14.
		this.add(suggestFieldGoodsCode, "4, 14, 3, 1, fill, default");
		// -- Goods Code Suggest Field ---------

		// -- Goods Code Button ---------
		JButton buttonGoodsCode = new JButton("...");
		this.add(buttonGoodsCode, "8, 14");

		// One dialog is created per form; its addObserver registers this form on both of its tab
		// models.
		GoodscodeSearchingDialog2 goodscodeSearchingDialog = new GoodscodeSearchingDialog2();
		goodscodeSearchingDialog.addObserver(this);
		buttonGoodsCode.addActionListener(goodscodeSearchingDialog);
		// -- Goods Code Button ---------
		
		// -- Shortage Check Box ---------
		checkBoxShortage = new JCheckBox("Shortage");
		checkBoxShortage.setName("checkBoxShortage");
		this.add(checkBoxShortage, "4, 16");
		// -- Shortage Check Box ---------

		// -- JLabel Sequence Number ---------
		JLabel labelSeq = new JLabel("(debug) Sequence Number");
		// The sequence number label and field are laid out on row 18 but stay hidden.
		labelSeq.setVisible(false);
		labelSeq.setHorizontalAlignment(SwingConstants.RIGHT);
		this.add(labelSeq, "2, 18, right, default");
		// -- JLabel Sequence Number ---------

		// -- JLabel Sequence Number Text Field---------
		textFieldSeq = new PsTextField();
		textFieldSeq.setName("textFieldSeq");
		textFieldSeq.setVisible(false);
		textFieldSeq.setEditable(false);
		textFieldSeq.setColumns(10);
		this.add(textFieldSeq, "4, 18, fill, default");
		// -- JLabel Sequence Number Text Field---------
	}
}
