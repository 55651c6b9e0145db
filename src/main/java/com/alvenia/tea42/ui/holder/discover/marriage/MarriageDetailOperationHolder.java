/*
 * Binds one VirtualUserVo to a detail row that has an avatar, a recommendation reason, two
 * operation labels and a contact block. update casts the item and calls reset to undo styling,
 * listeners and visibility from an earlier binding. It then lets the examine flag, or else the
 * state 0 to 6, choose an updateStatusN method. Each of those methods branches on the adapter's
 * mType, with one path for 2 and one for any other value, and states 2 to 6 also fill the contact
 * block through updateContent. setAdapter must run before update, because every updateStatusN
 * reads mAdapter.mType.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageDetailAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;
import com.alvenia.tea42.ui.activity.discover.marriage.MarriageDetailActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MarriageDetailOperationHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private ImageView         mAvatarIV;
    private TextView          mReasonTV;
    private LinearLayout      mContentLL;
    private TextView          mNameTV;
    private TextView          mPhoneNumberTV;
    private TextView          mTipTV;
    private TextView          mOperationOneTV;
    private TextView          mOperationTwoTV;
    private TextView          mSubUserNameTV;
    private TextView          mSubUserContactTV;

    /**
     * Item from the latest update; the click listeners read this field when clicked, so a recycled
     * holder acts on its current item.
     */
    private VirtualUserVo     mVirtualUserVo;
    /**
     * Stays null until setAdapter is called; the status methods and button listeners dereference
     * it.
     */
    private MarriageDetailAdapter mAdapter;

    /**
     * attachToRoot is false because RecyclerView attaches the holder's view itself.
     */
    public static MarriageDetailOperationHolder create(final ViewGroup parent) {
        return new MarriageDetailOperationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_marriage_detail_operation_holder, parent, false));
    }

    public MarriageDetailOperationHolder(View view) {
        super(view);

        mAvatarIV = (ImageView) view.findViewById(R.id.iv_avatar);
        mReasonTV = (TextView) view.findViewById(R.id.tv_reason);
        mContentLL = (LinearLayout) view.findViewById(R.id.ll_content);
        mNameTV = (TextView) view.findViewById(R.id.tv_name);
        mPhoneNumberTV = (TextView) view.findViewById(R.id.tv_phone_number);
        mTipTV = (TextView) view.findViewById(R.id.tv_tip);
        mOperationOneTV = (TextView) view.findViewById(R.id.tv_operation_1);
        mOperationTwoTV = (TextView) view.findViewById(R.id.tv_operation_2);
        mSubUserNameTV = (TextView) view.findViewById(R.id.tv_sub_user_name);
        mSubUserContactTV = (TextView) view.findViewById(R.id.tv_sub_user_contact);
    }

    @Override
    public void update(Object object, int position) {
        // Throws ClassCastException if the adapter passes anything but a VirtualUserVo.
        mVirtualUserVo = (VirtualUserVo) object;
        // Holders are recycled, so a prior binding may have left the contact block visible, the
        // second label hidden, or blue button styling and click listeners in place; reset clears
        // these before the new state is applied.
        reset();

        // The page address is NEW_MARRIAGE_URL with the virtual user id appended to it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UUWebActivity.launch(itemView.getContext(), UUWebPresenter.NEW_MARRIAGE_URL + mVirtualUserVo.getVirtualUserId());
            }
        });

        ImageLoaderHelper.loadByImageVo(mVirtualUserVo.getImageVo(), mAvatarIV, 1);
        mReasonTV.setText("推荐理由：" + mVirtualUserVo.getRecommendReason());
        // Examine flag 3 takes precedence over the state: only the first label shows text, and the
        // contact block stays hidden from reset.
        if (mVirtualUserVo.getExamineFlag() == 3) {
            mOperationOneTV.setText("悬赏人长时间未操作，应征已失效");
            mOperationTwoTV.setVisibility(View.GONE);
        } else {
            // A state outside 0 to 6 matches no case, so both labels stay visible with reset's
            // styling and whatever text an earlier binding left in them.
            switch (mVirtualUserVo.getState()) {
                case 0:
                    updateStatus0();
                    break;
                case 1:
                    updateStatus1();
                    break;
                case 2:
                    updateStatus2();
                    break;
                case 3:
                    updateStatus3();
                    break;
                case 4:
                    updateStatus4();
                    break;
                case 5:
                    updateStatus5();
                    break;
                case 6:
                    updateStatus6();
                    break;
            }
        }
    }

    /**
     * With mType 2, both labels become blue hollow buttons, where the first sends code 0 and the
     * second sends code 1 to the adapter; any other mType shows one plain waiting text.
     */
    private void updateStatus0() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("温婉拒绝");
            mOperationOneTV.setTextColor(App.instance.getResources().getColorStateList(R.color.text_blue2white));
            mOperationOneTV.setBackgroundResource(R.drawable.btn_blue_hollow);
            mOperationOneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.event(mVirtualUserVo, 0);
                }
            });
            mOperationTwoTV.setText("同意见面");
            mOperationTwoTV.setTextColor(App.instance.getResources().getColorStateList(R.color.text_blue2white));
            mOperationTwoTV.setBackgroundResource(R.drawable.btn_blue_hollow);
            mOperationTwoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.event(mVirtualUserVo, 1);
                }
            });
        } else {
            mOperationOneTV.setText("等待悬赏人答复");
            mOperationTwoTV.setVisibility(View.GONE);
        }
    }

    /**
     * State 1 sets only text and never calls updateContent, so the contact block stays hidden.
     */
    private void updateStatus1() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("已委婉拒绝");
            mOperationTwoTV.setVisibility(View.GONE);
        } else {
            mOperationOneTV.setText("应征失败");
            mOperationTwoTV.setVisibility(View.GONE);
        }
    }

    /**
     * With mType 2, the first button sends code 3 and the second sends code 2, so the codes run
     * opposite to the label order.
     */
    private void updateStatus2() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("申请退款");
            mOperationOneTV.setTextColor(App.instance.getResources().getColorStateList(R.color.text_blue2white));
            mOperationOneTV.setBackgroundResource(R.drawable.btn_blue_hollow);
            mOperationOneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.event(mVirtualUserVo, 3);
                }
            });
            mOperationTwoTV.setText("见面成功");
            mOperationTwoTV.setTextColor(App.instance.getResources().getColorStateList(R.color.text_blue2white));
            mOperationTwoTV.setBackgroundResource(R.drawable.btn_blue_hollow);
            mOperationTwoTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.event(mVirtualUserVo, 2);
                }
            });

            updateContent();
        } else {
            mOperationOneTV.setText("悬赏人已预付赏金，请尽快安排见面");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        }
    }

    /**
     * States 3, 4 and 5 show a single text line for either mType, followed by the contact block.
     */
    private void updateStatus3() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("见面成功，赏金已支付给应征者");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        } else {
            mOperationOneTV.setText("悬赏人已确认见面，赏金已通过红包送达");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        }
    }

    private void updateStatus4() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("退款申请已提交，等待处理");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        } else {
            mOperationOneTV.setText("悬赏人已申请退款，将有客服人员与您联系");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        }
    }

    private void updateStatus5() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText("退款申请成功，已通过金币返还");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        } else {
            mOperationOneTV.setText("应征失败，如有问题请联系客服");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        }
    }

    /**
     * With mType 2, the first label shows HTML text that has a blue segment, and tapping anywhere
     * on that label opens a chat with the fixed id. The label keeps reset's white background and
     * gray text.
     */
    private void updateStatus6() {
        if (mAdapter.mType == 2) {
            mOperationOneTV.setText(Html.fromHtml("退款申请失败，如有问题请联系 " + StringUtil.getBlueHtmlFont("客服")));
            mOperationOneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startChatActivity(itemView.getContext(), "kf10", null);
                }
            });
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        } else {
            mOperationOneTV.setText("应征成功，赏金已通过红包发给您了");
            mOperationTwoTV.setVisibility(View.GONE);

            updateContent();
        }
    }

    /**
     * Shows the contact block. With mType 2 the data comes from this row's own VirtualUserVo; with
     * any other value it comes from the VirtualUserVo inside the hosting activity's mDetailVo. It
     * is only called from states 2 to 6, so the tip switch below always matches a case.
     */
    private void updateContent() {
        mContentLL.setVisibility(View.VISIBLE);

        if (mAdapter.mType == 2) {
            mSubUserNameTV.setText("应征人姓名：");
            mSubUserContactTV.setText("应征人联系方式：");

            mNameTV.setText(mVirtualUserVo.getShortUserInfo().getName());
            mPhoneNumberTV.setText(mVirtualUserVo.getTargetUserPhoneNum());
            mNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile to open is built from the row's ShortUserInfo when the name is
                    // clicked.
                    UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mVirtualUserVo.getShortUserInfo()));
                }
            });
            // States 2, 3 and 4 get the two-point tip; states 5 and 6 get the shorter one.
            switch (mVirtualUserVo.getState()) {
                case 2:
                case 3:
                case 4:
                    mTipTV.setText("温馨提示\n1. 点击应征者姓名线上联系或电话联系见面事宜；\n2. 二周内未进行任何操作，将自动作为成功见面，将赏金打给应征者");
                    break;
                case 5:
                case 6:
                    mTipTV.setText("提示：二周内未进行任何操作，将自动作为成功见面，将赏金打给应征者");
                    break;
            }
        } else {
            mSubUserNameTV.setText("悬赏人姓名：");
            mSubUserContactTV.setText("悬赏人联系方式：");

            // Casts the item view's context, so this branch throws ClassCastException unless the
            // row sits directly in a MarriageDetailActivity.
            mNameTV.setText(((MarriageDetailActivity) itemView.getContext()).mDetailVo.getVirtualUserVo().getShortUserInfo().getName());
            mPhoneNumberTV.setText(((MarriageDetailActivity) itemView.getContext()).mDetailVo.getVirtualUserVo().getTargetUserPhoneNum());
            mNameTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mDetailVo is read again at click time, so the profile matches the activity's
                    // detail data as it is at that moment.
                    UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(((MarriageDetailActivity) itemView.getContext()).mDetailVo.getVirtualUserVo().getShortUserInfo()));
                }
            });
            mTipTV.setText("温馨提示\n点击悬赏者姓名线上联系或电话联系见面事宜；");
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Throws ClassCastException for any adapter other than MarriageDetailAdapter.
        mAdapter = (MarriageDetailAdapter) adapter;
    }

    @Override
    public void reset() {
        // Replacing the background with plain white also drops any btn_blue_hollow drawable set
        // earlier. Label text is left as it is, because each update branch sets the first label's
        // text and either sets or hides the second.
        mContentLL.setVisibility(View.GONE);
        mOperationOneTV.setVisibility(View.VISIBLE);
        mOperationOneTV.setBackgroundColor(App.instance.getResources().getColor(R.color.white));
        mOperationOneTV.setTextColor(App.instance.getResources().getColor(R.color.gray_1));
        mOperationOneTV.setOnClickListener(null);
        mOperationTwoTV.setVisibility(View.VISIBLE);
        mOperationTwoTV.setBackgroundColor(App.instance.getResources().getColor(R.color.white));
        mOperationTwoTV.setTextColor(App.instance.getResources().getColor(R.color.gray_1));
        mOperationTwoTV.setOnClickListener(null);
    }
}
