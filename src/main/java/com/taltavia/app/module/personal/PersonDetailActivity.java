/*
 * Edit-profile screen that fills the form from the locally stored UserInfo. It lets the user
 * change nickname, avatar, gender, birth year and tags, and sends them through
 * PersonDetailPresenter on save. Public methods such as updataList, showYear, updateView, upPic,
 * updateUserView and saveUserAndClose carry presenter results back into the form. isReset tracks
 * unsaved edits and routes back navigation through a confirm dialog, and hasSubmit decides whether
 * onDestroy posts EventSavePersonInfo. checkedTags holds the tags shown on the page and submitted
 * on save, while tagBeanList is the full list offered in the tag picker.
 */
package com.taltavia.app.module.personal;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.taltavia.app.Constants;
import com.taltavia.app.MyApplication;
import com.taltavia.app.R;
import com.taltavia.app.data.TagBean;
import com.taltavia.app.data.UserInfo;
import com.taltavia.app.databinding.ActivityPersonDetailBinding;
import com.taltavia.app.helper.GridSpacingItemDecoration;
import com.taltavia.app.utils.ListVSBeanUtil;
import com.taltavia.app.view.CustomProgress;
import com.taltavia.app.view.popup.ImageSelectorWindow;
import com.taltavia.app.view.popup.SelectPicPopupWindow;
import com.taltavia.app.widgets.ConfirmationDialog;
import com.taltavia.app.widgets.glide.ImageLoader;
import com.taltavia.mvp.base.BaseActivity;
import com.taltavia.mvp.cache.DiskCache;
import com.taltavia.mvp.event.BusProvider;
import com.taltavia.mvp.util.BaseWheelViewUtils;
import com.taltavia.mvp.util.SpChangeObjectUtils;
import com.taltavia.mvp.util.ToastUtils;
import com.taltavia.mvp.widgets.CustomOptionsPickerView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.PhotoPicker;

public class PersonDetailActivity extends BaseActivity<ActivityPersonDetailBinding, PersonDetailPresenter> {
    private SelectPicPopupWindow menuWindow; //自定义 所弹出来的 popupwindow
    /**
     * Avatar reference sent on save. It is set from stored user data or by upPic after an upload,
     * and stays empty until then.
     */
    private String picUrl = "";
    /**
     * Full tag list given to the tag picker; updataList refills it in place, so the same list
     * object is kept.
     */
    private List<TagBean> tagBeanList = new ArrayList<>();
    /**
     * Tags shown on the page; getList turns them into the ids sent on save.
     */
    private List<TagBean> checkedTags = new ArrayList<>();
    private TagAdapter adapter;
    /**
     * Set by any edit action or nickname change and cleared by a save click; while true, back and
     * the left title button ask for confirmation first.
     */
    private boolean isReset = false;
    /**
     * Set once a save is attempted; onDestroy then posts EventSavePersonInfo(true).
     */
    private boolean hasSubmit = false;

    @Override
    public int initFrameID() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {
        super.bindUI(rootView);
        // Runs before initListener attaches the text watcher, so filling the nickname from storage
        // does not mark the page as edited.
        showStoredUser();
        getP().getTags();
        getP().getYearsList();
        initListener();
        initTitleAndStatusBar();
    }

    private void showStoredUser() {
        UserInfo userInfo = SpChangeObjectUtils.getObject(context, UserInfo.class);
        if (userInfo != null) {
            updateUserView(userInfo);
        }
    }

    private void initTitleAndStatusBar() {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        binding.titleBar.title.setText("编辑资料");
        binding.titleBar.titleRight.setText("保存");
        binding.titleBar.titleRight.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_detail;
    }

    @Override
    public PersonDetailPresenter newP() {
        return new PersonDetailPresenter();
    }

