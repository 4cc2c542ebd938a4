package com.ralnevan.insight.crash2;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The plain (not gzipped) body stream. close() leaves the target open, as GzipStream does, so
 * only closeOutput ends the request body.
 */
public class ByteOutput extends FilterOutputStream {
    public ByteOutput(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() {
    }

    public final void closeOutput() throws IOException {
        out.close();
    }
}
