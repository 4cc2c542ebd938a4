// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a full-screen viewer
// that pages through images (each a zoomable PhotoView filled by the image loader) on a plain
// background, starting at a given one; a tap closes it. Written from the app's callers, which set
// its fields directly: Oooo00o the images, Oooo0O0 the first one shown, Oooo0 the loader,
// OoooOO0 the background colour, Oooo0oo the colour shown until an image has loaded, OooOoOO the
// container (the view with id frame_layout), OoooO a custom view over the images, Oooo0o0 and
// Oooo0OO the image view it was opened from and where that sits on screen.
package com.lxj.xpopup.core;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;
import com.quavoro.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    public List<Object> Oooo00o = new ArrayList<>();
    public int Oooo0O0;
    public XPopupImageLoader Oooo0;
    public int OoooOO0 = Color.BLACK;
    public int Oooo0oo = Color.LTGRAY;
    public FrameLayout OooOoOO;
    public View OoooO;
    public ImageView Oooo0o0;
    public Rect Oooo0OO;

    // Settings the app gives the viewer; how it shows the images does not depend on them here.
    public ArgbEvaluator Oooo00O;
    public boolean Oooo0oO;
    public int Oooo;
    public int OoooO00;
    public boolean OoooO0;
    public boolean OoooO0O;

    private ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.frame_layout);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        OooOoOO = container;
    }

    @Override
    protected ViewGroup contentContainer() {
        return OooOoOO;
    }

    @Override
    protected void addInnerContent() {
        pager = new ViewPager(getContext());
        OooOoOO.addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addInnerContent();
    }

    @Override
    protected void beforeShow() {
        setBackgroundColor(OoooOO0);
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(Math.max(0, Math.min(Oooo0O0, Oooo00o.size() - 1)), false);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return Oooo00o == null ? 0 : Oooo00o.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            PhotoView photo = new PhotoView(context);
            photo.setBackgroundColor(Oooo0oo);
            photo.setOnViewTapListener((view, x, y) -> dismiss());
            page.addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(context);
            page.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (Oooo0 != null) {
                Oooo0.loadImage(position, Oooo00o.get(position), photo, progress);
            } else {
                progress.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
