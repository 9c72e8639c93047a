/*
 * Document filter that admits replacement text only if it is digits with at most one decimal
 * point, and beeps and inserts nothing otherwise. Its limit of 20 is read by PsDocument through
 * getLimit.
 */
package cz.almerio.swing.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import org.apache.log4j.Logger;

/**
 * Filter only numbers and point
 */
public class PsDocumentFilterFloat extends PsDocumentFilter {
	
	private Logger logger = Logger.getLogger(getClass());

	
	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		
		logger.debug("length: " + fb.getDocument().getLength());
		
		// A single typed character is checked against the whole current text: with "3.1" in the
		// field, a second '.' beeps.
		if(text.length()==1) {
			
			boolean dot = true;
			
			String string = fb.getDocument().getText(0, fb.getDocument().getLength());
			
			if(string.contains(".")) {
				dot = false;
			}
			
			Character character = text.charAt(0);

			if(Character.isDigit(character)) {
				
				super.replace(fb, offset, length, text, attrs);
				
			} else if(character.equals('.') && dot)  {
				
				super.replace(fb, offset, length, text, attrs);
				
			} else {
				
				Toolkit.getDefaultToolkit().beep();
			}
		} else {
			
			// Longer text, such as a paste, is checked on its own: "1.5" passes, "1.2.3" beeps and
			// is dropped, whatever dots the document already holds.
			boolean dot = true;
			
			for(int i = 0; i < text.length(); i++) {
				
				Character character = text.charAt(i);
				
				if(Character.isDigit(character)) {
				
					
				} else if(character.equals('.') && dot) {
					dot = false;
				} else {
					
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			
			super.replace(fb, offset, length, text, attrs);
		}
	}
	
	@Override
	public int getLimit() {
		
		return 20;
	}

}
