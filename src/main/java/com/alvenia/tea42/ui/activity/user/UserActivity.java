/*
 * Shows one user's profile page and lets the viewer act on it. The page is built from the User
 * passed in the launch intent and is refreshed from the server, or, for one's own profile, from
 * local data and refresh broadcasts. Row taps come back through event(): they open score, rating
 * and photo-source dialogs. The camera, gallery and crop results are chained through
 * onActivityResult into an avatar or photo upload. The bottom bar and the pop-up menus send their
 * actions to UserPresenter. That presenter is handed this activity and calls back into public
 * members such as updateView.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserAdapter;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.dialog.ListDialog;
import com.alvenia.tea42.ui.dialog.MyScoreDialog;
import com.alvenia.tea42.ui.dialog.RatePhotoDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ShortInfoHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves as the UIEventInterface for the adapter's row events, handled in event(). It also
 * receives the two refresh broadcasts registered in prepare().
 */
public class UserActivity extends BaseActivity implements UIEventInterface {

    public UserPresenter mPresenter;

    public User mUser;
    public UserAdapter mAdapter;
    public DialogFragment mDialog;

    /**
     * Source image for the current pick, either a camera output file or the gallery file's real
     * path. It is kept across recreation because the camera or crop screen may outlive this
     * activity.
     */
    public File mPhotoFileOriginal;
    /**
     * Destination file that the crop step writes into and that is scaled and uploaded. It must be
     * set before a request 12 result arrives, or onActivityResult dereferences null.
     */
    public File mPhotoFileSave;

    public Toolbar mToolbar;
    public RecyclerView mRV;
    public LinearLayout mBottom;
    public ImageView mMask;

    /**
     * Chosen in showSelectedDialog before any pick starts. Read later in onActivityResult and
     * uploadingPhoto to pick between the crop-then-avatar path and the scale-then-photo path.
     */
    public int mImageType; //1头像 2照片

    /**
     * The User travels as a Serializable extra keyed by the class name. prepare() reads it back
     * with that same key and has no fallback, so every caller must supply one.
     */
    public static void launch(Context from, User user) {
        Intent i = new Intent(from, UserActivity.class);
        i.putExtra(User.class.getName(), user);
        from.startActivity(i);
        IntentUtil.transactionIn(from);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFileOriginal", mPhotoFileOriginal);
        outState.putSerializable("photoFileSave", mPhotoFileSave);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picked or taken photo files outlive a recreation while the camera or crop
        // screen is open.
        if (savedInstanceState != null) {
            mPhotoFileOriginal = (File) savedInstanceState.getSerializable("photoFileOriginal");
            mPhotoFileSave = (File) savedInstanceState.getSerializable("photoFileSave");
        }
        setContentView(R.layout.a_user);

        init();
    }

