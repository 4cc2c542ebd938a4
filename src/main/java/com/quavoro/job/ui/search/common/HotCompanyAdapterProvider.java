/*
 * Lazily creates a fresh HotCompanyAdapter for SearchCommonFragment each time it is invoked.
 */
package com.quavoro.job.ui.search.common;

import kotlin.jvm.functions.Function0;

public final class HotCompanyAdapterProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SearchCommonFragment.HotCompanyAdapter();
    }
}
