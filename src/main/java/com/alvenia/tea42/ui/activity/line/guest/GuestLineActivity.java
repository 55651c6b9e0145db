/*
 * Shows a guest two photos side by side, one drawn at random from the entries with sex 1 and one
 * from those with sex 2, out of a list fetched once in the background when the screen is created.
 * The request's success callback fills the shared photo list and draws the first pair. After that,
 * each tap on either the yes or the no button draws a fresh pair from the same list, and taps do
 * nothing until the list holds at least one entry. If either draw finds no photo, a toast appears
 * instead of new images.
 */
package com.alvenia.tea42.ui.activity.line.guest;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v1_10.GuestBestPhoto;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;
import java.util.Random;

/**
 * 游客 : 牵线
 */
public class GuestLineActivity extends BaseActivity implements View.OnClickListener {

    private UUActionBar mActionBar;

    private ImageView mPhotoLeft;
    private ImageView mPhotoRight;
    private ImageView mNo;
    private ImageView mYes;

    /**
     * Set only by the background request's success callback and null until then, which both
     * onClick and randomPhoto check for.
     */
    List<GuestBestPhoto> mGuestBestPhotoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_guest);
        init();
    }

    public void init() {
        // Views are bound before the request starts, so the image views exist when the callback
        // calls updateContent.
        initView();
        loadData();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mPhotoLeft = (ImageView) findViewById(R.id.iv_photo_left);
        mPhotoRight = (ImageView) findViewById(R.id.iv_photo_right);
        mNo = (ImageView) findViewById(R.id.iv_no);
        mYes = (ImageView) findViewById(R.id.iv_yes);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("牵线", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mYes.setOnClickListener(this);
        mNo.setOnClickListener(this);
    }

    private void loadData() {
        getBeautyPhotoTask();
    }

    final void updateContent() {
        String leftPhotoUrl = randomPhoto(1);
        String rightPhotoUrl = randomPhoto(2);

        // Both photos must be found; if either draw fails, neither image view is changed and the
        // previous pair stays on screen.
        if (leftPhotoUrl == null || rightPhotoUrl == null) {
            Notifier.t("没有更多匹配");
        } else {
            ImageLoaderHelper.displayNormal(leftPhotoUrl, mPhotoLeft);
            ImageLoaderHelper.displayNormal(rightPhotoUrl, mPhotoRight);
        }
    }

    @Override
    public void onClick(View v) {
        if (mGuestBestPhotoList == null || mGuestBestPhotoList.size() == 0) {
            return;
        }
        // Yes and no lead here alike; the clicked view is not examined.
        updateContent();
    }

    /**
     * 随机获取一张对应性别的照片，最多尝试30次
     * @param sex 1表示男，2表示女
     * @return 照片的URL，没有找到时为null
     */
    private String randomPhoto(int sex) {
        String photoUrl = null;
        if (mGuestBestPhotoList == null || mGuestBestPhotoList.isEmpty()) {
            return photoUrl;
        }
        Random r = new Random();
        // Draws are with replacement, so a sex that is present can still be missed: with one
        // matching entry among ten, all 30 draws miss with chance 0.9^30, about 4%, and null is
        // returned.
        for (int i = 0; i < 30; ++i) {
            int index = r.nextInt(mGuestBestPhotoList.size());
            if (mGuestBestPhotoList.get(index).getSex() == sex) {
                // The middle size of the matching entry's image is used.
                photoUrl = mGuestBestPhotoList.get(index).getImageVo().getMiddle();
                break;
            }
        }
        return photoUrl;
    }

    private void getBeautyPhotoTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.beautyPhotoList().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // On success the list is replaced as a whole and a first pair is drawn; otherwise
                // the error is shown and the list keeps its old value, so the buttons stay inert
                // if it was never set.
                if (resultJson.getStatus()) {
                    mGuestBestPhotoList = (List<GuestBestPhoto>) resultJson.getContent();
                    updateContent();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
