package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Stand-in for LoopingViewPager's LoopingPagerAdapter (com.asksira:loopingviewpager, not served here). An infinite
 * adapter has one extra page at each end: page 0 shows the last item and the page after the last shows the first,
 * so the list's items sit at pages 1..n.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected final Context context;
    protected final List<T> itemList;
    protected final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite && itemList.size() > 1;
    }

    /** The view of the list item at that position. */
    protected abstract View createView(ViewGroup container, T item, int listPosition);

    public int getListCount() {
        return itemList.size();
    }

    /** The list position a page shows. */
    public int getListPosition(int page) {
        if (!isInfinite) {
            return page;
        }
        return (page - 1 + itemList.size()) % itemList.size();
    }

    @Override
    public int getCount() {
        return isInfinite ? itemList.size() + 2 : itemList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = createView(container, itemList.get(listPosition), listPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
