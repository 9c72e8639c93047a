/*
 * Plain-text document that keeps its contents within a fixed character limit and ignores null text
 * and a lone space. Edits over the limit are dropped whole, never cut down to fit.
 */
package cz.almerio.swing.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

public class PsDocumentLimiter extends PlainDocument {
	
	private Logger logger = Logger.getLogger(getClass());
	protected int limit;

	
	/**
	 * 
	 * @param limit set character limit
	 */
	public PsDocumentLimiter(int limit) {
		
		super();
		
		this.limit = limit;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attr) throws BadLocationException {

		logger.debug("offset: " + offset);
		logger.debug("text: " + text);
		logger.debug("getLength(): " + getLength());
		
		// This rejects the entire insertion if it would make
		// the contents too long.
		
		if (text == null) {
			
			return;
		}
		
		if(text.equals(" ")) {

			return;
		}
		
		// Example: limit 5, current length 3, inserting "abc" gives 6 > 5, so nothing is inserted.
		if ((getLength() + text.length()) <= limit) {
	
	 		super.insertString(offset, text, attr);
		}
	}
	
    @Override
    public void replace(int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
    	
    	logger.debug("offset: " + offset);
    	logger.debug("length: " + length);
    	logger.debug("text: " + text);
    	logger.debug("getLength() : " + getLength()); 
    	
    	if (text == null) {
    		
            return;
        }
    	
    	if(text.equals(" ")) {

    		return;
    	}
        
        // This compares offset plus new text length with the limit, ignoring how many characters
        // are replaced: limit 5, offset 4, text "ab" gives 6 and is refused.
        if ((offset + text.length()) <= limit) {
            
            super.replace(offset, length, text, attrs);
        }
    }
}
