package cz.almerio.core.validation;

/**
 * Outcome of a validation that did not fail outright. complete stays true unless a validator finds
 * data that may be saved but not yet sent (a warning).
 */
public class ValidationResult {

	/**
	 * Starts true; only setComplete(false) marks it incomplete.
	 */
	private boolean complete = true;

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
