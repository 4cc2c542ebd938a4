package io.reactivex.rxjava3.internal.jdk8;

/**
 * Declares an empty abstract class with no fields or methods.
 */
public abstract class Oooo0_2 {}
