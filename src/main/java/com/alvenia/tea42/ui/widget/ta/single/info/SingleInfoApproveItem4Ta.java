/*
 * A form row that shows one editable profile value for a user and, when tapped, opens a picker
 * dialog matched to that value's type and subtype. Each picker seeds its widgets from the bound
 * item, and the dialog's commit callback writes the choice back into that item. The commit then
 * rebuilds the request parameters, refreshes the row text and calls submitUpdate on the attached
 * activity, in that order. Scroll listeners track the selected indices in fields that the commit
 * reads later. setSingleInfoDetailItemVo4Ta must be called before the row is tapped, because every
 * picker reads the bound item.
 */
package com.alvenia.tea42.ui.widget.ta.single.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.ui.activity.ta.single.InfoApproveActivity;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserInfoHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 编辑信息 选项
 * 
 */
public class SingleInfoApproveItem4Ta extends RelativeLayout {
    /**
     * The bound item is both the source of the options and current values and the target that
     * every commit writes into.
     */
    private SingleInfoDetailItemVo4Ta singleInfoDetailItemVo4Ta;
    /**
     * Reassigned each time a picker opens; the widgets below are looked up in its window right
     * after it is shown.
     */
    private Dialog selectorDialog;
    private DatePicker datePicker;
    private EditText content;
    private TextView unit;

    /**
     * Seed values for the date picker; mMonth holds a zero-based month while the dialog is open
     * and a one-based month after commit.
     */
    private int mYear, mMonth, mDay;
    /**
     * Selected index of the first (or only) wheel, updated by the value-change listeners and read
     * by commit; it indexes the display array captured when the dialog opened.
     */
    private int tempIndexInfoLow;
    /**
     * Selected index of the second wheel in the range and residence pickers.
     */
    private int tempIndexInfoUp;
    private RelativeLayout mGlobal;
    private TextView mContent;
    /**
     * Rebuilt from scratch on every successful commit, so it only ever holds the parameters of the
     * latest change; it is null until the first commit.
     */
    private RequestItemAppender requestItemAppender;
    /**
     * Optional; when it is null, a commit still updates the item and the row text but no update is
     * submitted.
     */
    private InfoApproveActivity infoApproveActivity;

