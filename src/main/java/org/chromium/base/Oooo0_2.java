package org.chromium.base;

/**
 * Empty abstract class with no members, usable only through subclasses.
 */
public abstract class Oooo0_2 {}
