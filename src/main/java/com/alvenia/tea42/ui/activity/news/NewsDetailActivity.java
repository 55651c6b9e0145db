/*
 * Shows one event's detail page: the EventLogDetailVo passed in the launching intent is drawn in a
 * RecyclerView through NewsDetailAdapter, then refreshed from the server by NewsDetailPresenter. A
 * bottom input posts either a plain comment or a reply, and mUserCommentId carries the uid being
 * replied to until the input loses focus. Item actions reach event(), which dispatches on Msg.what
 * to praise, comment deletion, reply, a comment menu or an image gallery. The presenter reads and
 * writes this activity's public fields directly, so init() must build them in the order prepare,
 * initView, loadData.
 */
package com.alvenia.tea42.ui.activity.news;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.common.CopyHelper;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsDetailAdapter;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopZoomGallery;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.util.menu.NewsMenuGenerator;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.ArrayList;

public class NewsDetailActivity extends BaseActivity implements UIEventInterface{
    /**
     * Created in prepare() with this activity; its network callbacks update mEventDetail and
     * mAdapter.
     */
    private NewsDetailPresenter mPresenter;

    /**
     * The detail shown on screen: first read from the intent, later replaced by the server result
     * of getEventDetail and edited in place by praise and comment results.
     */
    public EventLogDetailVo mEventDetail;

    public Toolbar mToolbar;
    public RecyclerView mRV;
    public NewsDetailAdapter mAdapter;
    public EditText mComment;
    public TextView mSend;
    public ImageView mMask;

