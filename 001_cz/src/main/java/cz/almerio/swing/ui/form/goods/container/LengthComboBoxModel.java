/*
 * Backs a Swing combo box for a container's length code, where each one-character key is paired
 * with the display label at the same index of a second list. Choosing a label maps it back to its
 * key, writes the key to the container and to the shared type-code builder, and then rewrites the
 * type-code text field from the builder. Reading the selection also pushes the current length into
 * the builder. The listener methods are empty, so the model itself sends no change events.
 */
package cz.almerio.swing.ui.form.goods.container;

import cz.almerio.core.model.Container;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.JTextField;
import javax.swing.event.ListDataListener;

public class LengthComboBoxModel implements ComboBoxModel {

	private JTextField textFieldContainerTypeCode;
	private List<Character> keys;
	private List<String> values;
	private Container container;

	private ContainerTypeCodeBuilder typeCodeBuilder;

	private Character selectedLength = null;

	public LengthComboBoxModel(Container container,
			ContainerTypeCodeBuilder typeCodeBuilder, JTextField textField) {

		this.textFieldContainerTypeCode = textField;
		this.typeCodeBuilder = typeCodeBuilder;
		this.container = container;

		selectedLength = container.getLength();

		// keys and values are parallel lists, so index i in one matches index i in the other; for
		// example, 'B' at index 4 pairs with the label starting "B - 24".
		keys = new ArrayList<Character>();
		keys.add('1');
		keys.add('2');
		keys.add('3');
		keys.add('4');
		keys.add('B');
		keys.add('G');
		keys.add('H');
		keys.add('L');
		keys.add('M');
		keys.add('N');

		values = new ArrayList<String>();
		values.add("1 - 10\u2018");
		values.add("2 - 20\u2018");
		values.add("3 - 30\u2018");
		values.add("4 - 40\u2018");
		values.add("B - 24\u2018");
		values.add("G - 41\u2018");
		values.add("H - 43\u2018");
		values.add("L - 45\u2018");
		values.add("M - 48\u2018");
		values.add("N - 49\u2018");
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
		return keys.size();
	}

	@Override
	public void removeListDataListener(ListDataListener listener) {
	}

	@Override
	public String getSelectedItem() {
		// A container with no length yet shows this placeholder, which is not one of the values.
		if (selectedLength == null) {
			return "Select one";
		}

		// Every read also pushes the length into the builder, not only a change.
		typeCodeBuilder.setLength(selectedLength);
		// The container's length must be one of the keys, or indexOf gives -1 and get throws.
		return values.get(keys.indexOf(selectedLength));
	}

	@Override
	public void setSelectedItem(Object obj) {
		// Label to key by shared index: the "B - 24" label is at index 4, so keys.get(4) gives
		// 'B'; obj must be one of the values.
		selectedLength = keys.get(values.indexOf((String) obj));
		container.setLength(selectedLength);

		typeCodeBuilder.setLength(selectedLength);

		// The builder is updated first, so the text field gets a type code that already holds the
		// new length.
		textFieldContainerTypeCode.setText(typeCodeBuilder.getTypeCode());
	}

}
