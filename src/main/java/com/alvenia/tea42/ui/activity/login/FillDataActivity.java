/*
 * Collects a name, sex, birthday and avatar for the user's profile. The register_type extra
 * chooses the flow: 1 stores the values in LocalDataHelper's new account vo and moves to phone
 * binding with no request, while any other value pre-fills the fields from the stored user and
 * submits them through GuestAPI.setRegisterInfo. Row edits come back through handleItemClick. The
 * avatar comes from the camera or gallery, passes through a crop screen, and ends in avatarPath.
 * The photo files are kept in the saved state so the crop result still resolves after the activity
 * is recreated.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.info.SingleInfoModifyAdapter;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ListDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 完善资料
 */
public class FillDataActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {
    private UUActionBar mActionBar;
    private RelativeLayout mHeaderContainer;
    private CircleImageView mAvatar;
    private ImageView mAvatarMask;
    private ImageView mTag;
    private ImageView mMore;
    private TextView mSubmit;
    private ListView mListView;

    private SingleInfoModifyAdapter mAdapter;
    /**
     * The value is -1 when the extra is missing. After a successful submit, 2 leads to
     * recommendations, 3 leads to photo rating, and anything else leads to phone binding.
     */
    int mEntranceType;

    /**
     * The crop step reads this file as its source, in both the camera and gallery paths.
     */
    private File mPhotoFileOriginal;// 原始图片
    /**
     * The CROP_PICTURE result reads this file, so it must be set before the crop screen returns.
     */
    private File mPhotoFileCrop;// 裁剪图片

