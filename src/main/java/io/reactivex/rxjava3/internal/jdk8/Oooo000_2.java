package io.reactivex.rxjava3.internal.jdk8;

/**
 * Empty abstract class; being abstract, it cannot be instantiated directly.
 */
public abstract class Oooo000_2 {}
