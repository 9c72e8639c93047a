package cz.almerio.swing.ui.form;

import cz.almerio.core.CoreConfig;
import cz.almerio.core.model.Ftresponse;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the text and status cells of the shipments overview. A status cell (Ftresponse)
 * shows its status code on the colour CoreConfig gives that code; other cells render as text.
 */
public class ShipmentsOverviewTableCellRenderer extends DefaultTableCellRenderer {

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		// The component is this renderer itself, reused for every cell.
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		if (value instanceof Ftresponse) {
			// Ftresponse.toString() is its status code, null when it has none.
			String code = value.toString();
			setText(code == null ? "" : code);
			// A selected row keeps the selection colour.
			if (!isSelected) {
				component.setBackground(new Color(CoreConfig.getStatusColor(code)));
			}
		} else if (!isSelected) {
			// The background is reset because the renderer is reused. Otherwise a status colour
			// would stay on the next cells painted.
			component.setBackground(table.getBackground());
		}

		return component;
	}
}
