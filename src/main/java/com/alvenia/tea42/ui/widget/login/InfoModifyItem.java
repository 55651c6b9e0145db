/*
 * Shows one editable profile row and, when tapped, opens a selector dialog that fits the row's
 * type and sub-type: a province/city double wheel, a lower/upper range double wheel, a text field,
 * a date picker or a single wheel. update binds a SingleInfoItemVo and installs the click handler,
 * and showPicker then routes to one of the show methods. Each show method opens its dialog through
 * DialogUtil and then looks up the picker views in that dialog's window. Wheel listeners record
 * the chosen positions in shared index fields, which the dialog's commit callback reads to write
 * values back into the item, notify the adapter and refresh the row text.
 */
package com.alvenia.tea42.ui.widget.login;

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

public class InfoModifyItem extends InfoItem {

	/**
	 * Receives handleClick with the updated item after every committed dialog; it is set through
	 * setAdapter and cast to BaseDataAdapter.
	 */
	private BaseDataAdapter mAdapter;
	private SingleInfoItemVo itemVo;

	/**
	 * Holds the most recently opened dialog; the show methods look up their picker views in its
	 * window right after creating it.
	 */
	private Dialog selectorDialog;

	private EditText content;
	private TextView unit;

	/**
	 * Year, month and day scratch values; before the dialog opens mMonth is zero-based, as
	 * DatePicker.init expects, and after commit it is one-based, as written into the display
	 * string.
	 */
	private DatePicker datePicker;
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Wheel positions shared by every picker dialog; they are seeded from the item's current
	 * values when a dialog opens, updated by the value-change listeners and read by commit.
	 */
	private int tempIndexInfoLow;
	private int tempIndexInfoUp;
	/**
	 * Province and city labels for the residence dialog; displayCityArray is rebuilt whenever the
	 * province wheel moves, so commit reads the list that matches the current province.
	 */
	String[] displayProvinceArray;
	String[] displayCityArray;

	public InfoModifyItem(Context context) {
		super(context);
	}

