/*
 * Tells the nested scroll host whether the app bar is at least partly expanded by comparing each
 * offset report with the bar's total scroll range.
 */
package app.question.appbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.question.ui.answerdetail.fragment.widget.NestedScrollableHost;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NestedScrollableHost host;
    public final AppBarLayout layout;

    public AppBarOffsetListener(NestedScrollableHost nestedScrollableHost, AppBarLayout appBarLayout) {
        this.host = nestedScrollableHost;
        this.layout = appBarLayout;
    }

    /**
     * With a total range of 300, an offset of -300 gives false and -120 gives true.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // true unless the app bar is fully collapsed
        this.host.appBarExpanded = Math.abs(verticalOffset) != this.layout.getTotalScrollRange();
    }
}
