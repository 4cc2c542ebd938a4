package com.quavoro.tv;

public final class BuildConfig {
}
