/*
 * Runs a three-step flow in which each step is a fragment swapped into one container and pushed
 * onto the back stack. The launch intent carries a type, enlist or release, and an optional target
 * VirtualUserVo, which prepare copies into public fields. Those fields hold the flow's state. Back
 * and the toolbar home button step back one fragment, or close the screen once only the first step
 * remains. Of the state fields, only mStepTwoVo is saved and restored when the activity is
 * recreated.
 */
package com.alvenia.tea42.ui.activity.discover.marriage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepOneVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.main.discover.marriage.MarriageStepOneFragment;
import com.alvenia.tea42.ui.fragment.main.discover.marriage.MarriageStepThreeFragment;
import com.alvenia.tea42.ui.fragment.main.discover.marriage.MarriageStepTwoFragment;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ToolbarHelper;

public class MarriageStepActivity extends BaseActivity {

    public Toolbar mToolbar;

    /**
     * Holds TYPE_ENLIST or TYPE_RELEASE, read from the "type" extra.
     */
    public int mType;
    /**
     * May be null, because the release flow is launched with no target.
     */
    public VirtualUserVo mTargetVirtualUserVo;
    public MarriageStepOneVo mStepOneVo;
    /**
     * prepare creates a fresh instance, and onCreate then swaps in the saved copy if one exists.
     */
    public MarriageStepTwoVo mStepTwoVo;

    public final static int TYPE_ENLIST = 1;
    public final static int TYPE_RELEASE = 2;

    /**
     * The extra keys written here must match the keys prepare reads back.
     */
    public static void launch(Context context, int type, VirtualUserVo virtualUserVo) {
        Intent intent = new Intent(context, MarriageStepActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(VirtualUserVo.class.getName(), virtualUserVo);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_marriage_step);
        // init runs first, so the saved step-two data below overwrites the empty object that
        // prepare created.
        init();
        // A recreated screen keeps the step-two data its restored steps were filling in.
        if (savedInstanceState != null && savedInstanceState.getSerializable("stepTwo") != null) {
            mStepTwoVo = (MarriageStepTwoVo) savedInstanceState.getSerializable("stepTwo");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("stepTwo", mStepTwoVo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Step one is itself on the back stack, so a count of 1 means the first step is
                // showing. Popping it would leave the container empty, so the screen finishes
                // instead.
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // Uses the same rule as the home button: pop only while at least two steps are stacked.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // If the extra is missing, the type defaults to TYPE_RELEASE.
        mType = getIntent().getIntExtra("type", TYPE_RELEASE);
        mTargetVirtualUserVo = (VirtualUserVo) getIntent().getSerializableExtra(VirtualUserVo.class.getName());
        mStepTwoVo = new MarriageStepTwoVo();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarHelper.init(this, mToolbar, true);
    }

    private void loadData() {
        // On recreation the FragmentManager restores its back stack, so the count is above 0 and
        // step one is not pushed a second time.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            stepOne();
        }
    }

    public void stepOne() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces whichever step is showing and tags the fragment with its class name.
        ft.replace(R.id.fl_container, MarriageStepOneFragment.getInstance(), MarriageStepOneFragment.class.getName());
        ft.addToBackStack(null);
        // Commits even after instance state has been saved, at the risk of losing this transaction
        // if the activity is then recreated.
        ft.commitAllowingStateLoss();
    }

    public void stepTwo() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, MarriageStepTwoFragment.getInstance(), MarriageStepTwoFragment.class.getName());
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    public void stepThree() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, MarriageStepThreeFragment.getInstance(), MarriageStepThreeFragment.class.getName());
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }
}
