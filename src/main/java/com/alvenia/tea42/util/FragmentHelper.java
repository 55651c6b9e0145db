package com.alvenia.tea42.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.contacts.ContactsFragment;
import com.alvenia.tea42.ui.fragment.contacts.guest.GuestContactFragment;
import com.alvenia.tea42.ui.fragment.me.GuestMeFragment;
import com.alvenia.tea42.ui.fragment.me.MatchmakerMeFragment;
import com.alvenia.tea42.ui.fragment.me.SingleMeFragment;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;
import com.alvenia.tea42.ui.fragment.uu.UUFragment;
import com.alvenia.tea42.ui.fragment.uu.UUGuestFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tab fragments in tab order and tracks which one is shown. The init methods rebuild the
 * list, and switchFragment(int) indexes it from 1.
 */
public class FragmentHelper {
    private BaseActivity mActivity;
    private BaseFragment mCurrentFragment;//当前的Fragment
    private BaseFragment mLastFragment;//上一个Fragment
    private List<BaseFragment> mFragmentList = new ArrayList<BaseFragment>();

    public FragmentHelper(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 初始化5个功能页面
     */
    public void initGuestMode() {
        // clear
        clearFragments();

        // add
        mFragmentList.add(new NewsFragment());
        mFragmentList.add(new MessageFragment());

        // Only user status 0, 1 or 2 fills tabs 3 to 5. With any other status the list has two
        // entries, and switching to tab 3 or later throws IndexOutOfBoundsException.
        if (LocalDataHelper.getUser().status == User.status_nothing) {
            mFragmentList.add(new UUGuestFragment());
            mFragmentList.add(new GuestContactFragment());
            mFragmentList.add(new GuestMeFragment());
        } else if (LocalDataHelper.getUser().status == User.status_role) {
            // Statuses 1 and 2 build the same tabs.
            if (LocalDataHelper.getRole() == 1) {
                mFragmentList.add(new UUFragment());
                mFragmentList.add(new GuestContactFragment());
                mFragmentList.add(new SingleMeFragment());
            } else {
                mFragmentList.add(new UUFragment());
                mFragmentList.add(new GuestContactFragment());
                mFragmentList.add(new MatchmakerMeFragment());
            }
        } else if (LocalDataHelper.getUser().status == User.status_baseInfo) {
            if (LocalDataHelper.getRole() == 1) {
                mFragmentList.add(new UUFragment());
                mFragmentList.add(new GuestContactFragment());
                mFragmentList.add(new SingleMeFragment());
            } else {
                mFragmentList.add(new UUFragment());
                mFragmentList.add(new GuestContactFragment());
                mFragmentList.add(new MatchmakerMeFragment());
            }
        }
    }

    public void initSingleMode() {
        // clear
        clearFragments();

        mFragmentList.add(new NewsFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new UUFragment());
        mFragmentList.add(new ContactsFragment());
        mFragmentList.add(new SingleMeFragment());
    }

    public void initMatchmakerMode() {
        // clear
        clearFragments();

        mFragmentList.add(new NewsFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new UUFragment());
        mFragmentList.add(new ContactsFragment());
        mFragmentList.add(new MatchmakerMeFragment());
    }

    /**
     * 清除内容
     */
    private void clearFragments() {
        // Clearing these makes the next switchFragment take the first-time branch instead of
        // comparing against a fragment from the old list.
        mCurrentFragment = null;
        mLastFragment = null;
        mFragmentList.clear();

        FragmentManager manager = mActivity.getSupportFragmentManager();
        List<Fragment> fragmentList = manager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null) {
                    manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        }
    }

    public void printFragmentList() {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        List<Fragment> fragmentList = manager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null) {
                    L.e(this, fragment.getClass().getSimpleName());
                }
            }
            int backStackEntryCount = manager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                manager.popBackStack();
            }
        }
    }

    /**
     * 切换详情页fragment
     *
     * @param fragment 目标fragment
     */
    public void switchFragment(BaseFragment fragment) {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        // Tabs are compared by class name, so another instance of the shown class counts as the
        // current tab and only gets appearRepeat.
        if (mCurrentFragment == null) {
            //第一次加入
            mCurrentFragment = fragment;
            manager.beginTransaction()
                    .add(R.id.rl_content, mCurrentFragment, mCurrentFragment.getClass().getName())
                    .show(mCurrentFragment)
                    .commitAllowingStateLoss();
            mCurrentFragment.attach(null);
        } else if (mCurrentFragment.getClass().getName().equals(fragment.getClass().getName())) {
            //点击当前的tab
            mCurrentFragment.appearRepeat(null);
        } else {
            // The class name passed with rl_content when adding is the key looked up here. A hit
            // leads to appear, a miss adds the fragment and calls attach.
            if (manager.findFragmentByTag(fragment.getClass().getName()) != null) {
                //之前已经加入到fragment
                mLastFragment = mCurrentFragment;
                mCurrentFragment = fragment;
                manager.beginTransaction()
                        .hide(mLastFragment)
                        .show(fragment)
                        .commitAllowingStateLoss();
                mLastFragment.disappear(null);
                mCurrentFragment.appear(null);
            } else {
                mLastFragment = mCurrentFragment;
                mCurrentFragment = fragment;
                manager.beginTransaction()
                        .hide(mLastFragment)
                        .add(R.id.rl_content, mCurrentFragment, mCurrentFragment.getClass().getName())
                        .show(mCurrentFragment)
                        .commitAllowingStateLoss();
                mLastFragment.disappear(null);
                mCurrentFragment.attach(null);
            }
        }
    }

    /**
     * Position 1 maps to index 0 and 5 to index 4, and other positions are ignored. A position
     * past the list size throws.
     */
    public void switchFragment(int positon) {
        //positon从1开始，比列表下标大1
        switch (positon) {
            case 1:
                switchFragment(mFragmentList.get(0));
                break;
            case 2:
                switchFragment(mFragmentList.get(1));
                break;
            case 3:
                switchFragment(mFragmentList.get(2));
                break;
            case 4:
                switchFragment(mFragmentList.get(3));
                break;
            case 5:
                switchFragment(mFragmentList.get(4));
                break;
            default:
                break;
        }
    }
}
