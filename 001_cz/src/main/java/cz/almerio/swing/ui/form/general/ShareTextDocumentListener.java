/*
 * Keeps a target text field equal to a source document by copying the source's whole text into it
 * after every insert, removal or attribute change. GeneralForm uses it to make Customer Ref follow
 * Shipment No.
 */
package cz.almerio.swing.ui.form.general;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import org.apache.log4j.Logger;

public class ShareTextDocumentListener implements DocumentListener {
	
	private Logger logger = Logger.getLogger(this.getClass());
	private JTextField tf;
	
	public ShareTextDocumentListener(JTextField tf) {
		this.tf = tf;
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		copyText(e.getDocument());
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		copyText(e.getDocument());
		
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		copyText(e.getDocument());
	}
	
	/**
	 * Reads the full range from 0 to getLength, so the range is always in bounds. setText replaces
	 * the target's entire content, so anything typed in the target is lost at the next source
	 * edit. A BadLocationException is only logged.
	 */
	private void copyText(Document d) {
		int len = d.getLength();
		try {
			tf.setText(d.getText(0, len));
		} catch (BadLocationException e) {
			logger.error(e);
		}
	}

}
