package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for LoopingViewPager (com.asksira:loopingviewpager, not served here): a ViewPager whose infinite adapter
 * loops, by jumping from an end page to the page of the same item once a swipe settles there.
 */
public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                if (state == SCROLL_STATE_IDLE && adapter != null && adapter.isInfinite) {
                    int page = getCurrentItem();
                    if (page == 0 || page == adapter.getCount() - 1) {
                        setCurrentItem(adapter.getListPosition(page) + 1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite) {
            setCurrentItem(1, false);
        }
    }

    /** The number of items the indicator shows: the list's, without the looping pages. */
    public int getIndicatorCount() {
        return getAdapter() == null ? 0 : ((LoopingPagerAdapter<?>) getAdapter()).getListCount();
    }
}
