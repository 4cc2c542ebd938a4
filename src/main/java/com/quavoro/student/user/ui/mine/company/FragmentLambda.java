/*
 * Supplies several lazily built values as a Function0, chosen by kind, with target cast to
 * whatever type that kind needs. Kinds 0 to 2 expect a MineCompanyFragment. Any other kind expects
 * a MineCompanyViewModel. A target that does not match its kind fails with ClassCastException.
 */
package com.quavoro.student.user.ui.mine.company;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class FragmentLambda implements Function0 {

    public final int kind;
    public final Object target;

    public FragmentLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                return new MineCompanyFragment.CompanyCollectionAdapter(((MineCompanyFragment) obj).getMode());
            case 1:
                return new MineCompanyFragment$viewModel$2$1((MineCompanyFragment) obj);
            case 2:
                // When the argument is missing, the value is 0, boxed as an Integer.
                return ((MineCompanyFragment) obj).requireArguments().getInt("param1", 0);
        }
        MineCompanyViewModel mineCompanyViewModel = (MineCompanyViewModel) obj;
        // The collection list is emptied before the new paging source is returned, so any old
        // entries are cleared before the next load.
        mineCompanyViewModel.collectionList.setValue(EmptyList.INSTANCE);
        return new MineCompanyViewModel.CompanyPagingSource(mineCompanyViewModel.sourceType);
    }
}
