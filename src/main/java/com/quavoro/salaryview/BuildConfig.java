package com.quavoro.salaryview;

public final class BuildConfig {
}
