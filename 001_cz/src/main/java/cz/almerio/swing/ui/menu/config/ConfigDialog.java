/*
 * Lists every config row in a two-column table and saves them all on Save. The table model wraps
 * the list from findAll, so a value typed into the table is written straight into that row's
 * Config object. Save then stores each object through the same ConfigDAO and disposes the dialog.
 * AbstractDialog sizes and shows the dialog later, so the content added in this constructor is in
 * place first.
 */
package cz.almerio.swing.ui.menu.config;

import cz.almerio.core.dao.ConfigDAO;
import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Config;
import cz.almerio.swing.ui.menu.AbstractDialog;
import cz.almerio.swing.util.DialogHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;
import org.pushingpixels.flamingo.api.common.JCommandButton;

/**
 * Settings dialog: the config rows (parameter, value) in a table whose values can be edited;
 * Save stores every row.
 */
public class ConfigDialog extends AbstractDialog {

	private Logger logger = Logger.getLogger(getClass());

	public ConfigDialog(JCommandButton clickedButton) {
		super(clickedButton);
		setTitle("Settings");
		setName("configDialog");

		final ConfigDAO configDAO = DAOFactory.getInstance().getConfigDAO();
		// The rows are loaded once, when the dialog opens.
		final ConfigTableModel model = new ConfigTableModel(configDAO.findAll());

		final JTable table = new JTable(model);
		table.setName("configTable");
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setPreferredSize(new Dimension(600, 250));
		add(scrollPane, BorderLayout.CENTER);

		JButton buttonSave = new JButton("Save");
		buttonSave.setName("buttonSaveConfig");
		buttonSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A cell still being edited is committed first.
				if (table.isEditing()) {
					table.getCellEditor().stopCellEditing();
				}
				// Every row is saved, changed or not.
				for (Config config : model.configs) {
					configDAO.save(config);
				}
				logger.info("Konfigurace byla ulozena.");
				DialogHelper.info("Nastaveni bylo ulozeno.");
				// Reached only after all rows are saved; a save that throws leaves the dialog
				// open.
				dispose();
			}
		});
		JPanel panelButtons = new JPanel();
		panelButtons.add(buttonSave);
		add(panelButtons, BorderLayout.SOUTH);
	}

	/**
	 * Parameter column read-only, value column editable.
	 */
	private static class ConfigTableModel extends AbstractTableModel {

		private final String[] headers = {"Parameter", "Value"};
		private final List<Config> configs;

		ConfigTableModel(List<Config> configs) {
			this.configs = configs;
		}

		@Override
		public int getRowCount() {
			return configs.size();
		}

		@Override
		public int getColumnCount() {
			return headers.length;
		}

		@Override
		public String getColumnName(int column) {
			return headers[column];
		}

		@Override
		public Object getValueAt(int rowIndex, int columnIndex) {
			Config config = configs.get(rowIndex);
			// Column 0 gives the parameter, the other column the value.
			return columnIndex == 0 ? config.getParam() : config.getValue();
		}

		@Override
		public boolean isCellEditable(int rowIndex, int columnIndex) {
			return columnIndex == 1;
		}

		@Override
		public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
			// Only column 1 is editable, and with the default Object column class the default
			// editor passes a String, so the cast holds.
			configs.get(rowIndex).setValue((String) aValue);
		}
	}
}
