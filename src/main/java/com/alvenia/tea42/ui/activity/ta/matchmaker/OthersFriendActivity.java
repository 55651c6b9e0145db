/*
 * Shows the friend list of the user passed in the intent as a grid, with a drop-down menu under
 * the action bar title that filters it. onCreate runs prepare, initView and loadData in that
 * order, so the user is read before the request needs its uid and the views and adapter exist
 * before the response arrives. The list fetched once by getSingleFriendListTask is kept in
 * mUserRelationInfoList. Each menu choice only changes mRoleType and re-shows that same list, with
 * no new request. isEmpty decides for the current filter whether the grid or the empty-text view
 * is visible.
 */
package com.alvenia.tea42.ui.activity.ta.matchmaker;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.UserRelationInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.OtherFriendAdapter;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

/**
 * 其他男女的好友
 */
public class OthersFriendActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private GridView    mGridView;
    private TextView    mEmpty;

    private OtherFriendAdapter mAdapter;

    private User mUser;
    /**
     * Current filter code; it stays 0 until a menu row is tapped, so the first result is shown
     * unfiltered. Rows set it to 1, 2 or 3.
     */
    private int  mRoleType;

    /**
     * Holds the menu currently on screen; it is set on each title tap and cleared after a row is
     * chosen.
     */
    private PopupWindow mSexTypeWindow;

    /**
     * Last successful server result, or null before it arrives; every filter change reuses it.
     */
    private List<UserRelationInfo> mUserRelationInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_ta_single_friend);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // The extra is keyed by the User class name; loadData reads mUser.uid, so starting the
        // activity without this extra fails there.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mGridView = (GridView) findViewById(R.id.gv_content);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setTitle("好友", 1);
        // The arrow switches to the flat icon while the menu is open. It is switched back on
        // dismiss and in filterByType().
        mActionBar.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setTitleArrow(R.drawable.actionbat_title_arrow_flat);
                showPopupWindow();
            }
        });

        // The adapter starts empty and only receives data through update(list, roleType) once a
        // non-empty result is known.
        mAdapter = new OtherFriendAdapter();
        mGridView.setAdapter(mAdapter);

    }

    private void loadData() {
        getSingleFriendListTask(mUser.uid);
    }

    public void showPopupWindow() {
        // A new PopupWindow and layout are built on every title tap rather than reused.
        mSexTypeWindow = new PopupWindow(this);
        LinearLayout linear = (LinearLayout) LayoutInflater.from(this)
                                                           .inflate(R.layout.w_item_popupwindow_layout, null);

        TextView firstTitle = (TextView) linear.findViewById(R.id.first_title);
        TextView secondTitle = (TextView) linear.findViewById(R.id.second_title);
        TextView thirdTitle = (TextView) linear.findViewById(R.id.third_title);

        ImageView secondTag = (ImageView) linear.findViewById(R.id.second_tag);
        ImageView thirdTag = (ImageView) linear.findViewById(R.id.third_tag);

        firstTitle.setText("非单身");
        secondTitle.setText("单身男");
        thirdTitle.setText("单身女");

        secondTag.setBackgroundResource(R.drawable.tag_male);
        thirdTag.setBackgroundResource(R.drawable.tag_female);

        // The row ids don't match their roles; the local names follow the titles set above, which
        // map to filter codes 1, 2 and 3 below.
        LinearLayout nonSingleRow = (LinearLayout) linear.findViewById(R.id.linear_top_menu_all);
        LinearLayout singleMaleRow = (LinearLayout) linear.findViewById(R.id.linear_top_menu_tuijian);
        LinearLayout singleFemaleRow = (LinearLayout) linear.findViewById(R.id.linear_top_menu_qianxain);

        nonSingleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(1);
            }
        });
        singleMaleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(2);
            }
        });
        singleFemaleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterByType(3);
            }
        });

        // 设置弹出的窗口
        mSexTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full display width makes the menu span the screen under the action bar.
        mSexTypeWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        mSexTypeWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mSexTypeWindow.setOutsideTouchable(true);
        // Together with the background drawable and outside-touchable flag, this lets a touch
        // outside the menu or the back key dismiss it, which fires the dismiss listener below.
        mSexTypeWindow.setFocusable(true);

        mSexTypeWindow.setContentView(linear);
        mSexTypeWindow.showAsDropDown(mActionBar);
        // Registered after showing, but it still runs on any later dismiss, including the one in
        // filterByType().
        mSexTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mActionBar.setTitleArrow(R.drawable.actionbar_title_arrow);
            }
        });
    }

    private void filterByType(int filterType) {
        // The new filter is stored before isEmpty runs, because isEmpty reads mRoleType rather
        // than taking a parameter.
        mRoleType = filterType;
        if (isEmpty()) {
            mGridView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            mAdapter.update(mUserRelationInfoList, mRoleType);
        }

        // Only the menu row listeners call this, so the window is non-null here; dismissing also
        // triggers the dismiss listener, and nulling drops the reference until the next tap.
        mSexTypeWindow.dismiss();
        mSexTypeWindow = null;
        mActionBar.setTitleArrow(R.drawable.actionbar_title_arrow);

        switch (filterType) {
        case 0:
            mActionBar.setTitleTag(0);
            break;
        case 1:
            mActionBar.setTitleTag(0);
            break;
        case 2:
            mActionBar.setTitleTag(0);
            break;
        }
    }

    /**
     * Returns true when no item passes the current filter. A null or empty list is empty for every
     * filter, and filter 0 shows any non-empty list. For example, with filter 2 and items of (sex
     * 2, role 1) and (sex 1, role 1), the second item matches, so the result is false.
     */
    private boolean isEmpty() {
        if (mUserRelationInfoList == null || mUserRelationInfoList.size() <= 0) {
            return true;
        } else if (mRoleType == 0) {
            return false;
        } else if (mRoleType == 1) {
            // Filter 1 matches any item whose role is 2, with no check on sex.
            for (UserRelationInfo userRelationInfo : mUserRelationInfoList) {
                if (userRelationInfo.getShortUserInfo().getRole() == 2) {
                    return false;
                }
            }
            return true;
        } else if (mRoleType == 2) {
            for (UserRelationInfo userRelationInfo : mUserRelationInfoList) {
                if (userRelationInfo.getShortUserInfo().getSex() == 1 && userRelationInfo.getShortUserInfo().getRole() == 1) {
                    return false;
                }
            }
            return true;
        } else {
            // This branch covers filter 3 and any other value: it matches items with sex 2 and
            // role 1.
            for (UserRelationInfo userRelationInfo : mUserRelationInfoList) {
                if (userRelationInfo.getShortUserInfo().getSex() == 2 && userRelationInfo.getShortUserInfo().getRole() == 1) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Registers the task in mRestTaskList from BaseActivity; onPre runs before the background post
     * and onPostExecute after it, so the progress shown first is hidden again on both success and
     * failure.
     */
    private void getSingleFriendListTask(final long uid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest request = FriendAPI.listOthersFriend(uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // The result content is cast without checks, and a null content is treated by
                    // isEmpty as an empty list.
                    mUserRelationInfoList = (List<UserRelationInfo>) result.getContent();

                    // Same visibility rule as filterByType, using whichever filter is current when
                    // the response arrives.
                    if (isEmpty()) {
                        mGridView.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAdapter.update(mUserRelationInfoList, mRoleType);
                    }

                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

}
