package com.quavoro.switchbutton;

public final class BuildConfig {
}
