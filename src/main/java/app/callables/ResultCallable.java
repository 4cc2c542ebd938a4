package app.callables;

import com.huawei.hms.maps.adv.cache.baa;

import java.util.concurrent.Callable;

/** Callable, возвращающий результат одного из двух вызовов Huawei Maps по номеру. */
public final class ResultCallable implements Callable {
    public final int type;

    public ResultCallable(int type) { this.type = type; }

    @Override
    public Object call() {
        // Any type other than 0 calls the sysparam d(), not only type 1.
        switch (type) {
            case 0: return baa.OooO0O0();
            case 1:
            default: return com.huawei.hms.maps.foundation.client.sysparam.baa.d();
        }
    }
}
