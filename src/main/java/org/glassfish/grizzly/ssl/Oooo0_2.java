package org.glassfish.grizzly.ssl;

/**
 * Declares an empty abstract class with no members of its own.
 */
public abstract class Oooo0_2 {}
