package com.quavoro.resume_export;

public final class R {
}
