/*
 * Orders two strings without regard to case through String.CASE_INSENSITIVE_ORDER; a non-String
 * argument fails the cast.
 */
package cc.dd.ee.dd.cc;

import java.util.Comparator;

public class CaseInsensitiveComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        String s1 = (String) obj1;
        String s2 = (String) obj2;
        return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
    }
}
