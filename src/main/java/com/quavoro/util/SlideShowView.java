/*
 * Shows ads as a self-advancing ViewPager banner, with one image page and one indicator dot per
 * ad. The constructor and reBuild request the ad list, and the reply reaches handler. A code 100
 * reply refills list, stops the timer, rebuilds pages and dots through GetListTask and initUI, and
 * starts the timer again. The timer thread only posts ticks to that same handler, which moves to
 * the next page on the main thread, while the page listener keeps currentItem and the dots in step
 * with swipes. Tapping a page opens a screen chosen by the ad's type and reports the tap through
 * adCheck, whose reply goes to adCheckHandler.
 */
package com.quavoro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavoro.activity.BaseActivity;
import com.quavoro.activity.ChanceActivity;
import com.quavoro.activity.PositionInfoActivity;
import com.quavoro.activity.PositionListActivity;
import com.quavoro.activity.R;
import com.quavoro.activity.WebActivity;
import com.quavoro.bean.AdvertisementEntity;
import com.quavoro.bean.JsonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// 广告轮播
@SuppressLint("HandlerLeak")
public class SlideShowView extends FrameLayout {

    /**
     * IMAGE_COUNT bounds only the loop in destoryBitmaps; the number of pages shown comes from the
     * ad list.
     */
    private static final int IMAGE_COUNT = 5; // 图片数量
    private static final int TIME_INTERVAL = 5; // 切换图片的时间间隔
    private static final boolean isAutoPlay = true; // 是否自动播放
    /**
     * Holds one image view and one dot per ad, in list order, so index i in either list, in list
     * and in the pager all refer to the same ad.
     */
    private List<ImageView> imageViewsList = new ArrayList<ImageView>();
    private List<View> dotViewsList = new ArrayList<View>();
    private ViewPager viewPager;
    /**
     * Index of the page on screen. Both ticks and onPageSelected write it, so the next tick
     * continues from wherever a swipe left off.
     */
    private int currentItem = 0;
    /**
     * Kind of the last list request sent; both the constructor and reBuild set it to 0 before
     * sending.
     */
    private int msgType = 0;
    private List<AdvertisementEntity> list = new ArrayList<AdvertisementEntity>();// 广告数据：跳转链接、图片地址
    private JsonData jsonData;
    /**
     * A single adapter instance is reused: each rebuild sets it on the pager again after refilling
     * imageViewsList, so getCount reflects the new list.
     */
    private MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Timer ticks carry no payload and are not parsed.
            jsonData = msg.obj == null ? null : JsonTools.json2Data((String) msg.obj);
            if (jsonData == null) {
            } else if (jsonData.getCode().equals("100")) {
                // Replies are told apart by msgType, which holds the kind of the last list request
                // sent. 0 rebuilds the slides; ad check replies go to adCheckHandler.
                switch (msgType) {
                    case 0:
                        List<AdvertisementEntity> temp = JsonTools
                                .json2AdvertisementEntities(jsonData.getMsg());
                        // An empty ad list leaves the previous ads in place, so the timer and
                        // pages are rebuilt from the old ads.
                        if (temp.size() > 0)
                            list.clear();
                        for (int i = 0; i < temp.size(); i++)
                            list.add(temp.get(i));
                        // Stopping first keeps a single executor posting ticks. Without it, every
                        // refresh would add another timer and the pages would advance faster.
                        stopPlay();
                        initData();
                        startPlay();
                        break;
                    case 1:
                        break;
                }

            } else if (jsonData.getCode().equals("200")) {
                // Code 200 carries an error text from the server, which is toasted; replies with
                // any other code are ignored.
                Util.makeText(context, jsonData.getMsg(), Toast.LENGTH_SHORT);
            }

