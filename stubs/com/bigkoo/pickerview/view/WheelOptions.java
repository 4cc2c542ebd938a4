// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// up to three linked wheels (OooO00o, OooO0O0, OooO0OO: the views with ids options1..options3 in
// the given layout); the second wheel shows the list that belongs to the item picked in the first,
// the third the list that belongs to the first two. Written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.quavoro.activity.R;

import java.util.List;

public class WheelOptions<T> {

    public final WheelView OooO00o;
    public final WheelView OooO0O0;
    public final WheelView OooO0OO;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public WheelOptions(LinearLayout view) {
        OooO00o = view.findViewById(R.id.options1);
        OooO0O0 = view.findViewById(R.id.options2);
        OooO0OO = view.findViewById(R.id.options3);
    }

    public void setPicker(List<T> first, List<List<T>> second, List<List<List<T>>> third) {
        items1 = first;
        items2 = second;
        items3 = third;
        OooO00o.setAdapter(new ArrayWheelAdapter<>(first));
        OooO00o.setCurrentItem(0);
        OooO0O0.setVisibility(second == null ? View.GONE : View.VISIBLE);
        OooO0OO.setVisibility(third == null ? View.GONE : View.VISIBLE);
        OooO00o.setOnItemSelectedListener((wheel, index) -> {
            fillSecond(index, 0);
            fillThird(index, 0, 0);
        });
        OooO0O0.setOnItemSelectedListener((wheel, index) -> fillThird(OooO00o.getCurrentItem(), index, 0));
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
        OooO0O0.setAdapter(new ArrayWheelAdapter<>(list));
        OooO0O0.setCurrentItem(list == null ? 0 : Math.max(0, Math.min(select, list.size() - 1)));
    }

    private void fillThird(int first, int second, int select) {
        if (items3 == null) {
            return;
        }
        List<T> list = at(at(items3, first), second);
        OooO0OO.setAdapter(new ArrayWheelAdapter<>(list));
        OooO0OO.setCurrentItem(list == null ? 0 : Math.max(0, Math.min(select, list.size() - 1)));
    }

    public void setCurrentItems(int first, int second, int third) {
        if (items1 == null) {
            return;
        }
        first = Math.max(0, Math.min(first, items1.size() - 1));
        OooO00o.setCurrentItem(first);
        fillSecond(first, second);
        fillThird(first, OooO0O0.getCurrentItem(), third);
    }

    public int[] getCurrentItems() {
        return new int[] {OooO00o.getCurrentItem(),
                items2 == null ? 0 : OooO0O0.getCurrentItem(),
                items3 == null ? 0 : OooO0OO.getCurrentItem()};
    }
}
