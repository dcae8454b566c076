/*
 * Base activity for the app's screens. On creation it drops the title bar, registers itself with
 * the ActivityManager singleton and caches the application object, and on destruction it
 * unregisters itself. It reads the logged-in user's token, id, nickname and login state through
 * SPUtils, and wraps common transactions on the support fragment manager. It also offers helpers
 * for show and hide animations, keeping the screen on, starting activities and showing or hiding
 * the soft keyboard. A touch that no view consumes hides the keyboard.
 */
package com.taltavia.app.m3u8;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.taltavia.app.MyApplication;
import com.taltavia.app.utils.SPUtils;

@SuppressLint("HandlerLeak")
public class BaseActivity extends FragmentActivity {
    /**
     * Short aliases for the View visibility values, used with setVisibility in this class and open
     * to subclasses.
     */
    public static final int G = View.GONE;
    public static final int I = View.INVISIBLE;
    public static final int V = View.VISIBLE;
    public String myTag;
    public MyApplication myApp;
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration here is paired with removal in onDestroy, so each activity added to
        // ActivityManager is taken out again when it is destroyed.
        ActivityManager.getInstance().addActivity(this);
        myApp = (MyApplication) getApplication();
    }

    /**
     * Each of these getters reads one key of the UserInfo store through SPUtils, with an empty
     * string as the last argument; the String cast throws ClassCastException if the stored value
     * has another type.
     */
    public String getToken() {
        return (String) SPUtils.get(this, "UserInfo", "Token", "");
    }

    public String getLoginUserId() {
        return (String) SPUtils.get(this, "UserInfo", "id", "");
    }

    public String getNickName() {
        return (String) SPUtils.get(this, "UserInfo", "nickname", "");
    }

    public String getLoginState() {
        return (String) SPUtils.get(this, "UserInfo", "loginState", "");
    }

    /**
     * These methods are empty in this class, and subclasses override them to show or dismiss
     * progress and to handle clicks.
     */
    public void showProgress(boolean isCancle) {
    }

    public void dimissProgress() {
    }

    public void onClick(View v) {
    }

    /**
     * @param isShow 弹出/隐藏动画
     */
    public void viewAnim(final View view, Animation mAnim, final boolean isShow) {
        // The listener clears the finished animation from the view so the view no longer holds it.
        mAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }
        });
        // isShow chooses the final visibility: true leaves the view VISIBLE and false makes it
        // GONE, and in both cases the given animation is started first.
        if (!isShow) {
            view.startAnimation(mAnim);
            view.setVisibility(G);
        } else {
            view.startAnimation(mAnim);
            view.setVisibility(V);
        }
    }

    /**
     * 防止锁屏
     */
    public final void setScreenPropery() {
        // FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 不锁屏
        // requestWindowFeature must run before the content view is set, otherwise Android throws,
        // so call this method early in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
    }

    /****************
     * Fragments
     *****************/
    //加载fgs
    public void replaceFragment(int replaceViewId, Fragment replaceFragment, boolean addToBackStack, String tag) {
        // Each fragment helper also refreshes the fragmentManager field as a side effect.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(replaceViewId, replaceFragment, tag);
        // Adding the transaction to the back stack with no name lets Back reverse it; without it,
        // the replaced fragment stays removed.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commit() schedules the transaction instead of running it at once, and it throws
        // IllegalStateException if called after the activity has saved its state.
        transaction.commit();
    }

    public void addFragment(int replaceViewId, Fragment replaceFragment, boolean addToBackStack, String tag) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(replaceViewId, replaceFragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    //添加并隐藏fg
    public void addhideFragment(int replaceViewId, Fragment replaceFragment, boolean addToBackStack, String tag) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(replaceViewId, replaceFragment, tag);
        // The fragment is added and hidden in one transaction, so it is attached but not displayed
        // until showFragment or hideAndshowFragment shows it.
        transaction.hide(replaceFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    //显示fg
    public void showFragment(Fragment replaceFragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(replaceFragment);
        transaction.commit();
    }

    //隐藏fg
    public void hideFragment(Fragment replaceFragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(replaceFragment);
        transaction.commit();
    }

    //隐藏+显示fg
    public void hideAndshowFragment(Fragment HFragment, Fragment replaceFragment) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding and showing in one transaction switches between two fragments that are already
        // added, in a single step and without destroying either one.
        transaction.hide(HFragment);
        transaction.show(replaceFragment);
        transaction.commit();
    }

    /*************************
     * 界面跳转
     *************************/

    public static void startActivity(Activity context, Class<?> clazz, boolean finished) {
        // Starts clazz from the given activity; if finished is true the caller finishes right
        // after, so Back does not return to it.
        Intent i = new Intent(context, clazz);
        context.startActivity(i);
        if (finished) {
            context.finish();
        }
    }

    public static void startActivityForResult(Activity context, Class<?> clazz, boolean finished) {
        Intent i = new Intent(context, clazz);
        // The request code is fixed at 100, so the result reaches the caller's onActivityResult
        // with that code.
        context.startActivityForResult(i, 100);
        if (finished) {
            context.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * 点击隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Activity.onTouchEvent runs only for touches that no view consumed, so an ACTION_DOWN on
        // empty space hides the keyboard, and the event still goes on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The checks skip hiding when no view has focus or when the focused view has no window
            // token.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    //隐藏键盘
    public void hideKeyBoard(EditText ed_input) {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        inputManager.hideSoftInputFromWindow(ed_input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //显示键盘
    public void showKeyBoard(EditText ed_input) {
        // The field is made focusable and given focus first, because showSoftInput acts on the
        // view that holds input focus.
        ed_input.setFocusable(true);
        ed_input.setFocusableInTouchMode(true);
        ed_input.requestFocus();

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for a normal show rather than a forced one.
        inputManager.showSoftInput(ed_input, 0);
    }
}
