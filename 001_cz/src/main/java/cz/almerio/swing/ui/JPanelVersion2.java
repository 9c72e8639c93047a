package cz.almerio.swing.ui;

import javax.swing.JPanel;

/**
 * Common base panel of the forms (AbstractForm) and their sub-panels.
 */
public class JPanelVersion2 extends JPanel {

	/**
	 * No layout is set, so JPanel's default FlowLayout applies.
	 */
	public JPanelVersion2() {
		super();
	}
}
