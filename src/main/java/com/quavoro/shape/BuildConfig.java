package com.quavoro.shape;

public final class BuildConfig {
}
