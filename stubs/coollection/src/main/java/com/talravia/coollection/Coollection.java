/*
 * Stand-in for the Coollection library (com.talravia.coollection), which no package registry
 * serves: only the members the program calls. Entry point of the fluent queries
 * (from(list).where("property", matcher).and(...).all()) and factory of the matchers.
 */
package com.talravia.coollection;

import com.talravia.coollection.matcher.Matcher;
import com.talravia.coollection.query.Query;

import java.util.Collection;

public class Coollection {

    public static <T> Query<T> from(Collection<T> collection) {
        return new Query<T>(collection);
    }

    /** Matches a value whose text contains the given text (case-sensitive); null never matches. */
    public static Matcher contains(final String text) {
        return new Matcher() {
            @Override
            public boolean match(Object value) {
                return value != null && text != null && value.toString().contains(text);
            }
        };
    }

    /** Matches a value equal to the given one (two nulls are equal). */
    public static Matcher eq(final Object expected) {
        return new Matcher() {
            @Override
            public boolean match(Object value) {
                return expected == null ? value == null : expected.equals(value);
            }
        };
    }

    public static Matcher not(final Matcher matcher) {
        return new Matcher() {
            @Override
            public boolean match(Object value) {
                return !matcher.match(value);
            }
        };
    }
}
