package com.alvenia.tea42.ui.activity.common.image;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbetro.common.image.ImageBucket;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.photo.ImageCategorySelectAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.photo.PopImageBucket;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.photo.LocalPhotoHelper;

/**
 * Picks up to "num" local photos from a grid of one album at a time (the bottom bar switches
 * albums). 完成 returns the picked ImageItems under "list" with RESULT_OK.
 */
public class ImageBucketSelectActivity extends BaseActivity implements IClick {

    /**
     * How many photos may still be picked; PhotoBucketSelectItem stops new checks at this count.
     */
    public static int mRestNum;

    private UUActionBar mActionBar;
    private GridView mGridView;
    private TextView mBucketName;
    private PopImageBucket mPopImageBucket;
    private ImageCategorySelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        prepare();
        initView();
        showBucket(LocalPhotoHelper.getInstance().listAllBucketWithTotal().get(0));
    }

    private void prepare() {
        mRestNum = getIntent().getIntExtra("num", 0);
        // Rebuilt on every entry, so no photo starts out selected.
        LocalPhotoHelper.getInstance().clear();
        LocalPhotoHelper.getInstance().initData(this);
    }

    private void initView() {
        int space = ScreenUtil.dip2px(this, 1);
        FrameLayout root = new FrameLayout(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mActionBar = new UUActionBar(this, null);
        content.addView(mActionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mGridView = new GridView(this);
        mGridView.setNumColumns(3);
        mGridView.setHorizontalSpacing(space);
        mGridView.setVerticalSpacing(space);
        content.addView(mGridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mBucketName = new TextView(this);
        mBucketName.setTextColor(Color.WHITE);
        mBucketName.setBackgroundColor(Color.BLACK);
        mBucketName.setGravity(Gravity.CENTER_VERTICAL);
        mBucketName.setPadding(ScreenUtil.dip2px(this, 15), 0, 0, 0);
        content.addView(mBucketName, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(this, 48)));

        mPopImageBucket = new PopImageBucket(this);
        mPopImageBucket.setVisibility(View.INVISIBLE);
        root.addView(mPopImageBucket, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("list", LocalPhotoHelper.getInstance().listAllSelectedPhoto());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        updateCount();

        mAdapter = new ImageCategorySelectAdapter(this);
        mGridView.setAdapter(mAdapter);

        mBucketName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopImageBucket.show(new UIEventInterface() {
                    @Override
                    public void event(Object bucket, int position) {
                        showBucket((ImageBucket) bucket);
                    }
                }, LocalPhotoHelper.getInstance().listAllBucketWithTotal());
            }
        });
    }

    private void showBucket(ImageBucket bucket) {
        mActionBar.setTitle(bucket.bucketName, 0);
        mBucketName.setText(bucket.bucketName);
        mAdapter.update(bucket.imageItemList);
    }

    private void updateCount() {
        mActionBar.setRight(mActionBar.getTextView("完成(" + LocalPhotoHelper.getInstance().getSelectedCount() + "/" + mRestNum + ")"));
    }

    /**
     * Called by the grid after a photo is checked or unchecked.
     */
    @Override
    public void handleItemClick(Object data) {
        updateCount();
    }

    @Override
    public void onBackPressed() {
        if (mPopImageBucket.isShow()) {
            mPopImageBucket.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery (request 0) may have changed the selection.
        if (requestCode == 0) {
            mAdapter.notifyDataSetChanged();
            updateCount();
        }
    }
}
