package org.glassfish.grizzly.ssl;

/**
 * Empty abstract class; it declares nothing and cannot be instantiated.
 */
public abstract class Oooo000_2 {}
