/*
 * Computes the heap's used share of the runtime maximum as a percentage, and deletes files or
 * directory trees.
 */
package cc.dd.hh.dd;

import java.io.File;
import java.math.BigDecimal;

public class StorageUtils {

    public static long cachedMaxMemory = -1;

    public static float getMemoryUsagePercent() {

        final long totalMemory = Runtime.getRuntime().totalMemory();
        final long freeMemory = Runtime.getRuntime().freeMemory();
        final long used = totalMemory - freeMemory;
        final BigDecimal usedBig = new BigDecimal(used);

        // Max memory is read once and cached; -1 means not yet read.
        final long maxMemory = (cachedMaxMemory != -1) ? cachedMaxMemory :
                (cachedMaxMemory = Runtime.getRuntime().maxMemory());
        final BigDecimal maxBig = new BigDecimal(maxMemory);

        // The ratio is rounded to four decimals, then scaled: 96 MB used of 256 MB max gives
        // 0.3750, returned as 37.5.
        final BigDecimal resultBig =
                usedBig.divide(maxBig, 4, BigDecimal.ROUND_HALF_UP);
        return (float) resultBig.doubleValue() * 100.0F;
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }

        // Contents go first, since a non-empty directory cannot be deleted.
        if (file.isDirectory()) {
            for (File temp : file.listFiles()) {
                if (temp.isFile()) {
                    temp.delete();
                } else {
                    if (file.isDirectory()) {
                        deleteRecursively(temp);
                    }
                }
            }
        }
        file.delete();
    }
}
