/*
 * Each invoke call creates a new CityPopup.RvAdapter. It is an inner-class instance bound to the
 * held popup, so it can reach that popup's state.
 */
package com.quavoro.job.ui.company.campusrecruiting.popupview;

import kotlin.jvm.functions.Function0;

public final class CityPopupAdapterSupplier implements Function0 {
    public final CityPopup popup;

    public CityPopupAdapterSupplier(CityPopup cityPopup) {
        this.popup = cityPopup;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.popup.new RvAdapter();
    }
}