    /**
     * This constructor inflates the same layout but registers no click listener, so a row built
     * this way opens no picker unless showPicker is called directly.
     */
    public SingleInfoApproveItem4Ta(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_info_approve_item, this);
        mGlobal = (RelativeLayout) findViewById(R.id.rl_global);
        mContent = (TextView) findViewById(R.id.et_content);
    }

    public SingleInfoApproveItem4Ta(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_info_approve_item, this);
        mGlobal = (RelativeLayout) findViewById(R.id.rl_global);
        mContent = (TextView) findViewById(R.id.et_content);
        // Tapping anywhere on the row opens the picker for the bound item's type.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                showPicker();

            }
        });
    }

    public void setSingleInfoDetailItemVo4Ta(SingleInfoDetailItemVo4Ta singleInfoDetailItemVo4Ta) {
        this.singleInfoDetailItemVo4Ta = singleInfoDetailItemVo4Ta;
        // The row text comes from the item's combined display value, not from the individual low
        // or up values.
        this.mContent.setText(this.singleInfoDetailItemVo4Ta.getDisplayValue());
    }

    public void setInfoApproveActivity(InfoApproveActivity infoApproveActivity) {
        this.infoApproveActivity = infoApproveActivity;
    }

    /**
     * 根据类型显示对应的选择器：居住地、双滚轮、输入框、日期、普通
     */
    public void showPicker() {
        // The order of the checks matters: each type is routed by the first branch that matches,
        // and any type not listed falls through to the single-wheel picker.
        int type = singleInfoDetailItemVo4Ta.getType();
        int subType = singleInfoDetailItemVo4Ta.getSubType();
        if ((type == SingleInfoItemVo.RESIDENCE && subType == SingleInfoItemVo.SELF_INFO) || type == SingleInfoItemVo.HOMETOWN_PROVINCE) {
            showProvincePicker();
        } else if ((type == SingleInfoItemVo.AGE && subType == SingleInfoItemVo.DEMAND_INFO) || (type == SingleInfoItemVo.HEIGHT && subType == SingleInfoItemVo.DEMAND_INFO)) {
            showDoublePicker();
        } else if (type == SingleInfoItemVo.WEIGHT || type == SingleInfoItemVo.SCHOOL || type == SingleInfoItemVo.INDUSTRY || type == SingleInfoItemVo.COMPANY || type == SingleInfoItemVo.NAME) {
            showEditPicker();
        } else if (type == SingleInfoItemVo.BIRTHDAY) {
            showDatePicker();
        } else {
            showSimplePicker();
        }

    }

    /** 显示一般选择器 */
    private void showSimplePicker() {
        // Options come from the item's low list; the wheel position is an index into this array.
        final String[] displayStringArray = getDisplayStringArray(singleInfoDetailItemVo4Ta.getInfoLow());

        selectorDialog = DialogUtil.showSimpleSelector(getContext(), singleInfoDetailItemVo4Ta.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                // The index recorded by the scroll listener is mapped back to a name, and
                // setDisplayValueLow is expected to update getValueLow, which is then sent as the
                // value.
                String displayValue = displayStringArray[tempIndexInfoLow];

                singleInfoDetailItemVo4Ta.setDisplayValueLow(displayValue);
                L.d("singledetail", singleInfoDetailItemVo4Ta.toString());
                // The key is the server field name for this type; each of the three parameters
                // occupies slot 0 of the list.
                requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(UserInfoHelper
                        .getField(singleInfoDetailItemVo4Ta.getType())));
                requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueLow()));
                requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));
                mContent.setText(singleInfoDetailItemVo4Ta.getDisplayValue());
                if (infoApproveActivity != null) {
                    infoApproveActivity.submitUpdate();
                }

            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });

        // The wheel must be configured after showSimpleSelector returns, because it only exists in
        // the shown dialog's window.
        NumberPicker picker1 = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
        picker1.setMaxValue(displayStringArray.length - 1);
        picker1.setMinValue(0);
        picker1.setDisplayedValues(displayStringArray);
        // When the current display value is not among the options, getIndex returns 0 and the
        // first option is preselected.
        tempIndexInfoLow = getIndex(displayStringArray, singleInfoDetailItemVo4Ta.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoLow = newVal;

            }
        });

    }

    /** 日期选择器 */
    private void showDatePicker() {
        // The display value must have the form year-month-day with three numeric parts, for
        // example "1990-5-3"; DatePicker expects a zero-based month, so 5 becomes 4.
        String[] dateStrings = singleInfoDetailItemVo4Ta.getDisplayValue().split("-");
        mYear = Integer.parseInt(dateStrings[0]);
        mMonth = Integer.parseInt(dateStrings[1]) - 1;
        mDay = Integer.parseInt(dateStrings[2]);

        selectorDialog = DialogUtil.showDateSelector(getContext(), singleInfoDetailItemVo4Ta.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {

                mYear = datePicker.getYear();
                // The month returns to one-based here, so picking 3 May 1990 gives getMonth 4,
                // mMonth 5 and the text "1990-5-3".
                mMonth = datePicker.getMonth() + 1;
                mDay = datePicker.getDayOfMonth();
                String dayString = mYear + "-" + mMonth + "-" + mDay;
                // The pattern yyyy-MM-dd with the default lenient parsing also accepts
                // single-digit months and days such as "1990-5-3"; the time is taken as midnight
                // in the device's time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date day = null;
                long result = 0;
                // On a parse failure the error is only printed, and a value of 0 is stored and
                // sent.
                try {
                    day = simpleDateFormat.parse(dayString);
                    result = day.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The birthday is sent as epoch milliseconds, while the row shows the unpadded
                // text built above.
                singleInfoDetailItemVo4Ta.setValueBirthday(result);
                singleInfoDetailItemVo4Ta.setDisplayValue(mYear + "-" + mMonth + "-" + mDay);
                requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(UserInfoHelper
                        .getField(singleInfoDetailItemVo4Ta.getType())));
                requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueBirthday()));
                requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));
                mContent.setText(singleInfoDetailItemVo4Ta.getDisplayValue());

                if (infoApproveActivity != null) {
                    infoApproveActivity.submitUpdate();
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
        // The calendar view is hidden so that only the spinner wheels show; init seeds them with
        // the values parsed from the current display value.
        datePicker = (DatePicker) selectorDialog.getWindow().findViewById(R.id.datePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.init(mYear, mMonth, mDay, null);
    }

    /** 输入框 */
    private void showEditPicker() {
        selectorDialog = DialogUtil.showTextSelector(getContext(), singleInfoDetailItemVo4Ta.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                // Blank or whitespace-only input shows a toast and leaves the dialog's choice
                // uncommitted.
                String result = content.getText().toString();
                if (null == result || result.trim().equals("")) {
                    Notifier.t("请填写信息。");
                } else {
                    // The name limit is checked only when the item's label equals that exact
                    // literal; StringUtil.getWordCount must score text so that 12 is the maximum
                    // accepted, and anything above it returns without saving.
                    if (singleInfoDetailItemVo4Ta.getName().equals("姓名")) {
                        int wordCount = StringUtil.getWordCount(result);
                        if (wordCount > 12) {
                            Notifier.t("姓名过长，6个中文字符 或 12个英文字符");
                            return;
                        }
                    }
                    // Only the display value is set here; the value sent is read back from
                    // getValueInfo, so the item must derive it from the display value.
                    singleInfoDetailItemVo4Ta.setDisplayValue(result);
                    L.d("singledetail", singleInfoDetailItemVo4Ta.toString());
                    requestItemAppender = new RequestItemAppender();
                    requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(UserInfoHelper
                            .getField(singleInfoDetailItemVo4Ta.getType())));
                    requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                            .getValueInfo()));
                    requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                            .getUser().uid));
                    mContent.setText(singleInfoDetailItemVo4Ta.getDisplayValue());
                    if (infoApproveActivity != null) {
                        infoApproveActivity.submitUpdate();
                    }
                }

            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
        content = (EditText) selectorDialog.getWindow().findViewById(R.id.et_content);

        // Weight input is capped at 3 characters and every other text field at 20.
        if (singleInfoDetailItemVo4Ta.getType() == SingleInfoItemVo.WEIGHT) {
            content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
        } else {
            content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        }
        unit = (TextView) selectorDialog.getWindow().findViewById(R.id.tv_unit);
        // The existing value is only prefilled when it differs from the item's default
        // placeholder, so an unset field opens empty.
        if (!singleInfoDetailItemVo4Ta.getDisplayValue().equals(singleInfoDetailItemVo4Ta.getDefaultDisplay())
                && (!singleInfoDetailItemVo4Ta.getDisplayValue().equals(singleInfoDetailItemVo4Ta.getDefaultDisplay()))) {
            if (singleInfoDetailItemVo4Ta.getType() == SingleInfoItemVo.WEIGHT) {
                // For weight, the last two characters of the display value are removed before
                // prefilling, leaving just the number to edit.
                content.setText(singleInfoDetailItemVo4Ta.getDisplayValue()
                        .substring(0, singleInfoDetailItemVo4Ta.getDisplayValue().length() - 2));
            } else {
                content.setText(singleInfoDetailItemVo4Ta.getDisplayValue());
            }
        }

        content.requestFocus();
        // Weight alone shows the unit label and switches the keyboard to digits.
        if (singleInfoDetailItemVo4Ta.getType() == SingleInfoItemVo.WEIGHT) {
            unit.setVisibility(View.VISIBLE);
            content.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    /** 显示双滚轮选择器 */
    private void showDoublePicker() {
        // The low and up option lists are separate arrays, but the wheel listeners compare their
        // indices directly, so both lists are expected to line up position by position.
        final String[] displayStringArrayLow = getDisplayStringArray(singleInfoDetailItemVo4Ta.getInfoLow());
        final String[] displayStringArrayUp = getDisplayStringArray(singleInfoDetailItemVo4Ta.getInfoUp());
        selectorDialog = DialogUtil.showDoubleSelector(getContext(), singleInfoDetailItemVo4Ta.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                // The up value is set through the up option list so that the item can resolve the
                // chosen name to its code.
                String displayValueLow = displayStringArrayLow[tempIndexInfoLow];
                String displayValueUp = displayStringArrayUp[tempIndexInfoUp];
                singleInfoDetailItemVo4Ta.setDisplayValueLow(displayValueLow);
                singleInfoDetailItemVo4Ta.setDisplayValueUp(singleInfoDetailItemVo4Ta.getInfoUp(), displayValueUp);
                L.d("singledetail", singleInfoDetailItemVo4Ta.toString());
                requestItemAppender = new RequestItemAppender();
                // For range types the field name holds two server keys joined by a hyphen; the
                // first goes with the low value in slot 0 and the second with the up value in slot
                // 1.
                String[] tempStrs = UserInfoHelper.getField(singleInfoDetailItemVo4Ta.getType()).split("-");
                requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(tempStrs[0]));
                requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueLow()));
                requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));

                requestItemAppender.append("userValueSetParamList[1].key", RequestParamsHelper.getStringBody(tempStrs[1]));
                requestItemAppender.append("userValueSetParamList[1].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueUp()));
                requestItemAppender.append("userValueSetParamList[1].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));

                mContent.setText(singleInfoDetailItemVo4Ta.getDisplayValue());

                if (infoApproveActivity != null) {
                    infoApproveActivity.submitUpdate();
                }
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
        // Each wheel starts at the item's current low or up display value, or at index 0 when that
        // value is not in its list.
        tempIndexInfoLow = getIndex(displayStringArrayLow, singleInfoDetailItemVo4Ta.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The two wheels keep low at or below up: if the up wheel sits at 3 and the low
                // wheel moves to 5, the up wheel is pushed to 5 and both indices become 5.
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
        tempIndexInfoUp = getIndex(displayStringArrayUp, singleInfoDetailItemVo4Ta.getDisplayValueUp());
        picker2.setValue(tempIndexInfoUp);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The mirror rule: moving the up wheel below the low wheel drags the low wheel
                // down to the same index.
                if (picker1.getValue() > newVal) {
                    picker1.setValue(newVal);
                    tempIndexInfoLow = newVal;
                }
                tempIndexInfoUp = newVal;
            }
        });
    }

    /**
     * Province and city names for the residence picker, kept as fields because the province
     * listener replaces the city array while the dialog is open.
     */
    String[] displayProvinceArray;
    String[] displayCityArray;

    /** 居住地选择器 */
    private void showProvincePicker() {
        // When the display value contains either marker string, the province list comes from the
        // global area codes and the cities from the province literal shown, instead of from the
        // item.
        if (singleInfoDetailItemVo4Ta.getDisplayValue().contains("---") || singleInfoDetailItemVo4Ta.getDisplayValue().contains("帮忙补充")) {
            displayProvinceArray = getDisplayStringArray(CityConfVo.getAreaCodesForInformation());
            displayCityArray = getCityArrayByProvince("北京");
        } else {
            displayProvinceArray = getDisplayStringArray(singleInfoDetailItemVo4Ta.getInfoLow());
            displayCityArray = getCityArrayByProvince(singleInfoDetailItemVo4Ta.getDisplayValueLow());
        }

        selectorDialog = DialogUtil.showDoubleSelector(getContext(), singleInfoDetailItemVo4Ta.getName(), new DialogUtil.CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                // The chosen city is resolved against the city list of the chosen province, so the
                // up value's code matches the selected province.
                String displayValueLow = displayProvinceArray[tempIndexInfoLow];
                String displayValueUp = displayCityArray[tempIndexInfoUp];
                singleInfoDetailItemVo4Ta.setDisplayValueLow(displayValueLow);
                singleInfoDetailItemVo4Ta.setDisplayValueUp(getCityListByProvince(displayValueLow), displayValueUp);
                L.d("singledetail", singleInfoDetailItemVo4Ta.toString());
                requestItemAppender = new RequestItemAppender();
                // The same hyphen-split key pair as the range picker: province in slot 0 and city
                // in slot 1.
                String[] tempStrs = UserInfoHelper.getField(singleInfoDetailItemVo4Ta.getType()).split("-");
                requestItemAppender.append("userValueSetParamList[0].key", RequestParamsHelper.getStringBody(tempStrs[0]));
                requestItemAppender.append("userValueSetParamList[0].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueLow()));
                requestItemAppender.append("userValueSetParamList[0].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));
                requestItemAppender.append("userValueSetParamList[1].key", RequestParamsHelper.getStringBody(tempStrs[1]));
                requestItemAppender.append("userValueSetParamList[1].value", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getValueUp()));
                requestItemAppender.append("userValueSetParamList[1].uid", RequestParamsHelper.getStringBody(singleInfoDetailItemVo4Ta
                        .getUser().uid));
                mContent.setText(singleInfoDetailItemVo4Ta.getDisplayValue());
                if (infoApproveActivity != null) {
                    infoApproveActivity.submitUpdate();
                }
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
        // The province is preselected from the item's low display value and, if it is missing,
        // falls back to index 0.
        tempIndexInfoLow = getIndex(displayProvinceArray, singleInfoDetailItemVo4Ta.getDisplayValueLow());
        picker1.setValue(tempIndexInfoLow);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoLow = newVal;
                // Changing the province reloads the city list and resets the city wheel to its
                // first entry.
                displayCityArray = getCityArrayByProvince(displayProvinceArray[tempIndexInfoLow]);

                // NumberPicker rejects a displayed-values array shorter than its current range, so
                // when the new list is longer the values are set before the maximum is raised, and
                // when it is shorter the maximum is lowered before the values are set.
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
                // The city index is reset so that commit does not read a position from the
                // previous province's list.
                tempIndexInfoUp = 0;
            }
        });
        // The city wheel starts from the list built before the dialog opened and the item's
        // current up display value.
        picker2.setMaxValue(displayCityArray.length - 1);
        picker2.setMinValue(0);
        picker2.setDisplayedValues(displayCityArray);
        tempIndexInfoUp = getIndex(displayCityArray, singleInfoDetailItemVo4Ta.getDisplayValueUp());
        picker2.setValue(tempIndexInfoUp);
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tempIndexInfoUp = newVal;

            }
        });
    }

    /**
     * 根据取玩的codeItemList获取name的数组
     */
    private String[] getDisplayStringArray(List<CodeItem> codeItemList) {
        // Copies the name of each CodeItem, in list order; an empty list gives an empty array.
        String[] strs = new String[codeItemList.size()];
        for (int index = 0; index < codeItemList.size(); index++) {
            strs[index] = codeItemList.get(index).getName();
        }
        return strs;
    }

    /**
     * 返回 astr 在 strs 中的位置，找不到时返回 0
     */
    private int getIndex(String[] strs, String astr) {
        // Returns the first exact match, and 0 both when the string is at index 0 and when it is
        // not found, so callers cannot tell the two cases apart.
        int temp = 0;
        for (int index = 0; index < strs.length; index++) {
            if (strs[index].equals(astr)) {
                temp = index;
                break;
            }
        }

        return temp;
    }

    private String[] getCityArrayByProvince(String dispalyValueLow) {
        // Looks up the province's code in the item's low list and uses it as the key into the
        // residence map; the map must contain that key, or getDisplayStringArray receives null.
        int key = singleInfoDetailItemVo4Ta.getCode(singleInfoDetailItemVo4Ta.getInfoLow(), dispalyValueLow);
        Map<Integer, List<CodeItem>> residenceMap = singleInfoDetailItemVo4Ta.getResidenceMap();
        List<CodeItem> codeItemList = residenceMap.get(key);
        return getDisplayStringArray(codeItemList);
    }

    /**
     * Same lookup as above but returns the raw CodeItem list, which setDisplayValueUp needs to
     * resolve a city name to its code.
     */
    private List<CodeItem> getCityListByProvince(String dispalyValueLow) {
        int key = singleInfoDetailItemVo4Ta.getCode(singleInfoDetailItemVo4Ta.getInfoLow(), dispalyValueLow);
        Map<Integer, List<CodeItem>> residenceMap = singleInfoDetailItemVo4Ta.getResidenceMap();
        return residenceMap.get(key);
    }

    /**
     * Returns the parameters of the most recent commit; it is built before submitUpdate is called
     * within the same commit.
     */
    public RequestItemAppender getRequestItemAppender() {
        return requestItemAppender;
    }
}
