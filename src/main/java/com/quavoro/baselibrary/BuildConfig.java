package com.quavoro.baselibrary;

public final class BuildConfig {
}
