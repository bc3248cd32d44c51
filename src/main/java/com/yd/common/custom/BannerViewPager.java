/*
 * Shows a list of banner images as swipeable pages and can turn them on a timer. initBanner copies
 * the list and sets whether the timer wraps from the last page to the first. finishConfig builds
 * an adapter that reads that list, so call it after initBanner. addStartTimer starts a
 * self-reposting Runnable that moves one page forward each interval. A tap on a page is passed to
 * whatever listener is set at the moment of the tap.
 */
package com.yd.common.custom;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yd.common.utils.ImageUtils;
import com.yd.lczlyst.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images, set up by chained calls; finishConfig() sets a new adapter each time.
 */
public class BannerViewPager extends ViewPager {
    /**
     * Starts empty, so the adapter and the timer see zero pages until initBanner supplies a list.
     */
    private List<HomeModel.BannerBean> banners = new ArrayList<>();
    private boolean loop;
    private long interval;
    private OnClickBannerListener listener;
    /**
     * One shared Runnable, so removeCallbacks(next) can cancel an earlier schedule before a new
     * one is posted.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int item = getCurrentItem() + 1;
            // With no pages neither test holds, so the modulo is never reached with zero. Example
            // with 3 pages on page 2: item is 3, which is not below 3. With loop set,
            // setCurrentItem(3 % 3) goes to page 0; without loop the pager stays on the last page.
            // A single page never moves.
            if (item < banners.size() || loop && banners.size() > 1) {
                setCurrentItem(item % banners.size());
            }
            // Reposts itself whether or not the page moved, so the timer keeps running after the
            // last page is reached.
            postDelayed(this, interval);
        }
    };

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loop: the timer goes from the last page back to the first. */
    public BannerViewPager initBanner(List<HomeModel.BannerBean> banners, boolean loop) {
        // Copies the list, so later changes to the caller's list do not reach the pager; a new
        // list takes effect only through a new finishConfig.
        this.banners = new ArrayList<>(banners);
        this.loop = loop;
        return this;
    }

    /** padding: left and right, showing the neighbour pages; margin: the gap between pages. */
    public BannerViewPager addPageMargin(int padding, int margin) {
        setPadding(padding, 0, padding, 0);
        setClipToPadding(false);
        setPageMargin(margin);
        return this;
    }

    /** Turns the page every seconds; a later call replaces the running timer. */
    public BannerViewPager addStartTimer(int seconds) {
        // Seconds become milliseconds in a long, so 5 gives 5000.
        interval = seconds * 1000L;
        removeCallbacks(next);
        postDelayed(next, interval);
        return this;
    }

    public BannerViewPager finishConfig() {
        // The adapter reads the banners field each time, and nothing here notifies it; a fresh
        // adapter is what makes a new list show.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                // position is final so the click listener below reports the page that was tapped.
                ImageUtils.setImageUrlDefaultPlaceholder(getContext(), image, banners.get(position).getImage());
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener field is read at click time, so addBannerListener works
                        // even when called after finishConfig.
                        if (listener != null) {
                            listener.onBannerClick(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.listener = listener;
        return this;
    }
}
