/*
 * Drives the account-binding settings screen by running network tasks for AccountConfigActivity
 * and writing the results back into that activity's fields. One task loads the bind status into
 * mAccountVo and refreshes mAdapter. The other binds or unbinds a third-party account and edits
 * the list in mAccountVo to match. Both tasks register in the activity's mRestTaskList, run on the
 * shared App.instance.restExecutor, and show progress before the request and hide it after.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.AccountAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

import java.util.Iterator;

public class AccountConfigPresenter {

    /**
     * Activity whose progress UI, task list, mAccountVo and mAdapter every task reads and writes;
     * it is held for the presenter's whole lifetime.
     */
    private AccountConfigActivity mActivity;

    public AccountConfigPresenter(AccountConfigActivity activity) {
        mActivity = activity;
    }

    public void listAccountBindStatus() {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return AccountAPI.listAccountBindStatus().post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if(result.getStatus()) {
                    // toggleBindThirdAccountTask later edits this stored value, so the status must
                    // have loaded successfully before a toggle result arrives.
                    mActivity.mAccountVo = (ThirdPartyAccountVo)result.getContent();
                    mActivity.mAdapter.update(mActivity.mAccountVo);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    public void toggleBindThirdAccountTask(ThirdPartyParam param, int operateType) {
        new RestTask(mActivity.mRestTaskList) {

            ThirdPartyParam param;

            // Copies the argument into the anonymous task's own field and returns the task, so the
            // call chains straight into exec.
            private RestTask init(ThirdPartyParam param) {
                this.param = param;
                return this;
            }

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = AccountAPI.toggleBindThirdAccount(param, operateType);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if(result.getStatus()) {
                    // Null content marks an unbind, and the stored entry with the same openid is
                    // dropped. Otherwise the content is the new tpId as a Long, which is set on
                    // param before param is appended to the list.
                    if (result.getContent() == null) {
                        removeThirdPartVo(param);
                        Notifier.t("解绑成功");
                    } else {
                        long tpId = (Long)result.getContent();
                        param.setTpId(tpId);
                        mActivity.mAccountVo.getThirdPartyParamList().add(param);
                        Notifier.t("绑定成功");
                    }
                } else {
                    ErrorUtil.showError(result);
                }
                // Runs on success and on failure, so after any toggle the list view matches
                // mAccountVo.
                mActivity.mAdapter.update(mActivity.mAccountVo);
            }

        }.init(param).exec(App.instance.restExecutor);
    }

    private void removeThirdPartVo(ThirdPartyParam param) {
        Iterator<ThirdPartyParam> iterator = mActivity.mAccountVo.getThirdPartyParamList().iterator();
        while(iterator.hasNext()) {
            ThirdPartyParam param1 = iterator.next();
            // Matches on openid only and stops at the first hit, so at most one entry is removed
            // even if several share an openid.
            if(param1.getOpenid().equals(param.getOpenid())){
                iterator.remove();
                break;
            }
        }
    }

}
