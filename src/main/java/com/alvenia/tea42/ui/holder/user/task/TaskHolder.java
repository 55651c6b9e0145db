/*
 * Binds one task to a row: its name, an optional progress count, a reward line built as HTML, an
 * icon by task type, and a finished state that decides whether the row is tappable. update fills
 * the fixed parts, then calls updateFinishStatus, which reads the same mTaskVo field. Taps on
 * unfinished tasks go to the adapter as a Msg carrying the task and the row position, so
 * setAdapter must have run before any tap.
 */
package com.alvenia.tea42.ui.holder.user.task;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserUUTaskBeanVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.TaskAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.util.StringUtil;

public class TaskHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    public ImageView mIcon, mArrow;
    public TextView mTitle, mRest, mContent;

    private TaskAdapter mAdapter;
    private UserUUTaskBeanVo mTaskVo;

    public TaskHolder(View itemView) {
        super(itemView);
        mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mRest = (TextView) itemView.findViewById(R.id.tv_rest);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (TaskAdapter) adapter;
    }

    @Override
    public void update(Object obj, int position) {
        mTaskVo = (UserUUTaskBeanVo) obj;
        mTitle.setText(mTaskVo.getTaskName());
        // Progress shows only when a maximum exists. For example, 2 done of a maximum of 5 gives
        // "(2/5)", while a maximum of 0 or less hides the count.
        if (mTaskVo.getMaxCompleteNumber() > 0) {
            mRest.setText("(" + mTaskVo.getCompleteNumber() + "/" + mTaskVo.getMaxCompleteNumber() + ")");
            mRest.setVisibility(View.VISIBLE);
        } else {
            mRest.setVisibility(View.GONE);
        }

        // Only rewards above zero add a fragment, in the order the three getters are checked. If
        // all are zero, the line holds just the reward label.
        StringBuffer sb = new StringBuffer();
        if (mTaskVo.getIntegrityCore() > 0) {
            sb.append(StringUtil.getBlueHtmlFont(" +" + mTaskVo.getIntegrityCore() + "诚信"));
        }
        if (mTaskVo.getLoveValue() > 0) {
            sb.append(StringUtil.getLoveHtmlFont(" +" + mTaskVo.getLoveValue() + "爱心"));
        }
        if (mTaskVo.getGold() > 0) {
            sb.append(StringUtil.getGoldHtmlFont(" +" + mTaskVo.getGold() + "金币"));
        }
        // Html.fromHtml parses the joined fragments as HTML before display.
        mContent.setText(Html.fromHtml("奖励：" + sb.toString()));
        // Types other than 1, 2 and 3 match no case and keep the icon from the row's previous
        // bind.
        switch (mTaskVo.getTaskType()) {
            case 1:
                //诚信任务
                mIcon.setImageResource(R.drawable.icon_integrity);
                break;
            case 2:
                //爱心任务
                mIcon.setImageResource(R.drawable.icon_love);
                break;
            case 3:
                //每日任务
                mIcon.setImageResource(R.drawable.icon_daily);
                break;
        }

        //需要判断箭头的情况
        updateFinishStatus();
    }

    /**
     * 更新完成状态
     */
    private void updateFinishStatus() {
        // Types 1 and 2 count as finished when completions reach the maximum and the maximum is
        // nonzero. For example, 3 of 3 is finished, while a maximum of 0 never is, so such a task
        // stays tappable. Type 3 uses the daily finish flag instead. A finished row loses its
        // listener and gets a plain background, and an unfinished one gets the arrow, a pressable
        // background and a listener. Other types change none of these.
        switch (mTaskVo.getTaskType()) {
            case 1:
            case 2:
                if (mTaskVo.getCompleteNumber() >= mTaskVo.getMaxCompleteNumber() && mTaskVo.getMaxCompleteNumber()!=0) {
                    //任务完成
                    mArrow.setImageResource(R.drawable.right_little);
                    itemView.setOnClickListener(null);
                    itemView.setBackgroundResource(R.color.white);
                } else {
                    mArrow.setImageResource(R.drawable.arrow_right);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads mTaskVo at tap time, so it sends whichever task
                            // is bound then, together with the current position.
                            Msg msg = new Msg(Msg.TASK);
                            msg.obj = mTaskVo;
                            mAdapter.event(msg, getPosition());
                        }
                    });
                    itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
                }
                break;
            case 3:
                if (mTaskVo.isEveryDayTaskFinish()) {
                    mArrow.setImageResource(R.drawable.right_little);
                    itemView.setOnClickListener(null);
                    itemView.setBackgroundResource(R.color.white);
                } else {
                    mArrow.setImageResource(R.drawable.arrow_right);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Msg msg = new Msg(Msg.TASK);
                            msg.obj = mTaskVo;
                            mAdapter.event(msg, getPosition());
                        }
                    });
                    itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
                }
                break;
        }
    }

    @Override
    public void reset() {

    }
}
