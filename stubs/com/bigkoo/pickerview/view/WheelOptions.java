// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// up to three linked wheels (wv_option1, wv_option2, wv_option3: the views with ids
// options1..options3 in the given layout); the second wheel shows the list that belongs to the
// item picked in the first, the third the list that belongs to the first two. Written from the
// app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.quavoro.activity.R;

import java.util.List;

public class WheelOptions<T> {

    public final WheelView wv_option1;
    public final WheelView wv_option2;
    public final WheelView wv_option3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public WheelOptions(LinearLayout view) {
        wv_option1 = view.findViewById(R.id.options1);
        wv_option2 = view.findViewById(R.id.options2);
        wv_option3 = view.findViewById(R.id.options3);
    }

    public void setPicker(List<T> first, List<List<T>> second, List<List<List<T>>> third) {
        items1 = first;
        items2 = second;
        items3 = third;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(first));
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(second == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(third == null ? View.GONE : View.VISIBLE);
        wv_option1.setOnItemSelectedListener((wheel, index) -> {
            fillSecond(index, 0);
            fillThird(index, 0, 0);
        });
        wv_option2.setOnItemSelectedListener((wheel, index) -> fillThird(wv_option1.getCurrentItem(), index, 0));
        fillSecond(0, 0);
        fillThird(0, 0, 0);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fillSecond(int first, int select) {
        if (items2 == null) {
            return;
        }
        List<T> list = at(items2, first);
        wv_option2.setAdapter(new ArrayWheelAdapter<>(list));
        wv_option2.setCurrentItem(list == null ? 0 : Math.max(0, Math.min(select, list.size() - 1)));
    }

    private void fillThird(int first, int second, int select) {
        if (items3 == null) {
            return;
        }
        List<T> list = at(at(items3, first), second);
        wv_option3.setAdapter(new ArrayWheelAdapter<>(list));
        wv_option3.setCurrentItem(list == null ? 0 : Math.max(0, Math.min(select, list.size() - 1)));
    }

    public void setCurrentItems(int first, int second, int third) {
        if (items1 == null) {
            return;
        }
        first = Math.max(0, Math.min(first, items1.size() - 1));
        wv_option1.setCurrentItem(first);
        fillSecond(first, second);
        fillThird(first, wv_option2.getCurrentItem(), third);
    }

    public int[] getCurrentItems() {
        return new int[] {wv_option1.getCurrentItem(),
                items2 == null ? 0 : wv_option2.getCurrentItem(),
                items3 == null ? 0 : wv_option3.getCurrentItem()};
    }
}
