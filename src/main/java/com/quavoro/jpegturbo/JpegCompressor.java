package com.quavoro.jpegturbo;

import android.graphics.Bitmap;

import java.io.File;

public class JpegCompressor {

    static {
        // Runs once on class load; a missing library throws UnsatisfiedLinkError then.
        System.loadLibrary("sxsjpeg");
    }

    public boolean compress(Bitmap bitmap, File file, int quality) {
        return nativeCompress(bitmap, quality, file.getAbsolutePath());
    }

    private native boolean nativeCompress(Bitmap bitmap, int quality, String fileName);
}
