/*
 * Orders declarations by MRN with nulls first at two levels: a null declaration sorts before a
 * non-null one, then a null MRN before a present one, and two nulls at either level compare equal.
 */
package cz.almerio.core.comparator.model;

import cz.almerio.core.model.Declaration;

import java.util.Comparator;

public class DeclarationMrnComparator implements Comparator<Declaration> {

    @Override
    public int compare(Declaration arg0, Declaration arg1) {
        if (arg0 == null) {
            if (arg1 == null) {
                return 0;
            } else {
                return -1;
            }
        } else if (arg1 == null) { // arg0 != null
            return 1;
        }

        // Control MRN
        if (arg0.getMrn() == null) {
            if (arg1.getMrn() == null) {
                return 0;
            } else {
                return -1;
            }
        } else if (arg1.getMrn() == null) { // arg0 != null
            return 1;
        }

        // Case-insensitive, so "ab1" and "AB1" compare equal and keep their relative order in a
        // stable sort.
        return arg0.getMrn().compareToIgnoreCase(arg1.getMrn());
    }

}
