/*
 * Shows an HTML fragment passed in as an argument, rendered with RichText, where tapping an image
 * opens a photo preview at that position. Each time the fragment changes from hidden to shown, it
 * asks its presenter to load chapter data using the course, unit and subject ids from its
 * arguments. The presenter calls refreshChapterHtml, which replaces the content with the chapter
 * intro. The RichText cache is set up in bindUI and cleared in onDestroyView.
 */
package com.taltavia.app.module.videoplayer;

import android.os.Bundle;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.data.detailcourse.ChapterBean;
import com.taltavia.app.databinding.FragmentExaminationPointBinding;
import com.taltavia.app.view.popup.DisplayPicWindow;
import com.taltavia.mvp.base.BaseFragment;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class ExaminationPointFragment extends BaseFragment<FragmentExaminationPointBinding,ExaminationPointPresenter> {
    private String unitId;
    private String courseId;
    private String subjectId;
    private OnImageClickListener onImageClickListener;
    private String shtml;
    private DisplayPicWindow displayPicWindow;

    /**
     * The argument keys mix case ("unitId" but "subjectid" and "courseid"), and bindUI must read
     * them with exactly the same strings or it gets null.
     */
    public static ExaminationPointFragment newInstance(String unitid, String shtml, String subjectid, String courseid) {
        Bundle args = new Bundle();
        args.putString("unitId",unitid);
        args.putString("subjectid",subjectid);
        args.putString("courseid",courseid);
        args.putString("shtml",shtml);
        ExaminationPointFragment fragment =new ExaminationPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        unitId=getArguments().getString("unitId");
        subjectId=getArguments().getString("subjectid");
        courseId=getArguments().getString("courseid");
        shtml=getArguments().getString("shtml");
        // The cache directory is initialised before the first fromHtml call below.
        RichText.initCacheDir(context);

        onImageClickListener=new OnImageClickListener() {

            @Override
            public void imageClicked(List<String> imageUrls, int position) {
                // The preview receives the full image list plus the tapped index, with deletion
                // hidden, so it acts as a read-only viewer.
                PhotoPreview.builder()
                        .setPhotos((ArrayList<String>) imageUrls)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(context);
            }
        };
        RichText.fromHtml(shtml)
                .clickable(true)
                .imageClick(onImageClickListener)
                .into(binding.tvExamiContent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examination_point;
    }

    @Override
    public ExaminationPointPresenter newP() {
        return new ExaminationPointPresenter();
    }


    /**
     * This runs only when the hidden state changes, so each reveal sends a new request using the
     * ids stored in bindUI.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            getP().loadData(courseId,unitId,subjectId);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RichText.clear(context);//在onDestroyView()中 清理图片加载缓存
    }

    /**
     * A null result leaves the HTML that was already shown in place; otherwise the intro HTML
     * overwrites the content.
     */
    public void refreshChapterHtml(ChapterBean data) {
        if (data==null)
            return;

        RichText.fromHtml(data.getIntro()).into(binding.tvExamiContent);

    }
}
