// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: what a CommonNavigator shows. Written from the app's callers. The app's adapters override
// the title and indicator under two names each (getTitleView(context, index), getTitleView(index,
// context); getIndicator/getPagerIndicator): each name hands on to the other until one is
// overridden.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();
    /** Hand-ons in progress, so that a ring of names none of which is overridden ends. */
    private int hops;

    public int getCount() {
        return 0;
    }

    public IPagerTitleView getTitleView(Context context, int index) {
        return (IPagerTitleView) hop(1, context, index);
    }

    public IPagerTitleView getTitleView(int index, Context context) {
        return (IPagerTitleView) hop(0, context, index);
    }

    public IPagerIndicator getIndicator(Context context) {
        return (IPagerIndicator) hop(3, context, 0);
    }

    public IPagerIndicator getPagerIndicator(Context context) {
        return (IPagerIndicator) hop(2, context, 0);
    }

    private Object hop(int to, Context context, int index) {
        if (hops >= 4) {
            return null;
        }
        hops++;
        try {
            switch (to) {
                case 0: return getTitleView(context, index);
                case 1: return getTitleView(index, context);
                case 2: return getIndicator(context);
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
}
