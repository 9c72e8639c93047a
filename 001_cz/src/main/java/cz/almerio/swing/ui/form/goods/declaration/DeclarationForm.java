/*
 * Edits a declaration's MRN and complete flag, and lets the user attach goods items that have no
 * declaration yet to it. Each edit of the MRN field goes straight into the declaration, repaints
 * the second tree and sets an icon from the length check. The "+" button takes the chosen item out
 * of the combo model, links it to the declaration and inserts it under the node selected in the
 * second tree. The constructor builds the widgets, and initUI must run next to attach listeners
 * and load data. updateItem copies the field values back into the declaration.
 */
package cz.almerio.swing.ui.form.goods.declaration;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.swing.ui.PsDocumentLimiter;
import cz.almerio.swing.ui.PsTextField;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.goods.FirstTree;
import cz.almerio.swing.ui.form.goods.SecondTree;
import cz.almerio.swing.util.DialogHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

public class DeclarationForm extends AbstractForm<Declaration> {

	private static final String ICONS_PATH = "icons/form/";

	private Logger logger = Logger.getLogger(getClass());
	private DeclGooComboBoxModel goodsItemModel;

	private JComboBox comboBoxGoodsItem;
	private JButton buttonGoodsItem;
	private PsTextField textFieldMrn;
	private JCheckBox checkBoxComplete;
	private JLabel labelCheckMrn;

	/**
	 * Create the panel.
	 */
	public DeclarationForm() {

		setName("declarationForm");
		// Columns and rows alternate gap and content specs, so constraints use the even indexes;
		// for example, "4, 4, 3, 1" spans columns 4 to 6, which is the 270dlu field, a gap and the
		// 29dlu column.
		setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("150dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("270dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("29dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("15dlu"),
				FormFactory.RELATED_GAP_COLSPEC,
				ColumnSpec.decode("default:grow"), },
				new RowSpec[] { FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC, }));

		JLabel label = new JLabel("MRN");
		add(label, "2, 4, right, default");

		textFieldMrn = new PsTextField();
		// The document is replaced here, before initUI adds its listener to getDocument(); setting
		// another document later would leave the MRN listener on the old one.
		textFieldMrn.setDocument(new PsDocumentLimiter(18));
		textFieldMrn.setColumns(10);
		add(textFieldMrn, "4, 4, 3, 1, fill, default");

		labelCheckMrn = new JLabel();
		add(labelCheckMrn, "8, 4");

		JLabel lblAssignGoodsitems = new JLabel("Přiřadit Goodsitem");
		lblAssignGoodsitems.setHorizontalAlignment(SwingConstants.RIGHT);
		add(lblAssignGoodsitems,
				"2, 6, right, default");

		comboBoxGoodsItem = new JComboBox();
		add(comboBoxGoodsItem, "4, 6, fill, default");

