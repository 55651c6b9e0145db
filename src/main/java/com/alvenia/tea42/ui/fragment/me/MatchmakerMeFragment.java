/*
 * Shows the current user's own screen: a list whose pink header holds the avatar, filled with
 * basic profile rows for guests or with a paged event-log timeline for signed-in users. init runs
 * prepare, initView and loadData in that order. prepare creates the log list and registers for two
 * refresh broadcasts, initView builds the header and footer and picks the adapter by guest status,
 * and loadData fills it. A new avatar goes from a camera or gallery choice through request codes
 * 10 or 11 to a crop with code 12, then to a guest or user upload. mLoadingStatus is set before a
 * load and cleared when it finishes, so appear and appearRepeat don't start overlapping loads.
 */
package com.alvenia.tea42.ui.fragment.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.base.BaseInfoAdapter;
import com.alvenia.tea42.adapter.news.TimeLineAdapter;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.me.base.BaseInfoVo;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.ui.dialog.ListDialog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.RetryImageView;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MatchmakerMeFragment extends BaseFragment{
    private UUActionBar mActionBar;
    private View footerView;

    /**
     * Header avatar: tapping it opens the photo chooser, and it is redrawn from local data at
     * setup and after each successful upload.
     */
    RetryImageView mAvatar;

    private CircleImageView mAvatarMask;

    Button btnLoadMore;

    TextView tvNoMoreData;

    private BaseInfoAdapter mInfoAdapter;

    private LinearLayout mHeader;

    private ListView mListView;

    /**
     * Set to 2 when the chooser title is "添加照片", otherwise 1.
     */
    private int mImageType;

    /**
     * The original file is the camera target or the gallery pick; the crop file is where the
     * system crop writes. Both go into the saved state.
     */
    private File mPhotoFileOriginal, mPhotoFileCrop;

    TimeLineAdapter mNewsAdapter;

    /**
     * Time of the last appear call in milliseconds; it starts at 0, so the first appear is always
     * past the one-minute window.
     */
    private long lastAppearTime;

    /**
     * Holds every timeline page loaded so far, in arrival order; its last item's event time is the
     * cursor for the next page.
     */
    List<BaseEventLog> baseEventLogList;

    /**
     * Paging cursor passed to the event-log request; 0 asks for the first page.
     */
    long maxTime = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.f_me_matchmaker, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onActivityCreated.
        outState.putSerializable("photoFileOriginal", mPhotoFileOriginal);
        outState.putSerializable("photoFileCrop", mPhotoFileCrop);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The picked or taken photo files outlive a recreation while the camera or crop
        // screen is open.
        if (savedInstanceState != null) {
            mPhotoFileOriginal = (File) savedInstanceState.getSerializable("photoFileOriginal");
            mPhotoFileCrop = (File) savedInstanceState.getSerializable("photoFileCrop");
        }
        init();
    }

    /**
     * Order matters: prepare must create baseEventLogList before loadData clears it, and initView
     * must set an adapter before any request result arrives.
     */
    public void init(){
        prepare();
        initView();
        loadData();
    }

    private void prepare(){
        baseEventLogList=new ArrayList<BaseEventLog>();
        // Both actions lead to the same reload in handleBroadcast.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.mm_info_refresh");
        LBDispatcher.instance().register(this,"com.alvenia.tea42.action.single_info_refresh");
    }

    private void initView(){
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        mHeader= (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.w_me_base_header,null);
        mAvatar= (RetryImageView) mHeader.findViewById(R.id.iv_avatar);
        mAvatarMask = (CircleImageView) mHeader.findViewById(R.id.iv_avatar_mask);
        mListView= (ListView) findViewById(R.id.lv_content);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.w_timeline_loadmore_layout, null);
        btnLoadMore= (Button) footerView.findViewById(R.id.load_more);
        tvNoMoreData= (TextView) footerView.findViewById(R.id.no_more_data);
        // Footer and header are added here, before setUpView calls setAdapter, because older
        // ListView versions reject header views added after an adapter is set.
        mListView.addFooterView(footerView);

        mListView.addHeaderView(mHeader);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
        mActionBar.hideDivider();
        // The title falls back to "我" when the stored name is null or empty.
        if(LocalDataHelper.getName()!=null && !LocalDataHelper.getName().equals("")){
            mActionBar.setTitle(LocalDataHelper.getName(),0);
        }else{
            mActionBar.setTitle("我",0);
        }
        mAvatarMask.setVisibility(View.GONE);
        mHeader.setBackgroundColor(getColor(R.color.matckmaker_pink));
        setUpView();
    }

    private void setUpView(){
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the header opens the info editor, passing 1.
                IntentUtil.startMyInfoModifyActivity(getActivity(),1);
            }
        });

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectedDialog("修改头像");
            }
        });
        // Guests get a right action that logs out so they can sign in to an existing account, and
        // no timeline, so the load-more button is hidden.
        if(LocalDataHelper.isGuest()){
            mActionBar.setRight(mActionBar.getTextViewByColor("已有帐号？", R.color.white));
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.instance.logout();
                }
            });
            if(LocalDataHelper.getAvatar() != null){
                mAvatar.updateImage(LocalDataHelper.getAvatar().getMiddle(), true);
            }
            btnLoadMore.setVisibility(View.GONE);
            mInfoAdapter=new BaseInfoAdapter();
            mListView.setAdapter(mInfoAdapter);
            mListView.setDividerHeight(1);
        }else{
            mActionBar.setRight(mActionBar.getSettingMatchmaker());
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startSettingActivity(getActivity());
                }
            });

            if(LocalDataHelper.getAvatar() != null){
                mAvatarMask.setVisibility(View.GONE);
                mAvatar.updateImage(LocalDataHelper.getAvatar().getMiddle(), true);
            }

            btnLoadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With nothing loaded there is no cursor. Otherwise the last item's time is
                    // used: if it is 1500, maxTime becomes 1500 and the next page is requested
                    // with 1500.
                    if(baseEventLogList==null || baseEventLogList.size()==0){
                        return;
                    }
                    maxTime=baseEventLogList.get(baseEventLogList.size()-1).getEventTime();
                    requestEventLogMore();
                }
            });

            mNewsAdapter = new TimeLineAdapter(getActivity(), false);
            mListView.setAdapter(mNewsAdapter);
        }
    }

    /**
     * Guests build their rows from local data at once and clear the loading flag here. Signed-in
     * users start a network request, and onPostExecute clears the flag.
     */
    private void loadData(){
        if(LocalDataHelper.isGuest()){
            updateInfoItem();
            mLoadingStatus=false;
        }else{
            requestEventLogNew();
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context,intent);
        // Both refresh actions reload in the same way.
        if(intent.getAction().equals("com.alvenia.tea42.action.mm_info_refresh")){
            loadData();
        }else if(intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")){
            loadData();
        }
    }

    /**
     * Adds a row only for values that are set: a null or empty name, sex 0 and birthday 0 are
     * skipped. With only a name stored, the list has a single row.
     */
    private void updateInfoItem() {
        String name = LocalDataHelper.getName();
        int sex = LocalDataHelper.getSex();
        long birthday = LocalDataHelper.getUser().birthday;

        List<BaseInfoVo> data = new ArrayList<BaseInfoVo>();
        if(name != null && !name.equals("")){
            data.add(new BaseInfoVo("姓名",name));
        }
        if(sex!=0){
            String label = UserInfoUtil.getLabel(2, sex);
            data.add(new BaseInfoVo("性别",label));
        }
        if(birthday != 0L){
            String birth = TimeUtil.transformLong2DateStringSimple(birthday);
            data.add(new BaseInfoVo("生日",birth));
        }
        mInfoAdapter.update(data);
    }

    /**
     * The avatar click passes "修改头像", so it gets type 1. Position 0 of the chooser opens the
     * camera and position 1 opens the gallery.
     */
    final void showSelectedDialog(String title){
        if(title.equals("添加照片")){
            mImageType = 2;
        }else{
            mImageType = 1;
        }
        ListDialog.newInstance(title, new String[]{
                "打开照相机", "从手机相册获取"
        }, new ListDialog.ListDialogSelected() {
            @Override
            public void onItemSelected(int position, String title) {
                if(0 == position){
                    getPicByCamera();
                }else if(1 == position){
                    getPicByGallery();
                }
            }
        }).show(getChildFragmentManager(), ListDialog.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Codes 10, 11 and 12 match those passed by
        // getPicByCamera, getPicByGallery and cropImageUri.
        if(resultCode == android.app.Activity.RESULT_OK){
            switch (requestCode) {
                case 10:
                    // The camera has already written into mPhotoFileOriginal, so that file is
                    // cropped into a freshly generated file.
                    mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();
                    PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
                            Uri.fromFile(mPhotoFileCrop), 12);//调用系统裁剪
                    break;
                case 11:
                    if(resultCode == android.app.Activity.RESULT_CANCELED || data == null){
                        return;
                    }

                    // A picked image is resolved to a file path before cropping. A null path is
                    // silently ignored, while a null uri shows "无法获取图片".
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path=PhotoUtil.getPhotoPath(uri);
                        if(path!=null){
                            mPhotoFileOriginal=new File(path);
                            mPhotoFileCrop = PhotoUtil.generateSavePhotoFile();
                            PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
                                    Uri.fromFile(mPhotoFileCrop), 12);//调用系统裁剪
                        }
                    }else{
                        Notifier.t("无法获取图片");
                    }
                    break;
                case 12:
                    // Uses mPhotoFileCrop, which must survive a recreation while the crop screen
                    // is open. The file is scaled in place before it is uploaded.
                    PhotoUtil.scaleBitmap(mPhotoFileCrop.getAbsolutePath());
                    uploadingPhoto(mPhotoFileCrop.getAbsolutePath());
            }
        }
    }

    final void getPicByCamera(){
        // The camera writes into a file that must exist before launch, so the file is generated
        // first.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromCamera(mPhotoFileOriginal, this, 10);
    }

    final void getPicByGallery(){
        // The file generated here is replaced in case 11 by the path of the picked image.
        mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
        PhotoUtil.getPicFromGallery(this, 11);
    }

    private void uploadingPhoto(final String path) {
        // Guests and signed-in users upload through different APIs, but both paths update the
        // avatar in the same way.
        if(LocalDataHelper.isGuest()){
            uploadGuestAvatar(path);
        }else{
            uploadUserAvatar(path);
        }
    }

    /**
     * Relies on the load-more click having set maxTime from the last loaded item.
     */
    final void requestEventLogMore(){
        showProgress(true);
        eventLogTask(maxTime,10);
    }

    private void requestEventLogNew(){
        showProgress(true);
        // Clears the list and requests with cursor 0, so the result replaces rather than extends
        // the timeline; each page asks for 10 items.
        baseEventLogList.clear();
        eventLogTask(0,10);
    }

    @Override
    public void appear(Object data) {
        super.appear(data);
        long currentTime=System.currentTimeMillis();
        // Reloads only if more than 60 000 ms have passed and no load is running. The timestamp is
        // updated either way, so coming back within a minute does not reload.
        if(currentTime-lastAppearTime>60*1000){
            L.e("刷新检测", "大于一分钟 切换刷新");
            if(!mLoadingStatus){
                mLoadingStatus=true;
                loadData();
            }
        }
        lastAppearTime=currentTime;
    }

    @Override
    public void appearRepeat(Object data) {
        super.appearRepeat(data);
        // A repeated appear reloads whenever no load is running, with no time check.
        if(!mLoadingStatus){
            mLoadingStatus=true;
            loadData();
        }
    }

    /**
     * The maxTime parameter shadows the field; 0 means a first page.
     */
    private void eventLogTask(final long maxTime,final int pageSize){
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.myEventLogList(maxTime,pageSize).post();
            }

            @Override
            protected void onPostExecute(ResultJson r) {
                super.onPostExecute(r);
                hideProgress();
                if(r.getStatus()){
                    EventLogVo eventLogVo= (EventLogVo) r.getContent();
                    if(eventLogVo!=null){
                        List<BaseEventLog> list= EventLogUtil.getListByEventLogVo(eventLogVo);
                        // If the server reports no more data or the page is empty, the load-more
                        // button is swapped for the no-more-data text.
                        if(!eventLogVo.isHasMoreFlag() || list.size()==0){
                            btnLoadMore.setVisibility(View.GONE);
                            tvNoMoreData.setVisibility(View.VISIBLE);
                        }else{
                            btnLoadMore.setVisibility(View.VISIBLE);
                            tvNoMoreData.setVisibility(View.GONE);
                        }
                        // A first page replaces the list and later pages append to it. The adapter
                        // always receives the whole accumulated list.
                        if(maxTime==0){
                            baseEventLogList.clear();
                        }
                        baseEventLogList.addAll(list);
                        mNewsAdapter.update(baseEventLogList, eventLogVo);
                    }
                }else{
                    ErrorUtil.showError(r);
                }
                // Cleared after both success and failure, so the next appear or broadcast can load
                // again.
                mLoadingStatus=false;
            }

        }.exec(App.instance.restExecutor,maxTime,pageSize);
    }

    /**
     * On success, the returned image is stored locally first, so a later setUpView shows it too,
     * and the middle-size image is then displayed.
     */
    private void uploadGuestAvatar(final String path){
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return GuestAPI.setAvatar(path).post();
            }

            @Override
            protected void onPostExecute(ResultJson r) {
                super.onPostExecute(r);
                hideProgress();
                if (r.getStatus()) {
                    ImageVo vo = (ImageVo) r.getContent();
                    LocalDataHelper.setAvatar(vo);
                    mAvatar.updateImage(vo.getMiddle(), true);
                } else {
                    ErrorUtil.showError(r);
                }
            }
        }.exec(App.instance.restExecutor, path);

    }

    /**
     * Same flow as the guest upload but through the user API; the stored avatar and displayed
     * image are updated only on success.
     */
    private void uploadUserAvatar(final String path){
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return UserAPI.uploadAvatar(path).post();
            }

            @Override
            protected void onPostExecute(ResultJson r) {
                super.onPostExecute(r);
                hideProgress();
                if (r.getStatus()) {
                    ImageVo vo = (ImageVo) r.getContent();
                    LocalDataHelper.setAvatar(vo);
                    mAvatar.updateImage(vo.getMiddle(), true);
                } else {
                    ErrorUtil.showError(r);
                }
            }
        }.exec(App.instance.restExecutor, path);
    }
}
