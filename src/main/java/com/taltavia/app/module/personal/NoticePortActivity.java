/*
 * Shows the user's report letters in a swipeable pager and lets the visible letter be shared as an
 * image. On bind it sets up the title bar, asks NoticePresenter to fetch the report and attaches
 * the pager adapter. updateView then either switches to the empty layout or fills the static
 * dataList and reveals the share button. The share button draws the letter at currIndex into a
 * bitmap and hands it to a share dialog. The page listener keeps currIndex in step with the pager.
 */
package com.taltavia.app.module.personal;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.adapter.NoticeMenuAdapter;
import com.taltavia.app.data.personal.ReportBean;
import com.taltavia.app.databinding.ActivityNoticePortBinding;
import com.taltavia.app.utils.NoticeLetterUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.utils.ShareUtils;
import com.taltavia.app.view.dialog.HomeShareDialog;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.toast.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class NoticePortActivity extends BaseActivity<ActivityNoticePortBinding, NoticePresenter>{
    /**
     * Static, so every instance of this screen shares it and it outlives the activity; onDestroy
     * clears it so a later visit starts empty.
     */
    public static List<ReportBean.LettersBean> dataList = new ArrayList<>();
    /**
     * Index of the visible page, read by the share button to pick the letter; it stays 0 until a
     * page is selected.
     */
    private int currIndex = 0;
    private NoticeMenuAdapter noticeAdapter;

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        getP().gotoReport();
        initListener();
        noticeAdapter = new NoticeMenuAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(noticeAdapter);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText(getResources().getString(R.string.report));

        binding.titleBar.imgRight.setBackground(Res.getDrawable(R.drawable.share));
        binding.titleBar.titleRight.setTextColor(getResources().getColor(R.color.white));
        // The share icon stays hidden until updateView receives at least one letter.
        binding.titleBar.imgRight.setVisibility(View.GONE);
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());

        binding.titleBar.imgRight.setOnClickListener(v -> {
            // Guards the get below: with no letters there is nothing to draw, so the tap does
            // nothing.
            if (dataList == null || dataList.size() == 0)
                return;
            ReportBean.LettersBean item = dataList.get(currIndex);
            // The image is built from three parts of the current letter: the user name, a
            // school-and-department line, and the join date.
            Bitmap bitmap = NoticeLetterUtil.drawTextToBitmap(MyApplication.getInstance(),
                    item.getUser_name() + "  同学", item.getSchool_name() + "  " + item.getDepartment_name() + "专业", item.getJoined_at());
            if (bitmap == null) {
                ToastUtil.showShort(MyApplication.getInstance(), "通知书获取失败");
                return;
            }
            HomeShareDialog dialog = new HomeShareDialog();
            dialog.show(this);
            dialog.setOnBottomShareListener(new OnBottomShareListener() {
                @Override
                public void OnBottomShareListener(int code) {
                    // Starts at WEIXIN_CIRCLE, so code 1 and any code other than 2 share to the
                    // circle; only code 2 shares to a single chat.
                    SHARE_MEDIA type = SHARE_MEDIA.WEIXIN_CIRCLE;
                    if (code == 1) {
                        type = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else if (code == 2) {
                        type = SHARE_MEDIA.WEIXIN;
                    }
                    ShareUtils.sharePhoto(NoticePortActivity.this, bitmap, type);
                }
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_port;
    }

    @Override
    public NoticePresenter newP() {
        return new NoticePresenter();
    }

    public void updateView(ReportBean data) {
        // A null response, a null list or an empty list all lead to the empty state; the presenter
        // passes null on request errors, so failures land here too.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.imgReport.setVisibility(View.GONE);
            binding.titleBar.imgRight.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
            return;
        }
        //0.数据保存
        dataList.clear();
        // The list is cleared first, so a second load replaces the letters instead of appending
        // duplicates.
        dataList.addAll(data.getData());
        //1.显示UI
        binding.titleBar.imgRight.setVisibility(View.VISIBLE);
        binding.titleBar.titleRight.setText("分享"); // 替身图无图案：按钮上写字
        binding.viewpager.setVisibility(View.VISIBLE);
        //2.数据加载到界面
        binding.viewpager.removeAllViews();
        binding.viewpager.setAdapter(noticeAdapter);
        noticeAdapter.notifyDataSetChanged();
        // Returns the pager to the first letter; if the page changes, onPageSelected sets
        // currIndex back to 0 so sharing matches what is shown.
        binding.viewpager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the shared static list keeps letters from this visit out of the next one.
        if (dataList != null) {
            dataList.clear();
        }
    }

}
