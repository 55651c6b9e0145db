/*
 * Binds a SingleInfoItemVo into a profile row and, on click, opens a dialog picker suited to the
 * item's type and subType: single list, paired range, province/city, free text or date. update()
 * fills the row and installs the click handler. showPicker() then routes to one of the show*
 * methods. Each of these builds a dialog through DialogUtil, finds its widgets in the dialog
 * window and seeds them from the item's current display values. Pending picker positions live in
 * shared index fields until the dialog's commit callback writes them back to the item, passes it
 * to the adapter's handleClick and refreshes the shown value.
 */
package com.alvenia.tea42.ui.widget.me.single.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Adapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.ui.widget.me.InfoItem;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SingleInfoModifyItem extends InfoItem {

	/**
	 * Item bound by the latest update(); every picker reads it when opened and mutates it on
	 * commit.
	 */
	private SingleInfoItemVo itemVo;
	/**
	 * Receives the edited item through handleClick after every successful commit.
	 */
	private BaseDataAdapter mAdapter;
	/**
	 * Replaced each time a picker opens; its window is searched for the picker widgets right after
	 * creation.
	 */
	private Dialog selectorDialog;
	/**
	 * Pending selection index into the low (or province) label array; written by picker listeners,
	 * read by commit callbacks.
	 */
	private int tempIndexInfoLow;
	/**
	 * Pending selection index into the up (or city) label array, kept in step with
	 * tempIndexInfoLow by the paired pickers.
	 */
	private int tempIndexInfoUp;
	private DatePicker datePicker;
	/**
	 * Year, month and day shared by showDatePicker and its commit: the month is zero-based while
	 * seeding the picker but one-based once commit has run.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private EditText content;
	private TextView unit;

	public SingleInfoModifyItem(Context context) {
		super(context);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = (BaseDataAdapter) adapter;
	}

	@Override
	public void update(Object data, int pos) {

		// Assumes the adapter supplies SingleInfoItemVo instances; any other type fails this cast.
		itemVo = (SingleInfoItemVo) data;

		mName.setText(itemVo.getName());

		String valueStr = itemVo.getDisplayValue();
		mValue.setText(valueStr);

		// The placeholder text from R.string.no_info is shown gray; any real value is shown black.
		if (valueStr != null && !valueStr.equals("") && valueStr.equals(getResources().getString(R.string.no_info))) {
			mValue.setTextColor(getResources().getColor(R.color.gray_2));
		} else {
			mValue.setTextColor(getResources().getColor(R.color.black));
		}

		// Each update replaces the click listener, and the listener reads itemVo at click time, so
		// it always opens a picker for the most recently bound item.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPicker();
			}
		});

	}

	@Override
	public void reset() {

	}

	private void showPicker() {
		// Dispatch order matters: residence only goes to the province picker for SELF_INFO, and
		// age or height only get a range picker for DEMAND_INFO or FILTER_INFO; other combinations
		// fall through to the later branches, ending at the single-list picker.
		int type = itemVo.getType();
		int subType = itemVo.getSubType();
		if ((type == SingleInfoItemVo.RESIDENCE && subType == SingleInfoItemVo.SELF_INFO)
				|| type == SingleInfoItemVo.HOMETOWN_PROVINCE) {
			showProvincePicker();
		} else if ((type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.DEMAND_INFO)
				|| (type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.FILTER_INFO)
				|| (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.DEMAND_INFO)
				|| (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.FILTER_INFO)) {
			showDoublePicker();
		} else if (type == SingleInfoItemVo.WEIGHT
				|| type == SingleInfoItemVo.SCHOOL
				|| type == SingleInfoItemVo.INDUSTRY
				|| type == SingleInfoItemVo.COMPANY
				|| type == SingleInfoItemVo.NAME) {
			showEditPicker();
		} else if (type == SingleInfoItemVo.BIRTHDAY) {
			showDatePicker();
		} else if (type != SingleInfoItemVo.SEX || itemVo.getValueLow() == 0) {
			// type 2 with a value already chosen opens no picker
			showSimplePicker();
		}

	}

	private void showSimplePicker() {

		// Labels are the names of the item's low code list, so picker positions map one-to-one
		// onto that list.
		final String[] displayStringArray = getDisplayStringArray(itemVo.getInfoLow());
		selectorDialog = DialogUtil.showSimpleSelector(getContext(), itemVo.getName(), new DialogUtil.CallBack() {
			@Override
			public void cancel(DialogInterface dialog, int which) {
			}

			@Override
			public void commit(DialogInterface dialog, int which) {
				// The stored index is the last value reported by the picker listener, or the
				// initial match if the user never scrolled.
				String displayStr = displayStringArray[tempIndexInfoLow];
				itemVo.setDisplayValueLow(displayStr);
				L.d("singledetail", itemVo.toString());
				mAdapter.handleClick(itemVo);
				mValue.setText(itemVo.getDisplayValue());
				mValue.setTextColor(getResources().getColor(R.color.black));
			}
		});

		NumberPicker picker = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
		picker.setMaxValue(displayStringArray.length - 1);
		picker.setMinValue(0);
		picker.setDisplayedValues(displayStringArray);
		// getIndex falls back to 0 when the current display value is not in the list, so an unset
		// item opens on the first entry.
		tempIndexInfoLow = getIndex(displayStringArray, itemVo.getDisplayValueLow());
		picker.setValue(tempIndexInfoLow);
		picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				tempIndexInfoLow = newVal;
			}
		});

	}

	private void showDatePicker() {
		// Expects a "year-month-day" display value; any parse failure, such as placeholder text or
		// fewer than three parts, lands in the catch and uses a fixed default.
		String[] date = itemVo.getDisplayValue().split("-");
		try {
			mYear = Integer.parseInt(date[0]);
			// Converts the stored one-based month to the zero-based month DatePicker.init expects.
			mMonth = Integer.parseInt(date[1]) - 1;
			mDay = Integer.parseInt(date[2]);
		} catch (Exception e) {
			mYear = 1988;
			mMonth = 5;
			mDay = 5;
		}
		selectorDialog = DialogUtil.showDateSelector(getContext(), itemVo.getName(), new DialogUtil.CallBack() {

			@Override
			public void cancel(DialogInterface dialog, int which) {
			}

			@Override
			public void commit(DialogInterface dialog, int which) {
				mYear = datePicker.getYear();
				// getMonth is zero-based, so January becomes 1 in the display string; mMonth
				// therefore holds a one-based value after commit.
				mMonth = datePicker.getMonth() + 1;
				mDay = datePicker.getDayOfMonth();
				String dateStr = mYear + "-" + mMonth + "-" + mDay;

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

				Date da1 = null;
				Date da2 = null;
				
				// Stays 0 if the date string cannot be parsed, and that 0 is what setValueBirthday
				// receives.
				long result = 0;
				try {
					da1 = sdf.parse(dateStr);
					result = da1.getTime();
					da2 = sdf.parse("7459-11-27");
					L.e("----------------------------- day:", "long=" + result + "     "+ TimeUtil.transformLong2DateStringSimple(result));
					L.e("----------------------------- day1:", "long=" + da2.getTime() + "     "+ TimeUtil.transformLong2DateStringSimple(da2.getTime()));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// The display value is built without zero padding, matching the split-and-parse
				// format showDatePicker reads back.
				itemVo.setDisplayValue(mYear + "-" + mMonth + "-" + mDay);
				itemVo.setValueBirthday(result);
				mAdapter.handleClick(itemVo);
				mValue.setText(itemVo.getDisplayValue());
				mValue.setTextColor(getResources().getColor(R.color.black));
			}
		});

		datePicker = (DatePicker) selectorDialog.getWindow().findViewById(R.id.datePicker);
		datePicker.setCalendarViewShown(false);
		// The selectable range is bounded by TimeUtil.getYear applied to the current time with
		// offsets of -18 for the maximum and -60 for the minimum.
		datePicker.setMaxDate(TimeUtil.getYear(System.currentTimeMillis(), -18));
		datePicker.setMinDate(TimeUtil.getYear(System.currentTimeMillis(), -60));
		datePicker.init(mYear, mMonth, mDay, null);
	}

	private void showEditPicker() {
		selectorDialog = DialogUtil.showTextSelector(getContext(), itemVo.getName(), new DialogUtil.CallBack() {

			@Override
			public void cancel(DialogInterface dialog, int which) {
			}

			@Override
			public void commit(DialogInterface dialog, int which) {
				String contentStr = content.getText().toString();
				// Input that is empty or only whitespace is rejected with a toast and leaves the
				// item unchanged.
				if (contentStr != null && !contentStr.trim().equals("")) {
					itemVo.setDisplayValue(contentStr);
					L.d("singledetail", itemVo.toString());
					mAdapter.handleClick(itemVo);
					mValue.setText(itemVo.getDisplayValue());
					mValue.setTextColor(getResources().getColor(R.color.black));
				} else {
					Notifier.t("请填写信息。");
				}
			}
		});
		content = (EditText) selectorDialog.getWindow().findViewById(R.id.et_content);
		// Length caps depend on type: 3 characters for weight, 6 for name, 20 for the other text
		// types.
		if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
			content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
		} else if (itemVo.getType() == SingleInfoItemVo.NAME) {
			content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
		} else {
			content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		}
		unit = (TextView) selectorDialog.getWindow().findViewById(R.id.tv_unit);
		// Prefills the field only when the item holds a real value, not either placeholder
		// resource string.
		if (!itemVo.getDisplayValue().equals(getContext().getString(R.string.no_info))
				&& !itemVo.getDisplayValue().equals(getContext().getString(R.string.help_to_complete))) {
			if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
				// strip the two-character unit suffix
				content.setText(itemVo.getDisplayValue().substring(0, itemVo.getDisplayValue().length() - 2));
			} else {
				content.setText(itemVo.getDisplayValue());
			}
		}
		content.requestFocus();
		// Weight alone shows the unit label and switches the keyboard to numeric input.
		if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
			unit.setVisibility(View.VISIBLE);
			content.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	private void showDoublePicker() {
		// Low and up lists may differ, but the listeners below compare raw positions, so the range
		// check treats index i in one array as comparable to index i in the other.
		final String[] displayStringArrayLow = getDisplayStringArray(itemVo.getInfoLow());
		final String[] displayStringArrayUp = getDisplayStringArray(itemVo.getInfoUp());
		selectorDialog = DialogUtil.showDoubleSelector(getContext(), itemVo.getName(), new DialogUtil.CallBack() {

			@Override
			public void cancel(DialogInterface dialog, int which) {
			}

			@Override
			public void commit(DialogInterface dialog, int which) {
				String displayStrLow = displayStringArrayLow[tempIndexInfoLow];
				String displayStrUp = displayStringArrayUp[tempIndexInfoUp];
				itemVo.setDisplayValueLow(displayStrLow);
				// Unlike the low value, the up value is resolved against an explicit code list,
				// here the item's own up list.
				itemVo.setDisplayValueUp(itemVo.getInfoUp(), displayStrUp);
				L.d("singledetail", itemVo.toString());
				mAdapter.handleClick(itemVo);
				mValue.setText(itemVo.getDisplayValue());
				mValue.setTextColor(getResources().getColor(R.color.black));
			}
		});

		final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
		final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker2);

		picker1.setMaxValue(displayStringArrayLow.length - 1);
		picker1.setMinValue(0);
		picker1.setDisplayedValues(displayStringArrayLow);
		tempIndexInfoLow = getIndex(displayStringArrayLow, itemVo.getDisplayValueLow());
		picker1.setValue(tempIndexInfoLow);
		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Keeps low not above up: moving low to 5 while up is at 3 pushes up to 5 and
				// records that in tempIndexInfoUp.
				if (picker2.getValue() < newVal) {
					picker2.setValue(newVal);
					tempIndexInfoUp = newVal;
				}
				tempIndexInfoLow = newVal;
			}
		});

		picker2.setMaxValue(displayStringArrayUp.length - 1);
		picker2.setMinValue(0);
		picker2.setDisplayedValues(displayStringArrayUp);
		tempIndexInfoUp = getIndex(displayStringArrayUp, itemVo.getDisplayValueUp());
		picker2.setValue(tempIndexInfoUp);
		picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

				// Mirror rule: lowering up below low drags low down to the same position.
				if (picker1.getValue() > newVal) {
					picker1.setValue(newVal);
					tempIndexInfoLow = newVal;
				}
				tempIndexInfoUp = newVal;
			}
		});

	}

	/**
	 * Replaced whenever the province wheel moves, so the commit callback always indexes the arrays
	 * currently on screen.
	 */
	String[] displayProvinceArray;
	String[] displayCityArray;

	private void showProvincePicker() {

		// An unset residence shows a placeholder; in that case the full area list from CityConfVo
		// is offered, with a fixed default province's cities in the second wheel.
		if (itemVo.getDisplayValue().contains("---") || itemVo.getDisplayValue().contains("帮忙补充")) {
			displayProvinceArray = getDisplayStringArray(CityConfVo.getAreaCodesForInformation());
			displayCityArray = getCityArrayByProvince("北京");
		} else {
			displayProvinceArray = getDisplayStringArray(itemVo.getInfoLow());
			displayCityArray = getCityArrayByProvince(itemVo.getDisplayValueLow());
		}

		selectorDialog = DialogUtil.showDoubleSelector(getContext(), itemVo.getName(), new DialogUtil.CallBack() {

			@Override
			public void cancel(DialogInterface dialog, int which) {
			}

			@Override
			public void commit(DialogInterface dialog, int which) {
				String displayStrLow = displayProvinceArray[tempIndexInfoLow];
				String displayStrUp = displayCityArray[tempIndexInfoUp];

				itemVo.setDisplayValueLow(displayStrLow);
				// The city list is looked up from the chosen province, so setDisplayValueUp
				// resolves the city against that province's own list.
				itemVo.setDisplayValueUp(getCityListByProvince(displayStrLow), displayStrUp);

				L.d("singledetail", itemVo.toString());

				mAdapter.handleClick(itemVo);
				mValue.setText(itemVo.getDisplayValue());
				mValue.setTextColor(getResources().getColor(R.color.black));
			}
		});

		final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
		final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker2);

		picker1.setMaxValue(displayProvinceArray.length - 1);
		picker1.setMinValue(0);
		picker1.setDisplayedValues(displayProvinceArray);
		tempIndexInfoLow = getIndex(displayProvinceArray, itemVo.getDisplayValueLow());
		picker1.setValue(tempIndexInfoLow);
		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				tempIndexInfoLow = newVal;

				// Any province change rebuilds the city labels and, below, resets the city
				// selection to the first entry.
				displayCityArray = getCityArrayByProvince(displayProvinceArray[tempIndexInfoLow]);

				// order of updates depends on whether the new city list is longer than the current range
				if (picker2.getMaxValue() < displayCityArray.length) {
					picker2.setDisplayedValues(displayCityArray);
					picker2.setValue(0);
					picker2.setMinValue(0);
					picker2.setMaxValue(displayCityArray.length - 1);
				} else {
					picker2.setValue(0);
					picker2.setMinValue(0);
					picker2.setMaxValue(displayCityArray.length - 1);
					picker2.setDisplayedValues(displayCityArray);
				}
				tempIndexInfoUp = 0;
			}
		});

		picker2.setMaxValue(displayCityArray.length - 1);
		picker2.setMinValue(0);
		picker2.setDisplayedValues(displayCityArray);
		tempIndexInfoUp = getIndex(displayCityArray, itemVo.getDisplayValueUp());
		picker2.setValue(tempIndexInfoUp);
		picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

				tempIndexInfoUp = newVal;

			}
		});

	}

	/**
	 * Maps code items to their names in order, so array position i is code list entry i.
	 */
	private String[] getDisplayStringArray(List<CodeItem> infoLowItems) {

		String[] displayStringArray = new String[infoLowItems.size()];
		for (int index = 0; index < infoLowItems.size(); index++) {
			displayStringArray[index] = infoLowItems.get(index).getName();
		}

		return displayStringArray;

	}

	/**
	 * Returns the first exact match, or 0 when nothing matches: for ["a","b"] and "c" the result
	 * is 0, indistinguishable from matching the first entry.
	 */
	private int getIndex(String[] displayStringArray, String str) {
		int temp = 0;
		for (int index = 0; index < displayStringArray.length; index++) {
			if (displayStringArray[index].equals(str)) {
				temp = index;
				break;
			}
		}
		return temp;
	}

	/**
	 * Resolves the province name to its code via the item's low list, then uses that code as the
	 * key into the residence map to get the city names.
	 */
	private String[] getCityArrayByProvince(String dispalyValueLow) {

		int key = itemVo.getCode(itemVo.getInfoLow(), dispalyValueLow);
		Map<Integer, List<CodeItem>> cityMap = itemVo.getResidenceMap();
		List<CodeItem> infoUpItemList = cityMap.get(key);
		return getDisplayStringArray(infoUpItemList);

	}

	/**
	 * Same lookup as getCityArrayByProvince but returns the raw code list that setDisplayValueUp
	 * needs.
	 */
	private List<CodeItem> getCityListByProvince(String dispalyValueLow) {
		int key = itemVo.getCode(itemVo.getInfoLow(), dispalyValueLow);
		Map<Integer, List<CodeItem>> cityMap = itemVo.getResidenceMap();
		return cityMap.get(key);
	}

}
