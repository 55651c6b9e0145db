/*
 * Runs the network side of UUPaymentActivity, reading and writing that activity's public fields.
 * getUUProduct loads the product into mProductVo. pay then checks that both a product and a
 * channel are present. It either confirms a gold payment in a dialog before calling payByUUGold,
 * or calls payByPingPlusPlus for any other channel. Each request is a RestTask registered with the
 * activity's mRestTaskList and run on App.instance.restExecutor, with progress shown in onPre and
 * hidden in onPostExecute. A gold payment closes the screen itself, while the other path starts a
 * payment activity whose result comes back to UUPaymentActivity.onActivityResult.
 */
package com.alvenia.tea42.ui.activity.consume;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.api.ConsumeAPI;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class UUPaymentPresenter {
    private UUPaymentActivity mActivity;

    public UUPaymentPresenter(UUPaymentActivity activity) {
        mActivity = activity;
    }

    /**
     * On success the UUProductVO is stored and shown on the order card. On failure ErrorUtil shows
     * the error and mProductVo stays null, so pay keeps telling the user the product is still
     * loading.
     */
    public void getUUProduct(final int productType, final String productIdentifier) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.getUUProduct(productType, productIdentifier).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    mActivity.mProductVo = (UUProductVO) resultJson.getContent();
                    mActivity.mOrderCard.update(mActivity.mProductVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Checks run in order: product loaded, then channel chosen, then gold versus the other
     * channels.
     */
    public void pay() {
        if (mActivity.mProductVo == null) {
            Notifier.t("正在获取产品信息");
        } else if (EmptyUtil.isEmpty(mActivity.mPayChannel)) {
            Notifier.t("请选择支付渠道");
        } else if (mActivity.mPayChannel.equals("uu_gold")) {
            // 金币数为价格除以10，至少为1
            SimpleDialog dialog = SimpleDialog.newInstance("支付", "本次订单将消耗" + ((mActivity.mProductVo.getPrice().intValue() / 10.0) > 1.0 ? mActivity.mProductVo.getPrice().intValue() / 10 : 1) + "金币", "支付", "取消", new IDialogInterface() {
                // The gold cost in the message uses the integer price. A price of 25 gives 2.5,
                // which is above 1, so 25/10 = 2 gold. A price of 10 gives exactly 1.0, which is
                // not above 1, so the cost is 1. A price of 5 also costs 1. Confirming pays for
                // the product id; cancelling does nothing.
                @Override
                public void confirm() {
                    payByUUGold(mActivity.mProductVo.getUuProductId());
                }

                @Override
                public void cancel() {

                }
            });
            ShowDialogHelper.showAnyway(dialog, mActivity.getSupportFragmentManager());
        } else {
            // Any channel other than "uu_gold", such as "alipay" or "wx", goes through the charge
            // request.
            payByPingPlusPlus(mActivity.mProductVo.getUuProductId(), mActivity.mPayChannel);
        }
    }

    /**
     * Pays with the user's gold on the server and handles the whole result here, with no other
     * screen involved.
     */
    private void payByUUGold(final long uuProductId) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
                // Until the request returns, taps on the pay button only show a wait message, so a
                // second payment is not sent.
                mActivity.mPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Notifier.t("正在支付...请稍后");
                    }
                });
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.payByUUGold(uuProductId).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                // Restored after both success and failure, so a failed payment can be tried again.
                mActivity.mPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay();
                    }
                });
                if (resultJson.getStatus()) {
                    // On success the content is the remaining gold count, cast as an Integer.
                    int restGold = (Integer) resultJson.getContent();
                    Notifier.t("支付成功，剩余金币为：" + restGold);
                    UserAction.updateScoreMoneyVo();
                    // Same broadcast the activity sends after a successful external payment, so
                    // listeners see one action for both paths.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.uu_payment_success", null);
                    mActivity.finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Asks the server for a charge for this product on the chosen channel, then hands it to a
     * payment activity.
     */
    private void payByPingPlusPlus(final long uuProductId, final String payChannel) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
                // Blocks repeat taps the same way as payByUUGold until the charge request returns.
                mActivity.mPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Notifier.t("正在支付...请稍后");
                    }
                });
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.payByPingPlusPlus(uuProductId, payChannel).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                // Restored before the result is checked, so a failed charge request can be tried
                // again from the same screen.
                mActivity.mPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pay();
                    }
                });
                if (resultJson.getStatus()) {
                    //此处调用ping++支付流程
                    StringVo charge = (StringVo) resultJson.getContent();
                    L.a("charge", charge.getContent());
                    // The charge string goes under the
                    // "com.pingplusplus.android.PaymentActivity.CHARGE" extra to the
                    // WXPayEntryActivity class inside this app's own package.
                    Intent i = new Intent();
                    String packageName = mActivity.getPackageName();
                    ComponentName componentName = new ComponentName(
                            packageName, packageName + ".wxapi.WXPayEntryActivity");
                    i.setComponent(componentName);
                    i.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge.getContent());
                    // REQUEST_CODE_PAYMENT routes the result to
                    // UUPaymentActivity.onActivityResult, which reads its "pay_result" extra.
                    mActivity.startActivityForResult(i, UUPaymentActivity.REQUEST_CODE_PAYMENT);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
