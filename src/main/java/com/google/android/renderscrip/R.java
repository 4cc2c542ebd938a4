package com.google.android.renderscrip;

public final class R {
}
