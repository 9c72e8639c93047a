/*
 * Creates a validator by reflection through the class's public no-argument constructor. Every
 * checked reflection failure is wrapped in a ValidationException, so callers handle one exception
 * type.
 */
package cz.almerio.core.validation;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class ValidatorFactory {
    
    public static <T> IValidator<T> newInstance(Class clazz) throws ValidationException {
        try {
            // getConstructor finds only public constructors, so a validator class needs a public
            // no-argument constructor; otherwise the NoSuchMethodException is wrapped below.
            Constructor cons = clazz.getConstructor();
            
            return (IValidator) cons.newInstance();
            
        } catch (NoSuchMethodException e) {
            throw new ValidationException(e);
        } catch (SecurityException e) {
            throw new ValidationException(e);
        } catch (InstantiationException e) {
            throw new ValidationException(e);
        } catch (IllegalAccessException e) {
            throw new ValidationException(e);
        } catch (IllegalArgumentException e) {
            throw new ValidationException(e);
        } catch (InvocationTargetException e) {
            throw new ValidationException(e);
        }
    }
    
}
