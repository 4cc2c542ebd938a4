/*
 * Wraps a reflective Method in a PrivilegedAction whose run passes it to one of two b3 methods,
 * chosen by type, and returns that result.
 */
package app.callback2;

import com.huawei.hms.network.embedded.b3;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

/** PrivilegedAction, вызывающий один из двух методов b3 для переданного Method. */
public final class PrivilegedMethodInvoker implements PrivilegedAction {
    public final int type;
    public final Method method;

    public PrivilegedMethodInvoker(int type, Method method) {
        this.type = type;
        this.method = method;
    }

    @Override
    public Object run() {
        switch (type) {
            case 0: return b3.a(method);
            // Any type other than 0 takes this branch.
            case 1:
            default: return b3.b(method);
        }
    }
}
