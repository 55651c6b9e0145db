/*
 * Shows the user's gold balance above a list of gold packages that can be bought. onCreate runs
 * init, which registers for a balance-refresh broadcast, wires the views and adapter, then calls
 * UserAction.updateScoreMoneyVo and fetches the packages in a RestTask. Tapping the balance row
 * opens GoldDetailActivity. A CONSUME_GOLD_CHARGE message arriving through event() opens
 * UUPaymentActivity for that package. When the refresh broadcast arrives, handleBroadcast re-reads
 * the balance from LocalDataHelper.
 */
package com.alvenia.tea42.ui.activity.mine.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_23.GoldPackageVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.adapter.consume.GoldChargeAdapter;
import com.alvenia.tea42.api.ConsumeAPI;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.consume.UUPaymentActivity;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

/**
 * Implements UIEventInterface so event() can receive Msg objects, which carry the package the user
 * picked.
 */
public class GoldActivity extends BaseActivity implements UIEventInterface {

    public Toolbar mToolbar;
    public LinearLayout mGoldContainer;
    public TextView mGoldValue;

    public RecyclerView mRV;
    public GoldChargeAdapter mAdapter;

    /**
     * Holds the list from the last successful package request; it is the same list handed to the
     * adapter.
     */
    public List<GoldPackageVo> mPackageList;

    /**
     * The IntentUtil transition runs after startActivity, on the calling context.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GoldActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_gold_charge);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled. It finishes the activity, and the superclass
        // result is still returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init(){
        // prepare runs before loadData, so the broadcast listener is registered before
        // updateScoreMoneyVo is called.
        prepare();
        initView();
        loadData();
    }

    private void prepare(){
        // This action string must match the one tested in handleBroadcast exactly, or balance
        // refreshes are ignored.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.score_money_refresh");
    }

    private void initView(){

        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mGoldContainer = (LinearLayout) findViewById(R.id.ll_gold);
        mGoldValue = (TextView) findViewById(R.id.tv_gold_value);
        mRV = (RecyclerView) findViewById(R.id.rv);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("金币");

        // Shows the locally cached balance right away; the + "" turns the value into a String for
        // setText.
        mGoldValue.setText(LocalDataHelper.getMoney() + "");

        mGoldContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldDetailActivity.launch(GoldActivity.this);
            }
        });

        mRV.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(this);
        mRV.addItemDecoration(itemDecoration);
        // Package rows never change the RecyclerView's own size, so fixed size is declared.
        mRV.setHasFixedSize(true);

        mAdapter = new GoldChargeAdapter(this);
        mRV.setAdapter(mAdapter);

    }

    private void loadData(){
        UserAction.updateScoreMoneyVo();

        listGoldProducts();
    }

    @Override
    public void event(Object event, int position) {
        // Every event passed in must be a Msg, or this cast throws ClassCastException.
        Msg msg = (Msg) event;
        if (msg.what == Msg.CONSUME_GOLD_CHARGE){
            GoldPackageVo goldPackageVo = (GoldPackageVo) msg.obj;
            // The package's UU product id is converted to a String for the payment screen.
            UUPaymentActivity.launch(this, 1, goldPackageVo.getUuProductId() + "");
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.score_money_refresh")){
            // Reads the cached balance again; the broadcast itself carries no value that is used.
            mGoldValue.setText(LocalDataHelper.getMoney()+"");
        }
    }

    /**获取可购买金币套餐**/
    public void listGoldProducts() {
        // The task is tracked in mRestTaskList. The progress indicator is shown in onPre and
        // hidden on the UI thread in onPostExecute.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.listAllGoldProducts().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();

                // On failure, ErrorUtil reports the result and the adapter keeps whatever it
                // showed before.
                if (resultJson.getStatus()) {
                    // Unchecked cast: the content of a successful response is taken to be a list
                    // of GoldPackageVo.
                    mPackageList = (List<GoldPackageVo>) resultJson.getContent();

                    mAdapter.update(mPackageList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
