// Stand-in for zzhoujay RichText 3.x: HTML into a TextView via Html.fromHtml, <img> pictures loaded by Glide,
// a tap on a picture passed to the OnImageClickListener with all picture URLs and its index
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    private static final Map<Object, List<Target<Drawable>>> LOADS = new HashMap<>();
    private static Context app;
    private final String source;
    private boolean clickable;
    private OnImageClickListener imageClickListener;

    private RichText(String source) {
        this.source = source;
    }

    /** 图片缓存交给 Glide（缓存目录在 context 的 cache 下），这里把它准备好 */
    public static void initCacheDir(Context context) {
        Glide.get(context);
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText imageClick(OnImageClickListener listener) {
        imageClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        ArrayList<String> urls = new ArrayList<>();
        for (ImageSpan image : images) urls.add(image.getSource());
        app = textView.getContext().getApplicationContext();
        List<Target<Drawable>> loads = LOADS.get(textView.getContext());
        if (loads == null) LOADS.put(textView.getContext(), loads = new ArrayList<>());
        for (int i = 0; i < images.length; i++) {
            ImageSpan image = images[i];
            int start = text.getSpanStart(image), end = text.getSpanEnd(image), index = i;
            OnImageClickListener listener = imageClickListener;
            if (clickable && listener != null) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.imageClicked(urls, index);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            loads.add(Glide.with(textView).load(image.getSource()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable d, Transition<? super Drawable> transition) {
                    int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    float scale = max > 0 && d.getIntrinsicWidth() > max ? (float) max / d.getIntrinsicWidth() : 1;
                    d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * scale), (int) (d.getIntrinsicHeight() * scale));
                    text.removeSpan(image);
                    text.setSpan(new ImageSpan(d, image.getSource()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(text);
                }
            }));
        }
        if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    /** 停止并清理以 tag（显示文字的 Context）加载的图片 */
    public static void clear(Object tag) {
        List<Target<Drawable>> loads = LOADS.remove(tag);
        if (loads != null) for (Target<Drawable> load : loads) Glide.with(app).clear(load);
    }
}