    /**
     * Only a user whose role is 1 gets the share item, so the share branch in
     * onOptionsItemSelected is only reachable for them. updateView calls invalidateOptionsMenu,
     * which re-runs this method after mUser is replaced.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mUser.role == 1) {
            getMenuInflater().inflate(R.menu.user, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rv = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

                break;
            case R.id.i_share:
                // On your own profile, share opens a web page under the configured API base. For
                // anyone else it opens the recommend pop-up.
                if (mUser.uid == LocalDataHelper.getUid()) {
                    //跳转到WEB页面
                    String url = Config.getBaseApi()+"/page/showMySelf/index.html";
                    UUWebActivity.launch(this, url);
                }else {
                    recommend();
                }
                break;
            default:
                rv = super.onOptionsItemSelected(item);
        }

        return rv;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            updateView();
        }catch (Exception e){

        }
    }

    /**
     * The order matters: initView needs mUser and builds mAdapter, and loadData then fills that
     * adapter or asks the presenter.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mPresenter = new UserPresenter(this);

        mUser = (User) getIntent().getSerializableExtra(User.class.getName());

        // Both actions are handled the same way in handleBroadcast. They only matter when the
        // shown profile is the logged-in user's own.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_info_refresh");    // for refresh User
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.score_money_refresh");    // for refresh User
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle(mUser.name);
        if (mUser.role == 1) {
            mToolbar.setBackgroundResource(R.color.blue_1);
        } else if (mUser.role == 2) {
            mToolbar.setBackgroundResource(R.color.pink_1);
        } else {
            mToolbar.setBackgroundResource(R.color.blue_1);
        }

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        mRV.setHasFixedSize(true);
        // Starts with no user data. loadData or a later updateView fills it through
        // mAdapter.update.
        mAdapter = new UserAdapter(this, null);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // Your own profile is drawn straight from the passed User with no network call. Any other
        // uid goes to the presenter, whose reply is expected to refresh the page.
        if (mUser.uid == LocalDataHelper.getUid()) {
            mAdapter.update(mUser, false);
            invalidateOptionsMenu();
        } else {
            mPresenter.getUserDetailTask(mUser.uid);
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);

        if (intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")) {
            // A broadcast while viewing someone else is ignored. For the owner, the whole User is
            // reloaded from local storage rather than patched, so every view built from it is
            // redrawn.
            if (mUser.uid == LocalDataHelper.getUid()) {
                mUser = LocalDataHelper.getUser();
                updateView();
            }
        } else if (intent.getAction().equals("com.alvenia.tea42.action.score_money_refresh")) {
            if (mUser.uid == LocalDataHelper.getUid()) {
                mUser = LocalDataHelper.getUser();
                updateView();
            }
        }
    }

    /**
     * Also called from onResume, so returning from the edit, reward or report screens redraws the
     * page with the current mUser. The toolbar colour repeats the role mapping from initView: role
     * 2 gets pink, and every other role gets blue.
     */
    public void updateView() {
        invalidateOptionsMenu();
        mToolbar.setTitle(mUser.name);
        if (mUser.role == 1) {
            mToolbar.setBackgroundResource(R.color.blue_1);
        } else if (mUser.role == 2) {
            mToolbar.setBackgroundResource(R.color.pink_1);
        } else {
            mToolbar.setBackgroundResource(R.color.blue_1);
        }
        mAdapter.update(mUser, false);
        updateBottom();
    }

