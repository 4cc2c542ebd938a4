/*
 * Records frame events for scenes by handing each event, with its scene name and its start and end
 * times, to the periodic scheduler as a FrameEventTask, which defers the processing.
 */
package perf.apm.core.tracking.frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import apm.sdk.runtime.thread.PeriodicTaskScheduler;

public class FrameRecorder extends ActivityCallbacks {
    public HashMap sceneStats;
    public ArrayList scenes;

    @Override
    public final void onEvent(final String scene, final long start, final long end) {
        PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new FrameEventTask(this, scene, start, end));
    }

    /**
     * Running frame totals for one scene; toString prints every field except totalTime, and prints
     * frameCount under the label sumFrame.
     */
    public class SceneStats {
        public long sumFrameCost;
        public int[] dropLevel;
        public String scene;
        public int droppedFrames;
        public int frameCount;
        public long totalTime;

        @Override
        public final String toString() {
            return "visibleScene=" + this.scene + ", sumFrame=" + this.frameCount + ", sumDroppedFrames=" + this.droppedFrames + ", sumFrameCost=" + this.sumFrameCost + ", dropLevel=" + Arrays.toString(this.dropLevel);
        }
    }
}
