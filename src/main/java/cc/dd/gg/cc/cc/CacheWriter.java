/*
 * Abstract base whose subclasses implement write for a key and byte payload; it also carries key,
 * size, offset, path, a CacheManager and two LogPolicy references.
 */
package cc.dd.gg.cc.cc;

import cc.dd.dd.v.dd.LogPolicy.LogTarget;
import cc.dd.dd.v.dd.LogPolicy.RetryRule;

public abstract class CacheWriter {

    public interface Observer2 {
    }

    public interface Callback2 {
    }

    public String key;

    public long size;
    public long offset;
    public String path;
    public CacheManager manager;
    public LogTarget state;

    public RetryRule listener;

    public abstract boolean write(String key, byte[] data);

    public abstract static class WriterBase implements Callback2 {

    }
}
