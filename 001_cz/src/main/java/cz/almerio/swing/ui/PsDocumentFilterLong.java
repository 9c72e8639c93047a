package cz.almerio.swing.ui;

/**
 * Filter only digits, for whole numbers (long); the limit keeps the value inside the range PsTextField.getLong() reads.
 */
public class PsDocumentFilterLong extends PsDocumentFilterInteger {

	@Override
	public int getLimit() {
		
		// 18 digits reach at most 999,999,999,999,999,999, below Long.MAX_VALUE.
		return 18;
	}

}
