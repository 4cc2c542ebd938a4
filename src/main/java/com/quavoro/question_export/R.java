package com.quavoro.question_export;

public final class R {

    public static final class drawable {
    }
}
