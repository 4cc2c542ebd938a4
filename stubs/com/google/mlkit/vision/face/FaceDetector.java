// Stand-in for the ML Kit face detector (com.google.mlkit.vision.face.FaceDetector), not served by any registry. The
// detector is a native model that cannot run here (a device, like the camera that feeds it): it finds no face in any
// frame, so a check that needs one face never passes. The answer comes as a completed Task
// (com.google.android.gms:play-services-tasks), whose listeners run on the main thread.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.Collections;
import java.util.List;

public class FaceDetector {
    FaceDetector() {
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(Collections.<Face>emptyList());
    }
}
