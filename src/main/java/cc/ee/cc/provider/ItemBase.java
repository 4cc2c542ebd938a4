package cc.ee.cc.provider;

/**
 * Base interface of {@link ItemList}.
 */
public interface ItemBase {}
