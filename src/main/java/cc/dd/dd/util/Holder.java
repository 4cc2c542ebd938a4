/*
 * Holds only an empty static nested class and has no members.
 */
package cc.dd.dd.util;

public class Holder {

    public static class Placeholder {
    }

}
