/*
 * Shows a guest a grid of photos fetched from the server, plus a find button whose target depends
 * on the guest's stored status. onCreate builds the views and the grid adapter, then starts one
 * background request registered in the base activity's task list. On success the result replaces
 * the adapter's data and the grid scrolls toward its last cell; on failure the error is shown.
 */
package com.alvenia.tea42.ui.activity.beside.guest;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v1_10.GuestBestPhoto;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class GuestBesideActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private GridView mGridView;
    private com.alvenia.tea42.adapter.beside.GuestBesideAdapter mAdapter;
    List<GuestBestPhoto> mGuestBestPhotoList;
    private TextView mFind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_beside_guest);
        init();
    }


    /**
     * initView must run first, because the request started by loadData ends in updateContent,
     * which uses the adapter and grid view created there.
     */
    public void init(){
        //初始化视图
        initView();
        //加载数据
        loadData();
    }

    private void initView(){
        mActionBar = (UUActionBar)findViewById(R.id.actionbar);
        mGridView = (GridView)findViewById(R.id.gv_content);
        mFind = (TextView)findViewById(R.id.tv_find);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("身边", 0);

        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        mAdapter = new com.alvenia.tea42.adapter.beside.GuestBesideAdapter();
        mGridView.setAdapter(mAdapter);

        mFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealFindClick();
            }
        });
    }

    private void loadData(){
        //获得guestBestPhotoList
        getBeautyPhotoTask();
    }

    final  void updateContent(){
        mAdapter.update(mGuestBestPhotoList);
        // Scrolls to the last index with offset 0 over 100000 ms, which is a 100-second scroll;
        // with 10 photos the target is position 9, and with none it is -1.
        mGridView.smoothScrollToPositionFromTop(mAdapter.getCount() - 1, 0,  100000);

    }

    public  void dealFindClick(){
        // Status 0 opens account creation, and 1 opens the fill-data screen with -1 as its
        // argument. The status is read again for the second test.
        if( LocalDataHelper.getGuestStatus() == 0){
            IntentUtil.startNewAccountActivity(this);
        } else if (LocalDataHelper.getGuestStatus() == 1 ) {
            IntentUtil.startFillDataActivity(this, -1);
        } else {
            //2,或其他没有手机号
            IntentUtil.startBindPhoneActivity(this);
        }

    }

    private void getBeautyPhotoTask(){
        RestTask task = new RestTask( mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.beautyPhotoList().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // mGuestBestPhotoList stays null until this success branch runs, so
                    // updateContent only sees the server's list; the cast is unchecked.
                    mGuestBestPhotoList = (List<GuestBestPhoto>)resultJson.getContent();
                    updateContent();
                } else {
                    ErrorUtil.showError( resultJson);
                }
            }
        };

        // The task runs on the app-wide rest executor held by App.instance rather than on an
        // executor owned by this activity.
        task.exec(App.instance.restExecutor);
    }
}
