/*
 * A Writer that discards everything written and only adds the number of characters to the public
 * count, so text produced through Writer APIs can be measured without storing it.
 */
package cc.dd.dd.util;

import java.io.Writer;

public class CharCounterWriter extends Writer {
    public int count = 0;

    @Override
    public final void write(char[] buf, int off, int len) {
        // Only len is added; the buffer contents are never read.
        count += len;
    }

    @Override
    public final void write(int c) {
        ++count;
    }

    @Override
    public final void close() {
        // nothing
    }

    @Override
    public final Writer append(char c) {
        ++count;
        return this;
    }

    @Override
    public final Writer append(CharSequence str) {
        count += str.length();
        return this;
    }

    @Override
    public final void write(String str) {
        count += str.length();
    }

    @Override
    public final void write(char[] src) {
        count += src.length;
    }

    @Override
    public final void flush() {
        // nothing
    }

    @Override
    public final Writer append(CharSequence str, int start, int end) {
        // Counts the subsequence length end - start; e.g. start 2 and end 5 add 3.
        count += end - start;
        return this;
    }

    @Override
    public final void write(String str, int off, int len) {
        count += len;
    }
}
