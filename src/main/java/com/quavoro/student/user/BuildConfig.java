package com.quavoro.student.user;

public final class BuildConfig {
}
