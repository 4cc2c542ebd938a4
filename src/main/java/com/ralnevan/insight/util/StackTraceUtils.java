package com.ralnevan.insight.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StackTraceUtils {
    private StackTraceUtils() {
    }

    /** The whole trace, with causes, as printStackTrace writes it. */
    public static String getStackTraceString(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /** Frames as trace lines, one per line. */
    public static String formatStackTrace(StackTraceElement[] stack) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : stack) {
            appendElement(element, sb);
        }
        return sb.toString();
    }

    /** One frame as a trace line: "at class.method(file:line)". */
    public static void appendElement(StackTraceElement element, StringBuilder sb) {
        sb.append("\tat ").append(element.toString()).append('\n');
    }
}
