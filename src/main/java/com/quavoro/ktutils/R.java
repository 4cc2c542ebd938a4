package com.quavoro.ktutils;

public final class R {
    public static final class drawable {
    }

    public static final class xml {
    }
}
