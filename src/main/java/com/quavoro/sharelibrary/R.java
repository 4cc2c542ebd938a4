package com.quavoro.sharelibrary;

public final class R {

    public static final class style {
    }
}
