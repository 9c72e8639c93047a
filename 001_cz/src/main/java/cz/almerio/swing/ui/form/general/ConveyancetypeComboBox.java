/*
 * A combo box listing all conveyance types from the DAO, ordered by ID. It starts on the
 * conveyance type of the shipment held in ExportController, so a shipment with a conveyance must
 * be set there before this box is built. getConveyancetype returns the model's selected item
 * already typed as Conveyancetype.
 */
package cz.almerio.swing.ui.form.general;

import cz.almerio.core.dao.DAOFactory;
import cz.almerio.core.model.Conveyancetype;
import cz.almerio.swing.ExportController;
import cz.almerio.swing.util.AbstractComboBoxModel;

import java.util.Comparator;

import javax.swing.JComboBox;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ConveyancetypeComboBox extends JComboBox {
	private ConveyancetypeComboBoxModel conveyancetypeComboBoxModel = new ConveyancetypeComboBoxModel();

	public ConveyancetypeComboBox() {
		setName("conveyancetypeComboBox");
		setModel(conveyancetypeComboBoxModel);
	}

	public Conveyancetype getConveyancetype() {
		return conveyancetypeComboBoxModel.getSelectedItem();
	}

	@Override
	public void selectedItemChanged() {
		super.selectedItemChanged();
	}

	private class ConveyancetypeComboBoxModel extends AbstractComboBoxModel<Conveyancetype> {
		// TODO: bud nacist pouze jednou, nebo vykladat z ciselniku
		public ConveyancetypeComboBoxModel() {
			// The DAO is queried each time a box is created.
			super(DAOFactory.getInstance().getConveyancetypeDAO().findAll(), new ConveyancetypeComparator(), ExportController.getShipment().vratConveyance().getConveyancetype());
		}
	}

	private class ConveyancetypeComparator implements Comparator<Conveyancetype> {
		@Override
		public int compare(Conveyancetype conveyancetype1, Conveyancetype conveyancetype2) {
			// Orders by ascending ID. For example, IDs 3 and 7 give -1, so type 3 is listed first,
			// and equal IDs give 0.
			return (conveyancetype1.getId() > conveyancetype2.getId()) ? 1 : ((conveyancetype1.getId() == conveyancetype2.getId()) ? 0 : -1);
		}
	}
}
