// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: what a CommonNavigator shows. Written from the app's callers. The app's adapters override
// the count, title and indicator under different names (getCount/OooO00o; getTitleView(context,
// index), OooO0OO(index, context), OooO0OO(context, index), getTitleView(index, context);
// getIndicator/OooO0O0/getPagerIndicator): each name hands on to the next until one is overridden.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();
    /** Hand-ons in progress, so that a ring of names none of which is overridden ends. */
    private int hops;

    public int getCount() {
        Integer n = (Integer) hop(1, null, 0);
        return n == null ? 0 : n;
    }

    public int OooO00o() {
        Integer n = (Integer) hop(0, null, 0);
        return n == null ? 0 : n;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return (IPagerTitleView) hop(3, context, index);
    }

    public IPagerTitleView OooO0OO(int index, Context context) {
        return (IPagerTitleView) hop(4, context, index);
    }

    public IPagerTitleView OooO0OO(Context context, int index) {
        return (IPagerTitleView) hop(5, context, index);
    }

    public IPagerTitleView getTitleView(int index, Context context) {
        return (IPagerTitleView) hop(2, context, index);
    }

    public IPagerIndicator getIndicator(Context context) {
        return (IPagerIndicator) hop(7, context, 0);
    }

    public IPagerIndicator OooO0O0(Context context) {
        return (IPagerIndicator) hop(8, context, 0);
    }

    public IPagerIndicator getPagerIndicator(Context context) {
        return (IPagerIndicator) hop(6, context, 0);
    }

    private Object hop(int to, Context context, int index) {
        if (hops >= 4) {
            return null;
        }
        hops++;
        try {
            switch (to) {
                case 0: return getCount();
                case 1: return OooO00o();
                case 2: return getTitleView(context, index);
                case 3: return OooO0OO(index, context);
                case 4: return OooO0OO(context, index);
                case 5: return getTitleView(index, context);
                case 6: return getIndicator(context);
                case 7: return OooO0O0(context);
                default: return getPagerIndicator(context);
            }
        } finally {
            hops--;
        }
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /** The titles are built again. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void notifyDataSetInvalidated() {
        observable.notifyInvalidated();
    }

    /** notifyDataSetChanged. */
    public final void OooO0Oo() {
        notifyDataSetChanged();
    }

    /** notifyDataSetChanged. */
    public final void OooO0o0() {
        notifyDataSetChanged();
    }
}
