/*
 * Acts as a Function0 over an AlumniStatusFragment, with its behaviour picked by the type tag
 * given at construction. Type 0 returns a newly configured state page manager on every call. Any
 * other type writes true into the view model's state page holder and returns Unit.INSTANCE,
 * because invoke must return an Object even when the lambda has no real result.
 */
package com.quavoro.alumni.ui.alumni.fragment;

import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager;
import com.quavoro.ktutils.core.ScreenExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Type 0 builds the empty state page manager; any other type flags the view model's state page.
public final class AlumniStatusPageFunction implements Function0 {
    public final int type;
    public final AlumniStatusFragment fragment;

    public AlumniStatusPageFunction(AlumniStatusFragment alumniStatusFragment, int type) {
        this.type = type;
        this.fragment = alumniStatusFragment;
    }

    @Override
    public final Object invoke() {
        AlumniStatusFragment alumniStatusFragment = this.fragment;
        switch (this.type) {
            case 0:
                // A new manager is built per call, so settings applied to one returned instance
                // never reach another.
                DefaultStatePageManager statePageManager = new DefaultStatePageManager();
                statePageManager.setErrorImageRes(2131230957);
                statePageManager.setTopPadding(ScreenExtKt.dpToPx(alumniStatusFragment, 154));
                statePageManager.setDefaultErrorText("暂无匹配信息\n可以看看其他学校/专业的求职方向哟");
                statePageManager.setTextColor(-10066330);
                return statePageManager;
            default:
                alumniStatusFragment.getViewModel().getStatePage().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