            // Ticks advance currentItem here, on the main thread, where the ViewPager must be
            // changed. The index wraps around: with 3 images, index 2 becomes 0.
            if (msg.what == 1 && viewPager != null && imageViewsList.size() > 0) {
                currentItem = (currentItem + 1) % imageViewsList.size();
                viewPager.setCurrentItem(currentItem);
            }
            return false;
        }
    });
    /**
     * Kept separate from handler so that ad check replies never rebuild the slides. A code 200
     * reply shows its message, and every other reply is dropped.
     */
    private Handler adCheckHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.obj != null) {
                JsonData data = JsonTools.json2Data((String) msg.obj);
                if (data != null && "200".equals(data.getCode())) {
                    Util.makeText(context, data.getMsg(), Toast.LENGTH_SHORT);
                }
            }
            return false;
        }
    });
    private ScheduledExecutorService scheduledExecutorService;
    private Context context;

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        msgType = 0;
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", Constant.chooseCity);
        // The ad list for the city in Constant.chooseCity is requested as soon as the view is
        // constructed, and nothing is shown until the reply arrives.
        NetUtil.sendGetRequest(map, "app/adlist", handler);
    }

    private void startPlay() {
        // A new executor is created on every start, since one that has been shut down cannot be
        // reused. The task fires at once and then every 5 seconds.
        scheduledExecutorService = Executors.newScheduledThreadPool(2);
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), 0, 5,
                TimeUnit.SECONDS);
    }

    /**
     * 刷新
     */
    public void reBuild() {
        msgType = 0;
        Map<String, String> map = new HashMap<String, String>();
        map.put("city", Constant.chooseCity);
        map.put("srt", "yes");
        // srt=yes is the only difference from the constructor's request.
        NetUtil.sendGetRequest(map, "app/adlist", handler);
    }

    private void stopPlay() {
        if (scheduledExecutorService != null) {
            // shutdown also ends the periodic tick, because a scheduled pool drops periodic tasks
            // on shutdown by default.
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that ran before and was stopped on detach. Before the first list
        // reply the executor is null, so nothing starts.
        if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    /**
     * 刷新UI
     */
    private void initData() {
        // onPostExecute runs on the main thread, so initUI changes views there; doInBackground
        // just returns true.
        new GetListTask().execute("");
    }

    /**
     * 异步任务
     *
     */
    class GetListTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            try {
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                initUI(context); // 初始化
            }
        }
    }

    /**
     * 初始化
     *
     * @param context
     */
    @SuppressLint("WrongCall")
    private void initUI(Context context) {

        // With no ads, the existing pages and dots stay as they are.
        if (list == null || list.size() == 0)
            return;
        currentItem = 0;
        dotViewsList.clear();
        imageViewsList.clear();
        // The slideshow layout is inflated into this view only on the first build; later builds
        // reuse the same ViewPager and dot container.
        if (findViewById(R.id.viewPager) == null)
            LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this,
                    true);

        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
        dotLayout.removeAllViews();

        // 每张图片对应一个圆点
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setTag(list.get(i).getIurl());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageViewsList.add(imageView);
            Util.loadImage(list.get(i).getIurl(), imageView,getContext());
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixel values, 4 on each side of every dot.
            params.leftMargin = 4;
            params.rightMargin = 4;
            dotLayout.addView(dotView, params);
            dotViewsList.add(dotView);
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setFocusable(true);

        // The stored width must be a decimal string under systeminfo/width, or valueOf throws. The
        // height is two fifths of it with integer division: 1080 / 5 = 216, times 2 gives 432, and
        // 1082 also gives 432.
        int width = Integer.valueOf(PreferencesUtil.get(context, "systeminfo",
                "width"));
        viewPager.setLayoutParams(new LayoutParams(width, (int) (width / 5 * 2)));
        viewPager.setAdapter(myPagerAdapter);
        // Clearing first stops rebuilds from stacking listeners, each of which would recolor the
        // dots and jump pages again.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new MyPageChangeListener());

        // Page 0 is selected after a rebuild, so its dot starts blue and all the others start
        // white.
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == 0) {
                dotViewsList.get(0).setBackgroundResource(R.drawable.dot_blue);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.dot_white);
            }
        }
    }

    /**
     * 广告检测接口
     *
     * @param uuid
     */
    private void adCheck(String uuid) {
        // Reports a tap on an ad to the ad/ path followed by its uuid; the reply reaches
        // adCheckHandler.
        Map<String, String> map = new HashMap<String, String>();
        map.put("t", "normal");
        map.put("option", "check ");
        NetUtil.sendGetRequest(map, "ad/" + uuid, adCheckHandler);
    }

    /**
     * 执行轮播图切换任务
     *
     */
    private class SlideShowTask implements Runnable {
        @Override
        public void run() {
            // This runs on the executor thread and only posts a tick; the handler advances
            // currentItem on the main thread.
            Message message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
        }

    }

    /**
     * ViewPager的PageChangeListener(页面改变的监听器)
     *
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Shadows the outer constant. It is true only while the pager settles after a swipe, so at
         * idle it tells a finished page change apart from a drag that changed nothing.
         */
        boolean isAutoPlay = false;
        // 当新的页面被选中时调用
        @Override
        public void onPageSelected(int pos) {
            currentItem = pos;
            for (int i = 0; i < dotViewsList.size(); i++) {
                if (i == pos) {
                    dotViewsList.get(pos).setBackgroundResource(
                            R.drawable.dot_blue);
                } else {
                    dotViewsList.get(i).setBackgroundResource(
                            R.drawable.dot_white);
                }
            }
        }
        @Override
        public void onPageScrolled(int pos, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int pos) {
            switch (pos) {
            case 1:// 手势滑动中
                isAutoPlay = false;
                break;
            case 2:// 界面切换中
                isAutoPlay = true;
                break;
            case 0:// 滑动结束，即切换完毕或者加载完毕

                // A drag that did not settle onto a new page wraps around at the ends. With 3
                // pages, dragging past page 2 jumps to page 0, and dragging before page 0 jumps to
                // page 2.
                if ((viewPager.getCurrentItem() == viewPager.getAdapter()
                        .getCount() - 1) && !isAutoPlay) {
                    viewPager.setCurrentItem(0);
                } else if ((viewPager.getCurrentItem() == 0) && !isAutoPlay) {
                    viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
                }
                break;
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            // ViewPager can destroy a page after initUI has cleared or shortened imageViewsList,
            // so positions that no longer exist are skipped.
            if (position < imageViewsList.size()) {
                ((ViewPager) container).removeView(imageViewsList
                        .get(position));
            }
        }

        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the image views themselves, since instantiateItem returns the view it
            // adds, so identity is the match.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public Object instantiateItem(View container,
                                      final int position) {
            // The listener is set again each time the page is created, and it captures this
            // position to look up the ad in list.
            ImageView imageView = imageViewsList.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 根据广告类型跳转
                    if(list.get(position).getType().equals("com")){
                        // com and int both pass the ad's turl, under cuuid and uuid respectively.
                        BaseActivity.transmit(context, PositionListActivity.class,
                                "cuuid", list.get(position).getTurl());
                    } else if (list.get(position).getType().equals("int")) {
                        BaseActivity.transmit(context, PositionInfoActivity.class,
                                "uuid", list.get(position).getTurl());
                    }else if(list.get(position).getType().equals("srt")){
                        // srt passes turl to ChanceActivity as hot_word.
                        List<NameValuePair> data = new ArrayList<>();
                        data.add(new BasicNameValuePair("hot_word", list
                                .get(position).getTurl()));
                        BaseActivity.openActivity(context, ChanceActivity.class,data);
                    }
                    else{
                        // Any other type opens WebActivity with turl as url, the ad title, and the
                        // image URL as shareLogo.
                        List<NameValuePair> data = new ArrayList<NameValuePair>();
                        data.add(new BasicNameValuePair("url", list.get(
                                position).getTurl()));
                        data.add(new BasicNameValuePair("title", list
                                .get(position).getTitle()));

                        data.add(new BasicNameValuePair("shareLogo", list.get(position).getIurl()));
                        BaseActivity.openActivity(context, WebActivity.class,
                                data);
                    }
                    // This is reported for every type after the jump. Its reply goes to
                    // adCheckHandler, which only shows an error message.
                    adCheck(list.get(position).getUuid());
                }
            });

            ((ViewPager) container).addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }


    /**
     * Clears the drawable callbacks of the first IMAGE_COUNT image views, that is 5, and leaves
     * the views in imageViewsList.
     */
    private void destoryBitmaps() {

        for (int i = 0; i < IMAGE_COUNT; i++) {
            ImageView imageView = imageViewsList.get(i);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // 解除drawable对view的引用
                drawable.setCallback(null);

            }
        }
    }
}
