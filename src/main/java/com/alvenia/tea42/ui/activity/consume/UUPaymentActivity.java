/*
 * Shows an order for one product, lets the user pick a single payment channel, and hands the
 * payment work to UUPaymentPresenter. onCreate reads the product type, identifier and record id
 * from the launch Intent. It then builds the channel list, wires the views and asks the presenter
 * to load the product. The presenter later writes mProductVo, updates mOrderCard, and reads
 * mPayChannel and mPay straight from this activity's public fields. event, from UIEventInterface,
 * keeps one PaymentChannelModel selected and records its channel. Results of the payment screen
 * that the presenter starts come back in onActivityResult, which shows a toast and closes the
 * screen on success.
 */
package com.alvenia.tea42.ui.activity.consume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.adapter.consume.PaymentChannelAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.consume.PaymentChannelModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.consume.OrderCard;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 支付
 */
public class UUPaymentActivity extends BaseActivity implements UIEventInterface {

    /**
     * Request code the presenter passes to startActivityForResult for the payment screen;
     * onActivityResult handles only results carrying this code.
     */
    public static final int REQUEST_CODE_PAYMENT = 99;

    /**
     * Values of the "productType" extra; type 1 (gold) makes prepare leave out the "uu_gold"
     * channel, so gold is never offered to pay for gold.
     */
    public static final int PRODUCT_TYPE_GOLD = 1;
    public static final int PRODUCT_TYPE_ACTIVITY = 2;

    private UUPaymentPresenter mPresenter;

    public UUActionBar mActionBar;

    public OrderCard mOrderCard;

    public RecyclerView mRV;

    public PaymentChannelAdapter mAdapter;

    public ArrayList<PaymentChannelModel> mChannelModelList;

    /**
     * Filled from the launch Intent in prepare; mProductType is -1 when the extra is missing, and
     * loadData then closes the screen.
     */
    public int mProductType;
    public String mProductIdentifier;
    public long mMarriageRecordId;


    /**
     * Null until getUUProduct succeeds; pay refuses to go on while it is null.
     */
    public UUProductVO mProductVo;

    public TextView mPay;

    /**
     * Channel string of the selected row, such as "alipay"; it stays null until the user picks a
     * row, and pay checks for that first.
     */
    public String mPayChannel;

    /**
     * Launches without a record id, so prepare reads mMarriageRecordId as 0.
     */
    public static void launch(Context context, int productType, String productId) {
        Intent in = new Intent(context, UUPaymentActivity.class);
        in.putExtra("productType", productType);
        in.putExtra("productIdentifier", productId);
        context.startActivity(in);
        IntentUtil.transactionIn(context);
    }

    /**
     * Pays for a marriage reward (productType 3); marriageRecordId is the enlist record the
     * payment is for.
     */
    public static void launch(Context context, int productType, String productId, long marriageRecordId) {
        Intent in = new Intent(context, UUPaymentActivity.class);
        in.putExtra("productType", productType);
        in.putExtra("productIdentifier", productId);
        in.putExtra("marriageRecordId", marriageRecordId);
        context.startActivity(in);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_payment);
        init();
    }

    /**
     * Order matters: prepare builds mChannelModelList, which initView hands to the adapter, and
     * initView must find mOrderCard before loadData starts the request whose result fills it.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mPresenter = new UUPaymentPresenter(this);
        // The -1 default marks a launch with no product type.
        mProductType = getIntent().getIntExtra("productType", -1);
        mProductIdentifier = getIntent().getStringExtra("productIdentifier");
        mMarriageRecordId = getIntent().getLongExtra("marriageRecordId", 0);

        mChannelModelList = new ArrayList<PaymentChannelModel>();
        // For any type other than 1, gold is offered first, followed by the two external channels.
        if (mProductType != PRODUCT_TYPE_GOLD) {
            mChannelModelList.add(new PaymentChannelModel("uu_gold", "金币", false));
        }
        mChannelModelList.add(new PaymentChannelModel("alipay", "支付宝", false));
        mChannelModelList.add(new PaymentChannelModel("wx", "微信", false));
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mOrderCard = (OrderCard) findViewById(R.id.order_card);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mPay = (TextView) findViewById(R.id.tv_pay);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("支付订单", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        mRV.addItemDecoration(new DividerItemDecoration.Builder().build(this));
        mRV.setHasFixedSize(true);

        mAdapter = new PaymentChannelAdapter(this);
        mRV.setAdapter(mAdapter);
        mAdapter.update(mChannelModelList);

        // 列表高度按全部子项高度之和设置
        mRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, because setLayoutParams below
                // starts another layout pass that would otherwise call it again.
                mRV.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Sums the heights of the rows present after the first layout, so the list is only
                // as tall as its rows: for example, three rows of 120 px give 360.
                int total = 0;
                for (int i = 0; i < mRV.getChildCount(); ++i) {
                    total += mRV.getChildAt(i).getHeight();
                }
                ViewGroup.LayoutParams p = mRV.getLayoutParams();
                p.height = total;
                mRV.setLayoutParams(p);
            }
        });

        // While a payment request runs, the presenter swaps this listener for one that only shows
        // a wait message, then restores one that calls pay again.
        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.pay();
            }
        });
    }

    /**
     * A missing product type closes the screen before any request is made.
     */
    private void loadData() {
        if (mProductType == -1) {
            finish();
        } else {
            mPresenter.getUUProduct(mProductType, mProductIdentifier);
        }
    }

    /**
     * Tapping the row that is already selected changes nothing. Otherwise every row is cleared
     * before the tapped one is set, so exactly one stays selected. The type argument is not used.
     */
    @Override
    public void event(Object obj, int type) {
        PaymentChannelModel p = (PaymentChannelModel) obj;
        if (!p.isSelected) {
            for (PaymentChannelModel m : mChannelModelList) {
                m.isSelected = false;
            }
            p.isSelected = true;
            mPayChannel = p.channel;
            mAdapter.update(mChannelModelList);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 */
                String result = data.getExtras().getString("pay_result");
                // Maps the result string to 0 for success, 1 for fail, 2 for cancel and 3 for
                // invalid; any other string leaves -1, which matches no case below, so no message
                // is shown.
                int res = -1;
                switch (result) {
                    case "success":
                        res = 0;
                        break;
                    case "cancel":
                        res = 2;
                        break;
                    case "fail":
                        res = 1;
                        break;
                    case "invalid":
                        res = 3;
                        break;
                }
                switch (res) {
                    // Same follow-up as a gold payment in the presenter: update the score and
                    // money data, send the payment-success action, then close the screen.
                    case 0:
                        Notifier.t("支付成功");
                        UserAction.updateScoreMoneyVo();
                        LBDispatcher.instance().send("com.alvenia.tea42.action.uu_payment_success", null);
                        finish();
                        break;
                    case 1:
                        Notifier.t("支付失败");
                        break;
                    case 2:
                        Notifier.t("取消支付");
                        break;
                    case 3:
                        Notifier.t("没有当前选择的支付应用，请确认手机已经安装");
                        break;
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Only RESULT_CANCELED gets a message here; other non-OK result codes are ignored.
                Notifier.t("取消支付");
            }
        }
    }
}
