/*
 * Base tracker with one triggered flag: markTriggered sets it and setActive clears it, ignoring
 * the tag and the argument.
 */
package cc.dd.dd.tracking;

public abstract class EventTracker {

    public boolean triggered = false;

    public void markTriggered(String tag) {
        triggered = true;
    }

    public void setActive(boolean active) {
        triggered = false;
    }

    public void onEvent(String tag, long start, long end) {
    }
}
