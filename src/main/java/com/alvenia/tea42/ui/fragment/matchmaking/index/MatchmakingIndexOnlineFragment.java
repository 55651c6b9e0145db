/*
 * Shows matchmaking candidates for a given user and type one page at a time, with a footer that
 * fetches the next group. The arguments supply the user and the type, and initView picks the
 * empty-state text by type. Every page request goes through matchMakePageTask. Its handler stores
 * the response, shows or hides the footer by hasNextPage and gives the page's list to the adapter.
 * loadMore works out the next page from the stored response, so it relies on a page having loaded
 * first.
 */
package com.alvenia.tea42.ui.fragment.matchmaking.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatchPageVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.matchmaking.index.LineIndexOnlineAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.more_footer.MoreFooter;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

public class MatchmakingIndexOnlineFragment extends BaseFragment {
    private int mType;
    private User mUser;
    private ListView mListView;
    /**
     * Last page response; its page number drives loadMore, and each successful request replaces
     * it.
     */
    private MakeMatchPageVO mMakeMatchPageVO;
    private LineIndexOnlineAdapter mAdapter;
    private MoreFooter mMoreFooter;
    private TextView mEmpty;

    public static MatchmakingIndexOnlineFragment getInstance(User user,int type){
        MatchmakingIndexOnlineFragment fragment = new MatchmakingIndexOnlineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(User.class.getName(),user);
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_list_simple,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void init(){
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getArguments().getSerializable(User.class.getName());
        mType = getArguments().getInt("type");
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_content);
        mEmpty = (TextView) findViewById(R.id.empty);
        // Footer labelled to fetch another group; its load callback asks for the next page.
        mMoreFooter  = new MoreFooter(getActivity(),"换一组");
        mMoreFooter.setListener(new MoreFooter.LoadListener() {
            @Override
            public void load() {
                loadMore();
            }
        });
        // Adding the footer before setAdapter makes the ListView wrap the adapter for footers, so
        // the handler can add it again later on older platform versions; removing it at once keeps
        // it hidden until a response reports another page.
        mListView.addFooterView(mMoreFooter);
        mAdapter = new LineIndexOnlineAdapter(mUser);
        mListView.setAdapter(mAdapter);
        mListView.removeFooterView(mMoreFooter);

        // Types 1 and 5 share one message; any other type keeps the text from the layout.
        switch (mType){
            case 1:
            case 5:
                mEmpty.setText("您还没有好友在叉叉");
                break;

            case 3:
                mEmpty.setText("暂无叉叉推荐");
                break;

            case 4:
                mEmpty.setText("暂无好友推荐，请添加好友");
                break;
        }
    }

    private void loadData(){
        showProgress(true);
        // Asks for the first page of 10 rows; the first two arguments are always false and 0 in
        // this fragment.
        matchMakePageTask(false, 0, mUser.uid, mType, 1, 10);
    }

    private void loadMore(){
        // Works out the next page from the last response, so page 1 leads to page 2; unlike
        // loadData, no progress indicator is shown here.
        matchMakePageTask(false, 0, mUser.uid, mType, mMakeMatchPageVO.getCurrentPageNO() + 1, 10);
    }

    private void matchMakePageTask(final boolean isVirtual,final long virtualID,final long singleUserId,final int maketype,final int currentPageNO,final int defaultDisplayNO){
        new RestTask<ResultJson>(mRestTaskList){
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return MatchmakeAPI.getMatchmakePageData(isVirtual, virtualID, singleUserId, maketype, currentPageNO, defaultDisplayNO).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mMakeMatchPageVO = (MakeMatchPageVO) resultJson.getContent();
                    // Reset before the visibility checks, so the footer leaves its loading state
                    // whether it stays or is removed.
                    mMoreFooter.loadComplete();
                    if (mMakeMatchPageVO==null||!mMakeMatchPageVO.getHasNextPage()) {
                        // The footer count guards against adding the footer twice or removing it
                        // when it is absent.
                        if (mListView.getFooterViewsCount() > 0) {
                            mListView.removeFooterView(mMoreFooter);
                        }
                    } else {
                        if (mListView.getFooterViewsCount() == 0) {
                            mListView.addFooterView(mMoreFooter);
                        }
                    }
                    // A null page means no data: the empty text replaces the list and the adapter
                    // is left unchanged.
                    if (mMakeMatchPageVO == null) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        return;
                    }
                    mAdapter.update(mMakeMatchPageVO.getMatchPercentEXTList());
                    // Scrolls to the first row after each page update.
                    mListView.setSelection(0);

                    if(EmptyUtil.isEmpty(mMakeMatchPageVO.getMatchPercentEXTList())){
                        mEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                } else{
                    // On failure the stored page response is kept, so the next loadMore asks for
                    // the same page number again.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
