/*
 * Resolves a hostname to a list of every address the platform lookup returns. A null name, or a
 * NullPointerException from the lookup, becomes an UnknownHostException, and checked exceptions
 * leave through sneakyThrow without being declared.
 */
package app.callback2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

/** Разрешает имя хоста во все его адреса. */
public abstract class HostResolver {
    public static List resolve(String hostname) {
        try {
            if (hostname == null) {
                throw new UnknownHostException("hostname == null");
            }
            try {
                return Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
                Throwable unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, including the checked UnknownHostException, unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Пробрасывает проверяемое исключение без объявления в сигнатуре.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
