// Stand-in for SmartRefreshLayout 1.0.x: a layout around one content view; pulling down at the top refreshes,
// pulling up at the bottom (or scrolling a RecyclerView content to its end) loads more
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View content, header;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) autoLoadmore();
                }
            });
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader, int width, int height) {
        removeView(header);
        header = refreshHeader.getView();
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /** 开始刷新（下拉松手时），通知 OnRefreshListener；未开启或正忙时返回 false */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        offset(trigger());
        // Here the listener runs at once, inside this call, and the header jumps straight to its
        // place; SmartRefreshLayout instead animates the header open and notifies the listener
        // once that animation has run.
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** 开始加载更多（上拉松手或列表滑到底时），通知 OnLoadmoreListener */
    public boolean autoLoadmore() {
        if (!enableLoadmore || refreshing || loading) return false;
        loading = true;
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
        offset(0);
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadmore() {
        loading = false;
    }

    public void finishLoadmore(int delayed) {
        postDelayed(this::finishLoadmore, delayed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_MOVE || content == null || refreshing || loading) return false;
        float dy = e.getY() - downY, slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return dy > slop && enableRefresh && !content.canScrollVertically(-1)
                || dy < -slop && enableLoadmore && !content.canScrollVertically(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (refreshing || loading) return true;
        float dy = (e.getY() - downY) / 2;
        if (dy > 0 && !enableRefresh || dy < 0 && !enableLoadmore) dy = 0;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            offset(dy);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            offset(0);
            if (dy >= trigger()) autoRefresh();
            else if (-dy >= trigger()) autoLoadmore();
        }
        return true;
    }

    /** 内容下移 y，头部随之露出 */
    private void offset(float y) {
        if (content != null) content.setTranslationY(y);
        if (header != null) {
            header.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            header.setTranslationY(y - header.getLayoutParams().height);
        }
    }

    private int trigger() {
        return header != null ? header.getLayoutParams().height : (int) (60 * getResources().getDisplayMetrics().density);
    }
}
