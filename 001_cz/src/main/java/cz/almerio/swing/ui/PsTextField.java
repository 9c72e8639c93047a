package cz.almerio.swing.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Provides a plain text component. This component has special feature - popup menu
 * Select all text when obtain focus
 * 
 */

public class PsTextField extends JTextField implements FocusListener {
	
	
	public PsTextField() {
			
		super();
		
		createPopupMenu();
		
		this.addFocusListener(this);
	}
	
	/**
	 * Popup menu with copy and paste
	 */
	private void createPopupMenu() {
		
		JPopupMenu menu = new JPopupMenu();
		
		JMenuItem copyMenuItem = menu.add(getActionMap().get("copy-to-clipboard"));
		copyMenuItem.setText("copy");
		
		JMenuItem pasteItem = menu.add(getActionMap().get("paste-from-clipboard"));
		pasteItem.setText("paste");
		
		this.setComponentPopupMenu(menu);
	}
	
	/**
	 * focus gained -> select all
	 * @param e
	 */
	@Override
	public void focusGained(FocusEvent e) {
		
		// Selects all on focus so typing replaces the old value.
		selectAll();
	}

	/**
	 * focus lost
	 * @param e
	 */
	@Override
	public void focusLost(FocusEvent e) {
		
		
	}
	

	/**
	 * Universal setter on field. Nastavi textovou hodnotu objektu (toString), pro null prazdny text.
	 *
	 * @param data
	 */
	public void setText(Object data) {
		
		if (data == null) {
			
			super.setText("");
			
			return;
		}
		
		super.setText(data.toString());
	}
	
	/**
	 * Universal getter of field. Vrati prvni znak textu, pro prazdny text null.
	 * @return Character
	 */
	public Character getCharacter() {
		
		// Only the first character is returned; "AB" gives 'A'.
		String text = super.getText();
		
		if(text == null) {
			
			return null;
		}
		
		if(text.equals("")) {
			
			return null;
		}
		
		return text.charAt(0);
	}
	
	/**
	 * Universal getter of field. Nespravne zadany text zpusobi NumberFormatException...
	 * @return Integer
	 */
	public Integer getInteger() {
		
		String text = super.getText();
		
		if(text == null) {
			
			return null;
		}
		
		if(text.equals("")) {
			
			return null;
		}
		
		// Throws NumberFormatException for text like "1.5" or " 3"; only empty text maps to null.
		return new Integer(text);
	}
	
	/**
	 * Universal getter of field. Nespravne zadany text zpusobi NumberFormatException...
	 * @return Float
	 */
	public Float getFloat() {
		
		String text = super.getText();
		
		if(text == null) {
			return null;
		}
		
		if(text.equals("")) {
			
			return null;
		}
		
		// Takes the Java float syntax, so "1.5" works but a comma decimal like "1,5" throws.
		return new Float(text);
	}
	
	/**
	 * Universal getter of field. Nespravne zadany text zpusobi NumberFormatException...
	 * @return Long
	 */
	public Long getLong() {
		
		String text = super.getText();
		
		if(text == null) {

			return null;
		}
		
		if(text.equals("")) {
			
			return null;
		}
		
		// Values outside the long range throw NumberFormatException too.
		return new Long(text);
	}

}
