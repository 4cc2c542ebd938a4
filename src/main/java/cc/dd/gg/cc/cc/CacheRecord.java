/*
 * Holds a key with its byte payload; both constructors leave version, timestamp and expiry at
 * zero.
 */
package cc.dd.gg.cc.cc;

public class CacheRecord {

    public int version;

    public long timestamp;

    public long expiry;

    // payload
    public String key;
    public byte[] data;

    public CacheRecord() {

    }

    public CacheRecord(String key, byte[] bytes) {
        this.key = key;
        data = bytes;
    }
}
