package com.quavoro.module_course_export;

public final class R {
}
