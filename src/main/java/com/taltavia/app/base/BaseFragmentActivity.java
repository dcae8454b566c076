/*
 * Base screen that wraps each subclass layout in a shared shell with a top bar of three text items
 * and a pull-to-refresh layout. onCreate sets up the shell, inflates the layout from getLayoutId
 * into the body, binds views, calls initView, then routes refresh and load-more gestures to
 * overridable hooks. The activity is added to AppManager and registered on the application event
 * bus, where a Message whose what is 100 ends whichever refresh or load is running. onDestroy
 * releases the bindings, the optional immersion bar and the bus registration.
 */
package com.taltavia.app.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.Res;
import com.taltavia.mvp.util.AppManager;
import com.gyf.barlibrary.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentActivity extends FragmentActivity {

    protected View contentView;
    /**
     * Null unless initImmersionBar is called; onDestroy destroys it only when it was set.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Body container that receives the subclass layout, and the top bar container that hidenTopBar
     * removes from the layout.
     */
    private LinearLayout layoutBody, layoutTopBar;

    @BindView(R.id.tv_item_left)
    TextView tvLeft;
    @BindView(R.id.tv_item_center)
    TextView tvCenter;
    @BindView(R.id.tv_item_right)
    TextView tvRight;
    /**
     * Public so subclasses and outside code can reach it; it stays null until ButterKnife.bind
     * runs in onCreate.
     */
    @BindView(R.id.base_smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    private Unbinder unbinder;

    //===========================生命周期==============================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        AppManager.getAppManager().addActivity(this);
        // Registered before the views are bound, which is why Event checks the refresh layout for
        // null.
        MyApplication.getEventBus().register(this);
        //设置状态栏颜色
        StatusBarUtil.setColor(this, Res.getColor(R.color.main_color), 0);
        // Both containers are looked up in the base layout directly, so they exist before the
        // subclass layout is added.
        layoutTopBar = findViewById(R.id.durian_head_layout);
        layoutBody = findViewById(R.id.baseAct_body);
        // The subclass layout is added before binding so that binding sees the whole view tree.
        setContentViewId(getLayoutId());
        // Fills the bound fields; initView and the listener setup below rely on them being
        // non-null.
        unbinder = ButterKnife.bind(this);
        initView();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshData();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                onLoadMoreData();
            }
        });
    }

    /*
     * 设置layout内容
     */
    public void setContentViewId(int layoutId) {
        // Inflated with no parent, so the root's own layout params are dropped and replaced by the
        // MATCH_PARENT params below.
        contentView = getLayoutInflater().inflate(layoutId, null);
        // Clears earlier content so a second call replaces the body instead of stacking layouts.
        if (layoutBody.getChildCount() > 0) {
            layoutBody.removeAllViews();
        }
        if (contentView != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutBody.addView(contentView, params);
        }
    }

    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
    /**
     * Empty hook that onCreate does not call.
     */
    protected  void initData(){}
    /**
     * 去除标题栏
     */
    public void hidenTopBar() {
        // GONE frees the top bar's space, unlike the INVISIBLE used for the side items.
        layoutTopBar.setVisibility(View.GONE);
    }

    public TextView getLeftTextView() {
        return tvLeft;
    }

    public TextView getCenterTextView() {
        return tvCenter;
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /**
     * 设置标题名
     *
     * @param mTitle
     */
    public void setTitle(TextView tv, String mTitle) {
        tv.setText(mTitle);
    }

    public void setTitlePadding(TextView tv, int top, int bottom, int left, int right) {
        // TextView.setPadding takes left, top, right, bottom, so the arguments are reordered from
        // this method's top, bottom, left, right.
        tv.setPadding(left, top, right, bottom);
    }

    public void setTitleColor(TextView tv, int color) {
        // color is a resource id resolved through Res, not a ready color value.
        tv.setTextColor(Res.getColor(color));
    }

    /**
     * 设置背景，宽高单位为dp
     */
    public void setBackground(TextView tv, Drawable drawable, int width, int height) {
        // Width and height arrive in dp and are converted to pixels, then written into the view's
        // existing layout params, so the view must already have params.
        ViewGroup.LayoutParams p = tv.getLayoutParams();
        p.width = CommandTools.dp2px(width);
        p.height = CommandTools.dp2px(height);
        tv.setLayoutParams(p);
        tv.setBackground(drawable);
    }
    public void setPadding(TextView tv,int top, int bottom, int left, int right){
    }

    /**
     * 除去左侧按钮
     */
    public void hidenLeftMenu() {
        // INVISIBLE keeps the item's space in the bar, so the other items do not shift.
        tvLeft.setVisibility(View.INVISIBLE);
    }

    /**
     * 除去右侧按钮
     */
    public void hidenRightMenu() {
        tvRight.setVisibility(View.INVISIBLE);
    }

    /**
     * 左侧按钮点击后的动作<br>
     * 默认返回到前一个Activity
     */
    public void back(View v) {
        // Default left action only finishes this activity; the View parameter lets it serve as a
        // click handler.
        this.finish();
    }

    /**
     * 右侧按钮点击后的动作<br>
     * 默认无操作
     */
    public void clickRight(View v) {
    }

    /**
     * 设置是否支持下拉刷新
     *
     * @param flag
     */
    public void setRefreshable(boolean flag) {
        // Toggles only pull-down refresh; load-more is left as the layout has it.
        mSmartRefreshLayout.setEnableRefresh(flag);
    }

    public void onRefreshData() {
        // Default refresh loads nothing and only closes the indicator after a 1000 ms delay;
        // subclasses override it to load data.
        mSmartRefreshLayout.finishRefresh(1000);
    }

    public void onLoadMoreData() {
        // Same default for load-more: the indicator closes after 1000 ms.
        mSmartRefreshLayout.finishLoadmore(1000);
    }

    /*
     * 收到消息100时结束刷新或加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Message msg) {
        // Any other message code is ignored.
        if (msg.what == 100) {
            if (mSmartRefreshLayout != null) {
                // Refresh is checked first, so one message finishes only the refresh if both are
                // active.
                if (mSmartRefreshLayout.isRefreshing()) {
                    mSmartRefreshLayout.finishRefresh();
                } else if (mSmartRefreshLayout.isLoading()) {
                    mSmartRefreshLayout.finishLoadmore();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only when initImmersionBar ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // unbind clears the bound fields and throws if called a second time.
        unbinder.unbind();
        // Matches the register in onCreate so the bus stops delivering to a destroyed activity.
        MyApplication.getEventBus().unregister(this);
    }

}