    private void initListener() {

        binding.titleBar.imgLeft.setOnClickListener(view -> {
            if (isReset) {
                showNotice();
            } else {
                removeFragment();
            }
        });

        binding.personalMale.setOnClickListener(view -> {
            isReset = true;
            // Wheel positions 0, 1 and 2 map to the secret, man and male strings; getGender later
            // reads that displayed label back.
            BaseWheelViewUtils.showBaseWheelView(context, 0, Arrays.asList(getResources().getStringArray(R.array.array_sex)), new CustomOptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String updateSex = "";
                    if (options1 == 0) {
                        updateSex = getResources().getString(R.string.secret);
                    } else if (options1 == 1) {
                        updateSex = getResources().getString(R.string.man);
                    } else if (options1 == 2) {
                        updateSex = getResources().getString(R.string.male);
                    }
                    binding.personalMale.setText(updateSex);
                }
            }, R.string.choice_sex, new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {

                }
            });
        });


        // Year selection is delegated to the presenter's showYears instead of opening a picker
        // here.
        binding.personalBirthday.setOnClickListener(view -> getP().showYears());

        binding.tagBtn.setOnClickListener(view -> {
            isReset = true;
            // The status bar is recoloured while the tag popup is open; the dismiss listener below
            // restores the title colour.
            StatusBarUtil.setColor(context, getResources().getColor(R.color.color_BF000000), 0);
            // createData marks already chosen tags as checked before the popup receives the list.
            menuWindow = new SelectPicPopupWindow(PersonDetailActivity.this, createData());
            //设置弹窗出现的父视图  PS: 要为底部弹窗的显示设置一个合适的父视图
            menuWindow.showAtLocation(findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            menuWindow.setListener(new SelectPicPopupWindow.OnEnsureListener() {
                @Override
                public void ensure(List<TagBean> name) {
                    // The confirmed selection goes to the presenter's resetChecked.
                    getP().resetChecked(name);
                }
            });
            menuWindow.setOnDismissListener(() -> {
                StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
            });
        });

        binding.personalIcon.setOnClickListener(view -> {
            setIcon();
        });

        binding.iconBtn.setOnClickListener(view -> setIcon());

        binding.titleBar.titleRight.setOnClickListener(view -> {
            // An empty nickname blocks the save with a toast and leaves isReset and hasSubmit
            // unchanged.
            String s = binding.personalName.getText().toString();
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            isReset = false;
            hasSubmit = true;
            // Gender and year are sent as ids derived from the displayed labels by getGender and
            // getYearsId, and the tags as id strings from getList.
            getP().resetUserInfo(binding.personalName.getText().toString(), picUrl, getGender(binding.personalMale.getText().toString()),
                    getYearsId(binding.personalBirthday.getText().toString()), getList());
        });

        // Filters run in array order: first the emoji filter, then a 10-character cap.
        binding.personalName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(10)});
        binding.personalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change counts as an unsaved edit, even one that restores the original text.
                isReset = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Rejects a whole inserted chunk if any of its characters falls in the listed ranges.
     * Returning an empty string drops the input and a toast explains why, while returning null
     * keeps it as typed. Pasting plain text that holds one such character therefore drops all of
     * it.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {

                ToastUtils.showToastShort(context, "昵称不可以输入表情");
                return "";
            }
            return null;
        }
    };

    private void showNotice() {
        // The dialog cannot be dismissed by back or an outside touch, so the user must choose.
        // Cancel stays on the page, and confirm leaves without saving.
        ConfirmationDialog confirmationDialog = new ConfirmationDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDesc("请确认当前页面信息是否已保存？\n\r已确认点击退出，否则返回再看看")
                .setLeftButton("取消", dialog -> {
                    dialog.dismiss();
                })
                .setRightButton("确认", dialog -> {
                    dialog.dismiss();
                    removeFragment();
                })
                .build();
        confirmationDialog.show();
    }

    private void setIcon() {
        isReset = true;
        // The status bar is recoloured while the selector is shown and restored to the title
        // colour on dismiss.
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_3d1300), 0);
        ImageSelectorWindow imageSelectorWindow = new ImageSelectorWindow(context);
        imageSelectorWindow.setSelectorItemListener(new ImageSelectorWindow.OnSelectorItemListener() {
            @Override
            public void onTakePhoto() {
                // Both pick paths use request code 233, which onActivityResult checks before
                // handing the result to the presenter.
                PhotoPicker.builder().openCamera().start(context, 233);
                imageSelectorWindow.dismiss();
            }

            @Override
            public void onFromAlbum() {
                // The album pick is limited to one photo, offers a camera tile, allows GIFs and
                // skips the preview.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(context, 233);
                imageSelectorWindow.dismiss();
            }

            @Override
            public void onCancel() {
                imageSelectorWindow.dismiss();
            }
        });
        imageSelectorWindow.setOnDismissListener(() -> {
            StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        });
        imageSelectorWindow.showAtLocation(binding.main, Gravity.CENTER, 0, 0);
    }

    /**
     * Maps the displayed label to the gender id sent on save. The literal labels 保密 and 男 give "0"
     * and "1", and anything else, including an empty field, gives "2".
     */
    public String getGender(String s) {
        String sex;
        if ("保密".equals(s)) {
            sex = "0";
        } else if ("男".equals(s)) {
            sex = "1";
        } else {
            sex = "2";
        }
        return sex;

    }

    /**
     * Returns the 1-based position of the label in the cached years list, as a string, or "1" when
     * nothing matches. For a cached list of three labels where the second equals s, the loop stops
     * at i = 1 and returns "2".
     */
    public String getYearsId(String s) {
        int id;
        String years = DiskCache.getInstance(MyApplication.app).get("years");
        List<String> tempList = ListVSBeanUtil.stringToList(years);
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).equals(s)) {
                id = i + 1;
                return id + "";
            }
        }
        return "1";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 233 that carries an intent is passed on; cancelled
        // picks are ignored.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            getP().handleImage(data);
        }
    }

    /**
     * Resets the status bar to the title colour, then has the presenter upload the picked image
     * path.
     */
    public void updateView(String path) {
        StatusBarUtil.setColor(context, getResources().getColor(R.color.color_ff4a03), 0);
        getP().uploadPic(path);
    }

    /**
     * Sets checked on every tag in the full list whose title matches a checked tag. It only sets
     * flags and never clears them, and it returns tagBeanList itself rather than a copy.
     */
    public List<TagBean> createData() {
        for (int i = 0; i < checkedTags.size(); i++) {
            for (TagBean tagbean : tagBeanList) {
                if (tagbean.getTitle().equals(checkedTags.get(i).getTitle())) {
                    tagbean.setChecked(true);
                }
            }
        }
        return tagBeanList;
    }

    public void updateUserView(UserInfo data) {
        if (data == null) return;
        binding.personalName.setText(data.getName());
        // Places the cursor at the end of the filled nickname.
        binding.personalName.setSelection(data.getName().length());
        picUrl = data.getAvatar();
        ImageLoader.getInstance().loadCircleImage(picUrl, R.drawable.personal_head_placeholder, binding.personalIcon);
        // Stored gender ids 1, 2 and 3 map to the man, male and secret labels; any other value
        // leaves the gender field as it was.
        if (data.getGender().equals("1")) {
            binding.personalMale.setText(getResources().getString(R.string.man));;
        } else if (data.getGender().equals("2")) {
            binding.personalMale.setText(getResources().getString(R.string.male));;
        } else if (data.getGender().equals("3")) {
            binding.personalMale.setText(getResources().getString(R.string.secret));;

        }
        binding.personalBirthday.setText(data.getYearly().getLabel());
        List<TagBean> tags = data.getTags();
        // Missing tags count as none, so the tag list empties and selectedTagCount becomes 0.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        List<TagBean> tempList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            // Each tag is copied into a new TagBean marked checked, keeping only its id and title.
            tempList.add(new TagBean(tags.get(i).getId(), tags.get(i).getTitle(), true));
        }
        // Shared count of selected tags, set to the number just loaded.
        Constants.selectedTagCount = tempList.size();
        updateTagsView(tempList);
    }

    public void showYear(List<String> years) {
        BaseWheelViewUtils.showBaseWheelView(context, 1, years, new CustomOptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the same years list that the wheel displays.
                String year = years.get(options1);
                binding.personalBirthday.setText(year);
            }
        }, R.string.choice_years, o -> {

        });
    }

    public void updataList(List<TagBean> tempList) {
        tagBeanList.clear();
        tagBeanList.addAll(tempList);
    }

    public List<String> getList() {
        // Each checked tag id becomes a string; with no tags selected the result is an empty list.
        int size = checkedTags.size();
        List<String> ids = new ArrayList<>();
        if (size > 0) {

            for (int i = 0; i < size; i++) {
                ids.add(checkedTags.get(i).getId()+"");
            }
        }
        Log.e("xxx", ids.toString());
        return ids;
    }

    public void updateTagsView(List<TagBean> data) {
        // checkedTags is refilled from data, so it matches what this call displays.
        checkedTags.clear();
        for (int i = 0; i < data.size(); i++) {
            checkedTags.add(data.get(i));
        }
        // Each call builds a fresh two-column grid and a new adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        adapter = new TagAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(gridLayoutManager);//默认纵向
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 0, 0, false));
        adapter.setData(data);
    }

    public void upPic(String img, String path) {
        // Keeps the uploaded reference for the save request but loads the local file path into the
        // avatar view.
        picUrl = img;
        ImageLoader.getInstance().loadCircleImage(path, R.drawable.personal_head_placeholder, binding.personalIcon);

    }

    public void saveUserAndClose(String nickName, String icon, List<String> tags) {
        // Writes the nickname, the avatar and checkedTags into the stored UserInfo, so
        // showStoredUser shows them the next time this screen opens, then closes the screen.
        hasSubmit = true;
        UserInfo userInfo = SpChangeObjectUtils.getObject(context, UserInfo.class);
        userInfo.setName(nickName);
        userInfo.setAvatar(icon);
        userInfo.setTags(checkedTags);
        SpChangeObjectUtils.putObject(context,userInfo);
       removeFragment();
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits send back through the confirm dialog instead of closing at once.
        if (isReset) {
            showNotice();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts only after a save attempt; a visit without saving posts nothing.
        if (hasSubmit){
            BusProvider.getBus().post(new  EventSavePersonInfo(true));
        }
    }

    /**
     * Shows the shared progress dialog with the given message.
     */
    public void showLoad(String str) {
        CustomProgress.showDialog(context, str, null);
    }
}
