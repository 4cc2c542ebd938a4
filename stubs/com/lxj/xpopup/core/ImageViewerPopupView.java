// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a full-screen viewer
// that pages through images (each a zoomable PhotoView filled by the image loader) on a plain
// background, starting at a given one; a tap closes it. Written from the app's callers, which set
// its fields directly: urls the images, position the first one shown, imageLoader the loader,
// bgColor the background colour, placeholderColor the colour shown until an image has loaded,
// container the container (the view with id frame_layout), customView a custom view over the
// images, srcView and rect the image view it was opened from and where that sits on screen.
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

    public List<Object> urls = new ArrayList<>();
    public int position;
    public XPopupImageLoader imageLoader;
    public int bgColor = Color.BLACK;
    public int placeholderColor = Color.LTGRAY;
    public FrameLayout container;
    public View customView;
    public ImageView srcView;
    public Rect rect;

    // Settings the app gives the viewer; how it shows the images does not depend on them here.
    public ArgbEvaluator argbEvaluator;
    public boolean isShowPlaceholder;
    public int placeholderStrokeColor;
    public int placeholderRadius;
    public boolean isShowSaveBtn;
    public boolean isShowIndicator;

    private ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.frame_layout);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container = container;
    }

    @Override
    protected ViewGroup contentContainer() {
        return container;
    }

    @Override
    protected void addInnerContent() {
        pager = new ViewPager(getContext());
        container.addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        super.addInnerContent();
    }

    @Override
    protected void beforeShow() {
        setBackgroundColor(bgColor);
        pager.setAdapter(new ImagesAdapter());
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)), false);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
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
            photo.setBackgroundColor(placeholderColor);
            photo.setOnViewTapListener((view, x, y) -> dismiss());
            page.addView(photo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ProgressBar progress = new ProgressBar(context);
            page.addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (imageLoader != null) {
                imageLoader.loadImage(position, urls.get(position), photo, progress);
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
