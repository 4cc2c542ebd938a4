package com.quavoro.job_export;

public final class R {
}
