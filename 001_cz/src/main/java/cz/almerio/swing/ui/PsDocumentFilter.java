package cz.almerio.swing.ui;

import javax.swing.text.DocumentFilter;

/**
 * Abstract extending DocumentFilter with getLimit()
 *
 */
public abstract class PsDocumentFilter extends DocumentFilter {
	
	/**
	 * Maximum text length that a PsDocument built with this filter enforces.
	 */
	public abstract int getLimit();
	
}
