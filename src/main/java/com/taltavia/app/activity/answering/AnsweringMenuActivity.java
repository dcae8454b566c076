/*
 * Runs an answering session as a ViewPager of AnsweringMenuAdapter pages, driven from outside
 * through local broadcasts: start, next, jump to an index, commit and view answers each map to one
 * pager action. The questions live in the static QuestionsFragment.mQuestionlist, which this
 * activity reads to decide whether to start, submit to ScoreResultActivity, or ask before leaving;
 * a checkeNum of -1 counts as unanswered. The receiver is registered in initView and unregistered
 * in onDestroy, where the pager is also nulled, which is why the pager methods check for null.
 */
package com.taltavia.app.activity.answering;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.adapter.AnsweringMenuAdapter;
import com.taltavia.app.base.BaseFragmentActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.module.videoplayer.QuestionsFragment;
import com.taltavia.app.utils.CommandTools;
import com.taltavia.app.utils.Res;
import com.taltavia.app.utils.SharedPreferencesUtils;
import com.taltavia.app.view.dialog.AnsweringTipDialog;
import com.taltavia.app.view.dialog.QuestionCardDialog;
import com.taltavia.mvp.toast.ToastUtil;
import com.jaeger.library.StatusBarUtil;

/**
 * 答题首页
 */

public class AnsweringMenuActivity extends BaseFragmentActivity {


    /**
     * Static, so it outlives this activity and is shared by all instances; only onPageSelected
     * updates it, and it is not reset when a new session opens.
     */
    public static int currentIndex = 0;

    @BindView(R.id.answering_menu_viewpager)
    ViewPager viewPager;

