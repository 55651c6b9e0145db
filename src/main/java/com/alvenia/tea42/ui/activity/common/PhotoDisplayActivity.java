package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.dialog.PhotoPagerAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.ArrayList;

/**
 * Pages through the photo urls passed in "photo_path_list", starting at "position"; the title shows
 * "n/total" and a tap on a photo closes the screen.
 */
public class PhotoDisplayActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;
    private ViewPager mViewPager;
    private TextView mEmpty;

    private int mPosition;
    private ArrayList<String> mPhotoPathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_photo);
        init();
    }

    private void init() {
        prepare();
        initView();
    }

    @SuppressWarnings("unchecked")
    private void prepare() {
        mPosition = getIntent().getIntExtra("position", 0);
        mPhotoPathList = (ArrayList<String>) getIntent().getSerializableExtra("photo_path_list");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ActionBarHelper.initTransparentMode(mActionBar, true);
        mActionBar.hideDivider();
        mActionBar.setLeftListener(new FinishListener(this));

        if (EmptyUtil.isEmpty(mPhotoPathList)) {
            mActionBar.setTitle("", 0);
            mViewPager.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
            return;
        }
        mEmpty.setVisibility(View.GONE);

        // The same url serves as big, middle and small size.
        ArrayList<ImageVo> imageVoList = new ArrayList<>();
        for (String path : mPhotoPathList) {
            imageVoList.add(new ImageVo(path, path, path));
        }
        mViewPager.setAdapter(new PhotoPagerAdapter(this, imageVoList, this));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mActionBar.setTitle(position + 1 + "/" + mPhotoPathList.size(), 0);
            }
        });
        mViewPager.setCurrentItem(mPosition);
        mActionBar.setTitle(mViewPager.getCurrentItem() + 1 + "/" + mPhotoPathList.size(), 0);
    }

    @Override
    public void handleItemClick(Object data) {
        finish();
    }
}
