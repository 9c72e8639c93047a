/*
 * Matcher that accepts only a null value; any non-null object, of any type, fails the match.
 */
package com.talravia.coollection.matcher.custom;

import com.talravia.coollection.matcher.Matcher;

@SuppressWarnings("hiding")
public class IsNull implements Matcher {

    @Override
    public boolean match(Object value) {
        if (value == null) {
            return true;
        }
        return false;
    }

}
