package cz.almerio.swing.ui.form.goods;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import cz.almerio.core.model.Container;
import cz.almerio.core.model.Declaration;
import cz.almerio.core.model.Goodsitem;
import cz.almerio.swing.ui.form.AbstractForm;
import cz.almerio.swing.ui.form.AbstractTabbedForm;
import cz.almerio.swing.ui.form.UpdateItemException;
import cz.almerio.swing.ui.form.goods.container.ContainerTabbedForm;
import cz.almerio.swing.ui.form.goods.declaration.DeclarationTabbedForms;
import cz.almerio.swing.ui.form.goods.goodsitem.GoodsitemTabbedForms;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

/**
 * Administration goodsform - view.
 */
public class GoodsForm extends AbstractForm<Object> {

	private Logger logger = Logger.getLogger(getClass());
	
	private static final String ICONS_PATH = "icons/form/goods/";

	/*
	 * 1 - nuovo container, 2 - nuova istanza goodsitem, 3 - rimuovi
	 * il nodo selezionato, 4 - pulisci la gerarchia di FIRST_TREE
	 */
	private static final String ADD_CONTAINER_COMMAND = "1";

	/**
	 * First-tree and second-tree command strings overlap ("1"-"3"), so each set is only meaningful
	 * to its own listener.
	 */
	private static final String ADD_GOODSITEM_COMMAND = "2";

	private static final String REMOVE_ITEM_COMMAND = "3";

	private static final String CLEAR_ALL_1_COMMAND = "4";

	/*
	 * 1 - nuova declaration, 2 - rimuovi il nodo selezionato,
	 * 3 - pulisci la gerarchia di SECOND_TREE
	 */
	private static final String ADD_DECLARATION_COMMAND = "1";

	private static final String REMOVE_DECLARATION_COMMAND = "2";

	private static final String CLEAR_ALL_2_COMMAND = "3";

	/**
	 * Aktualne zobrazovany tabbedform (ContainerTabbedForm,
	 * GoodsitemTabbedForms nebo DeclarationTabbedForms).
	 */
	private AbstractTabbedForm tabbedForm = null;

