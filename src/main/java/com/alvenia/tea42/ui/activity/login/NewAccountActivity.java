/*
 * Collects a new account's name, sex, birthday, role and avatar into the shared NewAccountVo
 * draft, and goes on to phone binding once all five are set. The form rows are built from the
 * draft in loadData, and edits flow back into it through handleItemClick, the IClick callback this
 * activity hands to the adapter. The avatar comes either from a camera or gallery pick followed by
 * a crop, or from a third-party avatar broadcast. The photo file paths are saved with the instance
 * state because the camera, gallery and crop screens run while this activity may be recreated; the
 * steps go pick (request 10 or 11), crop (12), then decode and store.
 */
package com.alvenia.tea42.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.login.InfoModifyAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ListDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.widget.common.RetryImageView;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewAccountActivity extends BaseActivity implements IClick {
    private UUActionBar mActionBar;
    private RetryImageView mAvatar;
    private ListView mListView;
    private TextView mSubmit;

    private InfoModifyAdapter mAdapter;

    /**
     * Input to the crop step: the file a camera shot is written to, or the gallery file resolved
     * from the returned Uri.
     */
    private File mPhotoFileOriginal;
    /**
     * Output of the crop; after request 12 succeeds, its path becomes the draft's avatar.
     */
    private File mPhotoFileCrop;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFileOriginal", mPhotoFileOriginal);
        outState.putSerializable("photoFileCrop", mPhotoFileCrop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picked or taken photo files outlive a recreation while the camera or crop
        // screen is open.
        if (savedInstanceState != null) {
            mPhotoFileOriginal = (File) savedInstanceState.getSerializable("photoFileOriginal");
            mPhotoFileCrop = (File) savedInstanceState.getSerializable("photoFileCrop");
        }
        setContentView(R.layout.a_new_user);

        init();
    }

    private void init() {
        prepare();

        initView();

        loadData();
    }

    private void prepare() {
        // The draft lives on App.instance.localData rather than in this activity, and it is
        // created only when absent, so a draft already filled, for example by the splash screen's
        // third-party broadcast, is reused.
        if (App.instance.localData.newAccountVo == null) {
            App.instance.localData.newAccountVo = new NewAccountVo();
        }

        // Registers for the third-party avatar broadcast handled in handleBroadcast.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.third_avatar_load_complete");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mAvatar = (RetryImageView) findViewById(R.id.iv_avatar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSubmit = (TextView) findViewById(R.id.tv_submit);

        ActionBarHelper.init(1, mActionBar, true);
        mActionBar.setTitle("填写基本资料", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        // An avatar path already in the draft is decoded straight from disk, so reopening the form
        // shows it.
        if (!EmptyUtil.isEmpty(LocalDataHelper.getNewAccountVo().avatar)) {
            mAvatar.setImageBitmap(BitmapFactory.decodeFile(LocalDataHelper.getNewAccountVo().avatar));
        }
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedDialog("修改头像");
            }
        });
        mAdapter = new InfoModifyAdapter(this);
        mListView.setAdapter(mAdapter);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
    }

    private void loadData() {
        // A temporary User carries the draft values because the row items are built from a User;
        // values come back into the draft through handleItemClick, not through this object.
        User user = new User();
        user.name = LocalDataHelper.getNewAccountVo().name;
        user.sex = LocalDataHelper.getNewAccountVo().sex;
        user.birthday = LocalDataHelper.getNewAccountVo().birthday;
        user.role = LocalDataHelper.getNewAccountVo().role;

        SingleInfoModifyItemVo name = new SingleInfoModifyItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO, user);
        SingleInfoModifyItemVo sex = new SingleInfoModifyItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO, user);
        SingleInfoModifyItemVo birthday = new SingleInfoModifyItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO, user);
        SingleInfoModifyItemVo role = new SingleInfoModifyItemVo(SingleInfoItemVo.ROLE, SingleInfoItemVo.SELF_INFO, user);

        List<SingleInfoModifyItemVo> dataList = new ArrayList<>();
        // The rows appear in this order: name, sex, birthday, role.
        Collections.addAll(dataList, name, sex, birthday, role);

        mAdapter.update(dataList);
    }

    private void checkInfo() {
        NewAccountVo newAccountVo = LocalDataHelper.getNewAccountVo();
        boolean nameOK = !EmptyUtil.isEmpty(newAccountVo.name);
        // Zero means unset for sex, birthday and role; a draft with a name and avatar but role 0
        // fails and shows the toast.
        boolean sexOK = newAccountVo.sex != 0;
        boolean birthdayOK = newAccountVo.birthday != 0;
        boolean roleOK = newAccountVo.role != 0;
        boolean avatarOK = !EmptyUtil.isEmpty(newAccountVo.avatar);
        if (nameOK && sexOK && birthdayOK && roleOK && avatarOK) {
            // Only when all five checks pass does phone binding start; the draft is left as it is
            // for that step.
            IntentUtil.startBindPhoneActivity(this);
        } else {
            Notifier.t("请完善资料");
        }
    }

    /**
     *  选择修改头像
     */
    private void showSelectedDialog(String title) {
        //弹出选择框
        ListDialog listDialog = ListDialog.newInstance(title,
                new String[]{"打开照相机", "从手机相册获取"}, new ListDialog.ListDialogSelected() {
                    @Override
                    public void onItemSelected(int position, String text) {
                        // Positions follow the two labels, 0 for the camera and 1 for the gallery;
                        // any other position does nothing.
                        if (position == 0) {
                            getPicByCamera();
                        } else if (position == 1) {
                            getPicByGallery();
                        }
                    }
                });
        ShowDialogHelper.showAnyway(listDialog, getSupportFragmentManager());
    }

    /**
     *  打开相机
     */
    private void getPicByCamera() {
        // The camera writes into this pre-created file, so it must already be stored in the field
        // when case 10 reads it back.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromCamera(mPhotoFileOriginal, this, 10);
    }

    /**
     *  相册获取
     */
    private void getPicByGallery() {
        // Created here but replaced in case 11 by the gallery file once its path is resolved.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromGallery(this, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so any earlier avatar stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回  拿到了图 开始剪
                case 10:

                    // The crop writes its result to mPhotoFileCrop, which case 12 reads back
                    // through its absolute path.
                    mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();

                    PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
                            Uri.fromFile(mPhotoFileCrop), 12);

                    break;
                // 相册获取
                case 11:
                    // 如果是相册 路径在data
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // When the Uri cannot be turned into a path, nothing happens and no
                            // toast appears; only a missing Uri shows the toast, and missing data
                            // does nothing.
                            String photoPath = PhotoUtil.getPhotoPath(uri);
                            if (photoPath != null) {
                                mPhotoFileOriginal = new File(photoPath);

                                mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();
                                PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
                                        Uri.fromFile(mPhotoFileCrop), 12);
                            }
                        } else {
                            Notifier.t("无法获取图片");
                        }
                    }

                    break;
                // 裁剪
                case 12:

                    // A decoding exception is swallowed and left as a null bitmap, so both
                    // failures end in the same retry toast and leave the stored avatar unchanged.
                    Bitmap bitmap = null;

                    try {
                        bitmap = PhotoUtil.scaleBitmap(mPhotoFileCrop.getAbsolutePath());
                    } catch (Exception e) {
                    }

                    if (bitmap == null) {
                        Notifier.t("请重新获取照片");
                        break;
                    }

                    mAvatar.setImageBitmap(bitmap);
                    // The avatar path is stored only after the bitmap decodes, which the avatar
                    // check in checkInfo relies on.
                    LocalDataHelper.getNewAccountVo().avatar = mPhotoFileCrop.getAbsolutePath();

                    break;
            }
        }
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // The item type picks the draft field: sex and role both take getValueLow, birthday takes
        // getValueBirthday, name takes getValueInfo. Any other type changes nothing.
        SingleInfoModifyItemVo singleInfoModifyItemVo = (SingleInfoModifyItemVo) changeItem;
        switch (singleInfoModifyItemVo.getType()) {
            case SingleInfoItemVo.NAME:
                LocalDataHelper.getNewAccountVo().name = singleInfoModifyItemVo.getValueInfo();
                break;
            case SingleInfoItemVo.SEX:
                LocalDataHelper.getNewAccountVo().sex = singleInfoModifyItemVo.getValueLow();
                break;
            case SingleInfoItemVo.BIRTHDAY:
                LocalDataHelper.getNewAccountVo().birthday = singleInfoModifyItemVo.getValueBirthday();
                break;
            case SingleInfoItemVo.ROLE:
                LocalDataHelper.getNewAccountVo().role = singleInfoModifyItemVo.getValueLow();
                break;
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if(intent.getAction().equals("com.alvenia.tea42.push.third_avatar_load_complete")){
            String avatar = intent.getStringExtra("avatar");
            // A third-party avatar fills the draft only when no avatar is set yet, so one the user
            // already cropped is kept. The image view still shows the broadcast avatar in both
            // cases.
            if(EmptyUtil.isEmpty(LocalDataHelper.getNewAccountVo().avatar)){
                LocalDataHelper.getNewAccountVo().avatar = avatar;
            }
            mAvatar.setImageBitmap(BitmapFactory.decodeFile(avatar));
        }
    }

}
