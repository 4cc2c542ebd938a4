/*
 * Wraps a copy of a byte array so it can act as a value with content-based equality and hashing,
 * and prints its bytes as a "0x"-prefixed lowercase hex string.
 */
package cc.dd.hh.aa;

import java.util.Arrays;

public final class HexBytes {

    public final byte[] bytes;

    public HexBytes(byte[] data) {
        // Copying keeps later changes to the caller's array from altering this value; a null
        // argument throws here.
        bytes = new byte[data.length];
        System.arraycopy(data, 0, bytes, 0, data.length);
    }

    @Override
    public final boolean equals(Object obj) {
        return !(obj instanceof HexBytes) ? false : Arrays.equals(bytes, ((HexBytes) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("0x");
        int i = 0;
        int k = bytes.length;

        while(i < k) {
            byte b = bytes[i];
            // Each byte is printed as two hex digits, so {0x01, 0x23} gives "0x0123".
            builder.append(String.format("%02x", b & 255));
            ++i;
        }

        return builder.toString();
    }
}
