/*
 * Builds and optionally starts property animations on a View for alpha, scale, rotation and
 * translation. Every get method passes one View property name from the constants to
 * ObjectAnimator.ofFloat, sets the duration and, in the overloads taking startDelay, a start
 * delay, then returns the animator unstarted. Each matching start method calls it and starts the
 * result at once. Scaling is the one case that combines two animators, playing scaleX and scaleY
 * together in an AnimatorSet. getCirculationAnim adds repeat settings to an animator before it
 * starts, and the XML methods inflate an animator resource and bind it to a view.
 */
package com.taltavia.app.helper;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AnimatorRes;
import android.view.View;

/**
 * 封装常用的View动画效果（透明度，缩放，旋转，位移）
 */
public class MyAnimatorHelper {

    /**
     * Property names handed to ObjectAnimator.ofFloat, which animates them by calling the matching
     * View setter such as setAlpha, so each string must match a View property name exactly.
     */
    private static final String ALPHA = "alpha";  //透明度
    private static final String SCALE_X = "scaleX";  //缩放分为X和Y
    private static final String SCALE_Y = "scaleY";  //缩放分为X和Y
    private static final String ROTATION = "rotation";  //整体旋转
    private static final String ROTATION_X = "rotationX";  //旋转X轴
    private static final String ROTATION_Y = "rotationY";  //旋转Y轴
    private static final String TRANSLATION_X = "translationX";  //平移X轴
    private static final String TRANSLATION_Y = "translationY";  //平移Y轴
    //设置循环属性并开始动画
    public static void startCirculationAnim(ObjectAnimator mAnim, int RepeatMode, int mRepeatCount) {
        //设置循环属性
        mAnim = getCirculationAnim(mAnim, RepeatMode, mRepeatCount);
        //开始动画
        mAnim.start();
    }

    //设置循环属性
    public static ObjectAnimator getCirculationAnim(ObjectAnimator mAnim, int RepeatMode, int mRepeatCount) {
        // A count of n plays the animation n more times after the first run, so 2 gives three runs
        // in all, while ObjectAnimator.INFINITE repeats until the animator is cancelled.
        mAnim.setRepeatCount(mRepeatCount);//动画的重复次数：ObjectAnimator.INFINITE  无限 ,设置其他数字则循环几次

        //设置动画重复模式
        mAnim.setRepeatMode(RepeatMode);
        // Returns the same animator it was given, changed in place, so the caller's reference and
        // the result are one object; with REVERSE mode and count 1, an alpha animation of (0f, 1f)
        // plays 0 to 1 and then 1 to 0.
        return mAnim;
    }

    //开始透明渐变动画(x---->y)
    public static void startAlphaAnim(View view, long duration, float... values) {
        // The new animator is started and not returned, so the caller has no handle to cancel it;
        // getAlphaAnim returns one instead.
        getAlphaAnim(view, duration, values).start();
    }

    //开始透明渐变动画(x---->y)
    public static void startAlphaAnim(View view, long duration, long startDelay, float... values) {
        getAlphaAnim(view, duration, startDelay, values).start();
    }

    //透明度渐变动画(x---->y)
    public static ObjectAnimator getAlphaAnim(View view, long duration, float... values) {
        // With one value the animation runs from the view's current alpha to that value; with two
        // or more the values are keyframes spread evenly over the duration, so (0f, 1f) over 300
        // ms fades the view in from invisible to opaque.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ALPHA, values);
        anim.setDuration(duration);
        return anim;
    }

