/*
 * Binds one editable profile field to a RecyclerView row and, on tap, opens a dialog that fits the
 * field: a province and city pair, a low-to-high range, free text, a date, or a single list
 * choice. showPicker picks the dialog from the item's type and subType. Each show method builds
 * its dialog through DialogUtil and then looks up the picker views in that dialog's window. The
 * fields tempIndexInfoLow and tempIndexInfoUp carry the current picker positions from the
 * value-change listeners to the commit callback. On commit the item is updated, reported to the
 * adapter through event, and the row text is refreshed.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UserInfoItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    /**
     * unit is only looked up inside the text dialog, so it is null until showEditPicker has run at
     * least once.
     */
    private TextView mNameTV, mValueTV, unit;
    private SingleInfoModifyItemVo mItemVo;
    private Dialog selectorDialog;
    /**
     * Kept as a field because the commit callback of the text dialog reads it after the dialog has
     * been shown.
     */
    private EditText content;
    /**
     * Every commit callback calls event on this adapter, so setAdapter must have run before any
     * dialog is confirmed.
     */
    private BaseRvFooterAdapter mAdapter;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * These two indexes are shared by the single, double and province dialogs; each show method
     * resets them from the item's current values before it attaches its listeners.
     */
    private int tempIndexInfoLow;
    private int tempIndexInfoUp;

    /**
     * Read by the date dialog's commit callback, so it must be assigned right after
     * showDateSelector returns.
     */
    private DatePicker datePicker;
    /**
     * Kept as fields because the province listener swaps displayCityArray for a new province and
     * the commit callback reads it later.
     */
    String[] displayProvinceArray;
    String[] displayCityArray;


    public static UserInfoItemHolder create(ViewGroup parent) {
        return new UserInfoItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_userinfo_item_holder, parent, false));
    }

    public UserInfoItemHolder(View itemView) {
        super(itemView);
        mNameTV = (TextView) itemView.findViewById(R.id.tv_name);
        mValueTV = (TextView) itemView.findViewById(R.id.tv_value);

    }

    @Override
    public void update(Object obj, int position) {
        // The object must be a SingleInfoModifyItemVo; any other type fails this cast.
        mItemVo = (SingleInfoModifyItemVo) obj;
        mNameTV.setText(mItemVo.getName());
        mValueTV.setHint(mItemVo.getDefaultDisplay());
        String displayValue = mItemVo.getDisplayValue();
        // When the stored value equals the default prompt, the text is cleared so the hint shows
        // instead of the prompt repeated as a real value.
        if (!EmptyUtil.isEmpty(displayValue) && displayValue.equals(mItemVo.getDefaultDisplay())) {
            mValueTV.setText("");

        } else {
            mValueTV.setText(displayValue);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    /**
     * The adapter must be a BaseRvFooterAdapter or this cast fails.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRvFooterAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    /**
     * Checks run in order and the first match wins: residence or hometown on self info gets the
     * province dialog; age or height on demand or filter info gets the range dialog; weight,
     * school, industry, company, name and phone get the text dialog; birthday gets the date
     * dialog; everything else gets a single list.
     */
    private void showPicker() {
        int type = mItemVo.getType();
        int subType = mItemVo.getSubType();
        if ((type == SingleInfoItemVo.RESIDENCE && subType == SingleInfoItemVo.SELF_INFO) || (type == SingleInfoItemVo.HOMETOWN_PROVINCE && subType == SingleInfoItemVo.SELF_INFO)) {
            showProvincePicker();
        } else if ((type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.DEMAND_INFO) || (type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.FILTER_INFO) || (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.DEMAND_INFO) || (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.FILTER_INFO)) {
            showDoublePicker();
        } else if (type == SingleInfoItemVo.WEIGHT || type == SingleInfoItemVo.SCHOOL || type == SingleInfoItemVo.INDUSTRY || type == SingleInfoItemVo.COMPANY || type == SingleInfoItemVo.NAME || type == SingleInfoItemVo.PHONE) {
            showEditPicker();
        } else if (type == SingleInfoItemVo.BIRTHDAY) {
            showDatePicker();
        } else {
            showSimplePicker();
        }
    }

    /**
     * Shows one NumberPicker over the names from getInfoLow, and on commit stores the chosen name
     * as the low display value.
     */
    private void showSimplePicker() {
        final String[] displayStringArray = getDisplayStringArray(mItemVo.getInfoLow());

        selectorDialog = DialogUtil.showSimpleSelector(itemView.getContext(), mItemVo.getName(), new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                String displayValue = displayStringArray[tempIndexInfoLow];
                mItemVo.setDisplayValueLow(displayValue);
                L.d("singledetail", mItemVo.toString());
                mAdapter.event(mItemVo, getAdapterPosition());
                mValueTV.setText(mItemVo.getDisplayValue());
                mValueTV.setTextColor(itemView.getResources().getColor(R.color.black));
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {


            }
        });
        NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
        picker1.setMaxValue(displayStringArray.length - 1);
        picker1.setMinValue(0);
        picker1.setDisplayedValues(displayStringArray);
        // If the stored low value is not in the list, getIndex returns 0, so the picker starts on
        // the first entry.
        tempIndexInfoLow = getIndex(displayStringArray, mItemVo.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoLow = newVal;
            }
        });
    }


    /**
     * Seeds the picker from a display value of the form year-month-day, and on commit writes the
     * date back both as text and as a millisecond time.
     */
    private void showDatePicker() {
        // DatePicker months count from 0, so the parsed month is reduced by one; for example,
        // "1990-3-7" opens at year 1990, month index 2, day 7.
        String[] dateStrings = mItemVo.getDisplayValue().split("-");
        try {
            mYear = Integer.parseInt(dateStrings[0]);
            mMonth = Integer.parseInt(dateStrings[1]) - 1;
            mDay = Integer.parseInt(dateStrings[2]);
        } catch (Exception e) {
            // Any failure, such as the default prompt with no dashes or a part that is not a
            // number, falls back to this fixed start date.
            mYear = 1988;
            mMonth = 5;
            mDay = 5;
        }

        selectorDialog = DialogUtil.showDateSelector(itemView.getContext(), mItemVo.getName(), new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // mMonth is changed from the 0-based picker month to a 1-based month here, so
                // "1990-3-7" is produced again for March 7.
                mYear = datePicker.getYear();
                mMonth = datePicker.getMonth() + 1;
                mDay = datePicker.getDayOfMonth();
                String dayString = mYear + "-" + mMonth + "-" + mDay;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date day;
                // If parsing fails, result stays 0 and that zero is still stored as the birthday
                // value.
                long result = 0;
                try {
                    day = simpleDateFormat.parse(dayString);
                    result = day.getTime();

                    Date day1 = simpleDateFormat.parse("7459-11-27");

                    L.e("----------------------------- day:", "long=" + result + "     " + TimeUtil.transformLong2DateStringSimple(result));
                    L.e("----------------------------- day1:", "long=" + day1.getTime() + "     " + TimeUtil.transformLong2DateStringSimple(day1.getTime()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Months and days are not zero-padded, so the stored text looks like "1990-3-7"
                // rather than "1990-03-07".
                mItemVo.setDisplayValue(mYear + "-" + mMonth + "-" + mDay);

                mItemVo.setValueBirthday(result);
                mAdapter.event(mItemVo, getAdapterPosition());
                mValueTV.setText(mItemVo.getDisplayValue());
                mValueTV.setTextColor(itemView.getResources().getColor(R.color.black));
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }

        });

        datePicker = (DatePicker) selectorDialog.getWindow().findViewById(R.id.datePicker);
        datePicker.setCalendarViewShown(false);
        // The selectable range is bounded by two TimeUtil.getYear results taken from the current
        // time with offsets of -18 and -60.
        datePicker.setMaxDate(TimeUtil.getYear(System.currentTimeMillis(), -18));
        datePicker.setMinDate(TimeUtil.getYear(System.currentTimeMillis(), -60));
        // The month must be 0-based at this point; the parse step above provides that.
        datePicker.init(mYear, mMonth, mDay, null);
    }

    /**
     * Shows a text box, and on commit stores its text as the display value; an empty entry leaves
     * the item unchanged and shows a prompt through Notifier instead.
     */
    private void showEditPicker() {
        selectorDialog = DialogUtil.showTextSelector(itemView.getContext(), mItemVo.getName(), new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                String result = content.getText().toString();
                if (!EmptyUtil.isEmpty(result)) {
                    mItemVo.setDisplayValue(result);
                    L.d("singledetail", mItemVo.toString());
                    mAdapter.event(mItemVo, getAdapterPosition());
                    mValueTV.setText(mItemVo.getDisplayValue());
                    mValueTV.setTextColor(itemView.getResources().getColor(R.color.black));
                } else {
                    Notifier.t("请填写信息。");
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }

        });
        content = (EditText) selectorDialog.getWindow().findViewById(R.id.et_content);
        // The maximum input length depends on the field: weight 3 characters, name 6, phone 11,
        // and 20 for every other text field.
        if (mItemVo.getType() == SingleInfoItemVo.WEIGHT) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        } else if (mItemVo.getType() == SingleInfoItemVo.NAME) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        } else if (mItemVo.getType() == SingleInfoItemVo.PHONE) {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        } else {
            content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }

        unit = (TextView) selectorDialog.getWindow().findViewById(R.id.tv_unit);


        // A value equal to the default prompt opens an empty box instead of the prompt text.
        if (!mItemVo.getDisplayValue().equals(mItemVo.getDefaultDisplay())) {
            if (mItemVo.getType() == SingleInfoItemVo.WEIGHT) {
                // For weight, the last two characters of the display value are dropped before
                // editing, so a value "65ab" puts "65" in the box.
                content.setText(mItemVo.getDisplayValue().substring(0, mItemVo.getDisplayValue().length() - 2));
            } else {
                content.setText(mItemVo.getDisplayValue());
            }
        } else {
            content.setText("");
        }
        content.requestFocus();
        //限制输入只能为数字
        if (mItemVo.getType() == SingleInfoItemVo.WEIGHT || mItemVo.getType() == SingleInfoItemVo.PHONE) {
            // Weight and phone both get numeric input, but only weight shows the unit label.
            if (mItemVo.getType() == SingleInfoItemVo.WEIGHT) {
                unit.setVisibility(View.VISIBLE);
            }
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /**
     * Shows two NumberPickers, low and high, built from getInfoLow and getInfoUp, and keeps the
     * low index no greater than the high index.
     */
    private void showDoublePicker() {
        final String[] displayStringArrayLow = getDisplayStringArray( mItemVo.getInfoLow());
        final String[] displayStringArrayUp = getDisplayStringArray(mItemVo.getInfoUp());
        selectorDialog = DialogUtil.showDoubleSelector(itemView.getContext(), mItemVo.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                String displayValueLow = displayStringArrayLow[tempIndexInfoLow];
                String displayValueUp = displayStringArrayUp[tempIndexInfoUp];
                mItemVo.setDisplayValueLow(displayValueLow);
                // The high value is stored together with the getInfoUp list it came from.
                mItemVo.setDisplayValueUp(mItemVo.getInfoUp(), displayValueUp);
                L.d("singledetail", mItemVo.toString());
                mAdapter.event(mItemVo, getAdapterPosition());
                mValueTV.setText(mItemVo.getDisplayValue());
                mValueTV.setTextColor(itemView.getResources().getColor(R.color.black));

            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }

        });
        final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
        final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker2);

        picker1.setMaxValue(displayStringArrayLow.length - 1);
        picker1.setMinValue(0);
        picker1.setDisplayedValues(displayStringArrayLow);
        tempIndexInfoLow = getIndex(displayStringArrayLow, mItemVo.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Raising the low picker above the high one pulls the high one up too; with low 3
                // and high 2, moving low to 5 sets both to 5. This relies on the two lists being
                // index-aligned.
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
        tempIndexInfoUp = getIndex(displayStringArrayUp, mItemVo.getDisplayValueUp());
        picker2.setValue(tempIndexInfoUp);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Lowering the high picker below the low one pulls the low one down to match,
                // keeping low ≤ high.
                if (picker1.getValue() > newVal) {
                    picker1.setValue(newVal);
                    tempIndexInfoLow = newVal;
                }
                tempIndexInfoUp = newVal;
            }
        });
    }

    /**
     * Shows a province picker and a dependent city picker; changing the province reloads the city
     * list and resets the city to its first entry.
     */
    private void showProvincePicker() {

        // With no saved value, provinces come from CityConfVo and the cities start from a fixed
        // default province; otherwise both lists are built from the item's own data.
        if (EmptyUtil.isEmpty(mItemVo.getDisplayValue()) || mItemVo.getDisplayValue().equals(mItemVo.getDefaultDisplay())) {
            displayProvinceArray = getDisplayStringArray(CityConfVo.getAreaCodesForInformation());
            displayCityArray = getCityArrayByProvince("北京");
        } else {
            displayProvinceArray = getDisplayStringArray(mItemVo.getInfoLow());
            displayCityArray = getCityArrayByProvince(mItemVo.getDisplayValueLow());
        }

        selectorDialog = DialogUtil.showDoubleSelector(itemView.getContext(), mItemVo.getName(), new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                String displayValueLow = displayProvinceArray[tempIndexInfoLow];
                String displayValueUp = displayCityArray[tempIndexInfoUp];
                mItemVo.setDisplayValueLow(displayValueLow);
                // The high value is stored with the city list of the chosen province, found again
                // from its name.
                mItemVo.setDisplayValueUp(getCityListByProvince(displayValueLow), displayValueUp);
                L.d("singledetail", mItemVo.toString());
                mAdapter.event(mItemVo, getAdapterPosition());
                mValueTV.setText(mItemVo.getDisplayValue());
                mValueTV.setTextColor(itemView.getResources().getColor(R.color.black));

            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }

        });
        final NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
        final NumberPicker picker2 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker2);

        picker1.setMaxValue(displayProvinceArray.length - 1);
        picker1.setMinValue(0);
        picker1.setDisplayedValues(displayProvinceArray);
        // getIndex returns 0 for an unmatched name, so the first province is selected when the
        // saved province is not listed.
        tempIndexInfoLow = getIndex(displayProvinceArray, mItemVo.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoLow = newVal;
                displayCityArray = getCityArrayByProvince(displayProvinceArray[tempIndexInfoLow]);
                // NumberPicker requires the displayed array to cover the full range from min to
                // max. When the new list is at least as long, the values are swapped first and the
                // maximum raised afterwards. When the list is shorter, the value is reset to 0 and
                // the maximum lowered before the shorter array is set.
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
        // This works because displayCityArray was built for the saved province above, so the saved
        // city's index refers to this list.
        tempIndexInfoUp = getIndex(displayCityArray, mItemVo.getDisplayValueUp());
        picker2.setValue(tempIndexInfoUp);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoUp = newVal;
            }
        });
    }

    /**
     * 获取展示数据
     */
    private String[] getDisplayStringArray(List<CodeItem> codeItemList) {
        // Returns the items' names in list order, so an index in the result is also an index into
        // codeItemList.
        String[] strs = new String[codeItemList.size()];
        for (int index = 0; index < codeItemList.size(); index++) {
            strs[index] = codeItemList.get(index).getName();
        }
        return strs;
    }

    /**
     * Linear search for an exact match; returns the first matching index, or 0 when nothing
     * matches, so a missing value and the first entry cannot be told apart.
     */
    private int getIndex(String[] strs, String str) {
        int temp = 0;
        for (int index = 0; index < strs.length; index++) {
            if (strs[index].equals(str)) {
                temp = index;
                break;
            }
        }
        return temp;
    }

    /**
     * 根据省份名得到城市列表
     */
    private String[] getCityArrayByProvince(String dispalyValueLow) {
        // The province name is turned into a code through the getInfoLow list, and that code is
        // the key into the residence map.
        int key = mItemVo.getCode(mItemVo.getInfoLow(), dispalyValueLow);
        Map<Integer, List<CodeItem>> residenceMap = mItemVo.getResidenceMap();
        List<CodeItem> codeItemList = residenceMap.get(key);
        return getDisplayStringArray(codeItemList);
    }

    /**
     * 根据省份名得到城市列表
     */
    private List<CodeItem> getCityListByProvince(String dispalyValueLow) {
        int key = mItemVo.getCode(mItemVo.getInfoLow(), dispalyValueLow);
        Map<Integer, List<CodeItem>> residenceMap = mItemVo.getResidenceMap();
        // Unlike getCityArrayByProvince, this returns the CodeItem list itself, which the commit
        // step passes with the chosen city name.
        return residenceMap.get(key);
    }
}
