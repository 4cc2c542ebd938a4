package com.quavoro.push;

public final class R {
  public static final class drawable {
  }
}
