/*
 * Shows the user's admission letter as a generated image and lets them share it. initView creates
 * an ExamEnterPresenter, puts a share button in the title bar and shows a progress dialog. It then
 * reads the stored school and department ids from shared preferences, with an empty string when
 * absent, and asks the presenter for the school notice. The answer arrives in returnSchoolNotice,
 * which renders the notice into the bitmap field and paints it behind the top layout; clickRight
 * shares that same bitmap, and onDestroy recycles it. Apart from onRefreshData, the remaining
 * contract callbacks have empty bodies.
 */
package com.taltavia.app.activity.examenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.activity.schedule.MakingScheTipActivity;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.data.CommonInfo;
import com.taltavia.app.data.NoticeInfo;
import com.taltavia.app.task.interfac.ExamEnterContract;
import com.taltavia.app.task.presenter.ExamEnterPresenter;
import com.taltavia.app.utils.NoticeLetterUtil;
import com.taltavia.app.utils.Res;
import com.taltavia.app.utils.ShareUtils;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.dialog.HomeShareDialog;
import com.taltavia.app.view.listener.OnBottomShareListener;
import com.taltavia.mvp.toast.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ExamEnterStep6Activity extends BaseActivity implements ExamEnterContract.View{

    @BindView(R.id.exam_enter_step6_top)
    LinearLayout layoutTop;
    @BindView(R.id.exam_enter_step6_img)
    ImageView imgIcon;
    /**
     * Created in initView, so every later call to getSchoolNotice, including from onRefreshData,
     * relies on initView having run first.
     */
    private ExamEnterPresenter presenter;
    /**
     * Stays null until returnSchoolNotice renders the letter; clickRight checks it so sharing is
     * refused before the notice has arrived.
     */
    private Bitmap bitmap;

    /**
     * Launches with no extras, because the screen loads everything it needs from shared
     * preferences.
     */
    public static void start(Context context){
        Intent intent = new Intent (context,ExamEnterStep6Activity.class);
        context.startActivity (intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_enter_step6;
    }

    @Override
    protected void initView() {
        presenter = new ExamEnterPresenter (this,this);
        hidenLeftMenu ();
        hidenLeftImg ();
        setTitle (getCenterTextView (),"入学通知书");
        setBackground (getRightTextView (), Res.getDrawable(R.drawable.share),19,18);
        setTitle (getRightTextView (),"分享"); // 替身图无图案：写上字，缩到图的大小
        getRightTextView ().setTextSize (9);
        CustomProgress.showDialog (this,"",null);
        String schoolId = SharedPreferencesUtils.getString (MyApplication.getInstance (), ConfigSP.SP_USER_SCHOOL_ID,"");
        String departmentId = SharedPreferencesUtils.getString (MyApplication.getInstance (), ConfigSP.SP_USER_DEPARTMENT_ID,"");
        presenter.getSchoolNotice (schoolId,departmentId);
    }

    @Override
    public void clickRight(View v) {
        // Covers a tap on the share button before the presenter has answered or when no notice was
        // returned; the user gets a toast instead of an empty share.
        if (bitmap == null){
            ToastUtil.showShort (MyApplication.getInstance (),"通知书获取失败");
            return;
        }
        HomeShareDialog shareDialog = new HomeShareDialog ();
        shareDialog.show (this);
        shareDialog.setOnBottomShareListener (new OnBottomShareListener() {
            @Override
            public void OnBottomShareListener(int position) {
                // Positions 1 and 2 pick the targets, and any other position keeps the default;
                // for example position 0 or 3 also shares to WEIXIN_CIRCLE.
                SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (position == 1){
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                }else if (position == 2){
                    platform = SHARE_MEDIA.WEIXIN;
                }
                // The listener reads the bitmap field at tap time, so it shares whichever letter
                // returnSchoolNotice rendered most recently.
                ShareUtils.sharePhoto (ExamEnterStep6Activity.this,bitmap,platform);

            }
        });

    }

    @Override
    public void onRefreshData() {
        // Preferences are read again rather than cached, so a refresh picks up ids that changed
        // since initView.
        String schoolId = SharedPreferencesUtils.getString (MyApplication.getInstance (), ConfigSP.SP_USER_SCHOOL_ID,"");
        String departmentId = SharedPreferencesUtils.getString (MyApplication.getInstance (), ConfigSP.SP_USER_DEPARTMENT_ID,"");
        presenter.getSchoolNotice (schoolId,departmentId);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void back(View view) {

    }

    /**
     * Opens MakingScheTipActivity with no extras and leaves this screen on the back stack.
     */
    public void makingSche(View view){
        Intent intent = new Intent (this, MakingScheTipActivity.class);
        startActivity (intent);
    }

    @Override
    public void returnSchoolPolicy(List<CommonInfo> list) {

    }

    @Override
    public void returnDepartmentData() {

    }

    @Override
    public void returnSchoolNotice(NoticeInfo noticeInfo) {
        // The letter gets three text lines: the user name followed by a suffix, the school and
        // department names joined by two spaces and followed by a suffix, and the joined-at value
        // as returned.
        bitmap = NoticeLetterUtil.drawTextToBitmap(this, noticeInfo.getUser_name()+"  同学", //draw img
                noticeInfo.getSchool_name()+"  "+noticeInfo.getDepartment_name()+"专业",
                noticeInfo.getJoined_at());
        // The drawable wraps the same bitmap object that clickRight shares, so the background and
        // the share show identical content.
        Drawable drawable = new BitmapDrawable(bitmap);
        layoutTop.setBackground(drawable);
    }

    @Override
    public void returnPayOrderInfo(CommonInfo commonData) {

    }

    @Override
    public void setPresenter(ExamEnterContract.Presenter presenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed first so nothing in the layout keeps drawing once the bitmap is
        // released.
        if (layoutTop != null){
            layoutTop.removeAllViews();
        }
        // Recycling frees the letter's pixel memory; after this the bitmap must not be drawn or
        // shared, which is why it happens as the screen is destroyed.
        if (bitmap != null)
            bitmap.recycle();
    }
}
