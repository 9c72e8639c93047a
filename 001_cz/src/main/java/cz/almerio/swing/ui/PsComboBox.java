package cz.almerio.swing.ui;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import org.apache.log4j.Logger;

/**
 * Combobox s textovymi polozkami, ktery umi vratit a nastavit hodnotu typu T. 
 *
 * @param <T>
 */

public abstract class PsComboBox<T> extends JComboBox<String> {
	
	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * Getter na vyhozeni objektu, ktery byl v ComboBoxu oznaceny, nebo null
	 * @return
	 */
	public abstract T getSelectedValue();
	
	/**
	 * Setter, ktery oznaci prvni polozku obsahujici textovou hodnotu objektu
	 * a pokud se zadna nenajde, tak nic neudela.
	 * @param value
	 */
	public void setSelectedValue(T value) {
		
		if(value == null) {
			
			return;
		}
		
		String comparator = value.toString();
		
		ComboBoxModel<String> model = this.getModel();
		
		for(int i = 0; i < model.getSize(); i++) {

			// Matches by substring, not equality, so the first item whose text contains the value
			// wins; with a short value, several items may match.
			if(model.getElementAt(i).contains(comparator)) {
				
				setSelectedItem(model.getElementAt(i));

				return;
			}
		}
	}
	
	/**
	 * Parsuje string okolo mezery. 
	 * 
	 *@param value
	 *@return prvni slovo
	 */
	protected String parseValue(String value) {
		
		// Returns the text before the first space; for "12 Prague" it returns "12". A value with
		// no space comes back whole.
		String[] values = value.split(" ");
		
		value = values[0].trim();

		logger.info("Value: " + value);
		
		return value;
	}
}
