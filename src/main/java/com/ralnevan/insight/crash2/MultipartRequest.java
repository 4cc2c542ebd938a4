package com.ralnevan.insight.crash2;

import java.io.IOException;

/**
 * A multipart body being written; finish ends it and returns the server's answer.
 */
public interface MultipartRequest {
    String finish() throws IOException;
}
