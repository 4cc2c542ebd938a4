/*
 * Binds the "device_id" entry of one IdentityResolver to the ValueProvider contract; unlike the
 * StrUtils-based providers, any non-null, non-empty string counts as valid here.
 */
package ca.da.ca.identity;

import android.text.TextUtils;

import sdk.tracker.core.util.StrUtils;

/**
 * Device ID 提供者
 */
public class DeviceIdProvider implements IdentityResolver.ValueProvider<String> {

    public final IdentityResolver store;

    public DeviceIdProvider(IdentityResolver store) {
        this.store = store;
    }

    @Override
    public final String resolveWith(Object value, String currentValue, AccountBackedStore accountBackedStore) {
        String deviceId = (String) value;
        // Resolution continues in the next store with a new provider bound to that store, so it
        // loads and saves its own "device_id" entry; a null store returns the value unchanged.
        return accountBackedStore != null ? (String) accountBackedStore.resolve(deviceId, currentValue, new DeviceIdProvider(accountBackedStore)) : deviceId;
    }

    @Override
    public final boolean isSame(Object deviceId1, Object deviceId2) {
        return StrUtils.equal((String) deviceId1, (String) deviceId2);
    }

    @Override
    public final boolean isValid(Object deviceId) {
        return !TextUtils.isEmpty((String) deviceId);
    }

    @Override
    public final void save(Object deviceId) {
        String value = (String) deviceId;
        this.store.putValue("device_id", value);
    }

    @Override
    public final String load() {
        return this.store.getValue("device_id");
    }
}
