/*
 * Hosts the app's main screen, a ViewPager of four fragments driven by a TabBar, and runs app-wide
 * startup work. onCreate first closes the other activities in ActivityHolder, then init runs
 * register, loginIm, prepare, initView and loadData in that order. This order registers the
 * LBDispatcher actions and starts the IM login before the views and data exist. Broadcast actions,
 * new intents and tab taps are routed to MainPresenter, the TabBar or the current fragment. A
 * second Back press within one second ends the session by clearing the running flag and closing
 * all activities.
 */
package com.alvenia.tea42.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.action.UserSettingAction;
import com.alvenia.tea42.adapter.MainPagerAdapter;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.im.ImManager;
import com.alvenia.tea42.im.db.DataBaseManager;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.task.UploadContactsTask;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;
import com.alvenia.tea42.ui.widget.TabBar;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.MainTabPushProcessor;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.SystemUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements TabBar.TabSelected,
        ViewPager.OnPageChangeListener {

    /**
     * Time of the last Back press, used by onBackPressed to detect a second press within one
     * second.
     */
    public long mCurrentTime;
    public TabBar mTabBar;
    public ViewPager mViewPager;
    public ArrayList<BaseFragment> mFragmentList;
    /**
     * Value of the "menu_number" extra, 3 when it is absent, which processStartType receives.
     */
    public int mMenuNumber;
    /**
     * Holds index + 1 from onTabSelected, so its initial value 0 matches no tab index of 0 or
     * more.
     */
    public int mOldPosition; // 前一次点击的位置,实现重复点击刷新

    private MainPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // This runs before super.onCreate, which pushes this activity onto ActivityHolder; a
            // failure to close the other activities does not stop startup.
            ActivityHolder.getInstance().popAllActivityButThis(MainActivity.class);
        } catch (Exception ignore) {
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_main);

        mPresenter = new MainPresenter(this);

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        register();
        loginIm();
        prepare();
        initView();
        loadData();
    }

    /**
     * 注册消息和广播
     */
    private void register() {
        // Each registration is removed in BaseActivity.onDestroy; the actions that handleBroadcast
        // has a branch for are acted on there.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.score_get_by_share");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.switch_fragment");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.im_connected");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.need_update_black_info");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.register_push");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.im_login");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.im_conflict");
    }

    /***
     * 登录IM
     */
    private void loginIm() {
        /** 初始化IM参数 **/
        ImManager.getInstance().initOptions();
        DataBaseManager.init(App.instance);

        ImManager.getInstance().login(LocalDataHelper.getImId(), LocalDataHelper.getImCode());
    }

    /**
     * 准备参数
     */
    private void prepare() {
        // prepare must run before initView, because the pager adapter is built from mFragmentList.
        mMenuNumber = getIntent().getIntExtra("menu_number", 3);
        mFragmentList = new ArrayList<BaseFragment>();
        // List order is page order: news is page 0, discover 1, message 2 and mine 3.
        // onTabSelected maps tab index n to page n - 1.
        mFragmentList.add(new NewsFragment());
        mFragmentList.add(new DiscoverFragment());
        mFragmentList.add(new MessageFragment());
        mFragmentList.add(new MineIndexFragment());
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mTabBar = (TabBar) findViewById(R.id.tab_bar);

        // A limit of 4 with four pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.addOnPageChangeListener(this);

        mTabBar.init(this);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // While this flag is true, GXReceiver does not process push payloads itself; onBackPressed
        // sets it back to false.
        App.instance.running = true;

        try {
            ImUtil.readChatUserFromDatabase();
        } catch (Exception ignore) {
        }

        UserSettingAction.updateOptionList();
        FriendAction.updateFriendList();

        if (LocalDataHelper.getRole() == 1) {
            UserAction.updateHeartBeatBox();
        }

        // The processor registered here is unregistered in onBackPressed when the app exits.
        MainTabPushProcessor.getInstance().register();

        mPresenter.processUnread();

        // 上传通讯录
        if (PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())) {
            // A missing permission only shows a hint; the upload task is still started, and any
            // exception from starting it is ignored.
            if (!SystemUtil.checkPermission(this,Manifest.permission.READ_CONTACTS)) {
                Notifier.t("请允许访问通讯录，否则又又无法帮您查找您的好友");
            }

            try {
                new UploadContactsTask(true).exec(App.instance.restExecutor);
            }catch (Exception ignore){
            }
        }

        // 根据启动方式跳转到不同的页面
        mPresenter.processStartType(mMenuNumber);

        // 处理企业相关信息
        mPresenter.processEnterprise();

        // 显示新功能
        NewFeatureUtil.showMyself();
    }

    /**
     * tab标签点击
     */
    @Override
    public void onTabSelected(int index) {
        // A repeat tap on the same tab calls appearRepeat on the visible fragment; for example,
        // tapping tab 3 stores 4, and tapping tab 3 again matches 4, so page 2 gets appearRepeat.
        if (mOldPosition == index + 1) { // 重复点击
            BaseFragment fragment = mFragmentList.get(mViewPager.getCurrentItem());
            if (fragment.isResumed()) {
                fragment.appearRepeat(null);
            }
        } else {
            mOldPosition = index + 1;
            // Tab indices are one higher than page indices, so tab 3 selects page 2; false
            // switches pages without animation.
            mViewPager.setCurrentItem(index - 1, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // appear is called only on a fragment that is already resumed, so a page whose fragment
        // has not started yet is skipped.
        BaseFragment fragment = mFragmentList.get(mViewPager.getCurrentItem());
        if (fragment.isResumed()) {
            fragment.appear(null);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);

        // getAction() must be non-null, because equals is called on it.
        if (intent.getAction().equals("com.alvenia.tea42.action.score_get_by_share")) {
            mPresenter.getScoreAfterWXTask();

        } else if (intent.getAction().equals("com.alvenia.tea42.action.switch_fragment")) {
            int menuNumber = intent.getIntExtra("menu_number", -1);

            // The value -1 marks a missing "menu_number" extra, which leaves the tab unchanged.
            if (menuNumber != -1) {
                mTabBar.setSelected(menuNumber);
            }
        } else if (intent.getAction().equals("com.alvenia.tea42.action.im_login")) {
            ImManager.getInstance().updateImReceiver(true);
        } else if (intent.getAction().equals("com.alvenia.tea42.action.im_conflict")) {
            Notifier.t("IM在别处登录...");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        L.a("------------------------------------------", "onNewIntent");

        // Storing the new intent makes later getIntent() calls return it instead of the launch
        // intent.
        setIntent(intent);

        // Pending targets in App.instance.localData take precedence over the "menu_number" extra.
        // A date id opens the date detail page; otherwise a user id opens that user's page. Each
        // target is reset to 0 so that it opens only once.
        if (App.instance.localData.yuehuiId != 0) { // 跳转到约会详情页
            String url = Config.getBaseApi() + "/page/dateActivity/dateActivityDetail.jsp?dateID=" + App.instance.localData.yuehuiId +
                    "&uid=" + LocalDataHelper.getUid();

            App.instance.localData.yuehuiId = 0;
            UUWebActivity.launch(this, url);
        } else if (App.instance.localData.userId != 0) { // 跳转到他人页面
            User user = new User();

            user.uid = App.instance.localData.userId;
            user.role = 1;

            UserActivity.launch(this, user);

            App.instance.localData.userId = 0;
        } else { // 切换tab
            if (intent.getIntExtra("menu_number", -1) != -1) {
                mTabBar.setSelected(intent.getIntExtra("menu_number", -1));
            }
        }
    }

    /**
     * 确认退出应用
     */
    @Override
    public void onBackPressed() {
        // 限制1s内的多次点击
        if (System.currentTimeMillis() - mCurrentTime > 1000) {
            // Only a press within 1000 ms of the previous one exits; for example, presses at 5000
            // and 5600 ms exit, while presses at 5000 and 6200 ms show this hint twice.
            Notifier.t("再次点击退出应用");
            mCurrentTime = System.currentTimeMillis();
        } else {
            // Exit clears notifications and the running flag, so GXReceiver processes pushes
            // again. It then stores the badge state, turns the IM receiver off and unregisters the
            // push processor before closing all activities.
            Notifier.clearAllNotification();
            App.instance.running = false;
            PushBadgeManager.store(App.instance);
            ImManager.getInstance().updateImReceiver(false);

            MainTabPushProcessor.getInstance().unregister();

            ActivityHolder.getInstance().popAllActivity();
        }
    }
}
