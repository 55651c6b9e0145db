/*
 * Lets the user compose and post a story made of text, images and an optional topic. The launch
 * point, when given, drives a circular reveal on open and a matching hide on close, and mAnimating
 * drops close requests while either animation runs. Camera, gallery and preview results all flow
 * through onActivityResult into mImageItemList, which the grid adapter redraws after each change.
 * Sending checks the input, then a background task rescales the images and posts the story. On
 * success the task broadcasts refresh events, increments the cached story count and closes the
 * screen, sometimes after a credit-score dialog.
 */
package com.alvenia.tea42.ui.activity.news;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.story.NewStoryGridAdapter;
import com.alvenia.tea42.api.StoryApi;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.widget.common.reveal.CircularRevealView;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ImageUtils;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.menu.PhotoMenuGenarator;

import java.io.File;
import java.util.ArrayList;

public class NewStoryActivity extends BaseActivity implements IClick {

    /**
     * The transition is set to (0, 0) so the system animation does not play over the circular
     * reveal. The topic extra is added only when non-null, so prepare() reads null in that case.
     * The point is always put, and a null point selects the plain slide-in in loadData and the
     * plain finish.
     */
    public static void launch(Context context, TopicVO vo, Point point) {
        Intent intent = new Intent(context, NewStoryActivity.class);
        if (vo != null) {
            intent.putExtra(TopicVO.class.getName(), vo);
        }
        intent.putExtra("point", point);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
    public CircularRevealView mReveal;
    public LinearLayout mGlobal;
    /**
     * True while the reveal or hide animation runs; finish() ignores calls while it is set.
     */
    public boolean mAnimating;
    public Toolbar mToolbar;
    public EditText mContent;
    public TextView mCount;
    public GridView mGridView;
    public NewStoryGridAdapter mAdapter;
    /**
     * The selected images, shared by the grid adapter, the preview screen and sending. A preview
     * result replaces the whole list.
     */
    public ArrayList<ImageItem> mImageItemList;
    public ImageView mMask;
    /**
     * Target file for the current camera capture. It is kept in the saved state so that a camera
     * result arriving after the activity is recreated can still find it.
     */
    public File mFileFromCamera;
    /**
     * Screen coordinates where the launch happened; null means no circular animation on open or
     * close.
     */
    public Point mPoint;
    /**
     * Cap used for gallery picks, which request 9 minus the current count; with 3 images selected
     * the gallery may return up to 6.
     */
    public static final int IMAGE_SIZE = 9;
    public TextView mTopicTV;
    public TopicVO mTopicVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_story_new);
        // Restores the camera file. Without it mFileFromCamera would be null after recreation, and
        // the exists() call on the camera result would throw.
        if (savedInstanceState != null) {
            mFileFromCamera = (File) savedInstanceState.getSerializable("fileFromCamera");
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mFileFromCamera != null) {
            outState.putSerializable("fileFromCamera", mFileFromCamera);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_new, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through the overridden finish(), so the hide animation plays there
        // too.
        boolean handle = true;
        switch (item.getItemId()) {
            case R.id.i_send:
                releaseStoryBusiness();
                break;

            case android.R.id.home:
                finish();
                break;
            default:
                handle = super.onOptionsItemSelected(item);
                break;
        }
        return handle;
    }

    /**
     * prepare() must run first: it reads the extras and creates the list that initView's adapter
     * and loadData depend on.
     */
    private void init() {
        prepare();

        initView();

        // init data
        loadData();
    }

    private void prepare() {
        mPoint = getIntent().getParcelableExtra("point");
        mImageItemList = new ArrayList<ImageItem>();
        mTopicVO = (TopicVO) getIntent().getSerializableExtra(TopicVO.class.getName());
    }

