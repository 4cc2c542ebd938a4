/*
 * Orders objects by their own compareTo; arguments that are not Comparable throw
 * ClassCastException.
 */
package cc.dd.dd.util;

import java.util.Comparator;

public class NaturalComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ((Comparable) o1).compareTo((Comparable) o2);
    }
}
