// Stand-in for the ML Kit face detection entry (com.google.mlkit.vision.face.FaceDetection), not served by any
// registry.
package com.google.mlkit.vision.face;

public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}
