/*
 * Shows a titled list of strings and reports the tapped position and string to a
 * ListDialogSelected. The title, items and listener come only from newInstance fields. When the
 * items are missing after recreation, onCreate dismisses the dialog and onCreateView returns no
 * view. Rows are plain TextViews built by the inner ListAdapter.
 */
package com.alvenia.tea42.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

public class ListDialog extends BaseDialog {

	public String title;
	public String[] strArr;
	public ListDialogSelected listDialogSelected;

	private View rootView;

	private TextView mTitle;
	private ListView mListView;

	public static ListDialog newInstance(String title, String[] strArr,
			ListDialogSelected listDialogSelected) {
		ListDialog dialog = new ListDialog();
		dialog.title = title;
		dialog.strArr = strArr;
		dialog.listDialogSelected = listDialogSelected;

		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// Recreated by the system (e.g. on rotation), the dialog has lost what newInstance set, so
		// it closes instead of being built.
		if (strArr == null) {
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Matches the dismissal in onCreate, so no layout is inflated for a dialog that is already
		// closing.
		if (strArr == null) {
			return null;
		}
		rootView = inflater.inflate(R.layout.d_list, null);

		init();

		return rootView;
	}

	private void init() {
		findView();
		initView();
	}

	private void findView() {
		mTitle = (TextView) rootView.findViewById(R.id.tv_title);
		mListView = (ListView) rootView.findViewById(R.id.lv_content);
	}

	private void initView() {
		mTitle.setText(title);
		mListView.setAdapter(new ListAdapter());

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
				// With a null listener, a tap neither reports nor closes the dialog. Otherwise the
				// listener runs first, then the dialog closes with state loss allowed, so a tap
				// after onSaveInstanceState does not throw.
				if(listDialogSelected != null){
					listDialogSelected.onItemSelected(i, strArr[i]);
					dismissAllowingStateLoss();
				}
			}
		});
	}

	/**
	 * Rows map one to one onto strArr, and the position doubles as the item id.
	 */
	class ListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return strArr.length;
		}

		@Override
		public Object getItem(int i) {
			return strArr[i];
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			// A new TextView gets its 50-height layout params, centering, 18sp size and black
			// color only when it is created. A recycled view keeps that styling, and only its text
			// is replaced below.
			if(view == null){
				view = new TextView(viewGroup.getContext());

				AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(viewGroup.getContext(), 50.0F));
				view.setLayoutParams(layoutParams);

				((TextView)view).setGravity(Gravity.CENTER);
				((TextView)view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				((TextView)view).setTextColor(getResources().getColor(R.color.black));
			}

			((TextView)view).setText(strArr[i]);

			return view;
		}
	}

	/**
	 * Receives the tapped index and the string shown at that index.
	 */
	public interface ListDialogSelected {
		void onItemSelected(int i, String string);
	}

}
