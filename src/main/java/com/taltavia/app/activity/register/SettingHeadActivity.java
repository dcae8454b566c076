/*
 * Lets a new user set an avatar and a display name. selHead opens a popup that offers camera or
 * album through PhotoPicker, both under request code 233, and a successful result goes to
 * SettingHeadPresenter.handleImage. updateView shows an image as a circle and asks the presenter
 * to upload it, and upPic stores an image address in picUrl. updateName sends the name and address
 * through resetUserInfo only once both are present, and nextStep opens the city list in
 * registration mode and closes this screen.
 */
package com.taltavia.app.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.databinding.ActivityPersonDetailBinding;
import com.taltavia.app.utils.Res;
import com.taltavia.app.view.popup.ImageSelectorWindow;
import com.taltavia.app.widgets.glide.ImageLoader;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.toast.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class SettingHeadActivity extends BaseActivity<ActivityPersonDetailBinding, SettingHeadPresenter> {
    private SettingHeadActivity context = null;
    private EditText edtName;
    /**
     * Starts empty; updateName treats an empty value as no avatar yet.
     */
    private String picUrl = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Assigned after super.onCreate returns, so it is still null in anything the base class
        // runs during that call.
        edtName = findViewById(R.id.setting_head_name);
    }

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_head;
    }

    @Override
    public SettingHeadPresenter newP() {
        return new SettingHeadPresenter();
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // The status bar starts white.
        StatusBarUtil.setColor(this, Res.getColor(R.color.white),0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data are all ignored; 233 matches both
        // PhotoPicker starts in selHead.
        if (resultCode == RESULT_OK && requestCode == 233 && null!= data){
            getP().handleImage(data);
        }
    }

    public void updateView(String path){
        // Sets the same status bar color that the popup's dismiss listener restores.
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03),0);
        ImageLoader.getInstance().loadCircleImage(path,R.drawable.personal_head_placeholder,(ImageView)findViewById(R.id.setting_head_icon));
        // The upload follows the local preview, so the image shows before any upload result
        // arrives.
        getP().uploadPic(path);
    }

    public void selHead(View v){
        // The status bar changes color while the popup is open, and the dismiss listener below
        // restores it, including after onCancel.
        StatusBarUtil.setColor(context,getResources().getColor(R.color.color_3d1300),0);
        ImageSelectorWindow window = new ImageSelectorWindow(context);
        window.setSelectorItemListener(new ImageSelectorWindow.OnSelectorItemListener() {
            @Override
            public void onTakePhoto() {
                // Camera route; the album route below limits the pick to one photo, and each route
                // dismisses the popup after launching.
                PhotoPicker.builder()
                        .openCamera()
                        .start(context, 233);
                window.dismiss();
            }

            @Override
            public void onFromAlbum() {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(context, 233);
                window.dismiss();
            }

            @Override
            public void onCancel() {
                window.dismiss();
            }
        });
        window.setOnDismissListener(() -> {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03),0);
        });
        window.showAtLocation(findViewById(R.id.setting_head_top), Gravity.CENTER,0,0);
    }

    public void nextStep(){
        Intent intent = new Intent(this, CityListActivity.class);
        intent.putExtra(Constants.CITY_TYPE, Constants.CITY_TYPE_REGISTER);
        startActivity(intent);
        finish();
    }

    public void updateName(View v){
        // The avatar check comes before the name check, so when both are missing only the avatar
        // message appears.
        if(TextUtils.isEmpty(picUrl)){
            ToastUtil.showShort(MyApplication.getInstance(),"请先设置头像");
            return;
        }
        String strName = edtName.getText().toString();
        if(TextUtils.isEmpty(strName)){
            ToastUtil.showShort(MyApplication.getInstance(),"名字不能为空");
            return;
        }
        // Sent with a fixed "0", an empty string and a new empty list alongside the name and
        // picture address.
        getP().resetUserInfo(strName,picUrl,"0","",new ArrayList<>());
    }

    public void upPic(String img){
        picUrl = img;
    }
}
