/*
 * Lets the user search for a topic and hands the chosen one back to the caller as an activity
 * result. onCreate builds the views, then loads a first list with an empty search. Each search
 * click stores the trimmed text in mTopic and queries again, and when a search returns no topics a
 * placeholder built from that text is offered. Picking a row, delivered through event, returns
 * topicId and topicContent with RESULT_OK; the back icon returns RESULT_CANCELED.
 */
package com.alvenia.tea42.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.story.TopicChooseAdapter;
import com.alvenia.tea42.api.StoryApi;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

/**
 * 话题选择界面
 *
 */
public class TopicChooseActivity extends BaseActivity implements UIEventInterface{
	
	private ImageView mBackIV;
	private TextView mSearchTV;
	private EditText mContentET;
	private RecyclerView mRV;
	
	private TopicChooseAdapter mAdapter;
	
	/**
	 * Last non-empty search text; it stays null until the user searches, which keeps the first
	 * load from adding a placeholder.
	 */
	private String mTopic;
	/**
	 * Replaced wholesale by each successful response.
	 */
	private List<TopicVO> mTopicVoList;
	
	/**
	 * Started for a result, so the caller gets requestCode back together with the chosen topic or
	 * a cancel.
	 */
	public static void launch(Activity activity, int requestCode){
		Intent i = new Intent(activity,TopicChooseActivity.class);
		activity.startActivityForResult(i, requestCode);
		IntentUtil.transactionIn(activity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_topic_choose);
		init();
	}
	
	
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {

    }


    private void initView() {
    	mBackIV = (ImageView) findViewById(R.id.iv_back);
    	mContentET = (EditText) findViewById(R.id.et_content);
    	mSearchTV = (TextView) findViewById(R.id.tv_search);
    	mRV = (RecyclerView) findViewById(R.id.rv);
    	
    	mBackIV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TopicChooseActivity.this.setResult(RESULT_CANCELED);
				TopicChooseActivity.this.finish();
			}
		});
    	mSearchTV.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The text is trimmed, so input of only spaces counts as empty and shows a prompt
				// instead of searching.
				String result = mContentET.getText().toString().trim();
				if (EmptyUtil.isEmpty(result))
					Notifier.t("请输入内容");
				else {
					mTopic = result;
					searchTopic(mTopic);
				}
			}
			
		});
    	
    	mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRV.setItemAnimator(new DefaultItemAnimator());
		DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(this);
		mRV.addItemDecoration(itemDecoration);
		mRV.setHasFixedSize(true);
		
		mAdapter = new TopicChooseAdapter(this);
		mRV.setAdapter(mAdapter);
    }
    
    private void loadData(){
    	// The first list is requested with an empty search string; mTopic is left unset.
    	searchTopic("");
    }


	@Override
	public void event(Object obj, int position) {
		Msg msg = (Msg) obj;
		// Only TOPIC_CHOOSE messages end the screen; any other message is ignored.
		if (msg.what == Msg.TOPIC_CHOOSE) {
			TopicVO vo = (TopicVO) msg.obj;
			Intent i = new Intent();
			// These are the extras the caller reads back; a chosen placeholder topic returns id
			// -1.
			i.putExtra("topicId", vo.getTopicId());
			i.putExtra("topicContent", vo.getTopicContent());
			setResult(RESULT_OK, i);
			finish();
		}
		
	}
	
	
	/**
	 * 更新话题列表
	 */
	private void searchTopic(final String content){
		new RestTask(mRestTaskList){

			@Override
			protected ResultJson onDoingBackground(Object... voids) {
				BaseRequest request =StoryApi.searchTopic(content);
				return request.post();
			}
			
			@Override
			protected void onPostExecute(ResultJson json) {
				super.onPostExecute(json);
				if (json.getStatus()) {
					mTopicVoList = (List<TopicVO>) json.getContent();
					// Example: a search for "abc" with an empty response leaves one entry with
					// content "abc", id -1 and count 0.
					if (EmptyUtil.isEmpty(mTopicVoList) && !EmptyUtil.isEmpty(mTopic)) {
						//如果服务端返回话题为0，则先添加一个以搜索内容为准的新话题。
						TopicVO emptyTopic = new TopicVO();
						emptyTopic.setTopicContent(mTopic);
						emptyTopic.setTopicId(-1L);
						emptyTopic.setTopicCount(0);
						mTopicVoList.add(emptyTopic);
					}
					
					// The adapter gets the list on every successful response, including an empty
					// one.
					mAdapter.update(mTopicVoList);
				}else {
					// On failure the adapter keeps the list it already had.
					ErrorUtil.showError(json);
				}
			}
			
		}.exec(App.instance.restExecutor);
	}
}