    /**
     * Uid of the user being replied to, passed to addComment as acceptReplyUid; 0 means a plain
     * comment, and focus loss resets it to 0.
     */
    public long mUserCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_news_detail);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order matters: prepare() makes the presenter and reads the detail, initView() builds
     * mAdapter, and loadData() needs both.
     */
    private void init(){
        prepare();
        initView();
        loadData();
    }

    private void prepare(){
        mPresenter = new NewsDetailPresenter(this);
        // The extra is looked up under the EventLogDetailVo class name, so the caller must put it
        // under that same key.
        mEventDetail = (EventLogDetailVo) getIntent().getSerializableExtra(EventLogDetailVo.class.getName());
    }

    private void initView(){
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mComment = (EditText) findViewById(R.id.et_comment);
        mSend = (TextView) findViewById(R.id.tv_send);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("详情");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRV.setLayoutManager(layoutManager);
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setOffsetLeft(getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).setBeginPosition(1).build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // Every touch on the list passes through onInterceptTouchEvent first, so tapping anywhere
        // hides the keyboard, clears focus from the input and restores the default hint. Returning
        // false lets the touch still reach the items.
        mRV.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                hideKeyboard();
                mComment.clearFocus();
                mComment.setHint("输入评论");
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        mAdapter = new NewsDetailAdapter(this);
        mRV.setAdapter(mAdapter);

        mComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus loss the reply target goes back to 0, and each bound holder that
                // implements RVItemInterface gets reset(). Positions with no bound holder return
                // null and are skipped.
                if (!hasFocus){
                    mUserCommentId = 0;
                    for(int i=0;i<mRV.getAdapter().getItemCount();i++){
                        RecyclerView.ViewHolder viewHolder = mRV.findViewHolderForPosition(i);
                        if (viewHolder!=null && viewHolder instanceof RVItemInterface){
                            ((RVItemInterface)viewHolder).reset();
                        }
                    }
                }
            }
        });
        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and nothing is sent.
                String comment = mComment.getText().toString().trim();
                if (EmptyUtil.isEmpty(comment)) {
                    Notifier.t("请输入评论内容");
                } else {
                    // The hot flag for the request comes from the resolved event. If none resolves
                    // yet, a notice is shown and the typed text is kept.
                    BaseEventLogV3 event = EventLogUtil.getRealEvent(mEventDetail);
                    if (event == null) {
                        Notifier.t("正在获取内容");
                    } else {
                        mPresenter.addComment(mEventDetail.getEventId(), comment, mUserCommentId, event.isHotFlag());
                        // The input is cleared as soon as the request starts, not when it
                        // succeeds.
                        mComment.setText("");
                    }
                }
            }
        });
    }

    private void loadData(){
        // The intent copy is drawn at once only if it resolves to a real event; the server fetch
        // runs in every case.
        BaseEventLogV3 event = EventLogUtil.getRealEvent(mEventDetail);
        if (event!=null){
            mAdapter.update(mEventDetail);
        }
        mPresenter.getEventDetail(mEventDetail.getEventId());
    }

    @Override
    public void event(Object obj, int position) {
        // obj must be a Msg; the branch is chosen by msg.what, and position is the list row that
        // raised it.
        Msg msg = (Msg) obj;
        if (msg.what == Msg.NEWS_GOOD) {
            BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;

            // getHasPraise() is read as the state wanted now: true sends addPraise, false sends
            // delPraise.
            if (temp.getHasPraise()) {
                mPresenter.addPraise(temp.getEventId(), temp.isHotFlag());
            } else {
                mPresenter.delPraise(temp.getEventId());
            }
        } else if (msg.what == Msg.NEWS_DEL_COMMENT) {
            final CommentVo commentVo = (CommentVo) msg.obj;
            // Only confirm() sends the delete request; cancel does nothing.
            SimpleDialog dialog = SimpleDialog.newInstance("提示", "确定删除这条评论？", "删除", "取消", new IDialogInterface() {
                @Override
                public void confirm() {
                    mPresenter.delComment(commentVo.getCommentId());
                }

                @Override
                public void cancel() {

                }
            });
            ShowDialogHelper.showAnyway(dialog,getSupportFragmentManager());
        } else if (msg.what == Msg.NEWS_ADD_COMMENT) {
            CommentVo commentVo = (CommentVo) msg.obj;
            // The reply goes to the comment's author: their uid becomes the reply target and their
            // name fills the hint. The tapped row is then scrolled to the top with offset 0.
            mUserCommentId = commentVo.getShortUserInfo_commentUser().getUid();
            mComment.requestFocus();
            mComment.setHint("回复 "+commentVo.getShortUserInfo_commentUser().getName()+"：");
            showKeyboard();
            ((LinearLayoutManager)mRV.getLayoutManager()).scrollToPositionWithOffset(position,0);
        }else if (msg.what == Msg.NEWS_COMMENT_MORE){
            final CommentVo commentVo = (CommentVo) msg.obj;
            // The menu entries come from NewsMenuGenerator, and the selection callback acts on the
            // captured commentVo. Report passes the comment id to reportEventTask, and delete
            // calls delComment with no confirm dialog.
            PopSelector popSelector = new PopSelector(this, NewsMenuGenerator.generateNewsCommentList(this), new UIEventInterface() {
                @Override
                public void event(Object obj, int position) {
                    SelectorVo selectorVo = (SelectorVo) obj;
                    switch (selectorVo.type){
                        case SelectorVo.TYPE_COPY:{
                            CopyHelper.copyText(NewsDetailActivity.this,commentVo.getComment());
                            break;
                        }
                        case SelectorVo.TYPE_REPORT:{
                            mPresenter.reportEventTask(commentVo.getCommentId());
                            break;
                        }
                        case SelectorVo.TYPE_DELETE:{
                            mPresenter.delComment(commentVo.getCommentId());
                            break;
                        }
                    }
                }
            },mMask);
            popSelector.show(mToolbar);
        }else if (msg.what == Msg.NEW_ZOOM){
            // The image list from msg.obj opens in a zoom popup anchored to the toolbar, with
            // msg.what2 as the second showPop argument.
            ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            PopZoomGallery popZoomGallery = new PopZoomGallery(this,imageScaleArrayList);
            popZoomGallery.showPop(mToolbar,msg.what2);
        }
    }
}
