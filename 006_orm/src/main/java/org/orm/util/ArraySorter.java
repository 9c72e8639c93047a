/*
 * Orders objects by one named property, read through a getter found with Hibernate's basic
 * property-access strategy and compared by a DefaultComparator built for the chosen direction.
 * Constructors taking a class resolve the getter up front; otherwise it is resolved from the first
 * compared object's class. Only a property whose type, after mapping primitives to wrappers,
 * implements Comparable gets a comparator.
 */
package org.orm.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

import org.hibernate.property.access.spi.BuiltInPropertyAccessStrategies;
import org.orm.util.comparator.DefaultComparator;

public class ArraySorter implements java.util.Comparator {

	private final String _propertyName;
	private Method _getter;
	private Comparator _comparator;
	private boolean _ascending = true;

	public ArraySorter(final String propertyName) {
		_propertyName = propertyName;
	}

	public ArraySorter(final String propertyName, final boolean ascending) {
		this(propertyName);
		_ascending = ascending;
	}

	protected ArraySorter(final Class clazz, final String propertyName) {
		this(propertyName);
		prepareGetter(clazz);
	}

	protected ArraySorter(final Class clazz, final String propertyName, final boolean ascending) {
		this(propertyName);
		// The direction is set before prepareGetter because the comparator is built there and
		// takes the flag at that moment.
		_ascending = ascending;
		prepareGetter(clazz);
	}

	public void prepareGetter(final Class clazz) {
		Method method = BuiltInPropertyAccessStrategies.BASIC.getStrategy()
				.buildPropertyAccess(clazz, _propertyName).getGetter().getMethod();
		_getter = method;
		Class comparableClass = Comparable.class;

		Class returnType = method.getReturnType();
		// A primitive class never implements Comparable, so an int getter, for example, is checked
		// as Integer.
		if (returnType.isPrimitive()) {
			returnType = getWrapperClass(returnType);
		}

		if (comparableClass.isAssignableFrom(returnType)) {
			_comparator = new DefaultComparator(_ascending);
		}
	}

	private Class getWrapperClass(final Class primitiveClass) {
		if (primitiveClass.equals(int.class)) {
			return Integer.class;
		} else if (primitiveClass.equals(long.class)) {
			return Long.class;
		} else if (primitiveClass.equals(short.class)) {
			return Short.class;
		} else if (primitiveClass.equals(byte.class)) {
			return Byte.class;
		} else if (primitiveClass.equals(float.class)) {
			return Float.class;
		} else if (primitiveClass.equals(double.class)) {
			return Double.class;
		} else if (primitiveClass.equals(boolean.class)) {
			return Boolean.class;
		} else if (primitiveClass.equals(char.class)) {
			return Character.class;
		} else {
			// Only void remains among primitives, so a void getter ends here.
			throw new RuntimeException("No wrapper class found from " + primitiveClass.getName());
		}
	}

	private static Object[] EMPTY_VALUE = new Object[0];

	public int compare(Object o1, Object o2) {
		if (_getter == null) {
			// The getter comes from o1's class, so every object compared later must have that same
			// method.
			prepareGetter(o1.getClass());
		} else if (_comparator == null) {
			throw new RuntimeException("Missing Comparator for type: " + o1.getClass().getName());
		}

		try {
			// Getters take no arguments, hence the shared empty argument array.
			Object v1 = _getter.invoke(o1, EMPTY_VALUE);
			Object v2 = _getter.invoke(o2, EMPTY_VALUE);

			return _comparator.compare(v1, v2);
		} catch (IllegalArgumentException e) {
			throw new RuntimeException(e.getMessage());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e.getMessage());
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	private static class TestObject {

		int _value;

		public TestObject(int value) {
			_value = value;
		}

		public int getValue() {
			return _value;
		}

		public String toString() {
			return "Value: " + _value;
		}
	}
}
