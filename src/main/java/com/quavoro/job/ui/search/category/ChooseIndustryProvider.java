/*
 * Serves as a lazy initializer for ChooseIndustryFragment, with the mode choosing what one call to
 * invoke produces. Modes 0 and 7 build the pager and list adapters from the fragment's selectable
 * value. Modes 1 to 6 read one argument each. Any other mode builds the view-model factory from
 * the fragment's count.
 */
package com.quavoro.job.ui.search.category;

import android.os.Bundle;

import com.quavoro.job.ui.search.category.adapter.IndustryAdapter;
import com.quavoro.job.ui.search.category.adapter.ViewPager2Adapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ChooseIndustryProvider implements Function0 {
    private final ChooseIndustryFragment fragment;
    private final int mode;

    public ChooseIndustryProvider(ChooseIndustryFragment chooseIndustryFragment, int i) {
        this.mode = i;
        this.fragment = chooseIndustryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ChooseIndustryFragment chooseIndustryFragment = this.fragment;
        switch (this.mode) {
            case 0:
                return new ViewPager2Adapter(chooseIndustryFragment.requireActivity(), (Boolean) ((Lazy) chooseIndustryFragment.selectable).getValue(), chooseIndustryFragment.industrySelectListener);
            case 1:
                // The default of 8 applies only when there is no arguments bundle at all. If a
                // bundle exists but lacks "count", Bundle.getInt returns 0.
                Bundle arguments1 = chooseIndustryFragment.getArguments();
                return Integer.valueOf(arguments1 != null ? arguments1.getInt("count") : 8);
            case 2:
                Bundle arguments2 = chooseIndustryFragment.getArguments();
                // The true defaults here and in modes 3 and 4 apply only without a bundle. Once a
                // bundle exists, a missing key reads as false.
                return Boolean.valueOf(arguments2 != null ? arguments2.getBoolean("key_show_recommend") : true);
            case 3:
                Bundle arguments3 = chooseIndustryFragment.getArguments();
                return Boolean.valueOf(arguments3 != null ? arguments3.getBoolean("key_show_search") : true);
            case 4:
                Bundle arguments4 = chooseIndustryFragment.getArguments();
                return Boolean.valueOf(arguments4 != null ? arguments4.getBoolean("KEY_SHOW_SELECT") : true);
            case 5:
                Bundle arguments5 = chooseIndustryFragment.getArguments();
                return Boolean.valueOf(arguments5 != null ? arguments5.getBoolean("key_single_choose") : false);
            case 6:
                Bundle arguments6 = chooseIndustryFragment.getArguments();
                // A null bundle and a missing key both end up as the shared empty list, so callers
                // never receive null.
                ArrayList<String> stringArrayList = arguments6 != null ? arguments6.getStringArrayList("intent_default") : null;
                return stringArrayList == null ? EmptyList.INSTANCE : stringArrayList;
            case 7:
                return new IndustryAdapter((Boolean) ((Lazy) chooseIndustryFragment.selectable).getValue());
            default:
                return new ChooseIndustryVM$Companion$factory$1(((Number) ((Lazy) chooseIndustryFragment.count).getValue()).intValue());
        }
    }
}
