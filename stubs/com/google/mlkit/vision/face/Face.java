// Stand-in for a face found by ML Kit (com.google.mlkit.vision.face.Face), not served by any registry: the head's
// up/down (X) and left/right (Y) angles in degrees.
package com.google.mlkit.vision.face;

public class Face {
    private final float headEulerAngleX;
    private final float headEulerAngleY;

    Face(float headEulerAngleX, float headEulerAngleY) {
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }
}
