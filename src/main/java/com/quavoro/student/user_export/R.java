package com.quavoro.student.user_export;

public final class R {
}
