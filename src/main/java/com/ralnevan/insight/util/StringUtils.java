package com.ralnevan.insight.util;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * The stack without what differs between two throws of the same fault: object hashes and
     * line numbers inside generated lambda classes, and surrounding blank space.
     */
    public static String normalizeStack(String stack) {
        return stack.replaceAll("@[0-9a-f]+", "").replaceAll("\\$\\$Lambda\\$[0-9]+/[0-9a-fx]+", "\\$\\$Lambda").trim();
    }
}
