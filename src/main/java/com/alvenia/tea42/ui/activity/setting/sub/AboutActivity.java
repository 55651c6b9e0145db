/*
 * Shows the app version and lets the user ask the server whether a newer build exists. Tapping the
 * update text starts checkUpdateTask, which posts a version check behind a progress indicator and
 * on success passes the VersionCheckVo to checkVersion. checkVersion opens an update dialog only
 * when an update is needed, and drops the cancel option when the update is forced.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.AppAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PhoneUtil;
import com.alvenia.tea42.util.async.RestTask;

public class AboutActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private TextView mVersion;
    private TextView mUpdate;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_setting_about);
        init();
	}

	public void init() {
        initView();
	}

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mVersion = (TextView) findViewById(R.id.tv_version);
        mUpdate = (TextView) findViewById(R.id.tv_update);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("关于", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        // The version label comes from PhoneUtil.AppVersion, not from the server response.
        mVersion.setText("版本:" + PhoneUtil.AppVersion);
        mUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateTask();
            }
        });
    }

    /**
     * 检查版本
     */
    final void checkVersion(final VersionCheckVo vo) {
        // A successful check that finds no update shows nothing and leaves the screen unchanged.
        if (!vo.getNeedUpdateFlag()) {
            return;
        }
        String cancelText = "取消";
        // A forced update passes null as the cancel text, so the dialog is built with only the
        // confirm label.
        if (vo.getForceFlag()) {
            cancelText = null;
        }
        SimpleDialog dialog = SimpleDialog.newInstance("发现新版本", vo.getContent(), "确定", cancelText, new IDialogInterface() {

            @Override
            public void confirm() {
                // Confirm launches IntentUtil.update with the same vo; cancel has an empty body.
                if (vo.getNeedUpdateFlag()) {
                    IntentUtil.update(AboutActivity.this, vo);
                }
            }

            @Override
            public void cancel() {

            }
        });
        // The dialog is not cancelable, so the back key or an outside touch cannot dismiss it and
        // the user must answer through its buttons.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), SimpleDialog.class.getSimpleName());

    }

    //检查升级
    final void checkUpdateTask(){
        new RestTask(mRestTaskList) {


            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return AppAPI.versionCheck().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Progress is hidden before the status check, so it closes whether the check
                // succeeded or an error is shown.
                hideProgress();
                if (resultJson.getStatus()) {
                    VersionCheckVo versionCheckVo = (VersionCheckVo)resultJson.getContent();
                    checkVersion(versionCheckVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor);
    }
}
