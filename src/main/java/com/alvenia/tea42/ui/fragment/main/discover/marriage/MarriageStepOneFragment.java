/*
 * Runs the first step of a matchmaking flow hosted by MarriageStepActivity: it shows a list where
 * the user picks one person, then asks the server for that person's virtual user and moves the
 * host to step two. The list is built in three parts, in order: a search row, online friends (plus
 * the current user when allowed), and phone contacts that arrive later from an asynchronous query.
 * A pick from the list or from SearchActivity is stored in the host's mStepOneVo.
 * findVirtualUserBusiness then turns it into a user id or phone number, posts the lookup, and
 * copies the reply into the host's mStepTwoVo. The fragment reads and writes these host fields
 * (mType, mTargetVirtualUserVo, mStepOneVo, mStepTwoVo) throughout, so it only works inside that
 * activity.
 */
package com.alvenia.tea42.ui.fragment.main.discover.marriage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserReq;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageStepOneAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepOneVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.ui.activity.common.SearchActivity;
import com.alvenia.tea42.ui.activity.discover.marriage.MarriageStepActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能描述：(发起拉郎 第一步：挑选好友 )<br>
 */
public class MarriageStepOneFragment extends BaseFragment implements UIEventInterface {

    public RecyclerView mRV;
    public MarriageStepOneAdapter mAdapter;
    /**
     * Mixed-type rows shared with the adapter and passed whole to SearchActivity: a SearchItemVo
     * first, then MarriageStepOneVo rows, and a StringVo header before the contact rows.
     */
    public ArrayList<Object> mMarriageUserList;


    public static MarriageStepOneFragment getInstance() {
        return new MarriageStepOneFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_marriage_step_one, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here because onCreateView has already inflated the layout and the host
        // activity is attached, and initView needs both.
        init();
    }

    private void init() {
        // The order matters: loadData adds to the list and calls mAdapter.update, so the list and
        // the adapter must already exist.
        prepare();
        initView();
        loadData();
    }


    private void prepare() {
        mMarriageUserList = new ArrayList<Object>();
    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);

