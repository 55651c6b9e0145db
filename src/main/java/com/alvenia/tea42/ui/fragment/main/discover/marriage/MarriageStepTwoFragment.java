/*
 * Runs the second step of a multi-step marriage-profile flow inside MarriageStepActivity, which it
 * casts getActivity() to throughout, so it cannot be hosted by any other activity. All form state
 * lives in the activity's mStepTwoVo; the fragment only shows it through MarriageStepTwoAdapter
 * and writes edits back into it. Rows report changes through event(), and photo rows open a picker
 * whose result lands in onActivityResult and triggers a redraw. The send menu item runs nextStep,
 * which validates the collected fields and hands control back to the activity's stepThree only
 * when every check passes.
 */
package com.alvenia.tea42.ui.fragment.main.discover.marriage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageStepTwoAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoEditVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoPhotoVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.ui.activity.discover.marriage.MarriageStepActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.util.setter.ModelSetter;

import java.util.List;

public class MarriageStepTwoFragment extends BaseFragment implements UIEventInterface {

    public MarriageStepTwoAdapter mAdapter;
    public RecyclerView mRV;

    //////// life cycle

    public static MarriageStepTwoFragment getInstance() {
        return new MarriageStepTwoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called and the send item never appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_marriage_step_two, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup waits until here because initView and loadData read fields of the host activity,
        // which must already be attached.
        init();
    }

    //////// menu create

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.discover_marriage, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.i_send:
                this.nextStep();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }


    //////// Init operation

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {

    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);
        // An mType of 2 picks the first toolbar title; every other value falls to the second.
        if (((MarriageStepActivity) getActivity()).mType == 2) {
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("填写征婚人资料");
        } else {
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("填写应征人资料");
        }
        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // The adapter starts with no data; loadData fills it straight after from the activity's
        // mStepTwoVo.
        mAdapter = new MarriageStepTwoAdapter(this, null);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        mAdapter.update(((MarriageStepActivity) getActivity()).mStepTwoVo, false);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, passing that check's message to
     * Notifier; stepThree is reached only after all of them pass.
     */
    private void nextStep() {
        MarriageStepTwoVo vo = ((MarriageStepActivity) getActivity()).mStepTwoVo;
        if (EmptyUtil.isEmpty(vo.virtualUserReq.getName())) {
            Notifier.t("姓名不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getTargetUserPhoneNum()) || !PhoneNumberUtil.checkPhoneNumber(vo.virtualUserReq.getTargetUserPhoneNum())) {
            Notifier.t("请填写正确的手机号码");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getSex())) {
            Notifier.t("性别不能为空");
        } else if (((MarriageStepActivity) getActivity()).mType == 1 && vo.virtualUserReq.getSex() == ((MarriageStepActivity) getActivity()).mTargetVirtualUserVo.getSex()) {
            Notifier.t("性别不符合要求");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getBirthday())) {
            Notifier.t("年龄不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getConstellation())) {
            Notifier.t("星座不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getHeight())) {
            Notifier.t("身高不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getLiveCity())) {
            Notifier.t("现居住地不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getHometownProvince())) {
            Notifier.t("籍贯不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getDegree())) {
            Notifier.t("学历不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getGraduateSchool())) {
            Notifier.t("毕业院校不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getCompany())) {
            Notifier.t("工作单位不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getMonthlyIncome())) {
            Notifier.t("收入不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getSelfIntroduce())) {
            Notifier.t("自我介绍不能为空");
        } else if (EmptyUtil.isEmpty(vo.virtualUserReq.getIdealPartner())) {
            Notifier.t("理想伴侣不能为空");
        } else if ((vo.file_1 == null || vo.file_2 == null || vo.file_3 == null || vo.file_4 == null) && (vo.imageVo_1 == null || vo.imageVo_2 == null || vo.imageVo_3 == null || vo.imageVo_4 == null)) {
            Notifier.t("形象照不能为空");
        } else {
            ((MarriageStepActivity) getActivity()).stepThree();
        }
    }

    //////// ui event interface

    @Override
    public void event(Object event, int position) {
        // Dispatches on the runtime type of the event object; events of any other type are
        // ignored.
        if (event instanceof MarriageStepTwoEditVo) {
            MarriageStepTwoEditVo vo = (MarriageStepTwoEditVo) event;
            // The edit type decides whether the text goes to the self-introduction or the
            // ideal-partner field; other types are dropped.
            if (vo.type == MarriageStepTwoEditVo.TYPE_SELF_INTRODUCE) {
                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setSelfIntroduce(vo.content);
            } else if (vo.type == MarriageStepTwoEditVo.TYPE_IDEAL_MATE) {
                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setIdealPartner(vo.content);
            }
        } else if (event instanceof MarriageStepTwoPhotoVo) {
            // The row position is passed as the request code, so positions 1 to 4 come back in
            // onActivityResult as cases 1 to 4 and fill file_1 to file_4.
            IntentUtil.startPhotoBucketSelectActivityForResult(this, position, 1);
        } else if (event instanceof SingleInfoModifyItemVo) {
            SingleInfoModifyItemVo vo = (SingleInfoModifyItemVo) event;
            // Generic field rows are written into virtualUserReq by ModelSetter.setValue, keyed by
            // the item itself.
            ModelSetter.setValue(vo, ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq);
        }
    }

    //////// on activity result

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing and skip the redraw.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Only the first ImageItem of the returned "list" extra is kept, so the picker
                    // must return a non-empty list.
                    List<ImageItem> list_1 = (List<ImageItem>) data.getSerializableExtra("list");
                    ((MarriageStepActivity) getActivity()).mStepTwoVo.file_1 = list_1.get(0).imagePath;
                    break;
                case 2:
                    List<ImageItem> list_2 = (List<ImageItem>) data.getSerializableExtra("list");
                    ((MarriageStepActivity) getActivity()).mStepTwoVo.file_2 = list_2.get(0).imagePath;
                    break;
                case 3:
                    List<ImageItem> list_3 = (List<ImageItem>) data.getSerializableExtra("list");
                    ((MarriageStepActivity) getActivity()).mStepTwoVo.file_3 = list_3.get(0).imagePath;
                    break;
                case 4:
                    List<ImageItem> list_4 = (List<ImageItem>) data.getSerializableExtra("list");
                    ((MarriageStepActivity) getActivity()).mStepTwoVo.file_4 = list_4.get(0).imagePath;
                    break;
                default:
                    break;
            }
            // Redraws from mStepTwoVo after any OK result, including request codes that matched no
            // case.
            mAdapter.update(((MarriageStepActivity) getActivity()).mStepTwoVo, false);
        }
    }
}
