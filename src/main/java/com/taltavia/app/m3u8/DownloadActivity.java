/*
 * Lists the current user's finished downloads from VideoDao, shows how many are still downloading,
 * and opens a tapped item in LocalPlayActivity. A manage toggle switches the list into selection
 * mode. In that mode, row taps and select-all flip entries in deleteMap, which is keyed by list
 * position, and the adapter draws its check icons from that same map. Delete collects the selected
 * positions into delList, asks for confirmation, then removes each video's files and database rows
 * and redraws the list. Both queries run again on every onResume, so the screen is rebuilt each
 * time it returns to the foreground.
 */
package com.taltavia.app.m3u8;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.taltavia.app.R;
import com.taltavia.app.data.model.VideoDl;
import com.taltavia.app.databinding.ActivityDownloadBinding;
import com.taltavia.app.db.VideoDao;
import com.taltavia.app.module.localcourse.LocalPlayActivity;
import com.taltavia.app.utils.FileUtil;
import com.taltavia.app.utils.SPUtils;
import com.taltavia.app.utils.ShowUtil;
import com.taltavia.mvp.mvp.XPresent;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadActivity extends com.taltavia.mvp.base.BaseActivity<ActivityDownloadBinding, XPresent>
        implements View.OnClickListener {

    DownloadAdapter adapter;
    /**
     * Size of the query made with first argument 0; onClick uses zero to show a toast instead of
     * going on.
     */
    int downloadingCount = 0;
    List<VideoDl> videoList;
    List<VideoDl> delList = new ArrayList<>();
    /**
     * Maps a list position to its selected state; the keys index into videoList, so the map is
     * cleared after deletion to stop old positions pointing at shifted items.
     */
    Map<Integer, Boolean> deleteMap = new HashMap<>();
    /**
     * True while selection mode is on; it decides whether a row tap plays the video or toggles its
     * selection.
     */
    boolean isDelete = false;
    boolean isChoiceAll = false;
    /**
     * Kept as a field so both button listeners can cancel the same dialog that create() built.
     */
    AlertDialog dialog;
    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        initTitleAndStatusBar();
        initViewData();
        initListener();
    }

    private void initListener() {
        binding.titleBar.imgLeft.setOnClickListener(view -> removeFragment());
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context,getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("已缓存课程");
    }

    private void initViewData() {
        // Created only once; later calls keep the same adapter on the ListView.
        if(adapter==null){
            adapter = new DownloadAdapter(this);
            binding.lvDownloadOkList.setAdapter(adapter);
        }
        binding.lvDownloadOkList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (!isDelete) {
                    // pos indexes videoList directly, which lines up with the rows because
                    // getDownloadFinish gives the adapter this same list reference.
                    LocalPlayActivity.start(DownloadActivity.this, videoList.get(pos).videoId, videoList.get(pos).m3u8Path, videoList.get(pos).getMediaId, videoList.get(pos).videoName);
                } else {
                    // A missing entry counts as unselected, so the first tap on a row selects it
                    // and the next one clears it.
                    if (deleteMap.get(pos) != null && deleteMap.get(pos)) {
                        deleteMap.put(pos, false);
                    } else {
                        deleteMap.put(pos, true);
                    }
                    refreshList(deleteMap);
                }


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDownloadingVideo();
        getDownloadFinish();
    }

    private void getDownloadingVideo() {
        // Queried with first argument 0 and second argument 1 for the stored user id; only the
        // size of the result is used.
        List<VideoDl> vList = VideoDao.getVideoDao(this).getVideoDownloading(0, 1, getLoginUserId());
        downloadingCount = vList.size();
        binding.lLayoutDownloading.setVisibility(View.VISIBLE);
        binding.tvDownloads.setText("剩余" + downloadingCount + "个课件");
    }

    private void getDownloadFinish() {
        // The same query with first argument 1 supplies the list that is shown and that every
        // position elsewhere indexes into.
        videoList = VideoDao.getVideoDao(this).getVideoDownloading(1, 1, getLoginUserId());
        binding.lLayoutManage.setVisibility(View.GONE);
        binding.vvv.setVisibility(View.GONE);
        // tvManage is shown only when there is at least one finished video to manage.
        if (videoList == null || videoList.size() == 0) {
            binding.tvManage.setVisibility(View.GONE);
        }else{
            binding.tvManage.setVisibility(View.VISIBLE);
        }
        adapter.setList(videoList);
        adapter.notifyDataSetChanged();
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLayout_downloading:
                // With nothing downloading, a toast is shown and the method returns; otherwise
                // this case only breaks.
                if (downloadingCount == 0) {
                    ShowUtil.showCenterToast(this, "暂无下载视频", Toast.LENGTH_LONG);
                    return;
                }
                break;
            case R.id.tv_manage:
                // The manage bar's visibility serves as the mode state: hidden means selection
                // mode is entered and any earlier delList is cleared.
                if (!binding.lLayoutManage.isShown()) {
                    delList.clear();
                    isDelete = true;
                    binding.tvManage.setText("完成");
                    binding.lLayoutManage.setVisibility(View.VISIBLE);
                    binding.vvv.setVisibility(View.VISIBLE);
                } else {
                    isDelete = false;
                    binding.tvManage.setText("管理");
                    binding.lLayoutManage.setVisibility(View.GONE);
                    binding.vvv.setVisibility(View.GONE);
                }
                adapter.isDelete(isDelete);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_choice_all:
                // Select-all writes an entry for every index from 0 to size-1; for example, three
                // videos give keys 0, 1 and 2 all true, and the next press sets them all false.
                if (!isChoiceAll) {
                    binding.tvChoiceAll.setText("全不选");
                    isChoiceAll = true;
                    for (int i = 0; i < videoList.size(); i++) {
                        deleteMap.put(i, true);
                    }
                } else {
                    binding.tvChoiceAll.setText("全选");
                    isChoiceAll = false;
                    for (int i = 0; i < videoList.size(); i++) {
                        deleteMap.put(i, false);
                    }
                }
                refreshList(deleteMap);

                break;
            case R.id.tv_delete:
                delList.clear();
                // For example, videos A, B and C with keys 0 and 2 true give delList [A, C]; an
                // empty result shows a toast and opens no dialog.
                for (Integer key : deleteMap.keySet()) {
                    if (deleteMap.get(key) != null && deleteMap.get(key)) {
                        delList.add(videoList.get(key));
                    }
                }
                if (delList.size() == 0) {
                    ShowUtil.showCenterToast(this, "您还没有选择视频哦！", Toast.LENGTH_LONG);
                    return;
                }
                createDialog();
                break;
        }
    }

    private void refreshList(Map<Integer, Boolean> deleteMap) {
        adapter.setMap(deleteMap);
        adapter.notifyDataSetChanged();
    }

    public static void startActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, DownloadActivity.class);
        mActivity.startActivity(intent);
    }

    private void createDialog() {
        dialog = new AlertDialog.Builder(this)
                .setTitle("删除提醒")
                .setMessage("确定删除所选的内容吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.cancel();
                    }
                }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.cancel();
                        // Deletion runs only on confirm; cancel leaves delList and the selections
                        // as they were.
                        deleteVideo(delList);
                    }
                }).create();
        dialog.show();
    }

    //删除视频！
    private void deleteVideo(List<VideoDl> delList) {
        // For each selected video, the m3u8 file and the video directory are removed, then its ts
        // rows and its video row for this user, and finally its entry in videoList.
        for (int i = 0; i < delList.size(); i++) {
            VideoDl del = delList.get(i);
            if (del != null) {
                String m3u8Path = del.m3u8Path;
                FileUtil.deleteFile(m3u8Path);
                String videoPath = del.videoPath;
                FileUtil.deleteDir(videoPath);
                String videoId = del.videoId;
                VideoDao.getVideoDao(this).deleteTsByVideoId(videoId, getLoginUserId());
                VideoDao.getVideoDao(this).deleteVideoByVideoId(videoId, getLoginUserId());
                // Removal is by object rather than index, so the positions of the remaining
                // selections don't shift mid-loop.
                videoList.remove(del);
            }
        }
        adapter.setList(videoList);
        deleteMap.clear();
        // Once the list is empty, selection mode ends and every manage control is hidden, since
        // nothing remains to select.
        if (videoList.size() == 0) {
            isDelete = false;
            adapter.isDelete(isDelete);
            binding.tvManage.setText("管理");
            binding.tvManage.setVisibility(View.GONE);
            binding.lLayoutManage.setVisibility(View.GONE);
            binding.vvv.setVisibility(View.GONE);
        }
        // Passing the now-empty map leaves every row unchecked in the redrawn list.
        refreshList(deleteMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }


    private String getToken() {
        return (String) SPUtils.get(this, "UserInfo", "Token", "");
    }

    /**
     * Reads from the UserInfo preferences, falling back to an empty string; this id scopes every
     * VideoDao query and delete on this screen.
     */
    private String getLoginUserId() {
        return (String) SPUtils.get(this, "UserInfo", "id", "");
    }
}
