/*
 * Builds one of five values for a MinePositionFragment, picked by the index fixed at construction:
 * 0 a new object wrapping the fragment, 1 and 2 ints from its arguments, 3 a DAHelper.DAPage, any
 * other index a new PositionAdapter from getType() and getDaPage(). Nothing is cached here, so
 * each invoke creates or reads its value anew.
 */
package com.quavoro.student.user.ui.mine.position;

import com.quavoro.dalibrary.DAHelper;

import kotlin.jvm.functions.Function0;

public final class MinePositionSupplier implements Function0 {
    public final int index;
    public final MinePositionFragment fragment;

    public MinePositionSupplier(MinePositionFragment minePositionFragment, int i) {
        this.index = i;
        this.fragment = minePositionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MinePositionFragment minePositionFragment = this.fragment;
        switch (this.index) {
            case 0:
                int i = MinePositionFragment.placeholderIndex;
                return new MinePositionFragment$viewModel$2$1(minePositionFragment);
            case 1:
                int i2 = MinePositionFragment.placeholderIndex;
                // requireArguments() throws if the fragment has no arguments bundle; a bundle
                // without "param1" yields 0.
                return minePositionFragment.requireArguments().getInt("param1", 0);
            case 2:
                int i3 = MinePositionFragment.placeholderIndex;
                return minePositionFragment.requireArguments().getInt("type", 10);
            case 3:
                int i4 = MinePositionFragment.placeholderIndex;
                DAHelper.DAPage daPage = new DAHelper.DAPage();
                // Only a getType() of exactly 0 gives "wdsc"; any other value, such as 10, gives
                // "zjll".
                daPage.pageName = minePositionFragment.getType() == 0 ? "wdsc" : "zjll";
                return daPage;
            default:
                int i5 = MinePositionFragment.placeholderIndex;
                return new PositionAdapter(minePositionFragment.getType(), minePositionFragment.getDaPage());
        }
    }
}
