package com.ralnevan.insight;

/**
 * Told when a file in a watched directory was written; returns the file it took (or null).
 */
public interface FileEventListener {
    String onFileEvent(String dir, String fileName);
}
