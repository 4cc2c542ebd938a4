/*
 * Adapts the "clientudid" entry of one IdentityResolver to the ValueProvider contract that
 * IdentityResolver.resolve drives: load and save go through that store, while validity and
 * equality checks use StrUtils.
 */
package ca.da.ca.identity;

import sdk.tracker.core.util.StrUtils;

/**
 * ClientUDID 提供者
 * 职责: 管理ClientUDID的校验、加载和保存
 */
public class ClientUdidProvider implements IdentityResolver.ValueProvider<String> {

    public final IdentityResolver store;

    public ClientUdidProvider(IdentityResolver store) {
        this.store = store;
    }

    @Override
    public final String resolveWith(Object value, String currentValue, AccountBackedStore accountBackedStore) {
        String udid = (String) value;
        // With a next store, resolution recurses through resolveClientUdid, which builds a
        // provider bound to that store; without one, the value comes back unchanged.
        return accountBackedStore != null ? accountBackedStore.resolveClientUdid(udid, currentValue) : udid;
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
        this.store.putValue("clientudid", value);
    }

    @Override
    public final String load() {
        return this.store.getValue("clientudid");
    }
}
