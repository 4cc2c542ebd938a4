/*
 * GZIPOutputStream whose finish and close do nothing, so writers that hold it cannot end the gzip
 * data or close the underlying stream. Only finishGzip and closeGzip do that.
 */
package com.ralnevan.insight.crash2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class GzipStream extends GZIPOutputStream {
    public GzipStream(final OutputStream out) throws IOException {
        super(out);
    }

    @Override
    public final void finish() {

    }

    @Override
    public final void close() {

    }

    public final void finishGzip() throws IOException {
        super.finish();
    }

    /**
     * DeflaterOutputStream.close calls the overridden, empty finish, so finishGzip must run first
     * or the gzip trailer is never written.
     */
    public final void closeGzip() throws IOException {
        super.close();
    }
}
