package com.quavoro.labelview;

public final class BuildConfig {
}
