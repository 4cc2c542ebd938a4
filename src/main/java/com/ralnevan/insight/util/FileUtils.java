/*
 * File helpers for the SDK's reports: UTF-8 text reads and writes, deletion, and byte copies of
 * whole files or in-memory FileItem parts into one output stream. writeFile creates missing parent
 * directories first. readString fills a buffer sized from the file's length.
 */
package com.ralnevan.insight.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {
    private FileUtils() {
    }

    /** A named piece of content sent as a file part. */
    public static final class FileItem {
        public final String name;
        public final byte[] content;

        public FileItem(String name, byte[] content) {
            this.name = name;
            this.content = content;
        }
    }

    public static void writeFile(File file, String text, boolean append) throws IOException {
        File dir = file.getParentFile();
        // The result of mkdirs is not checked; if the directory is still absent, opening the
        // stream throws an IOException to the caller.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            // Loops because one read may return fewer bytes than asked; if the file ends early,
            // read returns -1 and only the off bytes already read are decoded.
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        }
    }

    public static String readFile(String path) throws IOException {
        return readString(new File(path));
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** The files one after another, each copied whole. */
    public static void copyFiles(OutputStream out, File... files) throws IOException {
        byte[] buf = new byte[8192];
        for (File file : files) {
            // Each file's stream is closed before the next one opens; out itself is left open for
            // the caller.
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        }
    }

    public static void copyFileItems(OutputStream out, FileItem... items) throws IOException {
        for (FileItem item : items) {
            out.write(item.content);
        }
    }
}
