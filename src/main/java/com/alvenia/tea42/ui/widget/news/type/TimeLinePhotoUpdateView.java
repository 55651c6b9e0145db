/*
 * Renders a timeline card whose body is a horizontal strip of children added to photoContainer,
 * for three kinds of event: a user's photo update, nearby singles (BesideEventLog) and new friends
 * (FriendGroupEventLog). update() first calls reset(), which empties the title, removes every
 * child and drops the stored photo log, and then adds one child per item. Photo and nearby-single
 * items become square ImageViews that open PhotoDialogFragment at their own index, while friend
 * items become TimeLineFriendItemView children. An object of any other type leaves the card empty.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserPhotoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.BesideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.FriendELItemVo;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.FriendGroupEventLog;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.dialog.PhotoDialogFragment;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class TimeLinePhotoUpdateView extends LinearLayout implements ItemInterface {

    private LinearLayout totalLinear;
    private TextView title;
    private LinearLayout photoContainer;
    /**
     * Holds the current photo event so the click handlers read its image list when they run;
     * reset() sets it back to null.
     */
    UserPhotoEventLog userPhotoEventLog;

    public TimeLinePhotoUpdateView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.w_timeline_photo_update_layout, this);

        findView();

    }

    private void findView() {
        totalLinear = (LinearLayout) findViewById(R.id.ll_total);
        title = (TextView) findViewById(R.id.tv_title);
        photoContainer = (LinearLayout) findViewById(R.id.ll_photo_container);
    }

    @Override
    public void update(Object object, int page) {
        reset();
        if (object instanceof UserPhotoEventLog) {

            userPhotoEventLog = (UserPhotoEventLog) object;

            List<ImageVo> ivList = userPhotoEventLog.getImageVoList();

            // The title count is the size of the image list, which matches the number of
            // thumbnails added below.
            title.setText("更新了" + ivList.size() + "张照片");

            // dip2px converts the 90dp square size and the 5dp gap to pixels. The gap is right
            // padding inside the square, so each image occupies about 85dp of width.
            final int width_container = ScreenUtil.dip2px(getContext(), 90);
            final int padding_right = ScreenUtil.dip2px(getContext(), 5);

            for (int i = 0; i < ivList.size(); i++) {
                final ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_container, width_container);

                imageView.setLayoutParams(params);
                imageView.setPadding(0, 0, padding_right, 0);
                // The tag stores the loop index so the listener can pass it as the start position;
                // tag 2 opens the dialog on the third image.
                imageView.setTag(i);

                ImageLoaderHelper.displayNormal(ivList.get(i).getBig(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) imageView.getTag();
                        PhotoDialogFragment pdf = PhotoDialogFragment.newInstance(userPhotoEventLog.getImageVoList(), position);
                        // The view's context is cast to MainActivity to reach its support fragment
                        // manager, so this card must be created from that activity.
                        pdf.show(((MainActivity) getContext()).getSupportFragmentManager(), "PhotoDialogFragment");
                    }
                });
                photoContainer.addView(imageView);
            }
        } else if(object instanceof BesideEventLog){
            BesideEventLog besideEventLog = (BesideEventLog) object;

            // A sex value of 2 chooses one wording and any other value the other. The number shown
            // comes from getFoundNumber(), not from the size of the avatar list.
            if (LocalDataHelper.getSex() == 2) {
                title.setText("你身边有"+besideEventLog.getFoundNumber()+"位帅哥正单身");
            } else {
                title.setText("你身边有"+besideEventLog.getFoundNumber()+"位美女正单身");
            }

            List<ShortUserInfo> userInfoList = besideEventLog.getShortUserInfoList();
            // Builds a list parallel to userInfoList, so index i in the dialog's list and in the
            // thumbnail strip refers to the same user.
            final List<ImageVo> imageVoList = new ArrayList<>();
            for (ShortUserInfo shortUserInfo : userInfoList) {
                imageVoList.add(shortUserInfo.getImageVo_avatar());
            }

            final int width_container = ScreenUtil.dip2px(getContext(), 90);
            final int padding_right = ScreenUtil.dip2px(getContext(), 5);

            for (int i = 0; i < userInfoList.size(); i++) {
                final ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width_container, width_container);

                imageView.setLayoutParams(params);
                imageView.setPadding(0, 0, padding_right, 0);
                imageView.setTag(i);

                ImageLoaderHelper.displayNormal(userInfoList.get(i).getImageUrlBig(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) imageView.getTag();
                        PhotoDialogFragment pdf = PhotoDialogFragment.newInstance(imageVoList, position);
                        pdf.show(((MainActivity) getContext()).getSupportFragmentManager(), "PhotoDialogFragment");
                    }
                });
                photoContainer.addView(imageView);

            }
        } else if(object instanceof FriendGroupEventLog){
            // Friend items get no click handling here; each TimeLineFriendItemView is filled
            // through its own update before being added.
            FriendGroupEventLog friendGroupEventLog = (FriendGroupEventLog) object;
            title.setText("有新的好友，添加后可以发现他们身边的单身");

            List<FriendELItemVo> friendELItemVoList = friendGroupEventLog.getFriendELItemVoList();
            for(FriendELItemVo vo : friendELItemVoList){
                TimeLineFriendItemView tview = new TimeLineFriendItemView(getContext());
                tview.update(vo);
                photoContainer.addView(tview);
            }
        }
    }

    /**
     * Required by ItemInterface; this card does not use an adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {
        title.setText("");
        // Removing all children is what keeps rebinding from piling new thumbnails onto those from
        // the previous event.
        photoContainer.removeAllViews();
        userPhotoEventLog = null;
    }
}