    /**
     * Does nothing on your own profile, so the bar keeps whatever visibility the layout gives it.
     * For others, the bar is cleared and rebuilt on every call, so repeated updates do not stack
     * buttons, and the slide-up animation replays each time.
     */
    public void updateBottom() {
        if (mUser.uid != LocalDataHelper.getUid()) {
            mBottom.removeAllViews();
            if (mUser.friendFlag) {
                //好友
                mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
                // For friends, the match button depends on the viewed user's role. In the
                // non-friend branch below, it depends on the logged-in user's role from
                // LocalDataHelper instead.
                if (mUser.role == 1) {
                    mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
                }
                if (mUser.hasCollectioned) {
                    // The listener captures hasCollectioned as it is now. The button keeps that
                    // follow or unfollow action until updateBottom runs again with a newer mUser.
                    mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已关注", new FavoritesListener(mUser.hasCollectioned)));
                } else {
                    mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "关注", new FavoritesListener(mUser.hasCollectioned)));
                }
                mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "更多", new MoreMenuListener(MoreMenuGenerator.generateFriendMenuList())));
            } else {
                //非好友
                mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
                if (LocalDataHelper.getRole() == 1) {
                    mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
                }
                if (mUser.hasCollectioned) {
                    mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已关注", new FavoritesListener(mUser.hasCollectioned)));
                } else {
                    mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "关注", new FavoritesListener(mUser.hasCollectioned)));
                }
                // The non-friend menu list is built from mUser, while the friend list above takes
                // no arguments.
                mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "更多", new MoreMenuListener(MoreMenuGenerator.generateUnFriendMenuList(mUser))));
            }

            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
        }
    }

    private void recommend() {
        // The pop-up hands back the chosen ShareTypeVo as the event. Types "1" to "5" all go
        // through the presenter's share call with the type string unchanged, "6" and "7" open
        // in-app recommend screens, and any other type does nothing.
        PopShare share = new PopShare(this, "推荐至", ShareTypeVo.generateRecommend(), new UIEventInterface() {
            @Override
            public void event(Object event, int position) {
                String type = ((ShareTypeVo) event).type;
                switch (type) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                        mPresenter.recommendByShare(type, mUser.uid);
                        break;
                    case "6":
                        IntentUtil.startRecommendToUUFriendActivity(UserActivity.this, mUser);
                        break;
                    case "7":
                        IntentUtil.startRecommendToContactActivity(UserActivity.this, mUser);
                        break;
                }
            }
        }, mMask);
        share.show(mToolbar);

        // The intro dialog is shown at most once per logged-in uid. The flag is written right
        // after showing, whether or not the user confirms, and both callbacks are empty.
        if (!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first")) {
            DialogUtil.showDialogRecommend(this,"推荐",null, new DialogUtil.CallBack() {
                @Override
                public void commit(DialogInterface dialog, int which) {
                }

                @Override
                public void cancel(DialogInterface dialog, int which) {

                }
            });

            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first", true);
        }
    }

    @Override
    public void event(Object event, int position) {
        // The cast assumes every event reaching this interface is a Msg. Events other than the
        // avatar and add-photo ones fall through with no effect.
        Msg msg = (Msg) event;

        if (msg.what == Msg.USER_HOME_AVATAR) {
            if (mUser.uid == LocalDataHelper.getUid()) {
                // The average-score request is started together with the dialog. Its result is
                // expected to reach the dialog through the presenter, and only the dialog's
                // confirm leads on to changing the avatar.
                mPresenter.getMyAvgScore();

                mDialog = MyScoreDialog.newInstance((new IDialogInterface() {
                    @Override
                    public void confirm() {
                        showSelectedDialog("修改头像");
                    }

                    @Override
                    public void cancel() {

                    }
                }));
                ShowDialogHelper.showAnyway(mDialog, getSupportFragmentManager());
            } else {
                // The rating dialog opens with 0. getScoreIGiven is called after showing so a
                // previous score can be filled in. A pick is only acted on when it is a
                // RatePhotoVo; it sends the rating and then closes the dialog, and
                // dismissAllowingStateLoss lets that happen even after state has been saved.
                mDialog = RatePhotoDialog.newInstance(ShortInfoHelper.getShortUserInfo(mUser), 0 , new IClick() {
                    @Override
                    public void handleItemClick(Object changeItem) {
                        if (changeItem != null && (changeItem instanceof RatePhotoVo)) {
                            RatePhotoVo vo = (RatePhotoVo) changeItem;
                            mPresenter.rate(mUser.uid, vo.score);

                            if (mDialog != null) {
                                mDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
                ShowDialogHelper.showAnyway(mDialog, getSupportFragmentManager());

                mPresenter.getScoreIGiven(mUser.uid);
            }
        } else if (msg.what == Msg.USER_HOME_ADD_PHOTO) {
            showSelectedDialog("添加照片");
        }
    }

    /**
     * The title string doubles as the mode. Only "添加照片" gives 2 (photo); "修改头像" and any other
     * title give 1 (avatar).
     */
    private void showSelectedDialog(String title) {
        if (title.equals("添加照片")) {
            mImageType = 2;
        } else {
            mImageType = 1;
        }

        // Position 0 starts the camera with request code 10, and position 1 starts the gallery
        // with request code 11.
        ListDialog dialog = ListDialog.newInstance(title, new String[]{"打开照相机", "从手机相册获取"}, new ListDialog.ListDialogSelected() {
            @Override
            public void onItemSelected(int position, String event) {
                if (position == 0) {
                    getPicByCamera();
                } else if (position == 1) {
                    getPicByGallery();
                }
            }
        });
        ShowDialogHelper.showAnyway(dialog, getSupportFragmentManager());
    }

    private void getPicByCamera() {
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromCamera(mPhotoFileOriginal, this, 10);
    }

    private void getPicByGallery() {
        // A fresh original file is made here even though no file path is passed to the gallery.
        // The request 11 branch replaces mPhotoFileOriginal with the picked image's real path.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromGallery(this, 11);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pick, camera or crop screens end the chain here, and nothing is
        // uploaded.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Trace for an avatar taken by camera: request 10 makes the save file and crops original
        // into save with request 12. Request 12 then scales the save file and uploads it as the
        // avatar. For a photo (mImageType 2), the crop is skipped, and the original is scaled into
        // the save file and uploaded at once.
        switch (requestCode) {
            case 10:
                mPhotoFileSave = PhotoUtil.generateSavePhotoFile();
                if (mImageType == 2) {
                    PhotoUtil.scaleBitmapPhoto(mPhotoFileOriginal, mPhotoFileSave);
                    uploadingPhoto(mPhotoFileSave.getAbsolutePath());
                } else {
                    PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal), Uri.fromFile(mPhotoFileSave), 12);
                }
                break;

            case 11:
                // Gallery results must carry a content Uri. A missing intent or Uri only shows a
                // toast, and a Uri with no resolvable path is dropped silently.
                if (data == null) {
                    Notifier.t("无法获取图片");
                    break;
                }
                Uri imageUri = data.getData();
                if (imageUri == null) {
                    Notifier.t("无法获取图片");
                } else {
                    String realPath = PhotoUtil.getPhotoPath(imageUri);
                    if (realPath == null) {
                        break;
                    }
                    mPhotoFileOriginal = new File(realPath);
                    mPhotoFileSave = PhotoUtil.generateSavePhotoFile();
                    if (mImageType == 2) {
                        PhotoUtil.scaleBitmapPhoto(mPhotoFileOriginal, mPhotoFileSave);
                        uploadingPhoto(mPhotoFileSave.getAbsolutePath());
                    } else {
                        PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal), Uri.fromFile(mPhotoFileSave), 12);
                    }
                }
                break;
            case 12:
                // Relies on mPhotoFileSave from the request 10 or 11 step, or from the saved
                // instance state if the activity was recreated during the crop.
                PhotoUtil.scaleBitmap(mPhotoFileSave.getAbsolutePath());
                uploadingPhoto(mPhotoFileSave.getAbsolutePath());
                break;
        }
    }

    private void uploadingPhoto(String fileName) {
        Notifier.t("开始上传...");
        // Any value other than 1, including the default 0, uploads as a profile photo.
        if (mImageType == 1) {
            mPresenter.uploadUserAvatar(fileName);
        } else {
            mPresenter.uploadUserPhoto(fileName);
        }
    }

    class MoreMenuListener implements View.OnClickListener {

        /**
         * The menu list is fixed when the bottom bar is built. Changes to mUser show up here only
         * after updateBottom creates a new listener.
         */
        private ArrayList<SelectorVo> menuVoArrayList;

        MoreMenuListener(ArrayList<SelectorVo> menuList) {
            menuVoArrayList = menuList;
        }

        @Override
        public void onClick(View v) {
            PopSelector popSelector = new PopSelector(UserActivity.this, menuVoArrayList, new UIEventInterface() {
                @Override
                public void event(Object event, int position) {
                    SelectorVo selectorVo = (SelectorVo) event;
                    switch (selectorVo.type) {
                        case SelectorVo.TYPE_FAVORITE:
                            mPresenter.addUserToFavorites(mUser.uid);
                            break;
                        case SelectorVo.TYPE_FAVORITE_ALREADY:
                            mPresenter.removeUserFromFavorites(mUser.uid);
                            break;
                        case SelectorVo.TYPE_BLOCK_CHAT:
                            // Blocking asks for confirmation first. Unblocking, reporting and the
                            // other actions run at once.
                            SimpleDialog dialog = SimpleDialog.newInstance("提示", "拉黑后，该用户将无法向你发起聊天与打听，确认拉黑", "确认", "取消", new IDialogInterface() {
                                @Override
                                public void confirm() {
                                    mPresenter.blockChat(mUser.uid);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            ShowDialogHelper.showAnyway(dialog, getSupportFragmentManager());
                            break;
                        case SelectorVo.TYPE_RECOVER_CHAT:
                            mPresenter.cancelBlockChat(mUser.uid);
                            break;
                        case SelectorVo.TYPE_REPORT:
                            ReportActivity.launch(UserActivity.this, mUser);
                            break;

                        case SelectorVo.TYPE_MATCH_MAKE:
                            IntentUtil.startLineIndexActivity(UserActivity.this, mUser);
                            break;
                        case SelectorVo.TYPE_REPORT_ID:
                            // The second argument picks what is reported, 1 for the ID menu item
                            // and 2 for the avatar item. The empty text and the trailing 0 are
                            // sent unchanged.
                            mPresenter.compliant(mUser.uid, 1, "", 0);
                            break;
                        case SelectorVo.TYPE_REPORT_AVATAR:
                            mPresenter.compliant(mUser.uid, 2, "", 0);
                            break;
                        case SelectorVo.TYPE_CANCEL_REPORT:
                            mPresenter.cancelCompliant(mUser.uid);
                            break;
                        case SelectorVo.TYPE_BONUS:
                            RewardActivity.launch(UserActivity.this, mUser);
                            break;

                        case SelectorVo.TYPE_HEART:
                            // With no cached heart data, the add request is sent without any local
                            // check. Otherwise the count of unlocked slots is compared with the
                            // number already used.
                            InterestedMateResp interestedMateResp = App.instance.localData.interestedMateResp;
                            if(interestedMateResp != null) {
                                int interCount = interestedMateResp.getHeartBeatBoxNum();
                                int userInterCount = interestedMateResp.getInterestedMateInfoList().size();
                                // Examples: 0 unlocked gives the locked message. 3 unlocked with 3
                                // used gives the same message, since more can still be unlocked. 5
                                // of 5 used gives the full message. 3 unlocked with 2 used reaches
                                // addHeartBeat. Each return leaves event() without sending
                                // anything.
                                if (interCount == 0) {//没有一个解锁
                                    DialogUtil.showDialogXinDong(UserActivity.this,"您的心动格未解锁,每拥有1位好友就可以解开1个心动格",true);
                                    return;
                                } else if (interCount == userInterCount && interCount < 5) {//已解锁的心动格都已占用，但不足5个
                                    DialogUtil.showDialogXinDong(UserActivity.this,"您的心动格未解锁,每拥有1位好友就可以解开1个心动格",true);
                                    return;
                                }else if(interCount == userInterCount && interCount == 5) {//心动格已满
                                    DialogUtil.showDialogXinDong(UserActivity.this,"心动格已满,长按心动格可以删除心动对象",false);
                                    return;
                                }
                                mPresenter.addHeartBeat(mUser.uid,0);
                            }else {
                                mPresenter.addHeartBeat(mUser.uid,0);
                            }
                            break;
                        case SelectorVo.TYPE_HEARTED:
                            mPresenter.removeHeartBeat(mUser.uid);
                            break;
                    }
                }
            }, mMask);
            popSelector.show(mToolbar);
        }
    }

    class FavoritesListener implements View.OnClickListener {
        private boolean isFavorite;

        FavoritesListener(boolean isFavorite) {
            this.isFavorite = isFavorite;
        }

        @Override
        public void onClick(View v) {
            // Toggles according to the state captured when the button was built, not a fresh read
            // of mUser.
            if (isFavorite) {
                mPresenter.removeUserFromFavorites(mUser.uid);
            } else {
                mPresenter.addUserToFavorites(mUser.uid);
            }
        }
    }

    class RecommendChatListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Friends go straight into a chat whose id is "uu_" followed by the user's uuid. For
            // non-friends, the presenter first fetches the conditions for starting a chat.
            if (!mUser.friendFlag) {
                mPresenter.getOtherChatCondition(mUser.uid);
            } else {
                IntentUtil.startChatActivity(UserActivity.this, "uu_" + mUser.uuid, null);
            }
        }
    }

    class LineIndexListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            IntentUtil.startLineIndexActivity(UserActivity.this, mUser);
        }
    }
}
