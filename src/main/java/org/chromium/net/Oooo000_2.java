package org.chromium.net;

/**
 * Declares an abstract class with an empty body and no members.
 */
public abstract class Oooo000_2 {}
