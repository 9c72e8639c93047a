package cz.almerio.swing.ui;

import javax.swing.JCheckBox;

/**
 *
 * My extending JCheckbox. Accepts a Boolean, null means not selected.
 */

public class PsCheckBox extends JCheckBox {
	
	public PsCheckBox(String text) {
		super(text);
	}
	
	/**
	 * Takes a Boolean wrapper so null can be passed; null leaves the box unselected instead of
	 * failing on unboxing.
	 */
	public void setSelected(Boolean flag) {
		
		if(flag == null) {
			super.setSelected(false);
		} else {
			super.setSelected(flag);
		}
	}
}
