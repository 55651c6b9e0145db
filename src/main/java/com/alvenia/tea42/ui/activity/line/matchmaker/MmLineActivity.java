/*
 * Hosts two fragment tabs, one for singles and one for matchmakers, switched by a two-button
 * segmented control, along with back and invite buttons. Both fragments are created once in
 * loadData and reused afterward. Checking the first button there fires its listener, which makes
 * the singles fragment the first page shown. switchFragment tracks the visible fragment in
 * mCurrentFragment and the one before it in mLastFragment. It adds a fragment to the content
 * container the first time it is shown, later only hides and shows it, and calls disappear and
 * appear on the two fragments involved.
 */
package com.alvenia.tea42.ui.activity.line.matchmaker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.line.matchmaker.MmLineMatchmakerFragment;
import com.alvenia.tea42.ui.fragment.line.matchmaker.MmLineSingleFragment;
import com.alvenia.tea42.ui.widget.common.SegmentedGroup;
import com.alvenia.tea42.util.IntentUtil;

/**
 * 红娘牵线
 */
public class MmLineActivity extends BaseActivity {

    private ImageView mBack;
    private SegmentedGroup mSegmentedGroup;
    private RadioButton mRadioButton_1;
    private RadioButton mRadioButton_2;
    private ImageView mInvite;

    /**
     * mCurrentFragment is null only before the first switch; mLastFragment is set on every switch
     * between two different fragments.
     */
    private BaseFragment mLastFragment;
    private BaseFragment mCurrentFragment;

    MmLineSingleFragment mMmLineSingleFragment;
    MmLineMatchmakerFragment mMmLineMatchmakerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_matchmaker);
        init();
    }

    public void init() {
        // initView must run first so the radio listeners are in place when loadData checks the
        // first button.
        initView();
        loadData();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.sg);
        mRadioButton_1 = (RadioButton) findViewById(R.id.rb_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.rb_2);
        mInvite = (ImageView) findViewById(R.id.iv_invite);

        mBack.setOnClickListener(new FinishListener(this));

        mRadioButton_1.setText("单身");
        mRadioButton_2.setText("媒人");
        mSegmentedGroup.setTintColor(getColor(R.color.white), getColor(R.color.matckmaker_pink));
        mRadioButton_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the button that becomes checked acts; the other button's uncheck event is
                // ignored, so one tap causes one switch.
                if(isChecked){
                    switchFragment(mMmLineSingleFragment);
                }
            }
        });
        mRadioButton_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    switchFragment(mMmLineMatchmakerFragment);
                }
            }
        });
        mInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startFriendInviteActivity(MmLineActivity.this);
            }
        });

    }

    private void loadData() {
        mMmLineSingleFragment = new MmLineSingleFragment();
        mMmLineMatchmakerFragment = new MmLineMatchmakerFragment();

        // The fragments must exist before this line, because setChecked calls the listener right
        // away when the checked state changes, and the listener passes mMmLineSingleFragment to
        // switchFragment.
        mRadioButton_1.setChecked(true);
    }

    public void switchFragment(BaseFragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // First switch: the target is added under its class name as tag, and appear is called;
        // there is no previous fragment, so disappear is skipped.
        if (mCurrentFragment == null) {
            mCurrentFragment = targetFragment;
            fragmentManager
                    .beginTransaction()
                    .add(
                            R.id.rl_content,
                            mCurrentFragment,
                            mCurrentFragment.getClass()
                                    .getName()).show(mCurrentFragment).commit();
            mCurrentFragment.appear(null);
        } else {
            // Fragments are compared by class name, so picking the tab already shown only calls
            // appear again, with no transaction.
            if (mCurrentFragment
                    .getClass()
                    .getName()
                    .equals(targetFragment.getClass().getName())) {
                mCurrentFragment.appear(null);
            } else {
                // The tag lookup tells whether this fragment class was already added: if it was,
                // the target is only shown, and if not, it is added under its class-name tag; in
                // both cases the previous fragment is hidden.
                Fragment nextFragment = fragmentManager.findFragmentByTag(targetFragment
                        .getClass().getName());
                if (nextFragment != null) {
                    mLastFragment = mCurrentFragment;
                    mCurrentFragment = targetFragment;
                    fragmentManager.beginTransaction()
                            .hide(mLastFragment)
                            .show(mCurrentFragment)
                            .commit();
                } else {
                    mLastFragment = mCurrentFragment;
                    mCurrentFragment = targetFragment;
                    fragmentManager
                            .beginTransaction()
                            .hide(mLastFragment)
                            .add(R.id.rl_content,
                                    mCurrentFragment,
                                    mCurrentFragment
                                            .getClass().getName())
                            .show(mCurrentFragment).commit();
                }
                // These callbacks run right after commit, which only schedules the transaction, so
                // they can run before the hide and show take effect.
                mLastFragment.disappear(null);
                mCurrentFragment.appear(null);
            }
        }
    }
}
