/*
 * Backs a combo box that chooses a container's manifest position number from three fixed codes.
 * Each code is paired with its display label at the same index of two lists. The current selection
 * starts as the container's stored value. Choosing a label looks up the code at that label's index
 * and writes the code straight back to the container.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.model.Container;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import org.apache.log4j.Logger;

public class ManifestPosNoComboBoxModel implements ComboBoxModel {

	private Logger logger = Logger.getLogger(getClass());
	private List<String> keys = null;
	private List<String> values = null;
	private Container container = null;

	private String selectedManifestPosNo = null;

	public ManifestPosNoComboBoxModel(Container container) {
		this.container = container;
		selectedManifestPosNo = container.getManifestposno();

		// Parallel lists: index i of keys is the code behind index i of values.
		keys = new ArrayList<String>();
		keys.add("1111");// sberny kontejner
		keys.add("2222");// plny kontejner
		keys.add("3333");// prazdny kontejner

		values = new ArrayList<String>();
		values.add("1111 - sběrný kontejner");
		values.add("2222 - plný kontejner");
		values.add("3333 - prázdný kontejner");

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
		// When the container has no code, a warning naming the container number is logged and a
		// placeholder that is not in the list is shown.
		if (selectedManifestPosNo == null) {
			logger.warn("ManifestPosNoComboBoxModel - container ("
					+ container.getContainerno() + ") nema prirazeny manifestPosNo.");
			return "Select one";
		}else{
			// A stored code outside the three keys gives index -1 here, and get throws.
			return values.get(keys.indexOf(selectedManifestPosNo));
		}
	}

	@Override
	public void setSelectedItem(Object obj) {
		String value = (String) obj;

		// For example, "2222 - plný kontejner" is at index 1, so the container gets keys.get(1),
		// which is "2222".
		selectedManifestPosNo = keys.get(values.indexOf(value));
		container.setManifestposno(selectedManifestPosNo);
	}

}
