/*
 * Binds the "openudid" entry of one IdentityResolver to the ValueProvider contract, with StrUtils
 * deciding validity and equality.
 */
package ca.da.ca.identity;

import sdk.tracker.core.util.StrUtils;

/**
 * OpenUDID 提供者
 */
public class OpenUdidProvider implements IdentityResolver.ValueProvider<String> {

    public final IdentityResolver store;

    public OpenUdidProvider(IdentityResolver store) {
        this.store = store;
    }

    @Override
    public final String resolveWith(Object value, String currentValue, AccountBackedStore accountBackedStore) {
        String udid = (String) value;
        // Resolution recurses into the next store with a provider bound to it, so that store reads
        // and writes its own "openudid" entry; a null store returns the value as is.
        return accountBackedStore != null ? (String) accountBackedStore.resolve(udid, currentValue, new OpenUdidProvider(accountBackedStore)) : udid;
    }

    @Override
    public final boolean isSame(Object udid1, Object udid2) {
        return StrUtils.equal((String) udid1, (String) udid2);
    }

    @Override
    public final boolean isValid(Object udid) {
        return StrUtils.isValid((String) udid);
    }

    @Override
    public final void save(Object udid) {
        String value = (String) udid;
        this.store.putValue("openudid", value);
    }

    @Override
    public final String load() {
        return this.store.getValue("openudid");
    }
}
