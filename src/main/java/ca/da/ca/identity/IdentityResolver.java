/*
 * Base for key-value identity stores that can be chained through next. resolve chooses among a
 * passed value, the value the provider loads from this store, and a fallback in key. With a next
 * store it delegates down the chain, then saves the outcome here only if it differs from what was
 * stored.
 */
package ca.da.ca.identity;

import android.os.Handler;

/**
 * 身份解析器 - 用于管理设备标识符（ClientUDID, OpenUDID, Device ID）的存储和验证
 * 使用责任链模式处理多个存储源之间的优先级
 */
public abstract class IdentityResolver {

    public AccountBackedStore next;

    public abstract void putValue(String key, String value);

    public abstract String getValue(String key);

    /**
     * 值提供者接口 - 定义了验证和处理标识符的委托
     */
    public interface ValueProvider<L> {
        String resolveWith(Object uuid, String key, AccountBackedStore accountBackedStore);

        boolean isSame(Object value1, Object value2);

        boolean isValid(Object key);

        void save(Object value);

        String load();
    }

    /**
     * 解析标识符 - 存在下一级存储时交给它解析并同步保存到本级，否则在本级校验并保存
     */
    public final Object resolve(String value, String key, ValueProvider<?> provider) {
        AccountBackedStore store = this.next;
        String storedValue = provider.load();
        boolean isValueValid = provider.isValid(value);
        boolean isStoredValid = provider.isValid(storedValue);

        // An invalid incoming value gives way to a valid stored one.
        if (!isValueValid && isStoredValid) {
            value = storedValue;
        }

        if (store != null) {
            String result = provider.resolveWith(value, key, store);
            if (!provider.isSame(result, storedValue)) {
                provider.save(result);
            }
            return result;
        }

        boolean needSave = (!isValueValid) && (!isStoredValid);
        if (!needSave) {
            key = value;
        }
        // Without a next store, value "" with stored "abc" returns "abc" without saving, and value
        // "new" with stored "abc" saves and returns "new". When both are invalid, a valid key "k"
        // is saved and returned, while an invalid key is returned unsaved.
        if ((needSave && provider.isValid(key)) ||
                (isValueValid && !provider.isSame(key, storedValue))) {
            provider.save(key);
        }
        return key;
    }

    /**
     * Passes the handler down the chain; the last store, which has no next, does nothing with it.
     */
    public final void attachHandler(android.os.Handler handler) {
        if (this.next != null) {
            this.next.attachHandler(handler);
        }
    }

    public final String resolveClientUdid(String udid, String value) {
        return (String) resolve(udid, value, new ClientUdidProvider(this));
    }
}
