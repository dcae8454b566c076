/*
 * Screen where the user writes a comment and publishes it. The right title-bar button checks the
 * text, shows a progress dialog and passes three values to CourseCategoryPresenter.sendComments:
 * the comment type and target id from the launching intent, and the typed text. The presenter
 * answers through the CourseCategoryContract.View callbacks. Only returnSendComments acts, by
 * closing the screen; the other callbacks are empty because this screen requests nothing else.
 */
package com.taltavia.app.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.base.BaseActivity;
import com.taltavia.app.data.PostsCommentsData;
import com.taltavia.app.data.ReturnPostsComments;
import com.taltavia.app.data.course.CourseCategoryInfo;
import com.taltavia.app.data.course.CoursesInfo;
import com.taltavia.app.data.course.SubjectsInfo;
import com.taltavia.app.data.course.UnitsInfo;
import com.taltavia.app.task.interfac.CourseCategoryContract;
import com.taltavia.app.task.presenter.CourseCategoryPresenter;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.mvp.toast.ToastUtil;
import com.taltavia.mvp.util.SoftInputUtils;

/**
 * 功能描述：写评论页面
 */
public class CommentActivity extends BaseActivity implements CourseCategoryContract.View {

    @BindView(R.id.comment_content)
    EditText edtContent;

    /**
     * Created in initView with this activity as both context and view, so clickRight depends on
     * initView having run first.
     */
    private CourseCategoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        presenter = new CourseCategoryPresenter(this, this);

        // The left bar button gets the back drawable sized 16 by 14 through setBackground.
        setBackground(getLeftTextView(), Res.getDrawable(R.drawable.img_top_back), 16, 14);
        getLeftTextView().setTextSize(7); // 替身图无箭头：“返回”两字缩到图的大小
        setTitleColor(getLeftTextView(), R.color.white);

        setTitle(getCenterTextView(), "写评论");
        TextView tvRight = getRightTextView();
        setTitle(tvRight, "发布");
        tvRight.setGravity(Gravity.CENTER);
        setTitleColor(tvRight, R.color.white);
    }

    @Override
    public void clickRight(View v) {
        // 发布
        String strContent = edtContent.getText().toString();
        // Empty text stops here with a toast, before the dialog is shown. TextUtils.isEmpty only
        // catches null or zero length, so whitespace-only text passes and is sent.
        if (TextUtils.isEmpty(strContent)) {
            ToastUtil.showShort(MyApplication.getInstance(), "评论不能为空");
            return;
        }

        // The 'comment_type' and 'id' extras are read from the launching intent at send time, and
        // a launch without them passes null for that value.
        CustomProgress.showDialog(this, "", null);
        // 发评论
        presenter.sendComments(getIntent().getStringExtra("comment_type"), getIntent().getStringExtra("id"), strContent);
    }

    @Override
    public void setPresenter(CourseCategoryContract.Presenter presenter) {

    }

    @Override
    public void returnCourseIntros(CoursesInfo courseIntroInfo) {

    }

    @Override
    public void returnUnitList(UnitsInfo unitInfo) {

    }

    @Override
    public void returnCourseDetail(SubjectsInfo subjectInfo) {

    }

    @Override
    public void returnSubjectList(CourseCategoryInfo subjectCategoryInfo) {

    }

    @Override
    public void returnPostsComments(ReturnPostsComments postsCommentsListInfo) {

    }

    /**
     * Success callback from sendComments; the returned comment data is not used, the screen just
     * closes.
     */
    @Override
    public void returnSendComments(PostsCommentsData postsCommentsInfo) {
        // 发送成功
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops, including after finish, so it does not
        // stay up over the previous screen.
        SoftInputUtils.hideSoftInput(this);
    }
}
