// Stand-in for the ML Kit input image (com.google.mlkit.vision.common.InputImage), not served by any registry (ML Kit
// needs its native detectors): a camera frame to look at. The stand-in detector reads nothing from it.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private InputImage() {
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage();
    }
}
