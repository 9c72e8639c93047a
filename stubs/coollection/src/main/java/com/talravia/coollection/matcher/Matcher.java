/*
 * Stand-in for the Coollection library (com.talravia.coollection), which no package registry
 * serves: only the members the program calls. A matcher decides whether one property value fits.
 */
package com.talravia.coollection.matcher;

public interface Matcher {

    boolean match(Object value);
}
