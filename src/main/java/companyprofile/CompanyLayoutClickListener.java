/*
 * Forwards a tap on an item in a company profile section to that section's item-click callback,
 * passing the item's position and the whole item list. The type code decides which layout class
 * the stored LinearLayout is cast to: 0 culture, 1 custom, 2 executives, 3 product, and anything
 * else story. If the callback has not been set, the tap does nothing.
 */
package companyprofile;

import android.view.View;
import android.widget.LinearLayout;

import com.quavoro.job.ui.company.v2.widget.CultureLayout;
import com.quavoro.job.ui.company.v2.widget.CustomLayout;
import com.quavoro.job.ui.company.v2.widget.ExecutivesLayout;
import com.quavoro.job.ui.company.v2.widget.ProductLayout;
import com.quavoro.job.ui.company.v2.widget.StoryLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CompanyLayoutClickListener implements View.OnClickListener {
    /**
     * This code must match the concrete class of layout, because each case casts to one class and
     * a mismatch throws ClassCastException on click.
     */
    public final int type;
    public final LinearLayout layout;
    public final int position;
    public final List items;

    /**
     * The type code is the last constructor argument and the position the second, which is easy to
     * swap when building one.
     */
    public CompanyLayoutClickListener(LinearLayout linearLayout, int i, List list, int i2) {
        this.type = i2;
        this.layout = linearLayout;
        this.position = i;
        this.items = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Function2 function22 = ((CultureLayout) this.layout).itemClickListener;
                if (function22 != null) {
                    // Position is boxed to Integer because Function2 takes Object arguments. The
                    // same list reference is handed over, so the callback sees the caller's list.
                    function22.invoke(Integer.valueOf(this.position), this.items);
                    return;
                }
                return;
            case 1:
                Function2 function23 = ((CustomLayout) this.layout).itemClickListener;
                if (function23 != null) {
                    function23.invoke(Integer.valueOf(this.position), this.items);
                    return;
                }
                return;
            case 2:
                // The executives layout exposes its callback as onItemClick, while the other four
                // layouts use itemClickListener.
                Function2 function24 = ((ExecutivesLayout) this.layout).onItemClick;
                if (function24 != null) {
                    function24.invoke(Integer.valueOf(this.position), this.items);
                    return;
                }
                return;
            case 3:
                Function2 function25 = ((ProductLayout) this.layout).itemClickListener;
                if (function25 != null) {
                    function25.invoke(Integer.valueOf(this.position), this.items);
                    return;
                }
                return;
            default:
                Function2 function26 = ((StoryLayout) this.layout).itemClickListener;
                if (function26 != null) {
                    function26.invoke(Integer.valueOf(this.position), this.items);
                    return;
                }
                return;
        }
    }
}
