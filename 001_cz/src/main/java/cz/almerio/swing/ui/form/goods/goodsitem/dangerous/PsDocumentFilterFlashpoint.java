package cz.almerio.swing.ui.form.goods.goodsitem.dangerous;

import cz.almerio.swing.ui.PsDocumentFilter;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

import org.apache.log4j.Logger;

/**
 * <p>Document filter for flashpoint. In that document filter may use numbers and a leading minus or plus sign and 
 * size limit is equals to 4.</p> 
 * 
 *
 */
public class PsDocumentFilterFlashpoint extends PsDocumentFilter {


	private Logger logger = Logger.getLogger(getClass());

	/**
	 * Default constructor.
	 */
	public PsDocumentFilterFlashpoint() {
		super();
	}

	/* (non-Javadoc)
	 * @see cz.almerio.swing.ui.PsDocumentFilter#replace(javax.swing.text.DocumentFilter.FilterBypass, int, int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	@Override
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attributeSet) throws BadLocationException {
		
		logger.debug("PsDocumentFilterFlashpoint - text: " + text);
		
        Document document = fb.getDocument();
        // A sign that the replaced range covers does not count: typing or pasting over a
        // selection that starts at the sign is checked as in a field with no sign.
        String firtsChar = document.getLength() > 0 && (offset > 0 || length == 0) ? document.getText(0, 1) : "";
        
        // When the field keeps its leading sign, each inserted character is checked on its
        // own, and the digits in the text are passed to super.replace together once.
        if (firtsChar.contains("-") || firtsChar.contains("+")) {

    		StringBuilder digits = new StringBuilder();
    		for (int i = 0; i < text.length(); i++) {
    			
    			Character c = text.charAt(i);
    			
    			if (Character.isDigit(c.charValue())) {
    				digits.append(c.charValue());
    			} else {
    	            Toolkit.getDefaultToolkit().beep();
    			}
    		}
    		if (digits.length() > 0) {
    			super.replace(fb, offset, length, digits.toString(), attributeSet);
    			logger.debug("replace 1.");
    		}
        // first character is not a sign
        } else {
        	
        	// A single digit typed into a field with no sign gets a "+" prepended, so
        	// "5" becomes "+5". A single "-" or "+" goes through unchanged.
        	if (text.length() == 1) {
        		Character character = text.charAt(0);
        		
        		if (character.equals('-')) {
            		super.replace(fb, offset, length, text, attributeSet);
        			logger.debug("replace 2.");
        		} else if (character.equals('+')) {
            		super.replace(fb, offset, length, text, attributeSet);
        			logger.debug("replace 2.");
        		} else if (Character.isDigit(character.charValue())) {
        			super.replace(fb, offset, length, "+" + text, attributeSet);
        			logger.debug("replace 2.");
        		} else {
        			Toolkit.getDefaultToolkit().beep();
        		}
        		
        	} else if (text.length() > 1) {
        		
        		// Multi-character text with no sign in the field goes in only if its first
        		// character is a sign and at least one later character is a digit; otherwise it is
        		// dropped. For example "-12" is accepted and "12" is not.
        		for (int i = 1; i < text.length(); i++) {
        			
        			Character character = text.charAt(0);
        			Character c = text.charAt(i);
        		
        			if (character.equals('-') || character.equals('+')) {
        				if (Character.isDigit(c.charValue())) {
        					super.replace(fb, offset, length, text, attributeSet);
        					logger.debug("replace 3.");
        					return;
        				} else {
        					Toolkit.getDefaultToolkit().beep();
        				}
        			}		
        		}
        	}	
        }

	}

	@Override
	public int getLimit() {
		// The four-character limit includes the sign, so the most that fits is a sign and three
		// digits, such as "-100".
		return 4;
	}
	
	
}
