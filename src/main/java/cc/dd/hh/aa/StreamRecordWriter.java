/*
 * Writes records as tagged bytes to a buffered stream: writeString emits tag 1, writeHandles emits
 * tag 2, and writeRaw emits a single byte only when the register count is 44. Chunks from newChunk
 * write type-tagged slot bytes to a separate in-memory buffer instead, padding type-1 slots
 * through ReportUtils.writeZeroPadding with the status last given to setStatus. setStatus must
 * therefore run before those slots. Any failure is rethrown as a RuntimeException, and passing
 * null to super makes this class the end of the delegation chain.
 */
package cc.dd.hh.aa;

import monitor.core.common.util.report.ReportUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class StreamRecordWriter extends RecordWriter {

    public final BufferedOutputStream output;
    public int currentStatus;
    /**
     * Chunk output collects here rather than in output, and nothing in this class copies it to the
     * stream.
     */
    public final ByteArrayOutputStream buffer;

    public StreamRecordWriter(BufferedOutputStream output) {
        super(null);
        this.output = output;
        this.currentStatus = 0;
        this.buffer = new ByteArrayOutputStream();
    }

    public class Chunk extends SlotHandler {
        public final int index;

        public Chunk(int index_) {
            index = index_;
        }

        @Override
        public final void handleSlot(int type, HexBytes slotFile) {
            try {
                buffer.write(type);
                buffer.write(slotFile.bytes);
                if (type == 1) {
                    // Reads currentStatus at call time, so a later setStatus changes the padding
                    // only for slots handled after it.
                    ReportUtils.writeZeroPadding(buffer, currentStatus);
                }
            } catch (Throwable ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    @Override
    public final SlotHandler newChunk(int type, int bytes, long ts) {
        try {
            return new Chunk(type);
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void flush() {
        try {
            output.flush();
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void writeHandles(int originalLength, HexBytes fileHandle,
                             int fileOffset, HexBytes lastOffset, int divergeIndex, long ts) {
        OutputStream stream = output;
        try {
            stream.write(2);
            stream.write(fileHandle.bytes);
            stream.write(lastOffset.bytes);
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void writeRaw(long startAddress, byte[] rawData, int registers, int metaData) {
        try {
            if (registers == 44) {
                output.write(registers);
            }
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void setStatus(String mark, int status, long ts) {
        try {
            currentStatus = status;
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void writeString(HexBytes data, String string, int from, long to) {
        OutputStream stream = output;
        try {
            stream.write(1);
            // The long value to is narrowed to int for this field, and the from argument is never
            // written.
            ReportUtils.writeBigEndianShort(stream, (int) to);
            stream.write(data.bytes);
            byte[] bytes = string.getBytes(Charset.forName("UTF-8"));
            stream.write(bytes, 0, bytes.length);
        } catch (Throwable ex) {
            throw new RuntimeException(ex);
        }
    }
}
