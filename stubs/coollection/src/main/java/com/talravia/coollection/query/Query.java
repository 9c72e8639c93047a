/*
 * Stand-in for the Coollection library (com.talravia.coollection), which no package registry
 * serves: only the members the program calls. A query over a collection of beans: every
 * where/and criterion names a bean property (read through its getter) and a matcher; all()
 * returns the elements that satisfy every criterion, in the source order.
 */
package com.talravia.coollection.query;

import com.talravia.coollection.matcher.Matcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Query<T> {

    private final Collection<T> source;
    private final List<Map.Entry<String, Matcher>> criteria = new ArrayList<Map.Entry<String, Matcher>>();

    public Query(Collection<T> source) {
        this.source = source;
    }

    public Query<T> where(String property, Matcher matcher) {
        criteria.add(new AbstractMap.SimpleEntry<String, Matcher>(property, matcher));
        return this;
    }

    public Query<T> and(String property, Matcher matcher) {
        return where(property, matcher);
    }

    public List<T> all() {
        List<T> result = new ArrayList<T>();
        for (T item : source) {
            boolean matches = true;
            for (Map.Entry<String, Matcher> criterion : criteria) {
                if (!criterion.getValue().match(valueOf(item, criterion.getKey()))) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                result.add(item);
            }
        }
        return result;
    }

    private static Object valueOf(Object item, String property) {
        if (item == null) {
            return null;
        }
        String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try {
            for (String prefix : new String[] {"get", "is"}) {
                try {
                    Method getter = item.getClass().getMethod(prefix + suffix);
                    return getter.invoke(item);
                } catch (NoSuchMethodException e) {
                    // try the next form
                }
            }
            for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field field = c.getDeclaredField(property);
                    field.setAccessible(true);
                    return field.get(item);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot read property " + property + " of " + item.getClass(), e);
        }
        throw new IllegalArgumentException("No property " + property + " in " + item.getClass());
    }
}
