package com.quavoro.activity;

public final class BuildConfig {
}