    //透明度渐变动画(x---->y)
    public static ObjectAnimator getAlphaAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ALPHA, values);
        anim.setDuration(duration);
        // The delay is counted in milliseconds from start() until the first frame, in the same
        // unit as the duration.
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始缩放动画
    public static void startScaleAnim(View view, long duration, float... values) {
        AnimatorSet set = new AnimatorSet();
        // ScaleX and scaleY are built from the same values and played together through
        // play().with(), so the view scales evenly; for example (1f, 1.2f) grows it by a fifth in
        // both directions.
        set.play(getScaleXAnim(view, duration, values)).with(getScaleYAnim(view, duration, values));
        set.start();
    }

    //开始缩放动画()
    public static void startScaleAnim(View view, long duration, long startDelay, float... values) {
        AnimatorSet set = new AnimatorSet();
        set.play(getScaleXAnim(view, duration, values)).with(getScaleYAnim(view, duration, values));
        // The delay goes on the set, while both children come from the overloads without a delay,
        // so the two halves wait the same time and stay in step.
        set.setStartDelay(startDelay);
        set.start();
    }

    //开始X轴缩放动画
    public static void startScaleXAnim(View view, long duration, float... values) {
        getScaleXAnim(view, duration, values).start();
    }

    //开始X轴缩放动画
    public static void startScaleXAnim(View view, long duration, long startDelay, float... values) {
        getScaleXAnim(view, duration, startDelay, values).start();
    }

    //X轴缩放动画
    public static ObjectAnimator getScaleXAnim(View view, long duration, float... values) {
        // A scale of 1 is the view's normal size, and scaling happens about the view's pivot,
        // which is its centre by default.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, SCALE_X, values);
        anim.setDuration(duration);
        return anim;
    }

    //X轴缩放动画
    public static ObjectAnimator getScaleXAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, SCALE_X, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始Y轴缩放动画
    public static void startScaleYAnim(View view, long duration, float... values) {
        getScaleYAnim(view, duration, values).start();
    }

    //开始Y轴缩放动画
    public static void startScaleYAnim(View view, long duration, long startDelay, float... values) {
        getScaleYAnim(view, duration, startDelay, values).start();
    }

    //Y轴缩放动画
    public static ObjectAnimator getScaleYAnim(View view, long duration, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, SCALE_Y, values);
        anim.setDuration(duration);
        return anim;
    }

    //Y轴缩放动画
    public static ObjectAnimator getScaleYAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, SCALE_Y, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始旋转动画
    public static void startRotationAnim(View view, long duration, float... values) {
        getRotationAnim(view, duration, values).start();
    }

    //开始旋转动画
    public static void startRotationAnim(View view, long duration, long startDelay, float... values) {
        getRotationAnim(view, duration, startDelay, values).start();
    }

    //旋转动画
    public static ObjectAnimator getRotationAnim(View view, long duration, float... values) {
        // Values are degrees about the view's pivot in the screen plane; for example (0f, 360f)
        // makes one full clockwise turn.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION, values);
        anim.setDuration(duration);
        return anim;
    }

    //旋转动画
    public static ObjectAnimator getRotationAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始X轴旋转动画
    public static void startRotationXAnim(View view, long duration, float... values) {
        getRotationXAnim(view, duration, values).start();
    }

    //开始X轴旋转动画
    public static void startRotationXAnim(View view, long duration, long startDelay, float... values) {
    getRotationXAnim(view, duration, startDelay, values).start();
}

    //X轴旋转动画
    public static ObjectAnimator getRotationXAnim(View view, long duration, float... values) {
        // RotationX tilts the view in 3D about its horizontal axis, so a value of 90f shows it
        // edge-on.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION_X, values);
        anim.setDuration(duration);
        return anim;
    }

    //X轴旋转动画
    public static ObjectAnimator getRotationXAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION_X, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始Y轴旋转动画
    public static void startRotationYAnim(View view, long duration, float... values) {
        getRotationYAnim(view, duration, values).start();
    }

    //开始Y轴旋转动画
    public static void startRotationYAnim(View view, long duration, long startDelay, float... values) {
        getRotationYAnim(view, duration, startDelay, values).start();
    }

    //Y轴旋转动画
    public static ObjectAnimator getRotationYAnim(View view, long duration, float... values) {
        // RotationY turns the view about its vertical axis; for example (0f, 180f) flips it like a
        // card.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION_Y, values);
        anim.setDuration(duration);
        return anim;
    }

    //Y轴旋转动画
    public static ObjectAnimator getRotationYAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ROTATION_Y, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始X轴位移动画
    public static void startTranslationXAnim(View view, long duration, float... values) {
        getTranslationXAnim(view, duration, values).start();
    }

    //开始X轴位移动画
    public static void startTranslationXAnim(View view, long duration, long startDelay, float... values) {
        getTranslationXAnim(view, duration, startDelay, values).start();
    }

    //X轴位移动画
    public static ObjectAnimator getTranslationXAnim(View view, long duration, float... values) {
        // Translation is an offset in pixels from the position set by layout, and it leaves the
        // layout itself unchanged, so a value of 0f puts the view back where layout placed it.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, TRANSLATION_X, values);
        anim.setDuration(duration);
        return anim;
    }

    //X轴位移动画
    public static ObjectAnimator getTranslationXAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, TRANSLATION_X, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //开始Y轴位移动画
    public static void startTranslationYAnim(View view, long duration, float... values) {
        getTranslationYAnim(view, duration, values).start();
    }

    //开始Y轴位移动画
    public static void startTranslationYAnim(View view, long duration, long startDelay, float... values) {
        getTranslationYAnim(view, duration, startDelay, values).start();
    }

    //Y轴位移动画
    public static ObjectAnimator getTranslationYAnim(View view, long duration, float... values) {
        // Positive values move the view down; for example (0f, 100f) slides it 100 px downward.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, TRANSLATION_Y, values);
        anim.setDuration(duration);
        return anim;
    }

    //Y轴位移动画
    public static ObjectAnimator getTranslationYAnim(View view, long duration, long startDelay, float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, TRANSLATION_Y, values);
        anim.setDuration(duration);
        anim.setStartDelay(startDelay);
        return anim;
    }

    //获取从XML加载动画资源，并设置动画的目标
    public static void startAnimFromXml(Context context, View view, @AnimatorRes int id) {
        getAnimFromXml(context, id);
        // An inflated animator has no target of its own, so setTarget must run before start() for
        // the animation to drive this view.
        Animator anim = getAnimFromXml(context, id);
        anim.setTarget(view);
        anim.start();
    }

    //获取从XML加载动画资源
    public static Animator getAnimFromXml(Context context, @AnimatorRes int id) {
        // The resource may define an ObjectAnimator, a ValueAnimator or an AnimatorSet, which is
        // why the return type is the common Animator.
        return AnimatorInflater.loadAnimator(context, id);
    }

    /**
     * The private constructor prevents instances, since the class offers only static methods.
     */
    private MyAnimatorHelper() {
    }
}
