/*
 * Marks a text field valid or invalid with an icon in its label, redrawn on every edit. The check
 * applies only when the conveyance type name is "Waggon": exactly 12 characters shows the ok icon,
 * any other length the exclamation icon. For any other type the icon is cleared.
 * setConveyancetypeName has to be called before the first document event, because doIt calls
 * equals on that name.
 */
package cz.almerio.swing.ui.form.general;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.log4j.Logger;

public class ConveyanceValue1Validator implements DocumentListener {
	private static final String ICONS_PATH = "icons/form/";
	private Logger logger = Logger.getLogger(getClass());

	private JTextField textField;
	private JLabel label;
	private String conveyancetypeName;

	public ConveyanceValue1Validator(JTextField textField, JLabel label) {
		this.textField = textField;
		this.label = label;
	}

	/**
	 * Rechecks right away, so the icon follows a type change even when the text stays the same.
	 */
	public void setConveyancetypeName(String conveyancetypeName) {
		this.conveyancetypeName = conveyancetypeName;
		doIt();
	}

	private void doIt() {
		if(conveyancetypeName.equals("Waggon")) {
			if(textField.getText().length() == 12) {
				label.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource(ICONS_PATH + "ok-icon.png")));
			} else {
				label.setIcon(new ImageIcon(this.getClass().getClassLoader().getResource(ICONS_PATH + "exclamation-mark-icon.png")));
			}
		} else {
			label.setIcon(null);
			label.revalidate();
		}
	}

	@Override
	public void changedUpdate(DocumentEvent event) {
		doIt();
	}

	@Override
	public void insertUpdate(DocumentEvent event) {
		doIt();
	}

	@Override
	public void removeUpdate(DocumentEvent event) {
		doIt();
	}
}