	/**
	 * Vytvori a vrati instanci tridy GoodsForm, view pro Goods & Declaration formular.
	 */
	public GoodsForm() {
		setName("goodsForm");

		// Column 1 holds both trees and their button bars; column 3 is reserved for the tabbed
		// form, which spans all five rows.
		setLayout(new FormLayout(new ColumnSpec[] {
						ColumnSpec.decode("200dlu"),
						FormFactory.RELATED_GAP_COLSPEC,
						ColumnSpec.decode("default:grow") },
				new RowSpec[] {
						RowSpec.decode("25px"),
						RowSpec.decode("fill:max(107dlu;default):grow"),
						FormFactory.RELATED_GAP_ROWSPEC,
						RowSpec.decode("25px"),
						RowSpec.decode("fill:max(131dlu;default):grow")
				}));

		// udrzuje propojeni vyberu obou stromu
		new SelectionMaintainer(FirstTree.getInstance(), SecondTree.getInstance());

		// Must run before the tree is wrapped in the scroll pane below, because it installs the
		// model the tree displays.
		FirstTree.getInstance().initUI();

		// mensi colonka Goodsitems - prvni celek tlacitek
		JPanel panel = new JPanel();
		add(panel, "1, 1, fill, top");
		panel.setLayout(new GridLayout(1, 0, 0, 0));

		FirstTreeActionListener firstTreeActionListener = new FirstTreeActionListener();
		SecondTreeActionListener secondTreeActionListener = new SecondTreeActionListener();

		// button create coontainer
		JButton buttonAddContainer = new JButton();
		buttonAddContainer.setName("addContainerButton");
		buttonAddContainer.setActionCommand(ADD_CONTAINER_COMMAND);
		buttonAddContainer.setToolTipText("Nový kontejner");
		ImageIcon icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "Container_24x24.png"));
		buttonAddContainer.setIcon(icon);
		buttonAddContainer.addActionListener(firstTreeActionListener);
		panel.add(buttonAddContainer);

		// button create goodsitem
		JButton buttonAddGoodsitem = new JButton();
		buttonAddGoodsitem.setActionCommand(ADD_GOODSITEM_COMMAND);
		buttonAddGoodsitem.setName("addGoodsitemButton");
		buttonAddGoodsitem.setToolTipText("Nové zboží");
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "Goods_24x24.png"));
		buttonAddGoodsitem.setIcon(icon);
		buttonAddGoodsitem.addActionListener(firstTreeActionListener);
		panel.add(buttonAddGoodsitem);

		// button remove item
		JButton btnRemoveItem = new JButton();
		btnRemoveItem.setActionCommand(REMOVE_ITEM_COMMAND);
		btnRemoveItem.setToolTipText("Odstraní vybranou položku");
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "delete.png"));
		btnRemoveItem.setIcon(icon);
		btnRemoveItem.addActionListener(firstTreeActionListener);
		panel.add(btnRemoveItem);

		// button clear all 1
		JButton btnClearAllItems = new JButton();
		btnClearAllItems.setActionCommand(CLEAR_ALL_1_COMMAND);
		btnClearAllItems.setToolTipText("Odstraní vše");
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "bin_closed.png"));
		btnClearAllItems.setIcon(icon);
		// This button has no listener, so pressing it does nothing; the listener branch for
		// command "4" only logs.
		panel.add(btnClearAllItems);

		// strom goodsitems
		JScrollPane scrollPane = new JScrollPane(FirstTree.getInstance());
		add(scrollPane, "1, 2, fill, fill");

		SecondTree.getInstance().initUI();

		// mensi colonka Declerations - druhy celek tlacitek
		JPanel declarationButtonsPanel = new JPanel();
		add(declarationButtonsPanel, "1, 4, fill, fill");
		declarationButtonsPanel.setLayout(new GridLayout(1, 0, 0, 0));

		// button create declaration
		JButton btnAddDeclaration = new JButton();
		btnAddDeclaration.setActionCommand(ADD_DECLARATION_COMMAND);
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "bookmark_document.png"));
		btnAddDeclaration.setIcon(icon);
		btnAddDeclaration.setToolTipText("Nový celní případ");
		btnAddDeclaration.addActionListener(secondTreeActionListener);
		declarationButtonsPanel.add(btnAddDeclaration);

		// button remove declaration
		JButton btnRemoveDeclaration = new JButton();
		btnRemoveDeclaration.setActionCommand(REMOVE_DECLARATION_COMMAND);
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "delete.png"));
		btnRemoveDeclaration.setIcon(icon);
		btnRemoveDeclaration.setToolTipText("Odstraní vybranou položku");
		btnRemoveDeclaration.addActionListener(secondTreeActionListener);
		declarationButtonsPanel.add(btnRemoveDeclaration);

		// button clear all 2
		JButton btnClearAllDeclarations = new JButton();
		btnClearAllDeclarations.setActionCommand(CLEAR_ALL_2_COMMAND);
		btnClearAllDeclarations.setToolTipText("Odstraní vše");
		icon = new ImageIcon(GoodsForm.class.getClassLoader().getResource(ICONS_PATH + "bin_closed.png"));
		btnClearAllDeclarations.setIcon(icon);
		btnClearAllDeclarations.addActionListener(secondTreeActionListener);
		declarationButtonsPanel.add(btnClearAllDeclarations);

		// strom deklaraci
		JScrollPane secondTreeScrollPane = new JScrollPane(SecondTree.getInstance());
		add(secondTreeScrollPane, "1, 5, fill, fill");
	}
	
	/**
	 * Inicializuje GUI prvky podle daneho objektu.
	 */
	public void initUI(Object item) { }

	/**
	 * Ulozi prave editovane tabbedforms.
	 */
	public void updateItem(Object item) throws UpdateItemException {
		// vypocet cislo polozky ve FIRST_TREE
		FirstTree.getInstance().computeSeqNo();
		// Sequence numbers are assigned before the open tabbed form is saved, so the saved
		// goodsitem already has its current number.
		saveAndRemoveTabbedForm();
	}

	public void update(Observable o, Object arg) { }

	/**
	 * Vymeni zalozkovy formular.
	 */
	private void changeTabbedForm(AbstractTabbedForm newTabbedForm) throws UpdateItemException {
		// uloz a odstran dosavadni tabbedform
		saveAndRemoveTabbedForm();

		// vloz novy tabbedform do layoutu formulare
		tabbedForm = newTabbedForm;
		// Constraint "3, 1, 1, 5" puts the form in column 3 across rows 1-5.
		add(tabbedForm, "3, 1, 1, 5, fill, fill");

		validate();
		repaint();
	}

	/**
	 * Pokud existuje tabbedform, ulozi ho a odstrani z formulare.
	 * Tato metoda je vyuzita v metodach changeTabbedForm() a updateItem().
	 */
	private void saveAndRemoveTabbedForm() throws UpdateItemException {
		if (tabbedForm != null) {
			// If save throws UpdateItemException, the old form stays in the layout and tabbedForm
			// is not cleared, so changeTabbedForm leaves the previous form in place.
			tabbedForm.save();
			remove(tabbedForm);
			validate();
		}
		tabbedForm = null;
	}

	/**
	 * Zareaguj na stisknuti tlacitka (co mate delat s prvnim stromem).
	 */
	private class FirstTreeActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			String command = ae.getActionCommand();
			logger.info("FIRST_TREE comands: " + command);

			// 1 Vytvori dalsi novou instanci kontaineru.
			if (ADD_CONTAINER_COMMAND.equals(command)) {
				logger.info("Button 'create new Container' was pressed.");

				FirstTree.getInstance().addContainer();

			// 2 Vytvori dalsi novou instanci zbozi (Goodsitem).
			} else if (ADD_GOODSITEM_COMMAND.equals(command)) {
				logger.info("Button 'create new Goodsitem' was pressed.");

				FirstTree.getInstance().addGoodsItem();

			// 3 Odstrani uzivatelem vybrany item ze stromu.
			} else if (REMOVE_ITEM_COMMAND.equals(command)) {
				logger.info("Button 'remove item' was pressed.");

				FirstTree.getInstance().removeCurrentNode();

			// 4 Vymazani prvniho stromu - pouze se zaloguje.
			} else if (CLEAR_ALL_1_COMMAND.equals(command)) {
				logger.info("Button 'clear all first tree' was pressed.");
			}
		}
	}

	/**
	 * Zareaguj na stisknuti tlacitka (co mate delat s druhym stromem).
	 */
	private class SecondTreeActionListener implements ActionListener {
		public void actionPerformed(ActionEvent ae) {
			String command = ae.getActionCommand();
			logger.info("SECOND_TREE comands: " + command);

			// 1 Vytvori dalsi novou instanci celniho pripadu.
			if (ADD_DECLARATION_COMMAND.equals(command)) {
				logger.info("Button 'create new declaration' was pressed.");

				SecondTree.getInstance().createNewDeclaration();

			// 2 Odstrani uzivatelem vybrany item ze stromu.
			} else if (REMOVE_DECLARATION_COMMAND.equals(command)) {
				logger.info("Button 'remove declaration' was pressed.");

				SecondTree.getInstance().removeCurrentNode();

			// 3 Vymazani druheho stromu - pouze se zaloguje.
			} else if (CLEAR_ALL_2_COMMAND.equals(command)) {
				logger.info("Button 'clear all second tree' was pressed.");
			}
		}
	}

	/**
	 * Pri vyberu uzlu v jednom stromu zrusi vyber ve druhem stromu
	 * a zmeni tabbedform podle vybraneho uzlu
	 * (metoda changeTabbedForm() - vola se pri vyberu uzlu).
	 */
	private class SelectionMaintainer implements TreeSelectionListener {
		private final JTree tree1, tree2;
		private boolean changing;

		public SelectionMaintainer(JTree tree1, JTree tree2) {
			this.tree1 = tree1;
			this.tree1.addTreeSelectionListener(this);
			this.tree2 = tree2;
			this.tree2.addTreeSelectionListener(this);
		}

		public void valueChanged(TreeSelectionEvent event) {
			// Clearing the other tree's selection fires this listener again; the flag ignores that
			// nested event so the two trees do not keep clearing each other.
			if (changing == false) {
				changing = true;
				JTree tree = (JTree) event.getSource();
				try {
					if (tree.equals(tree1)) {
						firstTreeValueChanged(event);
					} else if (tree.equals(tree2)) {
						secondTreeValueChanged(event);
					}
				} finally {
					// Reset in finally so an exception inside a handler does not leave the
					// listener permanently muted.
					changing = false;
				}
			}
		}
		
		/**
		 * Pokud uzivatel oznaci uzel,
		 * na prvnim stromu musi dojit v ke zmene zalozkoveho formulare.
		 */
		private void firstTreeValueChanged(TreeSelectionEvent event) {
			logger.info("FIRST_TREE selection path: " + event.getPath());
			
			// 1
			// zrus vyber na druhem stromu
			tree2.clearSelection();
			// Forces the cleared tree to repaint its selection state immediately.
			tree2.updateUI();

			DefaultMutableTreeNode node;
			try {
				// kdyz uzivatel vymaze item z FIRST_TREE, a zaroven cely nebo cast item byl selected
				// event.getPath() => null => Exception
				node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
			} catch (NullPointerException e) {
				logger.error(e, e);
				return;
			}

			// 2
			// zmen zobrazovany tabbedform podle prvku (Container nebo Goodsitem) ve stromu
			if (node.getLevel() == 1) {
				try {
					Container container = (Container) node.getUserObject();
					changeTabbedForm(new ContainerTabbedForm(container));
				} catch (ClassCastException e) {
					logger.error(e, e);
				} catch (UpdateItemException e) {
					logger.error(e, e);
				}
			} else if (node.getLevel() == 2) {
				try {
					Goodsitem goodsitem = (Goodsitem) node.getUserObject();
					changeTabbedForm(new GoodsitemTabbedForms(goodsitem));
				} catch (ClassCastException e) {
					logger.error(e, e);
				} catch (UpdateItemException e) {
					logger.error(e, e);
				}
			}
		}

		/**
		 * Pokud uzivatel oznaci uzel,
		 * na druhem stromu musi dojit k zmene zalozkoveho formulare.
		 */
		private void secondTreeValueChanged(TreeSelectionEvent event) {
			logger.info("SECOND_TREE selection path: " + event.getPath());

			// 1
			// zrus vyber na prvnim stromu
			tree1.clearSelection();
			tree1.updateUI();

			DefaultMutableTreeNode node;
			try {
				// kdyz uzivatel vymaze item z SECOND_TREE, a zaroven cely nebo cast item byl selected
				// event.getPath() => null => Exception
				node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
			} catch (NullPointerException e) {
				logger.error(e, e);
				return;
			}

			// 2
			// zmen zobrazovany tabbedform podle prvku (Declaration nebo Goodsitem) ve stromu
			if (node.getLevel() == 1) {
				try {
					Declaration d = (Declaration) node.getUserObject();
					changeTabbedForm(new DeclarationTabbedForms(d));
				} catch (ClassCastException e) {
					logger.error(e, e);
				} catch (UpdateItemException e) {
					logger.error(e, e);
				}
			} else if (node.getLevel() == 2) {
				try {
					Goodsitem goodsitem = (Goodsitem) node.getUserObject();
					changeTabbedForm(new GoodsitemTabbedForms(goodsitem));
				} catch (ClassCastException e) {
					logger.error(e, e);
				} catch (UpdateItemException e) {
					logger.error(e, e);
				}
			}
		}
	}
}
