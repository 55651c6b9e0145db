/*
 * Shows the single friends of a user passed in the intent, in a grid with a sex filter picked from
 * a dropdown under the action bar. onCreate runs prepare, which reads the User extra, then
 * initView, which wires the views and adapter, then loadData, which fetches the list. The fetched
 * list is kept whole, and filtering only sets mSexType and passes both to the adapter. isEmpty
 * decides under the current filter whether the grid or the empty text is shown. The popup is built
 * fresh on each title tap and dropped after a choice.
 */
package com.alvenia.tea42.ui.activity.ta.matchmaker;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.UserRelationInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class TaSingleFriendActivity extends BaseActivity {

    UUActionBar mActionBar;
    GridView mGridView;
    TextView mEmpty;
    com.alvenia.tea42.adapter.ta.OtherFriendAdapter mAdapter;
    /**
     * Full, unfiltered list from the server; it stays null until the request succeeds.
     */
    List<UserRelationInfo> mUserRelationInfoList;
    private PopupWindow mSexTypeWindow; // 用于切换性别筛选的PopWindow

    /**
     * The caller must put this in the intent extras under User.class.getName(), because loadData
     * reads its uid.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_ta_single_friend);

        init();
    }

    /**
     * prepare must run before loadData, which needs mUser, and initView must run before it because
     * the request callback touches mGridView, mEmpty and mAdapter.
     */
    public void init() {

        prepare();

        initView();

        loadData();

    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mGridView = (GridView) findViewById(R.id.gv_content);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mActionBar.setTitle("单身好友", 1);

        mActionBar.setTitleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow stays flat while the popup is open; onDismiss and filterBySex set it
                // back.
                mActionBar.setTitleArrow(R.drawable.actionbat_title_arrow_flat);
                showPopupWindow();
            }
        });

        mAdapter = new com.alvenia.tea42.adapter.ta.OtherFriendAdapter();
        mGridView.setAdapter(mAdapter);
    }

    private void loadData() {
        // 单身好友接口
        getSingleFriendListTask(mUser.uid);
    }

    /**
     * Filter value: 0 shows everyone, while 1 and 2 are compared with each friend's getSex(). The
     * popup labels 1 as 男 and 2 as 女. It starts at 0, so the first load shows everyone.
     */
    int mSexType;

    public void showPopupWindow() {

        // A new window replaces any earlier reference on every tap.
        mSexTypeWindow = new PopupWindow(this);

        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.w_item_popupwindow_layout,
                null);
        TextView second_title = (TextView) view.findViewById(R.id.second_title);
        TextView third_title = (TextView) view.findViewById(R.id.third_title);
        ImageView second_tag = (ImageView) view.findViewById(R.id.second_tag);
        ImageView third_tag = (ImageView) view.findViewById(R.id.third_tag);

        second_title.setText("男");
        third_title.setText("女");
        second_tag.setBackgroundResource(R.drawable.tag_male);
        third_tag.setBackgroundResource(R.drawable.tag_female);

        // The three rows call filterBySex with 0, 1 and 2 in order; only the second and third get
        // the 男 and 女 labels and tags above.
        LinearLayout tab_0 = (LinearLayout) view.findViewById(R.id.linear_top_menu_all);
        LinearLayout tab_1 = (LinearLayout) view.findViewById(R.id.linear_top_menu_tuijian);
        LinearLayout tab_2 = (LinearLayout) view.findViewById(R.id.linear_top_menu_qianxain);

        tab_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterBySex(0);
            }
        });

        tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterBySex(1);
            }
        });

        tab_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterBySex(2);
            }
        });

        // A background is set together with outsideTouchable and focusable so that outside taps
        // and the back key close the window, which then runs the dismiss listener.
        mSexTypeWindow.setBackgroundDrawable(new BitmapDrawable());

        // The window spans the full display width and drops down directly below the action bar.
        mSexTypeWindow.setWidth(getWindowManager().getDefaultDisplay().getWidth());
        mSexTypeWindow.setHeight(LayoutParams.WRAP_CONTENT);
        mSexTypeWindow.setOutsideTouchable(true);
        mSexTypeWindow.setFocusable(true);

        mSexTypeWindow.setContentView(view);
        mSexTypeWindow.showAsDropDown(mActionBar);
        mSexTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mActionBar.setTitleArrow(R.drawable.actionbar_title_arrow);
            }
        });
    }

    final void filterBySex(int sex) {

        // mSexType is stored before isEmpty runs, because isEmpty filters by it.
        mSexType = sex;

        if (isEmpty()) {
            mGridView.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mGridView.setVisibility(View.VISIBLE);
            // The adapter gets the full list together with mSexType, not a filtered copy.
            mAdapter.update(mUserRelationInfoList, mSexType);
        }

        // Dismissing runs onDismiss, which resets the arrow as well; clearing the field means the
        // next title tap builds a new window.
        mSexTypeWindow.dismiss();
        mSexTypeWindow = null;

        mActionBar.setTitleArrow(R.drawable.actionbar_title_arrow);

        // Filter 0 passes 0 instead of a drawable id; values other than 0, 1 and 2 leave the title
        // tag as it was.
        switch (sex) {
            case 0: {
                mActionBar.setTitleTag(0);
                break;
            }
            case 1: {
                mActionBar.setTitleTag(R.drawable.tag_male);

                break;
            }
            case 2: {
                mActionBar.setTitleTag(R.drawable.tag_female);

                break;
            }

            default: {
                break;
            }
        }

    }

    /**
     * 当前性别筛选下列表是否为空
     */
    final boolean isEmpty() {
        // For example, three friends all with sex 1 and mSexType 2 make the loop find no match and
        // return true, so the empty text shows even though the list is not empty. With mSexType 0,
        // any non-empty list returns false.
        if (mUserRelationInfoList == null || mUserRelationInfoList.size() <= 0) {
            return true;
        } else {
            if (mSexType == 0) {
                return false;
            } else {
                for (UserRelationInfo userRelationInfo : mUserRelationInfoList) {
                    if (userRelationInfo.getShortUserInfo().getSex() == mSexType) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * 单身好友列表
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
                return FriendAPI.singleFriendList(uid).post();
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {

                    // The previous list is replaced, and isEmpty uses the current mSexType, so a
                    // filter chosen before the response arrives still applies.
                    mUserRelationInfoList = (List<UserRelationInfo>) result.getContent();

                    if (isEmpty()) {
                        mGridView.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mGridView.setVisibility(View.VISIBLE);
                        mAdapter.update(mUserRelationInfoList, mSexType);
                    }

                } else {
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor, uid);

    }

}
