/*
 * A timeline guide card that shows one image above a line of explanatory text. update() first
 * clears both views, then picks the image and text from the guide event's own type code, not from
 * the type argument. It inflates its layout once and keeps references to the two children, and
 * setAdapter() does nothing.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;

public class TimeLineGuideOneView extends LinearLayout implements ItemInterface
{
    // 整个view的子控件
    private ImageView       contentImage;                                     // 展示的图片
    private TextView        content;                                          // 下面展示的内容

    public TimeLineGuideOneView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        // Inflating into this view makes the image and text children available to findView() right
        // after.
        LayoutInflater.from(context).inflate(R.layout.w_timeline_guide_one_layout, this);
        findView();
    }

    private void findView()
    {
        // 展示的图片
        contentImage = (ImageView) findViewById(R.id.iv_content);
        // 下面展示的内容
        content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void update(Object data, int type)
    {
        // Clearing first means a guide type with no matching case shows no image and empty text,
        // not the content of an earlier bind.
        reset();
        // The data must be a GuideEventLog whatever the type argument is; any other class throws
        // ClassCastException.
        GuideEventLog guideLog = (GuideEventLog) data;
        // The type parameter is ignored; only the four guide kinds listed here produce content.
        switch (guideLog.getType())
        {
            case TimeLineUtil.BaseGuideEvent_NonSingle_UploadContact_NoFoundUser:// 找好友
                contentImage.setImageResource(R.drawable.guide_content_16);
                content.setText("单身在哪里?单身就在好友的身后,朋友越多单身资源越多,马上叫上他们吧。");
                break;
            case TimeLineUtil.BaseGuideEvent_Friend_Add_FirstTime:
                contentImage.setImageResource(R.drawable.guide_content_1);
                content.setText("每个人都希望看到对方的身边朋友是怎么评价他的。缺少这部分信息会让别人对你的资料印象大打折扣。");
                break;
            case TimeLineUtil.BaseGuideEvent_Single_Info_Finish_WithOut_NonSingleFriend:// 异性
                contentImage.setImageResource(R.drawable.guide_content_14);
                content.setText("看不到任何异性?不要着急,您在又又的所有缘分均来自您朋友的牵线搭桥,朋友越多机会越大。现在马上去邀请朋友吧!");
                break;
            case TimeLineUtil.BaseGuideEvent_Single_createUser_two:// 完善资料
                contentImage.setImageResource(R.drawable.guide_content_15);
                content.setText("找个靠谱好对象的第一步：一份真实全面的个人资料。");
                break;
        }
    }

    /**
     * Required by ItemInterface; the card has no adapter-backed content.
     */
    @Override
    public void setAdapter(Adapter adapter)
    {
        // 没得处理喔

    }

    /**
     * 重置所有不稳定的子view
     */
    @Override
    public void reset()
    {
        // A null drawable empties the image view, so nothing from a previous card stays visible.
        contentImage.setImageDrawable(null);
        content.setText("");
    }
}