    /**
     * Submit treats a null or blank name, a sex of 0 and a birthday of 0 as unfilled.
     */
    String name;
    int sex;
    long birthday;
    /**
     * This is set only after a successful crop, to the crop file's absolute path.
     */
    String avatarPath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both files are saved so that onCreate can restore them if the system recreates this
        // activity while the camera or crop screen is in front.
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
        setContentView(R.layout.a_fill_data);
        init();
    }

    public void init() {
        // 数据准备
        prepare();
        // 初始化视图
        initView();
        // 加载数据
        loadData();
    }

    private void prepare() {
        // The default is -1 when the extra is absent, so that case falls into the edit flow.
        mEntranceType = getIntent().getIntExtra("register_type", -1);
        // For registration (type 1) the fields stay null or 0, so every row must be edited before
        // submit passes validation.
        if (mEntranceType != 1) {
            name = LocalDataHelper.getName();
            sex = LocalDataHelper.getSex();
            birthday = LocalDataHelper.getUser().birthday;
        }
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mHeaderContainer = (RelativeLayout) findViewById(R.id.rl_header_container);
        mAvatarMask = (ImageView) findViewById(R.id.iv_avatar_mask);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mTag = (ImageView) findViewById(R.id.iv_tag_bottom);
        mMore = (ImageView) findViewById(R.id.iv_more);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        mListView = (ListView) findViewById(R.id.lv_content);

        mAvatarMask.setVisibility(View.GONE);
        mMore.setVisibility(View.GONE);

        // actionbar
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        // Role 2 gets a pink header background; every other role keeps the layout default.
        if (LocalDataHelper.getRole() == 2) {// 媒婆
            mHeaderContainer.setBackgroundColor(getColor(R.color.matckmaker_pink));
        }
        mActionBar.hideDivider();
        mActionBar.setTitle("基础资料", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mAvatar.setImageResource(R.drawable.avatar_default_circle);
        mTag.setVisibility(View.VISIBLE);
        // A stored avatar is shown and also satisfies the avatar check on submit, so no new photo
        // is required.
        if (hasAvatar()) {
            ImageLoaderHelper.displayNormal(LocalDataHelper.getAvatar().getMiddle(), mAvatar);
        }

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedDialog("修改头像");
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: with name "Li", sex 0 and any birthday, the toast appears and nothing
                // is sent.
                if (name == null || name.trim().equals("") || sex == 0 || birthday == 0l) {

                    Notifier.t("请填写信息");
                    return;
                }
                // This check runs only after the text fields pass. A new crop or an existing
                // stored avatar is enough.
                if (!hasAvatar() && (avatarPath == null || avatarPath.equals(""))) {
                    Notifier.t("请选择头像");
                    return;
                }

                L.e("--------", "avatar :" + avatarPath);
                L.e("--------", "name :" + name);
                L.e("--------", "sex :" + sex);
                L.e("--------", "birthday :" + birthday + "");

                // Registration only stages the values locally. avatarPath is passed as it is,
                // which can be null when a stored avatar exists.
                if (mEntranceType == 1) {// 如果注册进入手机绑定
                    LocalDataHelper.getNewAccountVo().setName(name);
                    LocalDataHelper.getNewAccountVo().setSex(sex);
                    LocalDataHelper.getNewAccountVo().setBirthday(birthday);
                    LocalDataHelper.getNewAccountVo().setAvatar(avatarPath);
                    IntentUtil.startBindPhoneActivity(FillDataActivity.this);
                    return;

                } else {// 已经登录过来的，编辑资料
					// The edit flow passes the current field values, captured at the moment of the
					// click.
					setGuestInfoTask(avatarPath, name, sex, birthday);
				}
            }
        });

        mAdapter = new SingleInfoModifyAdapter(this);
        mListView.setAdapter(mAdapter);

    }

    /**
     * All three rows are built from the same stored user object, so they start from its current
     * values.
     */
    private void loadData() {

        // The item types NAME, SEX and BIRTHDAY must match the cases in handleItemClick(), or edits to that
        // row are lost.
        SingleInfoModifyItemVo nameItem = new SingleInfoModifyItemVo(SingleInfoItemVo.NAME, SingleInfoItemVo.SELF_INFO,
                LocalDataHelper.getUser());

        SingleInfoModifyItemVo sexItem = new SingleInfoModifyItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.SELF_INFO,
                LocalDataHelper.getUser());

        SingleInfoModifyItemVo birthdayItem = new SingleInfoModifyItemVo(SingleInfoItemVo.BIRTHDAY, SingleInfoItemVo.SELF_INFO,
                LocalDataHelper.getUser());
        List<SingleInfoModifyItemVo> data = new ArrayList<SingleInfoModifyItemVo>();
        Collections.addAll(data, nameItem, sexItem, birthdayItem);

        // Rows appear in this order: name, sex, birthday.
        mAdapter.update(data);
    }

    @Override
    public void handleItemClick(Object item) {
        // The row's type chooses which field is overwritten. Other types hit the default case and
        // are ignored, so an edit there never reaches the submit.
        SingleInfoModifyItemVo result = (SingleInfoModifyItemVo) item;
        switch (result.getType()) {
        case SingleInfoItemVo.NAME:
            name = result.getValueInfo();
            L.e("name : ", name + "");
            break;

        case SingleInfoItemVo.SEX:
            // Sex is read from getValueLow, not from the info string used for the name.
            sex = result.getValueLow();
            L.e("sex : ", sex + "");
            break;

        case SingleInfoItemVo.BIRTHDAY:
            birthday = result.getValueBirthday();
            L.e("birthday : ", birthday + "");
            break;
        default:
            break;
        }

    }

    /**
     * This only checks the stored user's avatar, so it is still false after picking a new photo;
     * avatarPath covers that case.
     */
    final boolean hasAvatar() {
        return LocalDataHelper.getAvatar() != null;

    }

    /**
     * These request codes route onActivityResult. They must stay distinct, constant-initialized
     * finals because they serve as case labels.
     */
    final public int ADD_PIC_CAMERA = 10;
    final public int ADD_PIC_GALLERY = 11;
    final public int CROP_PICTURE = 12;

    /**
     * List position 0 opens the camera and 1 opens the gallery; any other id does nothing.
     */
    final void showSelectedDialog(String title) {
        ShowDialogHelper.showAnyway(
                ListDialog.newInstance(title, new String[] { "打开照相机", "从手机相册获取" },
                        new ListDialog.ListDialogSelected() {
                            @Override
                            public void onItemSelected(int id, String item) {
                                if (id == 0) {// 拍摄
                                    getPicByCamera();
                                } else if (id == 1) {// 从图库获取
                                    getPicByGallery();
                                }
                            }
                        }), getSupportFragmentManager());
    }

    /**
     * 从照相机获取图片
     */
    final void getPicByCamera() {
        // The camera writes to this file, and the ADD_PIC_CAMERA result passes it on to the crop
        // screen.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromCamera(mPhotoFileOriginal, this, ADD_PIC_CAMERA);
    }

    /**
     * 从图库获取图片
     */
    final void getPicByGallery() {
        // For the gallery, this file is replaced in onActivityResult by the picked image's own
        // path.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromGallery(this, ADD_PIC_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so cancelling keeps the previous avatarPath
        // and image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case ADD_PIC_GALLERY:// 相册获取
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // If the path cannot be resolved, nothing happens and no toast is shown; a
                        // null Uri shows the toast.
                        String picturePath = PhotoUtil.getPhotoPath(uri);
                        if (picturePath != null) {
                            mPhotoFileOriginal = new File(picturePath);// 加载原始图片文件
                            mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();// 创建一个新的文件用于剪裁
                            PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
                                    Uri.fromFile(mPhotoFileCrop), CROP_PICTURE);
                        }

                    } else {
                        Notifier.t("无法获取图片");
                    }
                }
                break;
            case ADD_PIC_CAMERA:// 照相获取

                // This relies on mPhotoFileOriginal from getPicByCamera, possibly restored from
                // saved state.
                mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();
                PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal), Uri.fromFile(mPhotoFileCrop),
                        CROP_PICTURE);
                break;
            case CROP_PICTURE:// 裁剪获取
                // The scaled bitmap is only for display; avatarPath keeps the full crop file path
                // for the submit.
                Bitmap b = PhotoUtil.scaleBitmap(mPhotoFileCrop.getAbsolutePath());
                mAvatar.setImageBitmap(b);
                avatarPath = mPhotoFileCrop.getAbsolutePath();

                break;
            default:
                break;
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the task uses the values passed in at
     * submit time.
     */
    final void setGuestInfoTask(final String avartar, final String name, final int sex, final long birthday) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objs) {
                return GuestAPI.setRegisterInfo(avartar, name, sex, birthday).post();
            }

            @SuppressWarnings("unused")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {

                    // On success the user detail is refreshed and fill_data is broadcast before
                    // moving to the next screen.
                    com.alvenia.tea42.action.UserAction.updateUserDetail();
                    LBDispatcher.instance().send("com.alvenia.tea42.action.fill_data", null);

                    if (mEntranceType == 2) {
                        IntentUtil.startSingleRecommendActivity(FillDataActivity.this);
                    } else if (mEntranceType == 3) {
                        IntentUtil.startRatePhotoActivity(FillDataActivity.this);
                    } else {
                        IntentUtil.startBindPhoneActivity(FillDataActivity.this);
                    }

                    // finish runs after the next screen starts, so Back does not return to this
                    // form.
                    finish();
                } else {
                    // On failure the form stays open with its values kept, so the user can submit
                    // again.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, avartar, name, sex, birthday);
    }

}