    private void initView() {
        mReveal = (CircularRevealView) findViewById(R.id.reveal);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mContent = (EditText) findViewById(R.id.et_content);
        mCount = (TextView) findViewById(R.id.tv_count);
        mTopicTV = (TextView) findViewById(R.id.tv_topic);
        mGridView = (GridView) findViewById(R.id.gv_content);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("新的");
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() == 0) {
                }
                // Shows the characters left out of 1024; with 1000 characters typed the counter
                // reads 24.
                int remaining = 1024 - s.length();
                mCount.setText(remaining + "");
            }
        });

        mAdapter = new NewStoryGridAdapter(this);
        mGridView.setAdapter(mAdapter);

        if (mTopicVO != null) {
            mTopicTV.setText("#" + mTopicVO.getTopicContent());
        }

        mTopicTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no topic, a tap opens the chooser. With a topic, a dialog offers to switch
                // (confirm) or remove it (cancel). Removing clears mTopicVO, so sending then posts
                // topic id -1.
                if (mTopicVO == null) {
                    TopicChooseActivity.launch(NewStoryActivity.this, REQUEST_CODE_TOPIC);
                } else {
                    SimpleDialog simpleDialog = SimpleDialog.newInstance("话题", "您已经选择了一个话题", "切换新话题", "删除该话题", new IDialogInterface() {
                        @Override
                        public void confirm() {
                            TopicChooseActivity.launch(NewStoryActivity.this, REQUEST_CODE_TOPIC);
                        }

                        @Override
                        public void cancel() {
                            mTopicVO = null;
                            mTopicTV.setText("#选择话题");
                        }
                    });
                    ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                }
            }
        });
    }

    private void loadData() {
        mAdapter.update(mImageItemList);

        // No launch point, so the content slides in at once with no reveal.
        if (mPoint == null) {
            mGlobal.setVisibility(View.VISIBLE);
            mGlobal.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_transition_in_80_slow));
        } else {
            // Posted so that it runs after layout, when getLocationOnScreen returns the real
            // position. The screen point becomes view-local by subtracting the view's origin: a
            // point (500, 900) with the view at (0, 75) gives (500, 825).
            mReveal.post(new Runnable() {
                @Override
                public void run() {
                    int location[] = new int[2];
                    mReveal.getLocationOnScreen(location);

                    int color = Color.parseColor("#ff5967");
                    mAnimating = true;
                    mReveal.reveal(mPoint.x - location[0], mPoint.y - location[1], color, 0, 340, new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The form is shown only once the reveal has covered the screen.
                            mAnimating = false;
                            mGlobal.setVisibility(View.VISIBLE);
                            mGlobal.startAnimation(AnimationUtils.loadAnimation(NewStoryActivity.this, R.anim.activity_transition_in_80_slow));
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            });
        }

    }

    @Override
    public void finish() {
        if (mPoint == null) {
            super.finish();
        } else {
            // A close request during an animation is dropped. For example, pressing back
            // mid-reveal does nothing, which keeps the hide from starting twice.
            if (mAnimating) {

            } else {
                // The content goes first; then the reveal shrinks back toward the launch point
                // with a transparent color.
                mGlobal.setVisibility(View.GONE);
                mGlobal.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_transition_out_80));

                int location[] = new int[2];
                mReveal.getLocationOnScreen(location);

                int color = Color.parseColor("#00000000");
                mAnimating = true;
                mReveal.hide(mPoint.x - location[0], mPoint.y - location[1], color, 0, 340, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mAnimating = false;
                        // Calls the base finish() so this override and its hide animation are not
                        // entered again. The (0, 0) transition suppresses the system exit
                        // animation.
                        NewStoryActivity.super.finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        }
    }

    private void releaseStoryBusiness() {
        // Images alone are enough to post, even with empty text. With no images and blank trimmed
        // text, the user gets a toast and nothing is sent.
        String content = mContent.getText().toString().trim();
        ArrayList<String> list = new ArrayList<>();
        if (!EmptyUtil.isEmpty(mImageItemList)) {
            for (ImageItem imageItem : mImageItemList) {
                list.add(imageItem.imagePath);
            }
        } else {
            if (EmptyUtil.isEmpty(content)) {
                Notifier.t("请添加内容");
                return;
            }
        }
        // 1: text only, 2: with photos
        int storyType = EmptyUtil.isEmpty(list) ? 1 : 2;

        // With no topic, the request carries id -1 and null content.
        if (mTopicVO == null) {
            releaseStoryTask(list, content, storyType, -1, null);
        } else {
            releaseStoryTask(list, content, storyType, mTopicVO.getTopicId(), mTopicVO.getTopicContent());
        }
    }

    public static final int REQUEST_CODE_PICK_GALLERY = 2;
    public static final int REQUEST_CODE_PICK_CAMERA = 3;
    public static final int REQUEST_CODE_PREVIEW = 4;
    public static final int REQUEST_CODE_TOPIC = 5;

    private void showSelector() {
        // The menu offers camera or gallery, and the picked entry's type decides the branch; the
        // popup is anchored on the toolbar.
        PopSelector popSelector = new PopSelector(this, PhotoMenuGenarator.generateNormalMenuList(), new UIEventInterface() {
            @Override
            public void event(Object value, int position) {
                SelectorVo selectorVo = (SelectorVo) value;
                switch (selectorVo.type) {
                    case SelectorVo.TYPE_CAMERA:
                        // A fresh file is made for each capture and kept in the field for the
                        // result handler.
                        mFileFromCamera = PhotoUtil.generateSavePhotoFile();
                        PhotoUtil.getPicFromCamera(mFileFromCamera, NewStoryActivity.this, REQUEST_CODE_PICK_CAMERA);
                        break;
                    case SelectorVo.TYPE_GALLERY:
                        IntentUtil.startPhotoBucketSelectActivityForResult(NewStoryActivity.this, REQUEST_CODE_PICK_GALLERY, IMAGE_SIZE - mImageItemList.size());
                        break;
                }
            }
        }, mMask);
        popSelector.show(mToolbar);
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // Tapping an image opens the preview with the whole list; any other item opens the camera
        // or gallery picker. The keyboard is hidden in both cases.
        if (changeItem instanceof ImageItem) {
            IntentUtil.startNewStoryPhotoPreviewActivityForResult(this, mImageItemList, REQUEST_CODE_PREVIEW);
        } else {
            showSelector();
        }

        hideKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored: a cancelled camera leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_GALLERY:
                    ArrayList<ImageItem> list = (ArrayList<ImageItem>) data.getSerializableExtra("list");
                    if (!EmptyUtil.isEmpty(list)) {
                        mImageItemList.addAll(list);
                        mAdapter.update(mImageItemList);
                    }
                    break;
                case REQUEST_CODE_PICK_CAMERA:
                    // Adds the photo only if the camera really wrote the file.
                    if (mFileFromCamera.exists()) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.imagePath = mFileFromCamera.getAbsolutePath();
                        mImageItemList.add(imageItem);
                        mAdapter.update(mImageItemList);
                    }
                    break;
                case REQUEST_CODE_PREVIEW:
                    // The preview returns the full edited list, which replaces the current one so
                    // that removals made there take effect.
                    mImageItemList = (ArrayList<ImageItem>) data.getSerializableExtra("list");
                    mAdapter.update(mImageItemList);
                    break;
                case REQUEST_CODE_TOPIC:
                    // Creates a topic object if none exists; a missing id falls back to -1, the
                    // same value used for no topic.
                    long topicId = data.getLongExtra("topicId", -1);
                    String topicNew = data.getStringExtra("topicContent");
                    if (mTopicVO == null) {
                        mTopicVO = new TopicVO();
                    }

                    mTopicVO.setTopicId(topicId);
                    mTopicVO.setTopicContent(topicNew);
                    mTopicTV.setText("#" + mTopicVO.getTopicContent());
                    break;
                default:
                    break;
            }
        }
    }

    private void releaseStoryTask(final ArrayList<String> storyPicList, final String storyText, final int storyType,final long topicId, final String topicNew) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // Send is disabled so a second tap cannot post twice while the request runs.
                mToolbar.getMenu().findItem(R.id.i_send).setEnabled(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Images are rescaled on the background thread before the upload.
                ArrayList<String> newPicPathList = ImageUtils.restoreScaledImageList(storyPicList);
                return StoryApi.releaseStory(newPicPathList, storyText, storyType, topicId, topicNew).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Send is re-enabled and the progress hidden on both success and failure.
                mToolbar.getMenu().findItem(R.id.i_send).setEnabled(true);
                hideProgress();
                if (resultJson.getStatus()) {
                    // Stores a per-user flag keyed by the current uid.
                    NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_SHARE", true);

                    RewardResultVo rewardResultVo = (RewardResultVo) resultJson.getContent();

                    ToastHelper.showScore(App.instance, rewardResultVo.getVirtualScore(), rewardResultVo.getLoveValue(), rewardResultVo.getVirtualMoney());

                    // 更新领域模型,通知Mine更新
                    LBDispatcher.instance().send("com.alvenia.tea42.push.release_new_story", null);
                    // Asks the news list to refresh, passing type 2.
                    Intent intent = new Intent("com.alvenia.tea42.action.news_refresh");
                    intent.putExtra("type", 2);
                    LBDispatcher.instance().send(intent);

                    // Increments the cached user's story count before the mine screen is told to
                    // refresh.
                    LocalDataHelper.getUser().storyCount++;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);


                    // Below a score of 100 the user must answer a non-cancelable dialog: confirm
                    // opens the credit-score screen, cancel does not, and both close this screen.
                    if (LocalDataHelper.getScore() < 100) {
                        SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "您的诚信积分未达到100，\n将不在动态中显示，\n请到”我->动态“中查看", "提高诚信", "知道了", new IDialogInterface() {
                            @Override
                            public void confirm() {
                                IntentUtil.startCreditScoreActivity(NewStoryActivity.this, LocalDataHelper.getUser());
                                finish();
                            }

                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
                        simpleDialog.setCancelable(false);
                        ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
                    } else {
                        finish();
                    }
                } else {
                    // On failure the screen stays open with its text and images, so the user can
                    // retry.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
