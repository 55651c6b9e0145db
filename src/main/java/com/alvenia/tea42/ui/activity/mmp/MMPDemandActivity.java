/*
 * Edits the detailed partner requirements tied to the relationship id sid taken from the launching
 * Intent. init reads sid, binds the list and text field, fetches the stored requirements on a
 * background RestTask, and shows an introductory dialog once per user. The fetched SubscribeDemand
 * fills the MMPDemandAdapter list and the free-text field. Both the action-bar save button and the
 * commit button call setDemand, which posts the checked items and the text back and closes the
 * screen on success.
 */
package com.alvenia.tea42.ui.activity.mmp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.mmp.MMPDemandAdapter;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.mmp.ListCheckVo;
import com.alvenia.domain.vo.serverVo.v_1_7.SubscribeDemand;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 详细择偶要求
 * 
 */
public class MMPDemandActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private ListView mListView;
    /**
     * Starts with update(null) before any data arrives and is refilled with the fetched demand;
     * getCheckList supplies the selection that gets submitted.
     */
    MMPDemandAdapter mMMPDemandAdapter;// 要求列表adapter

    /**
     * Assigned only when the fetch succeeds.
     */
    SubscribeDemand subscribeDemand;// 拉取的详细要求

    EditText mDetail;// 详细要求
    private TextView mCommit;// 详细要求提交

    /**
     * Stays -1 when the Intent lacks the "sid" extra, and that value is then sent unchanged to
     * both getDemand and setDemand.
     */
    private long sid;// 关系id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mmp_demand);
        init();
    }

    /*
     * 初始化
     */
    public void init() {
        prepare();
        initView();
        loadDate();
        // Called after loadDate, so the intro dialog can appear while the fetch's progress
        // indicator is showing.
        checkFirst();
    }

    /*
     * 首次，显示提示
     */
    private void checkFirst() {
            // The flag is stored per user id under this class's name. It is set right after show()
            // is called, so leaving the screen without pressing the button still counts as having
            // seen the intro.
            if(!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), MMPDemandActivity.class.getName())){
                SimpleDialog.newInstance("\u8be6\u7ec6\u62e9\u5076\u8981\u6c42",
                        "\u60a8\u53ef\u4ee5\u901a\u8fc7\u6dfb\u52a0\u60a8\u7684\u8be6\u7ec6\u62e9\u5076\u8981\u6c42\u6765\u544a\u8bc9\u60a8\u7684\u79c1\u4eba\u7ea2\u5a18\u60a8\u5fc3\u76ee\u4e2d\u5bf9\u7406\u60f3\u7684\u53e6\u4e00\u534a\u7684\u4e00\u4e9b\u5177\u4f53\u671f\u671b\u3002\u60a8\u7684\u79c1\u4eba\u7ea2\u5a18\u4f1a\u53c2\u8003\u60a8\u7684\u8981\u6c42\u4e3a\u60a8\u9009\u62e9\u63a8\u8350\u5bf9\u8c61\u3002\u8fdb\u4e00\u6b65\u63d0\u9ad8\u63a8\u8350\u7684\u8d28\u91cf\u3002", "\u77e5\u9053\u4e86", null, new com.alvenia.tea42.interfaces.IDialogInterface() {
                            @Override
                            public void confirm() {

                            }

                            @Override
                            public void cancel() {

                            }
                        }).show(getSupportFragmentManager(), SimpleDialog.class.getName());
                PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(),MMPDemandActivity.class.getName(),true);
            }
    }

    /*
     * 准备信息
     */
    private void prepare() {
        sid = getIntent().getLongExtra("sid", -1);
    }

    /*
     * 初始化UI
     */
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mDetail = (EditText) findViewById(R.id.et_detail);
        mCommit = (TextView) findViewById(R.id.tv_commit);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("\u8be6\u7ec6\u62e9\u5076\u8981\u6c42", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        // The save button and the commit button both call setDemand, giving two entry points to
        // the same submission.
        mActionBar.setRight(mActionBar.getTextView("\u4fdd\u5b58"));
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDemand();
            }
        });

        mMMPDemandAdapter = new MMPDemandAdapter();
        mListView.setAdapter(mMMPDemandAdapter);
        // Called with null so the list is set up before the network response arrives.
        mMMPDemandAdapter.update(null);
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDemand();
            }
        });
    }

    /*
     * 加载数据
     */
    private void loadDate() {
        getDemandSubscribe();

    }

    /**
     * 获取关系详细要求
     * 
     */
    private void getDemandSubscribe() {
        getDemandTask(sid);
    }

    /**
     * 设置要求
     */
    final void setDemand() {
        String detail = mDetail.getText().toString();
        // Whatever the field holds is submitted as the comment, so an empty field sends an empty
        // string rather than omitting it.
        detail = (detail == null ? "" : detail);

        // The list from the adapter is cast to ArrayList, so getCheckList() must return an ArrayList or this
        // throws ClassCastException.
        setDemandTask(sid, detail, (ArrayList<ListCheckVo>) mMMPDemandAdapter.getCheckList());
    }

    /**
     * 拉取关系详细要求的Task
     * 
     * @param sid
     */
    private void getDemandTask(final long sid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return MMPAPI.getDemand(sid).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();
                if (resultJson.getStatus()) {
                    subscribeDemand = (SubscribeDemand) resultJson.getContent();

                    mMMPDemandAdapter.update(subscribeDemand);
                    // Only a comment that is non-blank after trimming overwrites the field, and it
                    // is shown trimmed, so "  tall  " appears as "tall". A blank comment leaves
                    // any text the user has already typed in place.
                    if (subscribeDemand.getComment() != null && !subscribeDemand.getComment().trim().equals("")) {
                        mDetail.setText(subscribeDemand.getComment().trim());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, sid);
    }

    /**
     * 提交关系详细要求的Task
     * 
     * @param sid
     * @param comment
     * @param listCheckVoList
     */
    private void setDemandTask(final long sid, final String comment, final List<ListCheckVo> listCheckVoList) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Sends the captured sid, comment and checked list; the same values passed to exec
                // are not read here.
                return MMPAPI.setDemand(sid, comment, listCheckVoList).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();

                // On success the screen shows a confirmation and closes. On failure the error is
                // shown and the screen stays open with its inputs intact, so the user can submit
                // again.
                if (resultJson.getStatus()) {
                    Notifier.t("\u8981\u6c42\u5df2\u7ecf\u63d0\u4ea4");
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, sid, comment, listCheckVoList);
    }

}
