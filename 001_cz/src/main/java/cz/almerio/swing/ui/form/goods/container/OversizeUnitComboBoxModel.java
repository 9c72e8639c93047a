/*
 * Backs a combo box for a container's oversize unit, mapping display labels to unit codes by
 * shared list index and writing the chosen code to the container.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.model.Container;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import org.apache.log4j.Logger;

public class OversizeUnitComboBoxModel implements ComboBoxModel {
	private Logger logger = Logger.getLogger(getClass());

	private List<String> keys;
	private List<String> values;
	private Container container;

	private String selectedOversizeUnit = null;

	public OversizeUnitComboBoxModel(Container container) {
		this.container = container;

		selectedOversizeUnit = container.getOversizeunit();

		keys = new ArrayList<String>();
		// A null key at index 0 stands for no unit and pairs with the first label, so a container
		// with no unit still matches an entry.
		keys.add(null);
		keys.add("cm");
		keys.add("f");

		values = new ArrayList<String>();
		values.add("Není");
		values.add("cm - Centimeters");
		values.add("f - Feet");
	}

	@Override
	public void addListDataListener(ListDataListener listener) {
	}

	@Override
	public String getElementAt(int index) {
		return values.get(index);
	}

	@Override
	public int getSize() {
		return values.size();
	}

	@Override
	public void removeListDataListener(ListDataListener listener) {
	}

	@Override
	public String getSelectedItem() {
		// A null unit shows the first label directly.
		if (selectedOversizeUnit == null) {
			return values.get(0);
		} else {
			return values.get(keys.indexOf(selectedOversizeUnit));
		}
	}

	@Override
	public void setSelectedItem(Object obj) {
		String value = (String) obj;

		// Choosing the first label stores null in the container, which clears the unit.
		selectedOversizeUnit = keys.get(values.indexOf(value));
		container.setOversizeunit(selectedOversizeUnit);
	}

}
