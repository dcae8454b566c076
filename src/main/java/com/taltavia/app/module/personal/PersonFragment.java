/*
 * Shows the stored user's profile in a fragment, reading UserInfo through SpChangeObjectUtils.
 * bindUI sets up a horizontal tag list and the click handlers, then updateView fills in the
 * avatar, name and tags. updateView runs again when the fragment is shown after being hidden. It
 * also runs, through PersonalPresenter, when an EventSavePersonInfo with its flag set arrives.
 * onStart registers that listener, which stays active until the fragment stops. Most buttons only
 * start another activity; the reward button opens a share dialog instead.
 */
package com.taltavia.app.module.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.taltavia.app.R;
import com.taltavia.app.activity.im.ConnServerActivity;
import com.taltavia.app.data.TagBean;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.databinding.FragmentPersonBinding;
import com.taltavia.app.module.history.HistoryActivity;
import com.taltavia.app.module.order.OrderActivity;
import com.taltavia.app.module.setting.SettingActivity;
import com.taltavia.app.utils.ShareUtils;
import com.taltavia.app.view.dialog.HomeShareDialog;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.taltavia.app.widgets.glide.ImageLoader;
import com.taltavia.mvp.base.BaseFragment;
import com.taltavia.mvp.util.SpChangeObjectUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class PersonFragment extends BaseFragment<FragmentPersonBinding, PersonalPresenter> {
    /**
     * Created in bindUI before the first updateView call; it must exist by then, because
     * updateView passes the stored tags to it.
     */
    private PersonTagAdapter adapter;

    public static PersonFragment newInstance() {
        // The Bundle is empty; it is set so that getArguments() returns a Bundle rather than null.
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new PersonTagAdapter(context);
        binding.tagLayout.setAdapter(adapter);
        binding.tagLayout.setLayoutManager(linearLayoutManager);
        // Runs only after the adapter is attached, because updateView may hand tags to it.
        updateView();
        initListener();
    }

    private void initListener() {
        //头部放大
        binding.pullScrollView.setHeader(binding.personalBackgroundImage);
        //编辑个人资料页面
        binding.personHead.setOnClickListener((v) -> {
            Intent editIntent = new Intent(context, PersonDetailActivity.class);
            startActivity(editIntent);
        });
        binding.gotoSetting.setOnClickListener((v) -> {
            Intent editIntent = new Intent(context, PersonDetailActivity.class);
            startActivity(editIntent);
        });
        //消息
        binding.notice.setOnClickListener((v) -> {
            Intent editIntent = new Intent(context, NoticePortActivity.class);
            startActivity(editIntent);
        });
        //历史列表
        binding.history.setOnClickListener((v) -> {
            Intent historyIntent = new Intent(context, HistoryActivity.class);
            historyIntent.putExtra("type", "history");
            startActivity(historyIntent);
        });
        //下载列表
        binding.dowload.setOnClickListener((v) -> {
            // The download entry is not wired to a screen; it only shows a toast.
            Toast.makeText(context, "暂未开放,敬请期待哦~", Toast.LENGTH_SHORT).show();
        });
        //订单页面
        binding.order.setOnClickListener(v -> {
            Intent orderIntent = new Intent(context, OrderActivity.class);
            startActivity(orderIntent);
        });
        //奖励:弹出分享
        binding.prize.setOnClickListener(v -> {
            HomeShareDialog dialog = new HomeShareDialog();
            dialog.setOnBottomShareListener(new OnBottomShareListener() {
                @Override
                public void OnBottomShareListener(int type) {
                    SHARE_MEDIA share_media;
                    // Dialog type 1 shares to SHARE_MEDIA.WEIXIN_CIRCLE; any other value falls
                    // back to SHARE_MEDIA.WEIXIN.
                    if (type == 1) {
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    } else {
                        share_media = SHARE_MEDIA.WEIXIN;
                    }
                    ShareUtils.shareWeb(context,
                            "http://share.example/",
                            ShareUtils.title,
                            ShareUtils.text,
                            ShareUtils.imageurl,
                            R.drawable.share_icon,
                            share_media);
                }
            });
            dialog.show(context);
        });
        //设置页面
        binding.setting.setOnClickListener(v -> {
            Intent setIntent = new Intent(context, SettingActivity.class);
            startActivity(setIntent);
        });
        //在线帮助
        binding.help.setOnClickListener(v -> {
            ConnServerActivity.start(context);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions keep the existing view, so the profile is refreshed when the
        // fragment becomes visible again, picking up edits made while it was hidden.
        if (!hidden) {
            updateView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    public PersonalPresenter newP() {
        return new PersonalPresenter();
    }

    public void updateView() {
        UserInfo userInfo = SpChangeObjectUtils.getObject(context, UserInfo.class);
        // With no stored user, the views keep their layout defaults or their previous values.
        if (userInfo == null) {
            return;
        }
        String path = userInfo.getAvatar();
        ImageLoader.getInstance().loadCircleImage(path, R.drawable.personal_head_placeholder, binding.personalHeadIcon);
        binding.personalName.setText(userInfo.getName());
        List<TagBean> tagBeanList = userInfo.getTags();
        // A null or empty tag list shows the tagSetting view instead of the list; otherwise the
        // list is shown and filled through the adapter.
        if (tagBeanList == null || tagBeanList.size() == 0) {
            binding.tagSetting.setVisibility(View.VISIBLE);
            binding.tagLayout.setVisibility(View.GONE);
        } else {
            binding.tagSetting.setVisibility(View.GONE);
            binding.tagLayout.setVisibility(View.VISIBLE);
            adapter.setData(userInfo.getTags());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's bus subscription ends at STOP, so it is registered again on every start
        // to keep receiving save events after returning to the fragment.
        getP().registerEvent();
    }
}
