package cz.almerio.core.validation;

/**
 * Rozhrani pro validatory pro jednotlive modelove objekty.
 *
 * @param <T> Model class
 */
public abstract interface IValidator<T> {

    /**
     * validace
     *
     * @param object model object
     * @param result

     * @throws ValidationException
     */
    abstract void validate(T object, ValidationResult result) throws ValidationException;
}
