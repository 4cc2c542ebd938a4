/*
 * Factory whose create ignores both arguments and always returns null.
 */
package app.callback2;

import com.huawei.hms.network.embedded.p7;
import com.huawei.hms.network.embedded.r7;
import com.huawei.hms.network.embedded.t7;

/** Всегда возвращает null. */
public abstract class ResponseFactory {
    public static p7 create(t7 ignored, r7 also) {
        return null;
    }
}