	@Override
	public void update(Object object, int position) {
		// The row is bound only through this cast, so the object passed in must be a
		// SingleInfoItemVo.
		itemVo = (SingleInfoItemVo) object;
		mName.setText(itemVo.getName());
		String displayValue = itemVo.getDisplayValue();
		mValue.setText(displayValue);
		// Only the exact no_info placeholder text is grayed; any other value, including null or
		// empty, is shown in black.
		if (displayValue != null
				&& !displayValue.equals("")
				&& displayValue.equals(getResources().getString(
						R.string.no_info))) {
			mValue.setTextColor(getResources().getColor(R.color.gray_2));
		} else {
			mValue.setTextColor(getResources().getColor(R.color.black));
		}

		// Setting a new listener on every update replaces the old one, so a recycled row always
		// opens the picker for the item it currently shows.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPicker();
			}
		});
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = (BaseDataAdapter) adapter;
	}

	@Override
	public void reset() {
	}

	/**
	 * Checks are tried in order and the first match wins; for example AGE with DEMAND_INFO gets
	 * the range picker, while AGE with any other sub-type falls through to the single wheel.
	 */
	private void showPicker() {
		int type = itemVo.getType();
		int subType = itemVo.getSubType();
		// 居住信息
		if ((type == SingleInfoItemVo.RESIDENCE && subType == SingleInfoItemVo.SELF_INFO) || type == SingleInfoItemVo.HOMETOWN_PROVINCE) {
			showProvincePicker();
		}
		// 上下限双滚轮选择
		else if ((type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.DEMAND_INFO)
				|| (type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.FILTER_INFO)
				|| (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.DEMAND_INFO)
				|| (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.FILTER_INFO)) {
			showDoublePicker();
		}
		// 文本输入
		else if (type == SingleInfoItemVo.WEIGHT || type == SingleInfoItemVo.SCHOOL || type == SingleInfoItemVo.INDUSTRY || type == SingleInfoItemVo.COMPANY
				|| type == SingleInfoItemVo.NAME) {
			showEditPicker();
		}
		// 生日
		else if (type == SingleInfoItemVo.BIRTHDAY) {
			showDatePicker();
		} else {
			showSimplePicker();
		}
	}

	// 普通的单滚轮选择
	private void showSimplePicker() {

		// Wheel entries are the names of the item's infoLow code list, in list order.
		final String[] displayStringArray = getDisplayStringArray(itemVo
				.getInfoLow());

		selectorDialog = DialogUtil.showSimpleSelector(getContext(),
				itemVo.getName(), new DialogUtil.CallBack() {

					@Override
					public void commit(DialogInterface dialog, int whichButton) {
						// tempIndexInfoLow is the wheel position, seeded below and updated by the
						// listener, so it always indexes this same array.
						String displayValue = displayStringArray[tempIndexInfoLow];
						itemVo.setDisplayValueLow(displayValue);

						L.d("singledetail", itemVo.toString());

						mAdapter.handleClick(itemVo);

						mValue.setText(itemVo.getDisplayValue());
						mValue.setTextColor(getResources().getColor(
								R.color.black));
					}

					@Override
					public void cancel(DialogInterface dialog, int whichButton) {
					}
				});

		NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow()
				.findViewById(R.id.picker1);
		picker1.setMaxValue(displayStringArray.length - 1);
		picker1.setMinValue(0);
		picker1.setDisplayedValues(displayStringArray);
		// If the current value is not in the list, getIndex returns 0 and the wheel starts on the
		// first entry.
		tempIndexInfoLow = getIndex(displayStringArray,
				itemVo.getDisplayValueLow());
		picker1.setValue(tempIndexInfoLow);

		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				tempIndexInfoLow = newVal;
			}
		});
	}

	private void showDatePicker() {
		// Expects a value like 1990-3-7; if it is missing a part or has a non-numeric part, the
		// catch falls back to a fixed default date.
		String[] dateStrings = itemVo.getDisplayValue().split("-");
		try {
			mYear = Integer.parseInt(dateStrings[0]);
			mMonth = Integer.parseInt(dateStrings[1]) - 1;
			mDay = Integer.parseInt(dateStrings[2]);
		} catch (Exception e) {
			mYear = 1988;
			mMonth = 5;
			mDay = 5;
		}

		selectorDialog = DialogUtil.showDateSelector(getContext(),
				itemVo.getName(), new DialogUtil.CallBack() {

					@Override
					public void commit(DialogInterface dialog, int whichButton) {
						mYear = datePicker.getYear();
						// DatePicker months are zero-based, so one is added for display; March
						// gives getMonth() 2 and a stored string such as 1990-3-7, with no zero
						// padding.
						mMonth = datePicker.getMonth() + 1;
						mDay = datePicker.getDayOfMonth();

						String date = "" + mYear + "-" + mMonth + "-" + mDay;
						SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

						// If parsing fails, time stays 0 and that is what setValueBirthday
						// receives.
						long time = 0;
						try {

							Date day = sf.parse(date);
							time = day.getTime();

							Date day1 = sf.parse("7459-11-27");
							L.e("----------------------------- day:",
									"long=" + time + "     "
											+ TimeUtil.transformLong2DateStringSimple(time));
							L.e("----------------------------- day1:",
									"long=" + day1.getTime() + "     "
											+ TimeUtil.transformLong2DateStringSimple(day1.getTime()));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						itemVo.setDisplayValue("" + mYear + "-" + mMonth + "-"
								+ mDay);

						itemVo.setValueBirthday(time);

						mAdapter.handleClick(itemVo);

						mValue.setText(itemVo.getDisplayValue());
						mValue.setTextColor(getResources().getColor(
								R.color.black));
					}

					@Override
					public void cancel(DialogInterface dialog, int whichButton) {
					}
				});

		datePicker = (DatePicker) selectorDialog.getWindow().findViewById(
				R.id.datePicker);
		datePicker.setCalendarViewShown(false);

		// The selectable range runs from 60 years before now to 18 years before now, as computed
		// by TimeUtil.getYear with those offsets.
		datePicker.setMaxDate(TimeUtil.getYear(System.currentTimeMillis(), -18));
		datePicker.setMinDate(TimeUtil.getYear(System.currentTimeMillis(), -60));
		// Passing null means no change listener is set; commit reads the picker's values directly
		// instead.
		datePicker.init(mYear, mMonth, mDay, null);
	}

	private void showEditPicker() {
		selectorDialog = DialogUtil.showTextSelector(getContext(),
				itemVo.getName(), new DialogUtil.CallBack() {

					@Override
					public void commit(DialogInterface dialog, int whichButton) {
						String temp = content.getText().toString();
						// Blank or whitespace-only input shows a toast and returns before the
						// item, the adapter or the row text is touched.
						if (temp == null || temp.trim().equals("")) {
							Notifier.t("请填写信息。");
							return;
						}
						itemVo.setDisplayValue(temp);

						L.d("singledetail", itemVo.toString());

						mAdapter.handleClick(itemVo);

						mValue.setText(itemVo.getDisplayValue());
						mValue.setTextColor(getResources().getColor(
								R.color.black));
					}

					@Override
					public void cancel(DialogInterface dialog, int whichButton) {
					}
				});

		content = (EditText) selectorDialog.getWindow().findViewById(
				R.id.et_content);
		// Character limits: 3 for weight, 6 for name and 20 for every other text type.
		if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
			InputFilter[] filters = { new InputFilter.LengthFilter(3) };
			content.setFilters(filters);
		} else if (itemVo.getType() == SingleInfoItemVo.NAME) {
			InputFilter[] filters = { new InputFilter.LengthFilter(6) };
			content.setFilters(filters);
		} else {
			InputFilter[] filters = { new InputFilter.LengthFilter(20) };
			content.setFilters(filters);
		}

		unit = (TextView) selectorDialog.getWindow().findViewById(R.id.tv_unit);

		// The placeholder texts are not copied into the field, so the user starts from an empty
		// box.
		if (!itemVo.getDisplayValue().equals(
				getContext().getString(R.string.no_info))
				&& !itemVo
						.getDisplayValue()
						.equals(getContext().getString(
								R.string.help_to_complete))) {
			// 去掉末尾两个字符的单位
			if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
				// For weight the display value carries a two-character unit suffix, so a value
				// like 65kg becomes 65 here, and the unit label is shown separately below.
				content.setText(itemVo.getDisplayValue().substring(0,
						itemVo.getDisplayValue().length() - 2));
			} else {
				content.setText(itemVo.getDisplayValue());
			}
		}
		content.requestFocus();
		if (itemVo.getType() == SingleInfoItemVo.WEIGHT) {
			unit.setVisibility(View.VISIBLE);
			// Weight input is restricted to the numeric keyboard class.
			content.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
	}

	private void showDoublePicker() {

		final String[] displayStringArrayLow = getDisplayStringArray(itemVo
				.getInfoLow());
		final String[] displayStringArrayUp = getDisplayStringArray(itemVo
				.getInfoUp());

		selectorDialog = DialogUtil.showDoubleSelector(getContext(),
				itemVo.getName(), new DialogUtil.CallBack() {

					@Override
					public void commit(DialogInterface dialog, int whichButton) {
						// Both arrays are indexed by the shared wheel positions, which the
						// listeners below keep in order so that the lower index never exceeds the
						// upper one.
						String displayValueLow = displayStringArrayLow[tempIndexInfoLow];
						String displayValueUp = displayStringArrayUp[tempIndexInfoUp];
						itemVo.setDisplayValueLow(displayValueLow);
						// The upper value is stored together with the infoUp list it came from.
						itemVo.setDisplayValueUp(itemVo.getInfoUp(),
								displayValueUp);

						L.d("singledetail", itemVo.toString());

						mAdapter.handleClick(itemVo);

						mValue.setText(itemVo.getDisplayValue());
						mValue.setTextColor(getResources().getColor(
								R.color.black));
					}

					@Override
					public void cancel(DialogInterface dialog, int whichButton) {
					}
				});

		final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow()
				.findViewById(R.id.picker1);
		final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow()
				.findViewById(R.id.picker2);
		picker1.setMaxValue(displayStringArrayLow.length - 1);
		picker1.setMinValue(0);
		picker1.setDisplayedValues(displayStringArrayLow);
		tempIndexInfoLow = getIndex(displayStringArrayLow,
				itemVo.getDisplayValueLow());
		picker1.setValue(tempIndexInfoLow);
		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// 下限不能超过上限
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
		tempIndexInfoUp = getIndex(displayStringArrayUp,
				itemVo.getDisplayValueUp());
		picker2.setValue(tempIndexInfoUp);
		picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// 上限不能低于下限
				if (picker1.getValue() > newVal) {
					picker1.setValue(newVal);
					tempIndexInfoLow = newVal;
				}
				tempIndexInfoUp = newVal;
			}
		});

	}

	private void showProvincePicker() {

		// A value containing either placeholder counts as empty, so the province list comes from
		// the global area-code list and the city list starts from the fixed default province.
		if (itemVo.getDisplayValue().contains("---")
				|| itemVo.getDisplayValue().contains("帮忙补充")) {
			// 意味着为空
			displayProvinceArray = getDisplayStringArray(CityConfVo
					.getAreaCodesForInformation());
			// City lists are looked up by province name through the item's infoLow codes, so the
			// default name has to exist in that list.
			displayCityArray = getCityArrayByProvince("北京");
		} else {
			displayProvinceArray = getDisplayStringArray(itemVo.getInfoLow());
			displayCityArray = getCityArrayByProvince(itemVo
					.getDisplayValueLow());
		}

		selectorDialog = DialogUtil.showDoubleSelector(getContext(),
				itemVo.getName(), new DialogUtil.CallBack() {

					@Override
					public void commit(DialogInterface dialog, int whichButton) {
						// The city is read from displayCityArray as it stands at commit, which is
						// the list for the province last selected on the wheel.
						String displayValueLow = displayProvinceArray[tempIndexInfoLow];
						String displayValueUp = displayCityArray[tempIndexInfoUp];
						itemVo.setDisplayValueLow(displayValueLow);
						// The city list that matches the chosen province is passed along with the
						// city name.
						itemVo.setDisplayValueUp(
								getCityListByProvince(displayValueLow),
								displayValueUp);
						L.d("singledetail", itemVo.toString());

						mAdapter.handleClick(itemVo);

						mValue.setText(itemVo.getDisplayValue());
						mValue.setTextColor(getResources().getColor(
								R.color.black));
					}

					@Override
					public void cancel(DialogInterface dialog, int whichButton) {
					}
				});

		final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow()
				.findViewById(R.id.picker1);
		final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow()
				.findViewById(R.id.picker2);
		picker1.setMaxValue(displayProvinceArray.length - 1);
		picker1.setMinValue(0);
		picker1.setDisplayedValues(displayProvinceArray);
		tempIndexInfoLow = getIndex(displayProvinceArray,
				itemVo.getDisplayValueLow());
		picker1.setValue(tempIndexInfoLow);

		picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				tempIndexInfoLow = newVal;
				displayCityArray = getCityArrayByProvince(displayProvinceArray[tempIndexInfoLow]);
				// 显示值数组须与最大值匹配，按新旧长度决定设置顺序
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
				// Every province change resets the city choice to the first city of the new list.
				tempIndexInfoUp = 0;
			}
		});

		picker2.setMaxValue(displayCityArray.length - 1);
		picker2.setMinValue(0);
		picker2.setDisplayedValues(displayCityArray);
		tempIndexInfoUp = getIndex(displayCityArray,
				itemVo.getDisplayValueUp());
		picker2.setValue(tempIndexInfoUp);
		picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				tempIndexInfoUp = newVal;
			}
		});

	}

	/**
	 * Returns the names in list order, one per CodeItem, so wheel positions map directly to list
	 * positions.
	 */
	private String[] getDisplayStringArray(List<CodeItem> codeItemList) {
		String[] strs = new String[codeItemList.size()];
		for (int i = 0; i < codeItemList.size(); i++) {
			strs[i] = codeItemList.get(i).getName();
		}
		return strs;
	}

	/**
	 * Returns the first exact match, or 0 when there is no match, when str is null or when the
	 * array is empty, so a picker always gets a valid starting position as long as the array has
	 * at least one entry.
	 */
	private int getIndex(String[] strs, String str) {
		int temp = 0;
		for (int i = 0; i < strs.length; i++) {
			if (strs[i].equals(str)) {
				temp = i;
				break;
			}
		}
		return temp;
	}

	private String[] getCityArrayByProvince(String dispalyValueLow) {
		// Converts the province name to its code through the infoLow list and uses that code as
		// the key into the residence map.
		int key = itemVo.getCode(itemVo.getInfoLow(), dispalyValueLow);
		Map<Integer, List<CodeItem>> residenceMap = itemVo.getResidenceMap();
		List<CodeItem> codeItemList = residenceMap.get(key);
		return getDisplayStringArray(codeItemList);
	}

	/**
	 * Same lookup as getCityArrayByProvince, but it returns the CodeItem list itself, which commit
	 * needs for setDisplayValueUp.
	 */
	private List<CodeItem> getCityListByProvince(String dispalyValueLow) {
		int key = itemVo.getCode(itemVo.getInfoLow(), dispalyValueLow);
		Map<Integer, List<CodeItem>> residenceMap = itemVo.getResidenceMap();
		return residenceMap.get(key);
	}

}
