// Stand-in for the ML Kit face detector options (com.google.mlkit.vision.face.FaceDetectorOptions), not served by any
// registry.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    private FaceDetectorOptions() {
    }

    public static class Builder {
        /** The smallest face to find, as a share of the image width. */
        public Builder setMinFaceSize(float minFaceSize) {
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