    public static void load(Context context) {
        Intent intent = new Intent(context, AnsweringMenuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private AnsweringMenuAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answering_menu;
    }

    @Override
    protected void initView() {

        setRefreshable(false);
        StatusBarUtil.setColor(this, Res.getColor(R.color.main_color), 0);

        hidenTopBar();

        viewPager.setCurrentItem(0);
        pagerAdapter = new AnsweringMenuAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Local broadcasts stay inside the app process; the five actions below are the only
        // commands the receiver reacts to.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("taltavia.startanswering");
        filter.addAction("taltavia.jumptonext");
        filter.addAction("taltavia.jumptopage");
        filter.addAction("taltavia.commit");
        filter.addAction("taltavia.viewanswer");
        lbm.registerReceiver(mMessageReceiver, filter);
        initDataList();
    }

    /**
     * Re-attaches the adapter and returns to page 0; the tip dialog then shows on each visit until
     * its listener fires and stores the flag as false.
     */
    public void initDataList() {
        if (viewPager == null) {
            return;
        }
        // Removing the views and setting the adapter again makes the pager rebuild its pages from
        // the adapter.
        viewPager.removeAllViews();

        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        boolean flag = SharedPreferencesUtils.getBoolean(this, ConfigSP.SP_ANSWERING_FIRST, true);
        if (flag) {
            final AnsweringTipDialog dialog = new AnsweringTipDialog(this);
            dialog.show();
            dialog.setOnBottomShareListener(position -> SharedPreferencesUtils.saveBoolean(this, ConfigSP.SP_ANSWERING_FIRST, false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Refreshes the adapter, then rebuilds the pages and returns to page 0, as initDataList does
     * but without the tip dialog.
     */
    public void viewAnswer() {
        pagerAdapter.notifyDataSetChanged();

        if (viewPager == null) {
            return;
        }
        viewPager.removeAllViews();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    public void jumpToNext() {
        if (viewPager == null) {
            return;
        }
        int position = viewPager.getCurrentItem();
        // ViewPager clamps the index to its page range, so on the last page this stays put.
        viewPager.setCurrentItem(position + 1);
    }

    public void jumpToPage(int index) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(index);
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("taltavia.startanswering")) {
                // With no questions it shows a toast and stays; otherwise it moves one page on,
                // e.g. from page 0 to page 1.
                if (null == QuestionsFragment.mQuestionlist || QuestionsFragment.mQuestionlist.size() == 0) {
                    ToastUtil.showShort(MyApplication.getInstance(), "暂无试题");
                    return;
                }
                jumpToNext();
            } else if (intent.getAction().equals("taltavia.jumptonext")) {
                jumpToNext();
            } else if (intent.getAction().equals("taltavia.jumptopage")) {
                // A missing "index" extra gives 0, the first page.
                int index = intent.getIntExtra("index", 0);
                jumpToPage(index);
            } else if (intent.getAction().equals("taltavia.commit")) {
                checkIfAnsweringComplete();
            } else if (intent.getAction().equals("taltavia.viewanswer")) {
                viewAnswer();
            }


        }
    };

    /**
     * With a null or empty list it returns without any feedback. Example: three questions with
     * checkeNum 2, -1, 0 stop the loop at the second, so a confirmation dialog appears and only
     * callback position 1 opens the result screen; with no -1 the result screen opens at once.
     */
    public void checkIfAnsweringComplete() {
        //Result页面
        if (null == QuestionsFragment.mQuestionlist || QuestionsFragment.mQuestionlist.size() == 0) {
            return;
        }
        boolean flag = false;
        int len = QuestionsFragment.mQuestionlist.size();
        for (int i = 0; i < len; i++) {
            if (QuestionsFragment.mQuestionlist.get(i).getCheckeNum() == -1) {
                flag = true;
                break;
            }
        }
        if (flag) {
            CommandTools.showDialog(AnsweringMenuActivity.this, "继续做题", "交卷", "还有试题未答完，是否交卷", new CommandTools.CallBack() {
                @Override
                public void callback(int pos) {
                    if (pos == 1) {
                        // The list is static and can change while the dialog is open, so it is
                        // checked again before submitting.
                        if (null == QuestionsFragment.mQuestionlist || QuestionsFragment.mQuestionlist.size() == 0) {
                            ToastUtil.showShort(MyApplication.getInstance(), "当前没有题目，不需要交卷");
                            return;
                        }
                        Intent intent = new Intent(AnsweringMenuActivity.this, ScoreResultActivity.class);
                        startActivity(intent);
                    }
                }
            });
        } else {
            Intent intent = new Intent(AnsweringMenuActivity.this, ScoreResultActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 返回键
     *
     * @param v
     */
    @Override
    public void back(View v) {
        checkQuestionList();
    }

    /**
     * 答题卡界面
     *
     * @param v
     */
    public void toAnsweringCard(View v) {
        if (null == QuestionsFragment.mQuestionlist || QuestionsFragment.mQuestionlist.size() == 0) {
            ToastUtil.showShort(MyApplication.getInstance(), "暂无试题");
            return;
        }
        QuestionCardDialog dialog = new QuestionCardDialog(AnsweringMenuActivity.this);
        dialog.show();
        dialog.setOnClickListener(new QuestionCardDialog.OnClickListener() {
            @Override
            public void onClick(int position) {
                // Any tap in the question card leads to the completion check; the tapped position
                // is not used.
                checkIfAnsweringComplete();
            }
        });

    }


    /**
     * Three checks run in order: any committed question finishes at once; otherwise any unanswered
     * one asks before exit; otherwise any uncommitted one asks. Example: two answered, uncommitted
     * questions pass the first two loops and stop the third at the first, so the second dialog
     * shows; only an empty list reaches the plain finish.
     */
    public void checkQuestionList() {
        boolean flag = false;
        int len = QuestionsFragment.mQuestionlist.size();
        for (int i = 0; i < len; i++) {
            if (QuestionsFragment.mQuestionlist.get(i).isCommited()) {
                flag = true;
                break;
            }
        }
        if (flag) {
            AnsweringMenuActivity.this.finish();
            return;
        }

        flag = false;
        len = QuestionsFragment.mQuestionlist.size();
        for (int i = 0; i < len; i++) {
            if (QuestionsFragment.mQuestionlist.get(i).getCheckeNum() == -1) {
                flag = true;
                break;
            }
        }
        if (flag) {
            CommandTools.showDialog(this, "退出", "继续答题", "还有试题未答完，是否退出", new CommandTools.CallBack() {
                @Override
                public void callback(int pos) {
                    // Callback position 0 exits, and any other position keeps the session open.
                    if (pos == 0) {
                        AnsweringMenuActivity.this.finish();
                    }

                }
            });
            return;
        }

        flag = false;
        len = QuestionsFragment.mQuestionlist.size();
        for (int i = 0; i < len; i++) {
            if (!QuestionsFragment.mQuestionlist.get(i).isCommited()) {
                flag = true;
                break;
            }
        }
        if (flag) {
            CommandTools.showDialog(this, "退出", "回到答题", "当前答题未提交，是否退出", new CommandTools.CallBack() {
                @Override
                public void callback(int pos) {
                    if (pos == 0) {
                        AnsweringMenuActivity.this.finish();
                    }

                }
            });
            return;
        }
        AnsweringMenuActivity.this.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through back(null), so the system never finishes this
        // activity directly on that key.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            back(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (viewPager != null) {
            viewPager.removeAllViews();
            // After this the pager methods return early through their null checks.
            viewPager = null;
        }
    }

}
