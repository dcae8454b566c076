/*
 * Pages over a fixed list of ready-made views with matching titles. instantiateItem adds the view
 * at a position to the container and returns the view itself as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes it. titles needs at least as many entries
 * as views, or getPageTitle throws.
 */
package com.taltavia.app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * View 页 + 标题（配合 TabLayout.setupWithViewPager）
 */
public class MyPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final List<String> titles;

    public MyPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
