package cz.almerio.swing.ui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import org.apache.log4j.Logger;

/**
 * Filter only digits, for whole numbers (long); the limit keeps the value inside the range PsTextField.getLong() reads.
 */
public class PsDocumentFilterLong extends PsDocumentFilter {
	
	private Logger logger = Logger.getLogger(getClass());

	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		
		logger.debug("length: " + fb.getDocument().getLength());
		
		// Any character other than a digit rejects the whole typed or pasted text.
		for (int i = 0; i < text.length(); i++) {
			
			if (!Character.isDigit(text.charAt(i))) {
				
				Toolkit.getDefaultToolkit().beep();
				return;
			}
		}
		
		super.replace(fb, offset, length, text, attrs);
	}
	
	@Override
	public int getLimit() {
		
		return 18;
	}

}
