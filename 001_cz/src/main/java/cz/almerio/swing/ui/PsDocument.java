/*
 * Plain-text document that caps its contents at a character limit and ignores null text and a lone
 * space. The second constructor takes its limit from a PsDocumentFilter and also installs that
 * filter, so edits pass both this length check and the filter's own rules.
 */
package cz.almerio.swing.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.log4j.Logger;

public class PsDocument extends PlainDocument {
	
	private Logger logger = Logger.getLogger(getClass());
	protected int limit;

	
	/**
	 * Constructor
	 * @param limit set character limit
	 */
	public PsDocument(int limit) {
		
		super();
		
		this.limit = limit;
	}

	
	/**
	 * Constructor
	 * @param filter
	 */
	public PsDocument(PsDocumentFilter filter) {
		
		super();
		
		// The limit comes from the filter, so PsDocumentFilterFloat always yields 20.
		this.limit = filter.getLimit();
		this.setDocumentFilter(filter);
		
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
		
		// Only a single space on its own is refused; text such as "a b" still goes in.
		if(text.equals(" ")) {

			return;
		}
		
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
        
        // The check uses where the new text would end, not the resulting length: limit 5, offset
        // 2, text "xyz" ends at 5 and is accepted.
        if ((offset + text.length()) <= limit) {
            
            super.replace(offset, length, text, attrs);
        }
    }
}
