/*
 * Shows a list of items loaded from the server under a fixed header view. initView builds the list
 * with an empty adapter first, then loadDate starts one request whose result is handed to the
 * adapter; until that request succeeds only the header is shown.
 */
package com.alvenia.tea42.ui.activity.mmp;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.mmp.MMPIndexAdapter;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class MMPIndexActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private ListView mListView;

    MMPIndexAdapter mMMPIndexAdapter;
    /**
     * Holds the last successfully fetched list; it is written only in the success branch of
     * listMMPTask.
     */
    List<SuperMatchMakerItemInfo> mSuperMatchMakerItemInfoList;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_list);
        init();
    }

    public void init () {
        
        initView();

        loadDate();
    }


    private void initView () {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        // 标题
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("私人红娘", 0);
        // 导航
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        
        // 添加头部
        View mView = getLayoutInflater().inflate(R.layout.w_mm_personal_index_header, null);
        // The header is added before setAdapter, which ListView requires on older platforms; it
        // also takes position 0, shifting every row's position by one.
        mListView.addHeaderView(mView);
        
        mMMPIndexAdapter = new MMPIndexAdapter();
        mListView.setAdapter(mMMPIndexAdapter);
    }

    private void loadDate () {
        listMMPTask();
    }
    /**
     * Unlike the other tasks in these screens, no progress indicator is shown; if the request
     * fails the adapter keeps what it had and ErrorUtil reports the error.
     */
    public void listMMPTask () {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground (Object... params) {
                return MMPAPI.listMMP().post();
            }

            @Override
            protected void onPostExecute (ResultJson result) {
                super.onPostExecute(result);

                if (result.getStatus()) {
                    // Unchecked cast: the content is assumed to be a list of
                    // SuperMatchMakerItemInfo, and because of type erasure a wrong element type
                    // would only fail later when an item is read.
                    mSuperMatchMakerItemInfoList = (List<SuperMatchMakerItemInfo>) result.getContent();
                    mMMPIndexAdapter.update(mSuperMatchMakerItemInfoList);
                }
                else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
