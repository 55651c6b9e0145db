/*
 * Shows the user's photos as a horizontal list and routes taps either to the photo viewer or to an
 * add-photo broadcast. Each update builds a new adapter from the item's photo list and installs a
 * click listener that closes over that same list. Below ten photos, the first cell is the add
 * entry, which shifts every later index by one.
 */
package com.alvenia.tea42.ui.widget.me.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.info.SingleInfoMyPhotoItemAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoPhotoItemVo;
import com.alvenia.tea42.ui.widget.common.linearlistview.LinearListView;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.List;

public class SingleInfoPhotoItem extends RelativeLayout implements ItemInterface{

	private LinearListView mListView;
	private SingleInfoMyPhotoItemAdapter myPhotoItemAdapter;
	
	public SingleInfoPhotoItem(Context context) {
		super(context);
		
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_me_single_photo_item, this);
		
		mListView = (LinearListView) findViewById(R.id.llv_content);
	}

	@Override
	public void update(Object data, int position) {
		SingleInfoPhotoItemVo photoItemVo = (SingleInfoPhotoItemVo)data;
		final List<UserPhoto> userPhotoList = photoItemVo.getUserPhotoList();
		
		// A fresh adapter replaces the previous one on every update, so the list always reflects
		// the latest data.
		myPhotoItemAdapter = new SingleInfoMyPhotoItemAdapter(userPhotoList);
		mListView.setAdapter(myPhotoItemAdapter);
		mListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(LinearListView parent, View view,
					int position, long id) {
				// With 3 photos, tapping position 2 opens the viewer at index 1, and tapping
				// position 0 sends the add-photo action. With 10 or more photos, or a null list
				// and a nonzero position, the tap goes to the viewer.
				if ((userPhotoList != null && userPhotoList.size() >= 10) || position != 0) {
					// Below 10 photos the first item is the "add photo" entry, so shift the index
					if(userPhotoList != null && userPhotoList.size() >= 10);
					else position--;
						
					// The viewer gets the locally stored user's photo list, not the list this item
					// was bound with, so the two must stay in step for the index to point at the
					// tapped photo.
					ArrayList<UserPhoto> arrayList = (ArrayList)ListUtil.toArray(LocalDataHelper.getUser().userPhotoList);
					IntentUtil.startPhotoActivity(getContext(), position, arrayList,
							LocalDataHelper.getUser());
				}
				else {
					// The action string is the contract with whatever receiver handles adding a
					// photo; renaming it silently stops that handling.
					LBDispatcher.instance().send("com.alvenia.tea42.action.add_photo", null);
				}
			}
		});
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		
	}

}
