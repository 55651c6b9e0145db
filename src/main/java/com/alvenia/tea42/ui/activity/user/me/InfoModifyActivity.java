/*
 * Shows one of three editable parts of the current user's profile as a list and submits the edits
 * through InfoModifyPresenter. The part is chosen by the "modify_type" intent extra: 1 for base, 2
 * for detail and 3 for demand. onCreate builds the presenter, and init then builds the matching
 * parameter object from the stored user, wires the action bar and adapter, and fills the list.
 * Each edit from the adapter arrives at handleItemClick and is written into that parameter object.
 * The submit button sends the object to the presenter, which reads the same public field back
 * after a successful response.
 */
package com.alvenia.tea42.ui.activity.user.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.info.SingleInfoModifyAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.setter.ModelSetter;

import java.util.List;

public class InfoModifyActivity extends BaseActivity implements IClick {

    public InfoModifyPresenter mPresenter;

    public UUActionBar mActionBar;

    public ListView mListView;

    public SingleInfoModifyAdapter mSingleInfoModifyAdapter;

    /**
     * Built by initModifyInfo from the stored user. It stays null when modifyType is not 1, 2 or
     * 3, and is handed to the adapter as is.
     */
    public List<SingleInfoModifyItemVo> itemVoList;

    /**
     * Read from the intent, with -1 when the extra is absent. Only 1, 2 and 3 are handled.
     */
    public int modifyType;

    /**
     * Only the field matching modifyType is filled; the other two stay null. They are public
     * because InfoModifyPresenter.updateInfo reads them after a successful submit.
     */
    public UserBaseInfoParam userBaseInfoParam;
    public UserDetailInfoParam userDetailInfoParam;
    public UserDemandInfoParam userDemandInfoParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_info_modify);
        mPresenter = new InfoModifyPresenter(this);
        init();
    }

    public void init() {
        // Order matters: prepare creates the parameter object that edits are written into, and
        // initView must run before loadData because initModifyInfo uses mActionBar and loadData
        // uses the adapter.
        prepare();
        initView();
        loadData();
    }

    /**
     * 准备数据
     */
    private void prepare() {
        modifyType = this.getIntent().getIntExtra("modify_type", -1);
        if (modifyType == 1) {
            userBaseInfoParam = UserInfoHelper.getUserBaseInfoParam(LocalDataHelper.getUser());
        } else if (modifyType == 2) {
            userDetailInfoParam = UserInfoHelper.getUserDetailInfoParam(LocalDataHelper.getUser());
        } else if (modifyType == 3) {
            userDemandInfoParam = UserInfoHelper.getUserDemandInfoParam(LocalDataHelper.getUser());
        }
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setLeftListener(new FinishListener(this));
        // Only the button text is set here. Its click listener is attached later in
        // initModifyInfo, according to modifyType.
        mActionBar.setRight(mActionBar.getTextView("提交"));

        mSingleInfoModifyAdapter = new SingleInfoModifyAdapter(this);
        mListView.setAdapter(mSingleInfoModifyAdapter);
    }

    private void loadData() {
        initModifyInfo();
        mSingleInfoModifyAdapter.update(itemVoList);
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // The cast assumes the adapter always passes a SingleInfoModifyItemVo. Any other object
        // throws ClassCastException.
        SingleInfoModifyItemVo itemVo = (SingleInfoModifyItemVo) changeItem;
        updateData(itemVo);
    }

    /**
     * 数据更新
     */
    private void updateData(SingleInfoModifyItemVo itemVo) {
        // The edited value is copied into the parameter object for the current type. With a type
        // outside 1 to 3, the edit is dropped.
        if (modifyType == 1) {
            ModelSetter.setValue(itemVo, userBaseInfoParam);
        } else if (modifyType == 2) {
            ModelSetter.setValue(itemVo, userDetailInfoParam);
        } else if (modifyType == 3) {
            ModelSetter.setValue(itemVo, userDemandInfoParam);
        }
    }


    private void initModifyInfo() {
        // There is no default branch. An unknown type leaves the title unset, the submit button
        // without a listener and itemVoList null.
        switch (modifyType) {
            case 1:
                mActionBar.setTitle("编辑基本资料", 0);
                mActionBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestBaseInfoModify();
                    }
                });
                // The list is built from the same stored user that prepare used, so the shown
                // values and the parameter object start out equal.
                itemVoList = UserInfoHelper.getModifyBase(LocalDataHelper.getUser());
                break;
            case 2:
                mActionBar.setTitle("编辑详细资料", 0);
                mActionBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDetailInfoModify();
                    }
                });
                itemVoList = UserInfoHelper.getModifyDetail(LocalDataHelper.getUser());
                break;
            case 3:
                mActionBar.setTitle("编辑择偶要求", 0);
                mActionBar.setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestDemandInfoModify();
                    }
                });
                itemVoList = UserInfoHelper.getModifyDemand(LocalDataHelper.getUser());
                break;
        }
    }

    /**
     * 修改基本信息
     */
    private void requestBaseInfoModify() {
        // Submission is blocked only when the name is null, empty or StringUtil.getWordCount returns
        // more than 12. Any other name is sent as is.
        if (userBaseInfoParam.getName() == null || userBaseInfoParam.getName().isEmpty()
                || StringUtil.getWordCount(userBaseInfoParam.getName()) > 12) {
            Notifier.t("姓名不能为空，长度为6个中文字符 或 12个英文字符");
            return;
        }
        // Edits from this screen always go to the user endpoint, never the guest one.
        mPresenter.modifyUserBaseInfo(userBaseInfoParam);
    }

    /**
     * 修改详细信息
     */
    private void requestDetailInfoModify() {
        // Detail and demand edits are sent without any local check.
        mPresenter.modifyUserDetailInfo(userDetailInfoParam);
    }

    /**
     * 修改择偶信息
     */
    private void requestDemandInfoModify() {
        mPresenter.modifyUserDemandInfo(userDemandInfoParam);
    }
}
