// Stand-in for a ByteDance TTNet file part (com.bytedance.retrofit2.mime.TypedFile), not served by any registry.
package com.bytedance.retrofit2.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TypedFile implements TypedInput, TypedOutput {
    private final File file;

    public TypedFile(String mimeType, File file) {
        this.file = file;
    }

    @Override
    public InputStream in() throws IOException {
        return new FileInputStream(file);
    }
}
