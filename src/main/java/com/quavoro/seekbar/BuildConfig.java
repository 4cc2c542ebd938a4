package com.quavoro.seekbar;

public final class BuildConfig {
}
