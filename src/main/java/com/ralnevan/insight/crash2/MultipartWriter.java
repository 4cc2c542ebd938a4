/*
 * Writes a multipart/form-data body to one of two outputs chosen at construction: a gzip stream
 * when secure is true, otherwise a plain byte output. Each write method emits a part header using
 * the shared boundary, then the payload, then CRLF. finish appends the closing boundary and
 * finishes or closes the chosen stream. Neither stream is assigned here, so a subclass must set
 * the one matching secure before any write.
 */
package com.ralnevan.insight.crash2;

import com.ralnevan.insight.ApmInsightContext;
import com.ralnevan.insight.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class MultipartWriter implements MultipartRequest {

    public final String boundary;
    public final boolean secure;

    public ByteOutput plainStream;
    public GzipStream secureStream;

    public MultipartWriter(boolean z) {
        this.secure = z;
        // The boundary comes from the clock; for example, a reading of 12345 gives AAA12345AAA.
        this.boundary = "AAA" + System.currentTimeMillis() + "AAA";
    }

    public final void writeFile(String fieldName, File file, HashMap<String, String> metas) throws IOException {
        String fileName = file.getName();
        StringBuilder sb = new StringBuilder();
        sb.append("--")
                .append(boundary)
                .append("\r\nContent-Disposition: form-data; name=\"")
                .append(fieldName)
                .append("\"; filename=\"")
                .append(fileName)
                .append("\"");
        // Each metadata entry becomes an extra ; key="value" parameter on the Content-Disposition
        // line. metas must be non-null here, unlike in writeFilesWithMeta.
        for (Map.Entry<String, String> entry : metas.entrySet()) {
            sb.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
        }
        sb.append("\r\nContent-Transfer-Encoding: binary\r\n\r\n");
        if (secure) {
            secureStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }
        // Streams the file in 8 KB chunks so it is never loaded whole. The finally block closes
        // the input even if a write throws.
        FileInputStream is = new FileInputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = is.read(buf)) != -1) {
                if (secure) {
                    secureStream.write(buf, 0, len);
                } else {
                    plainStream.write(buf, 0, len);
                }
            }
        } finally {
            is.close();
        }
        // The trailing CRLF ends the part. Only the plain output is flushed here; the gzip stream
        // is left for finish().
        if (secure) {
            secureStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }
    }

    public final void writeField(String key, String value) {
        writeFieldEncrypted(key, value, false);
    }

    public final void writeFieldEncrypted(String key, String value, boolean encrypt) {
        StringBuilder sb = new StringBuilder();
        sb.append("--")
                .append(boundary)
                .append("\r\nContent-Disposition: form-data; name=\"")
                .append(key)
                .append("\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n");
        // IOExceptions from both writes are caught and dropped, so this method never throws them
        // and the caller cannot tell whether the part was written.
        try {
            if (secure) {
                secureStream.write(sb.toString().getBytes());
            } else {
                plainStream.write(sb.toString().getBytes());
            }
        } catch (IOException ignored) {
        }
        byte[] strBytes = value.getBytes();
        // When encrypt is true, the raw bytes are replaced by the configured encryptor's output
        // before writing.
        if (encrypt) {
            strBytes = ApmInsightContext.config.getEncryptImpl().encrypt(strBytes);
        }
        try {
            if (secure) {
                secureStream.write(strBytes);
                secureStream.write("\r\n".getBytes());
            } else {
                plainStream.write(strBytes);
                plainStream.write("\r\n".getBytes());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Writes all the given files back to back as the body of a single part whose field name and
     * filename are both name. meta may be null.
     */
    public final void writeFilesWithMeta(String name, HashMap<String, String> meta,
                                         File... files) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(boundary)
                .append("\r\nContent-Disposition: form-data; name=\"")
                .append(name)
                .append("\"; filename=\"")
                .append(name)
                .append("\"");
        if (meta != null) {
            for (Map.Entry<String, String> entry : meta.entrySet()) {
                sb.append("; ").append(entry.getKey()).append("=\"").append(entry.getValue()).append("\"");
            }
        }
        sb.append("\r\nContent-Transfer-Encoding: binary\r\n\r\n");
        if (secure) {
            secureStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }
        // The copy goes to whichever stream secure selects, matching the header just written.
        FileUtils.copyFiles(secure ? secureStream : plainStream, files);
        if (secure) {
            secureStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }
    }

    /**
     * Sends all assets as one part named "file" with no metadata.
     */
    public final void writeFiles(File... assets) throws IOException {
        writeFilesWithMeta("file", null, assets);
    }

    /**
     * Same layout as writeFiles, but the payload comes from FileItem entries instead of File
     * objects.
     */
    public final void writeFileItems(FileUtils.FileItem... fileItems) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(boundary)
                .append("\r\nContent-Disposition: form-data; name=\"")
                .append("file")
                .append("\"; filename=\"")
                .append("file")
                .append("\"");
        sb.append("\r\nContent-Transfer-Encoding: binary\r\n\r\n");
        if (secure) {
            secureStream.write(sb.toString().getBytes());
        } else {
            plainStream.write(sb.toString().getBytes());
        }
        FileUtils.copyFileItems(secure ? secureStream : plainStream, fileItems);
        if (secure) {
            secureStream.write("\r\n".getBytes());
        } else {
            plainStream.write("\r\n".getBytes());
            plainStream.flush();
        }
    }

    @Override
    public String finish() throws IOException {
        // The closing delimiter adds "--" after the boundary. The secure path finishes the gzip
        // trailer before closing, and the plain path flushes before closing. The method always
        // returns an empty string.
        byte[] endContent = ("\r\n--" + boundary + "--\r\n").getBytes();
        if (secure) {
            secureStream.write(endContent);
            secureStream.finishGzip();
            secureStream.closeGzip();
        } else {
            plainStream.write(endContent);
            plainStream.flush();
            plainStream.closeOutput();
        }
        return "";
    }
}
