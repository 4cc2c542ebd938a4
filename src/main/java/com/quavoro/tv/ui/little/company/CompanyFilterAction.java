/*
 * Opens an InternFilterDialog for a BaseTitleVH, type 0 for its first filter and any other type
 * for its second.
 */
package com.quavoro.tv.ui.little.company;

import com.quavoro.tv.ui.sxhbase.dialog.InternFilterDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompanyFilterAction implements Function0 {
    public final int type;
    public final BaseTitleVH viewHolder;

    public CompanyFilterAction(BaseTitleVH baseTitleVH, int i) {
        this.type = i;
        this.viewHolder = baseTitleVH;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                BaseTitleVH baseTitleVH = this.viewHolder;
                // Passes true with firstFilter and a BaseTitleVHListener of type 2; the other
                // branch passes false, secondFilter and type 3, so each dialog reports through a
                // listener kind of its own.
                new InternFilterDialog(baseTitleVH.dialogHost, true, new BaseTitleVHListener(baseTitleVH, 2)).show(baseTitleVH.firstFilter);
                return unit;
            default:
                BaseTitleVH baseTitleVH2 = this.viewHolder;
                new InternFilterDialog(baseTitleVH2.dialogHost, false, new BaseTitleVHListener(baseTitleVH2, 3)).show(baseTitleVH2.secondFilter);
                return unit;
        }
    }
}
