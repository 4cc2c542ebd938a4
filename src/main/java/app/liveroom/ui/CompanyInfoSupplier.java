package app.liveroom.ui;

import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter;
import com.quavoro.tv.ui.little.widget.CompanyInfoAdapter;
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer;
import com.dramevan.im.DispatchFunction1;

import kotlin.jvm.functions.Function0;

/**
 * Lazy adapter factory bound to one container. Mode 0 builds the recommendations adapter, 1 the
 * info adapter, and any other value the concatenated adapter.
 */
public final class CompanyInfoSupplier implements Function0 {
    public final int switching_field;
    public final CompanyInfoContainer container;

    public CompanyInfoSupplier(CompanyInfoContainer companyInfoContainer, int i) {
        this.switching_field = i;
        this.container = companyInfoContainer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompanyInfoContainer companyInfoContainer = this.container;
        switch (this.switching_field) {
            case 0:
                int i = CompanyInfoContainer.POSITION_INFO;
                return new RecommendInternsAdapter(false, new DispatchFunction1(companyInfoContainer, 23));
            case 1:
                // The container's listener, onInfoAction and callback are read when invoke() runs,
                // so they must be set before the first call.
                return new CompanyInfoAdapter(companyInfoContainer.listener, companyInfoContainer.onInfoAction, companyInfoContainer.callback);
            default:
                return CompanyInfoContainer.access$createConcatAdapter(companyInfoContainer);
        }
    }
}
