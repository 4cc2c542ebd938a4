/*
 * Hands out rising sequence numbers for each process. The last value is kept as an 8-byte long in
 * a memory-mapped file under the root folder, so counting goes on across restarts. The Holder
 * class creates the single instance lazily.
 */
package cc.dd.ee.dd.cc;

import cc.dd.ee.ff.cc.FeatureFlags;
import cc.dd.ee.kk.dd.AppLog2;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class SeqNumGenerator {

    public static class Holder {

        public static final SeqNumGenerator INSTANCE = new SeqNumGenerator();
    }

    public MappedByteBuffer buffer;
    public long lastSeq = 0L;


    public final synchronized long next() {

        //init
        if (buffer == null) {
            try {
                String processName = FeatureFlags.getProcessName();
                // For example, com.app:push becomes com_app-push_seq_num.txt, so each process has
                // its own counter file.
                String seq_num = processName.replace(".", "_")
                        .replace(":", "-") + "_seq_num.txt";
                File file = new File(FileDirs.getRootDir(), seq_num);
                boolean exists = file.exists();
                if (!exists) {
                    file.createNewFile();
                }
                FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
                //noinspection resource
                buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, 8);
                // A new file starts at 0 and returns 0; the next call then reads 0 and returns 1.
                if (!exists) {
                    // 8 long
                    buffer.putLong(0, 0L);
                    return 0;
                }
            } catch (Throwable e) {
                AppLog2.logError(LogTags.TAG, "prepare seq_number fail.", e);

            }

        }
        if (buffer != null) {
            lastSeq = buffer.getLong(0) + 1;
            buffer.putLong(0, lastSeq);
            return lastSeq;
        } else {
            // While mapping fails, it is retried on each call and lastSeq is returned, then
            // incremented in memory.
            return lastSeq++;
        }


    }
}
