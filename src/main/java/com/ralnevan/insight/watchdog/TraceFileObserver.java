/*
 * Watches a path for files that are closed after writing or moved in. Each named event is passed
 * to a FileEventListener together with the stored trace path, and the listener's return value is
 * saved in MainThreadTracer.lastEventFile.
 */
package com.ralnevan.insight.watchdog;

import android.os.FileObserver;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.FileEventListener;

final class TraceFileObserver extends FileObserver {

    public final String path;
    public final FileEventListener listener;

    public TraceFileObserver(String path, FileEventListener listener, String tracePath) {
        super(path, FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO);
        this.path = tracePath;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, @Nullable String relative) {
        // Events without a file name are ignored, so the listener always receives a non-empty
        // relative name.
        if (TextUtils.isEmpty(relative)) {
            return;
        }
        try {
            MainThreadTracer.lastEventFile = listener.onFileEvent(path, relative);
        } catch (Throwable throwable) {
            ErrorLogger.logError("NPTH_CATCH", throwable);
        }
    }
}
