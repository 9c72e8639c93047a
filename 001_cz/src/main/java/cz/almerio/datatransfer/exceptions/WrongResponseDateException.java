package cz.almerio.datatransfer.exceptions;

/**
 * Thrown while GESMES response cannot parse date from input data
 */
public abstract class WrongResponseDateException extends FileProcessingException {

	
	private static final long serialVersionUID = 1L;
	protected static String message="Nepodařilo se vytvořit datum ze vstupního souboru";
	protected static String messageLabel="Chyba při zpracovávání souboru od DBH.";
	
	/**
	 * Overridden with an empty body, so calling it on a subclass shows no dialog unless the
	 * subclass overrides it again.
	 */
	@Override
	public void makeErrorDialog(){
		
	}
}
