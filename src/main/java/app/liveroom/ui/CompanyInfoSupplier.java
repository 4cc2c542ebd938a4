/*
 * Lazily builds one of three adapters for a CompanyInfoContainer, chosen by mode: 0 gives a
 * RecommendInternsAdapter built with false and a DispatchCallback bound to the container, 1 gives
 * a CompanyInfoAdapter, and any other value gives the container's concat adapter.
 */
package app.liveroom.ui;

import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter;
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter;
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer;
import com.dramevan.im.DispatchCallback;

import kotlin.jvm.functions.Function0;

public final class CompanyInfoSupplier implements Function0 {
    public final int mode;
    public final CompanyInfoContainer container;

    public CompanyInfoSupplier(CompanyInfoContainer companyInfoContainer, int mode) {
        this.mode = mode;
        this.container = companyInfoContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new RecommendInternsAdapter(false, new DispatchCallback(container, 23));
            case 1:
                // The listener, onInfoAction and callback fields are read when invoke() runs, so a
                // later reassignment of them does not reach this adapter.
                return new CompanyInfoAdapter(container.listener, container.onInfoAction, container.callback);
            default:
                return CompanyInfoContainer.access$createConcatAdapter(container);
        }
    }
}
