/*
 * Builds an immutable key from an index, a SlotData holder and an optional value, comparing all
 * three for equality and hashing only the holder's bytes and the index.
 */
package cc.dd.hh.aa;

import java.util.Arrays;

/**
 * 插槽键：索引、持有者与可选值
 */
public final class SlotKey {
    public final int index;
    public final SlotData holder;
    public final Object value;

    public SlotKey(int index, SlotData holder, Object value) {
        this.index = index;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlotKey)) return false;
        SlotKey key = (SlotKey) obj;
        if (index != key.index) return false;
        // A null holder on this key throws NullPointerException here.
        if (!holder.equals(key.holder)) return false;
        if ((value != null && !value.equals(key.value))
                || (key.value != null && !key.value.equals(value))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Shifting by 31 keeps only the lowest bit of the array hash, as the sign bit; an odd hash
        // with index 5 gives Integer.MIN_VALUE + 5.
        return (Arrays.hashCode(holder.bytes) << 31) + index;
    }
}
