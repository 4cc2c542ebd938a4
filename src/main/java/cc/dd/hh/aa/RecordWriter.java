/*
 * Forwards every record call (chunks, handles, raw data, status, strings and flush) to an optional
 * StreamRecordWriter, so callers can hold one type whether or not a stream is attached. With no
 * delegate, each call does nothing and newChunk returns null.
 */
package cc.dd.hh.aa;

public class RecordWriter {

    /**
     * Writer that all calls are forwarded to; may be null.
     */
    public final StreamRecordWriter delegate;

    public RecordWriter(StreamRecordWriter delegate) {
        this.delegate = delegate;
    }

    /**
     * Callers must handle a null SlotHandler when there is no delegate.
     */
    public SlotHandler newChunk(int type, int bytes, long ts) {
        if (delegate != null) {
            return delegate.newChunk(type, bytes, ts);
        }
        return null;
    }

    public void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    /**
     * Arguments pass through unchanged, so the delegate decides which of them are written.
     */
    public void writeHandles(int originalLength, HexBytes fileHandle,
                             int fileOffset, HexBytes lastOffset, int divergeIndex, long ts) {
        if (delegate != null) {
            delegate.writeHandles(originalLength, fileHandle, fileOffset, lastOffset,
                    divergeIndex, ts);
        }
    }

    public void writeRaw(long startAddress, byte[] rawData, int registers, int metaData) {
        if (delegate != null) {
            delegate.writeRaw(startAddress, rawData, registers, metaData);
        }
    }

    public void setStatus(String mark, int status, long ts) {
        if (delegate != null) {
            delegate.setStatus(mark, status, ts);
        }
    }

    public void writeString(HexBytes data, String string, int from, long to) {
        if (delegate != null) {
            delegate.writeString(data, string, from, to);
        }
    }
}
