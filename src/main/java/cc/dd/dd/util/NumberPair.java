/*
 * An immutable pair of any object and a Number with value-based equality: both fields compare with
 * equals, and a null field matches only null.
 */
package cc.dd.dd.util;

public class NumberPair<F, S> {
    public final Object first;
    public final Number second;

    public NumberPair(Object first, Number second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof NumberPair)) {
            return false;
        }
        NumberPair pair = (NumberPair) other;
        return (pair.first == first || (pair.first != null && pair.first.equals(this.first)))
               && (pair.second == second || (pair.second != null && pair.second.equals(this.second)));
    }

    @Override
    public final int hashCode() {
        // The hash is the XOR of both field hashes, with null counting as 0, so pairs that are
        // equal hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
