/*
 * Callback interface whose one method receives a SeekParams describing a seek change.
 */
package com.quavoro.seekbar;

public interface OnSeekChangeListener {
    void onSeekChanged(SeekParams seekParams);
}
