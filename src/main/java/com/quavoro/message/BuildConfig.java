package com.quavoro.message;

public final class BuildConfig {
}