        // The cast throws ClassCastException in any other host; mType 2 gets one title, and every
        // other value gets the second title.
        if (((MarriageStepActivity) getActivity()).mType == 2) {
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("选择征婚人");
        } else {
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("选择应征人");
        }
        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());

        // The divider starts 60dp plus the horizontal margin in from the left edge, converted to
        // pixels for this screen.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 60.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        // The adapter starts with no data; each later update call passes mMarriageUserList to it.
        mAdapter = new MarriageStepOneAdapter(this, null);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // The search row is always added first, so it stays at the top above all person rows.
        mMarriageUserList.add(new SearchItemVo(3));
        // Online rows are added at once; contact rows are added later by the query callback, so
        // they always come after the online rows.
        updateSortedOnlineUsers();
        updateSortedContactsUsers();
    }


    private void updateSortedOnlineUsers() {
        // Reads friends of role 1 from local data, with no network call.
        List<FriendSortModel> friendSortModelList = LocalDataHelper.getFriendListByRole(1);
        FriendSortModel friendSortModel;

        // 当前用户角色为 1，且不是 mType == 1 的流程或与被征婚人性别不同时，往 mMarriageUserList 里面添加当前登录用户
        if (LocalDataHelper.getRole() == 1
                && (((MarriageStepActivity) getActivity()).mType != 1
                || LocalDataHelper.getSex() != ((MarriageStepActivity) getActivity()).mTargetVirtualUserVo.getSex())) {
            // The current user is added as their own row only when their role is 1, and, in the
            // mType 1 flow, only when their sex differs from the target's. For example, with mType
            // 1 and both sexes equal, this row is skipped.
            friendSortModel = new FriendSortModel();
            FriendInfo friendInfo = new FriendInfo();
            friendInfo.setName(LocalDataHelper.getName());
            friendInfo.setUid(LocalDataHelper.getUid());
            friendInfo.setGender(LocalDataHelper.getSex());
            friendInfo.setRole(LocalDataHelper.getRole());
            friendInfo.setImageVo_avatar(LocalDataHelper.getUser().imageVo_avatar);
            friendSortModel.setCheck(false);
            friendSortModel.setLetters("");
            friendSortModel.setFriendInfo(friendInfo);
            mMarriageUserList.add(new MarriageStepOneVo(MarriageStepOneVo.TYPE_ONLINE, friendSortModel));
        }

        if (!EmptyUtil.isEmpty(friendSortModelList)) {
            for (Iterator<FriendSortModel> i = friendSortModelList.iterator(); i.hasNext(); ) {
                friendSortModel = i.next();
                // With mType 1, only friends whose gender differs from the target virtual user's
                // sex are listed; with any other mType, every friend is listed.
                if (((MarriageStepActivity) getActivity()).mType == 1) {
                    if (friendSortModel.getFriendInfo().getGender() != ((MarriageStepActivity) getActivity()).mTargetVirtualUserVo.getSex()) {
                        mMarriageUserList.add(new MarriageStepOneVo(MarriageStepOneVo.TYPE_ONLINE, friendSortModel));
                    }
                } else {
                    mMarriageUserList.add(new MarriageStepOneVo(MarriageStepOneVo.TYPE_ONLINE, friendSortModel));
                }
            }
        }
        // Shows the online rows right away, before the contact query returns.
        mAdapter.update(mMarriageUserList, false);
    }


    private void updateSortedContactsUsers() {
        // The progress stays visible until handleContacts runs, whatever the result.
        showProgress(true);
        ContactsQueryHandler handler = new ContactsQueryHandler(getActivity().getContentResolver(), new ContactsQueryHandler.ContactsQueried() {
            @Override
            public void handleContacts(Cursor cursor) {
                hideProgress();
                // With a null or empty cursor, nothing is added, no header or update happens, and
                // a non-null cursor is still closed.
                if (cursor == null || cursor.getCount() <= 0) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    return;
                }
                cursor.moveToFirst();

                // The header is added before any filtering, so it shows even if every contact row
                // below is skipped.
                mMarriageUserList.add(new StringVo("通讯录好友"));

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // Column 2 is read as the phone number and column 1 as the name; rows with an
                    // empty number are skipped.
                    String number = cursor.getString(2);
                    if (!EmptyUtil.isEmpty(number)) {
                        number = PhoneNumberUtil.formatNumber(number);

                        // Contacts already known as friends are skipped; the check uses
                        // getSecretNumber of the formatted number, which keeps them from appearing
                        // twice.
                        if (LocalDataHelper.isFriend(PhoneNumberUtil.getSecretNumber(number))) {
                            continue;
                        }

                        // Only numbers exactly 11 characters long after formatting pass; for
                        // example, a 10-character result is dropped before checkPhoneNumber runs.
                        if (number.length() != 11) {
                            continue;
                        }

                        if (!PhoneNumberUtil.checkPhoneNumber(number)) {
                            continue;
                        }
                        String name = cursor.getString(1);
                        mMarriageUserList.add(new MarriageStepOneVo(MarriageStepOneVo.TYPE_CONTACTS, new Contact(name, number, false)));
                    }
                }
                // The adapter gets the whole list again, with the contacts added; the cursor is
                // closed only after every row has been read.
                mAdapter.update(mMarriageUserList, false);
                cursor.close();
            }
        });
        handler.query();
    }


    @Override
    public void event(Object event, int position) {
        if (event instanceof SearchItemVo) {
            // Request code 3 must match the case in onActivityResult, which receives the pick made
            // on the search page.
            SearchActivity.launch(this, 3, SearchActivity.TYPE_MARRIAGE_USER, mMarriageUserList);
        } else if (event instanceof MarriageStepOneVo) {
            ((MarriageStepActivity) getActivity()).mStepOneVo = (MarriageStepOneVo) event;
            // The pick is stored on the host before the lookup, because findVirtualUserBusiness
            // reads it back from there.
            findVirtualUserBusiness();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; the pick is read under the MarriageStepOneVo class
        // name, and a null extra is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 搜索页返回的选择结果
                case 3:
                    MarriageStepOneVo stepOneVo = (MarriageStepOneVo) data.getSerializableExtra(MarriageStepOneVo.class.getName());
                    if (stepOneVo != null) {
                        ((MarriageStepActivity) getActivity()).mStepOneVo = stepOneVo;
                        findVirtualUserBusiness();
                    }
                    break;
            }
        }
    }


    private void findVirtualUserBusiness() {
        int type = 0;
        String userId = null, phoneNum = null;
        long virtualUserId = 0;

        type = ((MarriageStepActivity) getActivity()).mType;

        // mType == 1 时 virtualUserId 传被征婚人的虚拟用户id，其余情况传 0
        if (type == 1) {
            virtualUserId = ((MarriageStepActivity) getActivity()).mTargetVirtualUserVo.getVirtualUserId();
        }

        // An online pick sends only the friend's uid as a string with phoneNum null; a contact
        // pick sends only the number with userId null. The contact pick also pre-fills the request
        // with the contact's name and number.
        if (((MarriageStepActivity) getActivity()).mStepOneVo.type == MarriageStepOneVo.TYPE_ONLINE) {
            userId = ((FriendSortModel) ((MarriageStepActivity) getActivity()).mStepOneVo.obj).getFriendInfo().getUid() + "";
        } else {
            phoneNum = ((Contact) ((MarriageStepActivity) getActivity()).mStepOneVo.obj).getNumber();
            // 用通讯录联系人的姓名和手机号填充 VirtualUserReq
            buildContactVirtualUserReq((Contact) ((MarriageStepActivity) getActivity()).mStepOneVo.obj);
        }
        findVirtualUser(userId, phoneNum, type, virtualUserId);
    }

    /**
     * Creates the shared request lazily and sets only non-empty fields. A successful lookup with
     * content later overwrites name and phone number with the server's values, even if those are
     * null.
     */
    private void buildContactVirtualUserReq(Contact obj) {
        MarriageStepTwoVo stepTwoVo = ((MarriageStepActivity) getActivity()).mStepTwoVo;
        if (stepTwoVo.virtualUserReq == null) {
            stepTwoVo.virtualUserReq = new VirtualUserReq();
        }
        if (!EmptyUtil.isEmpty(obj.getName())) {
            stepTwoVo.virtualUserReq.setName(obj.getName());
        }

        if (!EmptyUtil.isEmpty(obj.getNumber())) {
            stepTwoVo.virtualUserReq.setTargetUserPhoneNum(obj.getNumber());
        }
    }

    /**
     * @param userId
     * @param phoneNum
     * @param type          2:征婚人  1：应征人
     * @param virtualUserId 被征婚人虚拟用户id，type 不为 1 时传0
     */
    public void findVirtualUser(final String userId, final String phoneNum, final int type, final long virtualUserId) {
        // The task is registered in mRestTaskList and runs on App.instance.restExecutor; onPre
        // shows progress before the background call starts.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Runs off the main thread and returns the server's ResultJson from a POST
                // request.
                return DiscoverApi.findVirtualUser(userId, phoneNum, type, virtualUserId).post();

            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // The progress is hidden on both paths. Success casts the content to
                // VirtualUserVo, copies it, then calls stepTwo; failure shows the error and stays
                // on this step.
                if (resultJson.getStatus()) {
                    VirtualUserVo virtualUserVo = (VirtualUserVo) resultJson.getContent();
                    buildVirtualUserReq(virtualUserVo);
                    ((MarriageStepActivity) getActivity()).stepTwo();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Creates the request if it is missing. Null content leaves it unchanged; otherwise
            // every listed field is overwritten, and the creator uid and reward product id are set
            // only when their nested objects exist.
            private void buildVirtualUserReq(VirtualUserVo virtualUserVo) {
                MarriageStepTwoVo stepTwoVo = ((MarriageStepActivity) getActivity()).mStepTwoVo;
                if (stepTwoVo.virtualUserReq == null) {
                    stepTwoVo.virtualUserReq = new VirtualUserReq();
                }
                if (virtualUserVo != null) {
                    // 虚拟用户id
                    stepTwoVo.virtualUserReq.setVirtualUserId(virtualUserVo.getVirtualUserId());
                    // 创建征婚人用户id
                    if (virtualUserVo.getShortUserInfo() != null) {
                        stepTwoVo.virtualUserReq.setCreateUserId(virtualUserVo.getShortUserInfo().getUid());
                    }
                    // 被征婚人用户id
                    stepTwoVo.virtualUserReq.setTargetUserId(virtualUserVo.getTargetUserId());
                    // 被征婚人手机号
                    stepTwoVo.virtualUserReq.setTargetUserPhoneNum(virtualUserVo.getTargetUserPhoneNum());
                    // 姓名
                    stepTwoVo.virtualUserReq.setName(virtualUserVo.getName());
                    // 性别
                    stepTwoVo.virtualUserReq.setSex(virtualUserVo.getSex());
                    // 生日
                    stepTwoVo.virtualUserReq.setBirthday(virtualUserVo.getBirthday());
                    // 星座
                    stepTwoVo.virtualUserReq.setConstellation(virtualUserVo.getConstellation());
                    // 身高
                    stepTwoVo.virtualUserReq.setHeight(virtualUserVo.getHeight());
                    // 现居住地（省份）
                    stepTwoVo.virtualUserReq.setLiveProvince(virtualUserVo.getLiveProvince());
                    // 现居住地（城市）
                    stepTwoVo.virtualUserReq.setLiveCity(virtualUserVo.getLiveCity());
                    // 家乡（省份）
                    stepTwoVo.virtualUserReq.setHometownProvince(virtualUserVo.getHometownProvince());
                    // 家乡（城市）
                    stepTwoVo.virtualUserReq.setHometownCity(virtualUserVo.getHometownCity());
                    // 学历
                    stepTwoVo.virtualUserReq.setDegree(virtualUserVo.getDegree());
                    // 毕业院校
                    stepTwoVo.virtualUserReq.setGraduateSchool(virtualUserVo.getGraduateSchool());
                    // 公司
                    stepTwoVo.virtualUserReq.setCompany(virtualUserVo.getCompany());
                    // 自我介绍
                    stepTwoVo.virtualUserReq.setSelfIntroduce(virtualUserVo.getSelfIntroduce());
                    // 择偶标准
                    stepTwoVo.virtualUserReq.setIdealPartner(virtualUserVo.getIdealPartner());
                    // 悬赏标题
                    stepTwoVo.virtualUserReq.setRewardTitle(virtualUserVo.getRewardTitle());
                    // 悬赏商品id
                    if (virtualUserVo.getuUProductVO() != null) {
                        stepTwoVo.virtualUserReq.setUuRewardProduct(virtualUserVo.getuUProductVO().getUuProductId());
                    }
                    // 征婚人手机号
                    stepTwoVo.virtualUserReq.setCreatePhone(virtualUserVo.getCreatePhone());
                    // 月收入
                    stepTwoVo.virtualUserReq.setMonthlyIncome(virtualUserVo.getMonthlyIncome());

                    // The four images are kept on stepTwoVo itself, not inside virtualUserReq.
                    stepTwoVo.imageVo_1 = virtualUserVo.getImageVo();
                    stepTwoVo.imageVo_2 = virtualUserVo.getImageVo_picTwo();
                    stepTwoVo.imageVo_3 = virtualUserVo.getImageVo_picThree();
                    stepTwoVo.imageVo_4 = virtualUserVo.getImageVo_picFour();
                }
            }

        }.exec(App.instance.restExecutor);
    }
}
