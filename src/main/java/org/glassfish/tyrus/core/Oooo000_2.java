package org.glassfish.tyrus.core;

/**
 * Empty abstract class with no declared fields, methods or constructors.
 */
public abstract class Oooo000_2 {}
