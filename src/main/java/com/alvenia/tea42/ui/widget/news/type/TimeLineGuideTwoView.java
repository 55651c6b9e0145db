/*
 * Builds a four-page swipeable guide for one timeline entry, with a row of four dot images that
 * tracks the visible page. Each update call casts its data to a GuideEventLog and inflates four
 * fresh page views. It fills each page's image and caption according to the log's type, then wraps
 * the pages in a new GuidePagerAdapter and registers this view as the pager's page-change
 * listener. onPageSelected then clears all four dots and marks the one for the selected index. The
 * pager and dot fields are looked up once at construction, so update and the page callbacks rely
 * on that inflation having run first.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.GuidePagerAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;

import java.util.ArrayList;
import java.util.List;

public class TimeLineGuideTwoView extends LinearLayout implements ViewPager.OnPageChangeListener , ItemInterface{

    private ViewPager viewPager;
    /**
     * Rebuilt on every update and holds exactly four pages, the same count as the point fields, so
     * page index n lines up with dot n+1.
     */
    private List<View> viewList;

    private GuidePagerAdapter viewPagerAdapter;
    /**
     * Page indicator dots for page indexes 0 to 3; only their backgrounds change, switching
     * between the focus and unfocus drawables.
     */
    private ImageView point1;
    private ImageView point2;
    private ImageView point3;
    private ImageView point4;

    public TimeLineGuideTwoView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        // Attaches the layout's children directly to this LinearLayout, which is why findView can
        // look them up with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.w_timeline_guide_two_layout, this);
        findView();
    }

    private void findView(){
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        point1 = (ImageView) findViewById(R.id.iv_point_1);
        point2 = (ImageView) findViewById(R.id.iv_point_2);
        point3 = (ImageView) findViewById(R.id.iv_point_3);
        point4 = (ImageView) findViewById(R.id.iv_point_4);
    }

    @Override
    public void update(Object data, int index) {
        // reset is empty in this class, so nothing from a previous binding is cleared before the
        // pages are rebuilt.
        reset();

        // A data object of any other class throws ClassCastException here.
        GuideEventLog log = (GuideEventLog) data;

        // four guide pages, filled according to the event type
        viewList = new ArrayList<View>();
        for(int i = 0 ; i < 4 ; i++){
            // Each page gets its own detached inflation, so the four pages never share views.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.w_item_timeline_guide_two_viewpager_layout, null);
            viewList.add(v);
        }

        // The type picks which drawables and captions fill the pages; inside each loop the index
        // selects the page, and the else branch covers index 3.
        switch (log.getType()){
            case TimeLineUtil.BaseGuideEvent_First_Lot_Luck:{
                for(int i = 0 ; i < viewList.size() ; i++){
                    View v = viewList.get(i);
                    ImageView img = (ImageView) v.findViewById(R.id.contentImgView);
                    TextView text = (TextView) v.findViewById(R.id.descLabel);
                    if(i == 0){
                        img.setBackgroundResource(R.drawable.guide_content_6);
                        text.setText("暗恋规则：只有彼此心动时才会收到通知，单向心动不会有任何人知晓，可以很好的避免尴尬。");
                    }else if(i == 1){
                        img.setBackgroundResource(R.drawable.guide_content_7);
                        text.setText("按下心动按钮，会将对方收藏至你的心动格。如果此时对方也是对你心动的，你会立刻收到通知。");
                    }else if(i == 2){
                        img.setBackgroundResource(R.drawable.guide_content_8);
                        text.setText("只有被你收藏进心动格的对象对你心动时，你们才会立刻收到通知。");
                    }else{
                        img.setBackgroundResource(R.drawable.guide_content_9);
                        text.setText("还有一条规则，你最多只能对5个人保持心动状态。");
                    }
                }
                break;
            }
            case TimeLineUtil.BaseGuideEvent_Single_createUser_one:{
                for(int i = 0 ; i < viewList.size() ; i++){
                    View v = viewList.get(i);
                    ImageView img = (ImageView) v.findViewById(R.id.contentImgView);
                    TextView text = (TextView) v.findViewById(R.id.descLabel);
                    if(i == 0){
                        img.setBackgroundResource(R.drawable.guide_content_10);
                        text.setText("如何通过又又找到一位靠谱好对象？");
                    }else if(i == 1){
                        img.setBackgroundResource(R.drawable.guide_content_11);
                        text.setText("在又又里，单身之间都必须通过中间的“媒人”好友介绍才能互相认识。");
                    }else if(i == 2){
                        img.setBackgroundResource(R.drawable.guide_content_12);
                        text.setText("媒人”在中间，除了能保证双方的诚信，更好地是通过“媒人”您还可以对对方有更加真实全面的了解。");
                    }else{
                        img.setBackgroundResource(R.drawable.guide_content_13);
                        text.setText("现在就邀请身边好友为您做媒,一旦您在又又建立好您的人脉关系后，缘分就会随时到来。");
                    }
                }
                break;
            }
            // This case and the guest case set the same four drawables and an empty caption on
            // every page.
            case TimeLineUtil.BaseGuideEvent_nonSingle_createUser:{
                for(int i = 0 ; i < viewList.size() ; i++){
                    View v = viewList.get(i);
                    ImageView img = (ImageView) v.findViewById(R.id.contentImgView);
                    TextView text = (TextView) v.findViewById(R.id.descLabel);
                    if(i == 0){
                        img.setBackgroundResource(R.drawable.guide_content_17);
                        text.setText("");
                    }else if(i == 1){
                        img.setBackgroundResource(R.drawable.guide_content_18);
                        text.setText("");
                    }else if(i == 2){
                        img.setBackgroundResource(R.drawable.guide_content_19);
                        text.setText("");
                    }else{
                        img.setBackgroundResource(R.drawable.guide_content_20);
                        text.setText("");
                    }
                }
                break;
            }
            case TimeLineUtil.baseGuideEvent_guest:{
                for(int i = 0 ; i < viewList.size() ; i++){
                    View v = viewList.get(i);
                    ImageView img = (ImageView) v.findViewById(R.id.contentImgView);
                    TextView text = (TextView) v.findViewById(R.id.descLabel);
                    if(i == 0){
                        img.setBackgroundResource(R.drawable.guide_content_17);
                        text.setText("");
                    }else if(i == 1){
                        img.setBackgroundResource(R.drawable.guide_content_18);
                        text.setText("");
                    }else if(i == 2){
                        img.setBackgroundResource(R.drawable.guide_content_19);
                        text.setText("");
                    }else{
                        img.setBackgroundResource(R.drawable.guide_content_20);
                        text.setText("");
                    }
                }
                break;
            }
            // For an unlisted type the four pages keep whatever the item layout inflated, and they
            // are still handed to the pager below.
            default:{
                break;
            }
        }

        // A new adapter is made on each update, so the pager shows only the pages built in this
        // call.
        viewPagerAdapter = new GuidePagerAdapter(viewList);
        viewPager.setAdapter(viewPagerAdapter);
        // This setter holds a single listener, so calling update again replaces rather than adds a
        // callback.
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // All dots are reset first so at most one is highlighted; for example, selecting page 2
        // clears all four and then focuses point3, while an index outside 0 to 3 leaves every dot
        // unfocused.
        clearPoint();

        switch (i){
            case 0:{
                point1.setBackgroundResource(R.drawable.w_home_item_focus);
                break;
            }
            case 1:{
                point2.setBackgroundResource(R.drawable.w_home_item_focus);
                break;
            }
            case 2:{
                point3.setBackgroundResource(R.drawable.w_home_item_focus);
                break;
            }
            case 3:{
                point4.setBackgroundResource(R.drawable.w_home_item_focus);
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void clearPoint(){
        point1.setBackgroundResource(R.drawable.w_home_item_unfocus);
        point2.setBackgroundResource(R.drawable.w_home_item_unfocus);
        point3.setBackgroundResource(R.drawable.w_home_item_unfocus);
        point4.setBackgroundResource(R.drawable.w_home_item_unfocus);
    }
}
