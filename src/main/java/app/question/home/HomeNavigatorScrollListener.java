/*
 * Keeps the home navigator's more button in step with scrolling by passing each new horizontal
 * offset to the navigator's position update. The vertical and old offsets are ignored.
 */
package app.question.home;

import android.view.View;

import com.quavoro.question.ui.home.widget.HomeNavigator;

public final class HomeNavigatorScrollListener implements View.OnScrollChangeListener {
    public final HomeNavigator navigator;

    public HomeNavigatorScrollListener(HomeNavigator homeNavigator) {
        this.navigator = homeNavigator;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        HomeNavigator.updateMoreButtonPosition(navigator, scrollX);
    }
}