		buttonGoodsItem = new JButton("+");
		add(buttonGoodsItem, "6, 6");

		
		checkBoxComplete = new JCheckBox("Complete");
		add(checkBoxComplete, "4, 8, left, center");

	}

	@Override
	public void initUI(Declaration declaration) {
		logger.info("initDeclarationForm();");
		textFieldMrn.getDocument().addDocumentListener(
				new MrnDocumentListener(declaration));

		// The combo lists only visible goods items with no declaration, and the button starts
		// disabled when there are none.
		goodsItemModel = new DeclGooComboBoxModel(getGoodsitemsWithoutDeclaration());
		comboBoxGoodsItem.setModel(goodsItemModel);
		if (goodsItemModel.getSize() == 0) {
			buttonGoodsItem.setEnabled(false);
		}

		// declare mrn
		textFieldMrn.setText(declaration.getMrn());

		if (FirstTree.getInstance().getVisibleGoodsitems().size() == 0) {
			buttonGoodsItem.setEnabled(false);
		}

		buttonGoodsItem.addActionListener(new ButtonGoodsitemActionListener(declaration));
		
		
		// A null complete flag leaves the checkbox in its default unchecked state.
		if(declaration.getComplete() != null){
			if (declaration.getComplete()){
				this.checkBoxComplete.setSelected(true);
			}else{
				this.checkBoxComplete.setSelected(false);
			}
		}

	}

	@Override
	public void updateItem(Declaration declaration) {
		logger.info("updateDeclarationForm();");

		// Saving always writes a boolean, so a null complete flag becomes false.
		declaration.setMrn(this.textFieldMrn.getText());
		
		if(checkBoxComplete.isSelected()){
			declaration.setComplete(true);
		}else{
			declaration.setComplete(false);
		}
	}

	
	/**
	 * Keeps the order of the visible goods items and drops any that already have a declaration.
	 */
	private List<Goodsitem> getGoodsitemsWithoutDeclaration(){
		
		List<Goodsitem> temp = FirstTree.getInstance().getVisibleGoodsitems();
		List<Goodsitem> ret = new ArrayList<Goodsitem>();
		
		for(int i = 0; i < temp.size(); i++){
			if(temp.get(i).getDeclaration() == null){
				ret.add(temp.get(i));
			}
		}
		
		return ret;
		
	}
	private class MrnDocumentListener implements DocumentListener {

		private Declaration declaration;

		public MrnDocumentListener(Declaration declaration) {
			this.declaration = declaration;
		}

		/**
		 * Copies the whole document text into the declaration on every change, not just the
		 * changed part.
		 */
		private void doIt(DocumentEvent e) {

			try {
				Document doc = e.getDocument();
				int docLength = doc.getLength();
				// string for declaration
				this.declaration.setMrn(doc.getText(0, docLength));

				SecondTree.getInstance().repaint();

				// The icon only reflects the length rule of the validator, and it is loaded again
				// from the classpath under ICONS_PATH on each edit.
				if (DeclarationMrnValidator.isValid(this.declaration.getMrn())) {
					labelCheckMrn.setIcon(new ImageIcon(getClass()
							.getClassLoader().getResource(
									ICONS_PATH + "ok-icon.png")));
				} else {
					labelCheckMrn.setIcon(new ImageIcon(getClass()
							.getClassLoader().getResource(
									ICONS_PATH + "exclamation-mark-icon.png")));
				}

			} catch (BadLocationException e1) {
				logger.error(e1, e1);
			}
		}

		/**
		 * All three callbacks run the same handler, so attribute changes also rewrite the MRN.
		 */
		@Override
		public void changedUpdate(DocumentEvent e) {
			doIt(e);
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			doIt(e);
		}

		@Override
		public void insertUpdate(DocumentEvent e) {
			doIt(e);
		}

	}

	/**
	 * Observable notifications are ignored.
	 */
	@Override
	public void update(Observable o, Object arg) {
	}

	private class ButtonGoodsitemActionListener implements ActionListener {

		private Declaration declaration;

		public ButtonGoodsitemActionListener(Declaration declaration) {
			this.declaration = declaration;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			
			DefaultMutableTreeNode selectedNode;
	
			// With nothing selected in the tree, this chain throws NullPointerException, which is
			// caught to warn and return before the combo model is touched.
			try {
			 selectedNode = (DefaultMutableTreeNode) SecondTree
					.getInstance().getSelectionPath().getLastPathComponent();
			} catch (NullPointerException ex) {
				logger.warn(ex,ex);
				DialogHelper.warning("Neni vybrana deklarace.");
				return;
			}
	
			// Get gooditem from combo box model
			Goodsitem gooditem = goodsItemModel.getSelectedGoodsitem();
			// If nothing is selected in the combo, getSelectedGoodsitem returns null and nothing
			// is assigned.
			if (gooditem == null) {
				DialogHelper.warning("Neni vybran goodsitem.");
				return;
			}
			// The item is linked to this form's declaration before it is inserted under the
			// selected tree node.
			gooditem.setDeclaration(declaration);
	
			comboBoxGoodsItem.repaint();
			// Insert into second tree
			DefaultMutableTreeNode gooditemNode = new DefaultMutableTreeNode(
					gooditem);
			SecondTree.getInstance().insertNodeInto(gooditemNode,
					selectedNode);
	
			// Disables the button once the last unassigned item has been handed out.
			if(goodsItemModel.getSize()==0){
				buttonGoodsItem.setEnabled(false);
			}
	
		}

	}
}
