/*
 * Final class with just a private constructor; no outside code can instantiate it.
 */
package com.orhanobut.logger;

public final class Oooo0_2 {

  private Oooo0_2() {
  }
}
