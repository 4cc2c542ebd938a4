package com.quavoro.community_export;

public final class R {
}
