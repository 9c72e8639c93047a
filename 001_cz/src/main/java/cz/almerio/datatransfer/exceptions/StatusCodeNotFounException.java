/*
 * Processing error that carries one caller text; the inherited dialog shows getErrorMessage's
 * "label / text", then the parent's default prompt, under the parent's title.
 */
package cz.almerio.datatransfer.exceptions;

/**
 * Exceptions while processing GESMES records
 */
public class StatusCodeNotFounException extends FileProcessingException {

	
	private static final long serialVersionUID = 1L;
	protected String message="Prosim doplnte chybejici data a zkuste generovani opakovat";
	protected String messageLabel="Chyba pri zpracovavani souboru od DBH. Neznamy element";
	
	
	public StatusCodeNotFounException(String messageLabel){
		// The argument replaces message, while messageLabel keeps its default value.
		this.message=messageLabel;
	}


	@Override
	public String getErrorMessage() {
		return messageLabel + " / " + message;
	}
}
