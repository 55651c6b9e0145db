/*
 * Lets the user report another user. The screen shows the target's avatar, name, sex and a short
 * profile line, then collects a reason from a pop-up selector, required text and an optional
 * single photo. launch puts the User in the intent under User.class.getName(), and prepare reads
 * it back before initView uses it. The reason is kept as a numeric code in mReportType and the
 * photo as a local path in mReportPic, and reportBusiness validates both before reportIllegalUser
 * posts them. While the request runs, the submit button is rewired so extra taps only show a
 * toast.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;

import java.util.ArrayList;

/**
 * 非好友之间进行举报
 */
public class ReportActivity extends BaseActivity {

    /**
     * Request code for the photo picker; onActivityResult ignores results carrying any other code.
     */
    public static final int REQUEST_CODE = 10;

    private UUActionBar mActionBar;
    private CircleImageView mAvatar;
    private TextView mName;
    private ImageView mSex;
    private TextView mDesc;
    private LinearLayout mReasonContainer;
    private TextView mReason;
    private EditText mContent;
    private ImageView mImage;
    private ImageView mMask;

    /**
     * -1 means no reason has been chosen yet. It cannot be 0, because the "others" reason maps to
     * 0.
     */
    private int mReportType = -1;
    private String mReportContent;
    /**
     * Local path of the chosen proof photo, or null when there is none. Whether it is null also
     * decides if an image tap picks a photo or deletes one.
     */
    private String mReportPic;

    private User mUser;

    /**
     * Starts the report screen for the given user. prepare reads the user back with
     * getSerializableExtra under the same key.
     */
    public static void launch(Context context, User user) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_report);

        init();
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mSex = (ImageView) findViewById(R.id.iv_sex);
        mDesc = (TextView) findViewById(R.id.tv_desc);
        mReasonContainer = (LinearLayout) findViewById(R.id.ll_reason);
        mReason = (TextView) findViewById(R.id.tv_reason);
        mContent = (EditText) findViewById(R.id.et_content);
        mImage = (ImageView) findViewById(R.id.iv_photo);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("举报", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRight(mActionBar.getTextView("提交"));
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportBusiness();
            }
        });

        // imageVo_avatar must be non-null here, since getSmall is called on it directly.
        ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getSmall(), mAvatar);
        mName.setText(mUser.name);
        // Only sex 1 gets the male tag; every other value, including 0, shows the female tag.
        if (mUser.sex == 1) {
            mSex.setImageResource(R.drawable.tag_male);
        } else {
            mSex.setImageResource(R.drawable.tag_female);
        }
        mDesc.setText(buildDesc());

        mReasonContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseReason();
            }
        });

        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo chosen, a tap opens the photo picker; with one chosen, it asks
                // whether to delete it.
                if (mReportPic == null) {
                    IntentUtil.startPhotoBucketSelectActivityForResult(ReportActivity.this, REQUEST_CODE, 1);
                } else {
                    SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "是否删除照片", "删除", "取消", new IDialogInterface() {
                        @Override
                        public void confirm() {
                            // Deleting clears the path and restores the add-photo image, so the
                            // next tap opens the picker again.
                            mReportPic = null;
                            mImage.setImageResource(R.drawable.add_photo);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                }
            }
        });
    }

    private String buildDesc() {
        StringBuilder result = new StringBuilder();
        int age = mUser.age;
        int constellation = mUser.constellation;
        int height = mUser.height;
        int province = mUser.liveProvince;

        // Each field is appended only when nonzero, with 0 treated as unset, and each part ends in
        // a space. For example, age 25 with everything else 0 gives "25岁 ".
        if (age != 0) {
            result.append(age + "岁 ");
        }
        if (constellation != 0) {
            String conStr = UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellation);
            result.append(conStr + " ");
        }
        if (height != 0) {
            String heightStr = UserInfoUtil.getLabel(SingleInfoItemVo.HEIGHT, height);
            result.append(heightStr + " ");
        }
        if (province != 0) {
            String provinceStr = UserInfoUtil.getLabel(15, province);
            result.append(provinceStr + " ");
        }
        return result.toString();
    }

    private void chooseReason() {
        // Each picked item's selector type is mapped to the numeric reason code sent to the
        // server.
        PopSelector popSelector = new PopSelector(this, MoreMenuGenerator.generateNotFriendComplaintList(), new UIEventInterface() {
            @Override
            public void event(Object event, int position) {
                SelectorVo selectorVo = (SelectorVo) event;
                switch (selectorVo.type) {
                    case SelectorVo.TYPE_COMPLAINT_HARASS:
                        mReportType = 1;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_FRAUD:
                        mReportType = 2;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_FALSE:
                        mReportType = 3;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_SEX:
                        mReportType = 4;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_HOLDER:
                        mReportType = 5;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_AD:
                        mReportType = 6;
                        break;
                    case SelectorVo.TYPE_COMPLAINT_OTHERS:
                        // "Others" maps to 0. A type not listed here leaves mReportType unchanged,
                        // though the label below is still updated.
                        mReportType = 0;
                        break;
                }
                mReason.setText(SelectorVo.getStringByType(selectorVo.type));
            }
        }, mMask);
        popSelector.show(mActionBar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for REQUEST_CODE is handled, so a cancelled pick keeps any
        // earlier photo.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            ArrayList<ImageItem> resultImage = (ArrayList<ImageItem>) data.getSerializableExtra("list");
            if (!EmptyUtil.isEmpty(resultImage)) {
                // Only the first returned image is kept; an empty list leaves mReportPic as it
                // was.
                mReportPic = resultImage.get(0).imagePath;
                ImageLoaderHelper.displayLocal(mReportPic, mImage);
            }
        }
    }

    private void reportBusiness() {
        // The type is checked before the content, so a missing reason is reported first even when
        // the text is also blank.
        if (mReportType == -1) {
            Notifier.t("请选择举报类型");
        } else {
            // The trimmed text is both checked and sent, so surrounding whitespace is dropped.
            mReportContent = mContent.getText().toString().trim();
            if (EmptyUtil.isEmpty(mReportContent)) {
                Notifier.t("请填写举报内容");
            } else {
                reportIllegalUser(mUser.uid, mReportContent, mReportType, mReportPic);
            }
        }
    }

    /**
     * All values are captured as final parameters, which is why exec is called without arguments.
     * proofPic is null when no photo was chosen.
     */
    private void reportIllegalUser(final long userId, final String content, final int reportType, final String proofPic) {
        new RestTask(mRestTaskList){

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // While the request is in flight, the submit button only shows a toast, so a
                // second report is not started.
                mActionBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Notifier.t("举报中...");
                    }
                });
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.reportIllegalUser(userId, content, reportType, proofPic).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // The submit listener is restored before the result is checked, so after a failure
                // the user can submit again.
                mActionBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportBusiness();
                    }
                });

                if (resultJson.getStatus()) {
                    Notifier.t("感谢，您的举报已收到。\n我们会认真核实并处理。");
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
