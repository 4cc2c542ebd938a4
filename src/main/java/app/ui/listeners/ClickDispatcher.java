/*
 * Click listener shared by bottom-navigation tabs and TV video items. type chooses the behaviour,
 * and target and data hold the objects that behaviour casts. Types 0 to 4 each select one tab on a
 * BottomNavigationView, then tell the menu listener in data which tab it was and whether its index
 * is past the previous tab's. Any other type treats target as a ContentAdapter and data as a
 * TvVideoVH, and sends the click to the fragment's play helper.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.activity.home.widget.BottomNavigationView;
import com.quavoro.job.ui.common.vh.TvVideoVH;
import com.quavoro.job.ui.home.recommend.JobRecommendFragment$initHeaderListener$7;
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter;
import com.quavoro.job.util.RvPlayHelper;

/** Обработчик нажатий, выбирающий действие по полю type. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ClickDispatcher(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                BottomNavigationView bnv = (BottomNavigationView) target;
                // The direction is read after selectTab, so it reflects the currentTab and
                // previousTab values left by this selection.
                bnv.selectTab(BottomNavigationView.TabType.COURSE, true);
                // forward is true only when currentTab's index is strictly greater. For example,
                // previous 1 and current 3 gives true, while equal indices give false.
                boolean forward = bnv.currentTab.index > bnv.previousTab.index;
                ((BottomNavigationView.OnMenuClickListener) data).onMenuClick(BottomNavigationView.TabType.COURSE, forward);
                break;
            }
            case 1: {
                BottomNavigationView bnv = (BottomNavigationView) target;
                bnv.selectTab(BottomNavigationView.TabType.CHANCE, true);
                boolean forward = bnv.currentTab.index > bnv.previousTab.index;
                ((BottomNavigationView.OnMenuClickListener) data).onMenuClick(BottomNavigationView.TabType.CHANCE, forward);
                break;
            }
            case 2: {
                BottomNavigationView bnv = (BottomNavigationView) target;
                bnv.selectTab(BottomNavigationView.TabType.TV, true);
                boolean forward = bnv.currentTab.index > bnv.previousTab.index;
                ((BottomNavigationView.OnMenuClickListener) data).onMenuClick(BottomNavigationView.TabType.TV, forward);
                break;
            }
            case 3: {
                BottomNavigationView bnv = (BottomNavigationView) target;
                bnv.selectTab(BottomNavigationView.TabType.MESSAGE, true);
                boolean forward = bnv.currentTab.index > bnv.previousTab.index;
                ((BottomNavigationView.OnMenuClickListener) data).onMenuClick(BottomNavigationView.TabType.MESSAGE, forward);
                break;
            }
            case 4: {
                BottomNavigationView bnv = (BottomNavigationView) target;
                bnv.selectTab(BottomNavigationView.TabType.MINE, true);
                boolean forward = bnv.currentTab.index > bnv.previousTab.index;
                ((BottomNavigationView.OnMenuClickListener) data).onMenuClick(BottomNavigationView.TabType.MINE, forward);
                break;
            }
            // Every type outside 0 to 4 lands here, so target must be a ContentAdapter and data a
            // TvVideoVH, or the casts throw.
            default: {
                ContentAdapter adapter = (ContentAdapter) target;
                JobRecommendFragment$initHeaderListener$7 listener = adapter.onListener;

                // If the adapter has no listener, or the fragment has no play helper, the click
                // does nothing.
                if (listener != null) {
                    RecyclerView.ViewHolder vh = (TvVideoVH) data;
                    // The layout position is read at click time, so it is where the holder sits
                    // now.
                    int pos = vh.getLayoutPosition();
                    RvPlayHelper helper = listener.fragment.playHelper;
                    if (helper != null) {
                        helper.onItemClick(vh, pos);
                    }
                }
                break;
            }
        }
    }
}
