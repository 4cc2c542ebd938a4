/*
 * A generic marker interface with two type parameters and no members.
 */
package cc.dd.dd.util;

public interface PairType<A, B> {
}
