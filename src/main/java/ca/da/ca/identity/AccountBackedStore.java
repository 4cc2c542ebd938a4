/*
 * In-memory identity store that keeps each value in a concurrent map under its key and reads it
 * back from there; an AccountManager for the application is obtained when the store is built.
 */
package ca.da.ca.identity;

import android.accounts.AccountManager;
import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 持有账户管理器、标识值缓存在内存中的身份存储实现
 */
public class AccountBackedStore extends IdentityResolver {

    public final AccountManager accountManager;
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public AccountBackedStore(Application app) {
        this.accountManager = AccountManager.get(app);
    }

    @Override
    public final void putValue(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so saving null here throws
        // NullPointerException.
        this.cache.put(key, value);
    }

    @Override
    public final String getValue(String key) {
        // A key that was never put gives null.
        return (String) this.cache.get(key);
    }
}
