/*
 * Checked error that carries no message, cause or extra state.
 */
package cz.almerio.datatransfer.exceptions;

public class FileNotCreatedException extends Exception {

	private static final long serialVersionUID = -7964901014187791362L;

	public FileNotCreatedException(){
		super();
	}
}
