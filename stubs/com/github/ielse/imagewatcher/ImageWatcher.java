// Stand-in for ImageWatcher's ImageWatcher view (com.github.ielse.imagewatcher; no registry serves
// the library): written from the app's callers. A full-screen pager over the activity that shows
// the images of a list, loaded through the app's Loader; a tap or back closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Loads one image for the watcher; the app hands it in. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback callback);
    }

    /** What a Loader reports for one image. */
    public interface LoadCallback {
        /** The image is ready. */
        void onResourceReady(Drawable resource);

        /** Loading has started. */
        void onLoadStarted();

        void onLoadFailed();
    }

    /** The same reports in the older form: placeholder, result and error drawables. */
    public interface LegacyLoadCallback {
        void onLoadStarted(Drawable placeholder);

        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable error);
    }

    private final ViewPager pager;
    private final TextView indexText;
    private final List<Uri> urls = new ArrayList<>();
    private Loader loader;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        addView(indexText, indexParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    /** Shows the images, starting at the given one. */
    public void show(List<Uri> images, int position) {
        urls.clear();
        urls.addAll(images);
        pager.setAdapter(new Pages());
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        pager.setCurrentItem(start, false);
        showIndex(start);
        // The watcher appears at once in this stub, and its pages have no pinch zoom or drag-down
        // close. In ImageWatcher the image instead grows out of the tapped thumbnail and can be
        // zoomed and dragged away.
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
        pager.setAdapter(null);
        urls.clear();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE && !urls.isEmpty();
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    private void showIndex(int position) {
        indexText.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }

    private class Pages extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Page page = new Page(container.getContext());
            container.addView(page);
            if (loader != null) {
                loader.load(container.getContext(), urls.get(position), page);
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** One image page; it is also the callback its image loads through. */
    private class Page extends FrameLayout implements LoadCallback, LegacyLoadCallback {

        private final ImageView image;
        private final ProgressBar progress;
        private final TextView failed;

        Page(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> dismiss());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            progress = new ProgressBar(context);
            progress.setVisibility(GONE);
            addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            failed = new TextView(context);
            failed.setTextColor(Color.WHITE);
            failed.setText("加载失败");
            failed.setVisibility(GONE);
            addView(failed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> dismiss());
        }

        /** The image is shown. */
        @Override
        public void onResourceReady(Drawable drawable) {
            show(drawable);
        }

        @Override
        public void onLoadStarted() {
            failed.setVisibility(GONE);
            progress.setVisibility(VISIBLE);
        }

        @Override
        public void onLoadFailed() {
            progress.setVisibility(GONE);
            failed.setVisibility(VISIBLE);
        }

        /** In the older form, the placeholder is shown. */
        @Override
        public void onLoadStarted(Drawable placeholder) {
            show(placeholder);
        }

        @Override
        public void onLoadFailed(Drawable error) {
            image.setImageDrawable(error);
            onLoadFailed();
        }

        private void show(Drawable drawable) {
            progress.setVisibility(GONE);
            failed.setVisibility(GONE);
            image.setImageDrawable(drawable);
        }
    }
}
