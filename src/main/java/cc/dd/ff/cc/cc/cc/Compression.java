package cc.dd.ff.cc.cc.cc;

public enum Compression {
    /**
     * No compression
     */
    NONE,
    /**
     * GZIP compression.
     */
    GZIP,
    /**
     * DEFLATER compression.
     */
    DEFLATER
}
