/*
 * Shows the tags of the user passed in the intent and, when that user is the logged-in user or a
 * friend, lets them be added and removed. TagPresenter is created with this activity and carries
 * out all loading and changes. updateTagsUIOther rebuilds both tag containers from mTagInfoList;
 * nothing in this class fills that list or calls the method. Editing is allowed by the same rule
 * in three places: own uid or friendFlag. That rule shows the add button and the system-tag
 * section, loads system tags and attaches click handlers.
 */
package com.alvenia.tea42.ui.activity.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.tag.TagContainer;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;

import java.util.ArrayList;
import java.util.List;

public class TagActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public TagContainer mSelectedTags;
    public TagContainer mSysTags;
    public TextView mEmpty;
    public TextView mTitle;
    public TextView mAdd;
    public LinearLayout mSysTagsContainer;
    public Dialog mTagDialog;

    /**
     * Both lists are created empty in prepare and are public, so other code can fill them.
     */
    public List<String> mSysTagInfoList;
    public List<TagInfo> mTagInfoList;

    public User mUser;

    private TagPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_tag);
        this.init();
    }

    public void init() {
        this.prepare();
        this.initView();
        this.loadDate();
    }

    private void prepare() {
        this.mPresenter = new TagPresenter(this);
        this.mUser = (User) this.getIntent().getSerializableExtra(User.class.getName());
        this.mTagInfoList = new ArrayList<>();
        this.mSysTagInfoList = new ArrayList<>();
    }

    private void initView() {
        this.mActionBar = (UUActionBar) this.findViewById(R.id.actionbar);
        this.mTitle = (TextView) this.findViewById(R.id.tv_title);
        this.mEmpty = (TextView) this.findViewById(R.id.tv_empty);
        this.mSelectedTags = (TagContainer) this.findViewById(R.id.tc_my_tags);
        this.mSysTags = (TagContainer) this.findViewById(R.id.tc_sys_tags);
        this.mSysTagsContainer = (LinearLayout) this.findViewById(R.id.ll_sys_tag);
        this.mAdd = (TextView) this.findViewById(R.id.tv_add);


        ActionBarHelper.init(LocalDataHelper.getRole(), this.mActionBar, true);
        this.mActionBar.setTitle("我的标签", 0);
        this.mActionBar.setLeftListener(new FinishListener(this));
        this.mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagActivity.this.showAddTagDialog();
            }
        });


        // For a stranger's tags, the add button and the system-tag section are hidden, and the
        // title and empty text switch to wording for someone else's tags.
        if (this.mUser.uid != LocalDataHelper.getUid() && !this.mUser.friendFlag) {
            this.mAdd.setVisibility(View.GONE);
            this.mSysTagsContainer.setVisibility(View.GONE);
            this.mEmpty.setText("暂无标签");
            this.mTitle.setText("已拥有的标签");
        }
    }

    private void loadDate() {
        // The own-profile and friend branches make the same two calls: user tags, then system tags
        // for the viewed user's sex. A stranger gets only user tags.
        if (this.mUser.uid == LocalDataHelper.getUid()) {
            this.mPresenter.listUserAllTag(this.mUser.uid);
            this.mPresenter.listSysTag(this.mUser.sex);
        } else if (this.mUser.friendFlag){
            this.mPresenter.listUserAllTag(this.mUser.uid);
            this.mPresenter.listSysTag(this.mUser.sex);
        } else {
            this.mPresenter.listUserAllTag(this.mUser.uid);
        }

    }

    /**
     * Both containers are emptied first, so calling this again replaces rather than appends.
     */
    public void updateTagsUIOther() {
        mSelectedTags.removeAllViews();
        mSysTags.removeAllViews();

        for (final TagInfo tagInfo : this.mTagInfoList) {
            TagView tagView = new TagView(this);
            tagView.update(tagInfo, 0);
            // Click handlers are attached only when editing is allowed; otherwise the views are
            // display-only.
            if (mUser.uid == LocalDataHelper.getUid() || mUser.friendFlag) {
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    //点击删除或添加标签
                    public void onClick(View v) {
                        // The tag is read back from the clicked view rather than the loop
                        // variable.
                        final TagInfo tag = ((TagView) v).getTagInfo();
                        // A set flag means the tag is already applied, so a click removes it;
                        // otherwise the click adds it.
                        if (tag.isFlag()) {
                            // Confirmation is asked only for a non-system tag whose count is 1.
                            // For example, a custom tag with count 1 opens the dialog, while a
                            // system tag or a count of 2 is deleted at once.
                            if (!mPresenter.isSysTag(tag.getTag()) && tag.getCount() == 1) {
                                SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "是否删除该标签", "删除", "取消", new IDialogInterface() {
                                    @Override
                                    public void confirm() {
                                        mPresenter.deleteUserTag(tag.getTag(), mUser.uid);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                            } else {
                                mPresenter.deleteUserTag(tag.getTag(), mUser.uid);
                            }
                        } else {
                            mPresenter.pasteUserTag(tag.getTag(), mUser.uid);
                        }
                    }
                });
            }
            // A count above zero places the tag under selected tags, otherwise under system tags.
            // For example, count 3 goes to selected and count 0 goes to system.
            if (tagInfo.getCount() > 0) {
                mSelectedTags.addView(tagView);
            } else {
                mSysTags.addView(tagView);
            }
        }
        // The empty label depends only on the selected container, not the system one.
        if (mSelectedTags.getChildCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * The edit field is looked up through mTagDialog when commit runs.
     */
    public void showAddTagDialog() {
        mTagDialog = DialogUtil.showEditTagDialog(this, "添加标签", new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                EditText editText = (EditText) mTagDialog.getWindow().findViewById(R.id.et_tag);

                // The text is trimmed before checking. For example, " a " becomes "a", whose
                // length of 1 is rejected, while "ab" is passed to pasteUserTag.
                String tag = editText.getText().toString().trim();
                if (tag == null || tag.equals("")) {
                    Notifier.t("请输入标签");
                } else if (tag.length() < 2) {
                    Notifier.t("最少输入两个字");
                } else {
                    mPresenter.pasteUserTag(tag, mUser.uid);
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
    }
}
