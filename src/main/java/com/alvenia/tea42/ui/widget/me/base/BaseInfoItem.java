/*
 * Shows one base profile field as a name and value pair taken from a BaseInfoVo. Tapping anywhere
 * on the row opens the profile edit screen.
 */
package com.alvenia.tea42.ui.widget.me.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.base.BaseInfoVo;
import com.alvenia.tea42.util.IntentUtil;

public class BaseInfoItem extends RelativeLayout implements ItemInterface {

    private TextView mName;
    private TextView mValue;

    public BaseInfoItem(Context context) {
        this(context, null);
    }

    public BaseInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_base_info, this);
        mName = (TextView) findViewById(R.id.tv_name);
        mValue = (TextView) findViewById(R.id.tv_value);
    }

    @Override
    public void update(Object obj, int type) {
        BaseInfoVo baseInfoVo = (BaseInfoVo) obj;
        mName.setText(baseInfoVo.getDisplayName());
        String val = baseInfoVo.getDisplayValue();
        // A null or empty value is shown as "---" so the row never looks blank; for example, a
        // value of "" renders as ---.
        if (val != null && !val.equals("")) {
            mValue.setText(baseInfoVo.getDisplayValue());
        } else {
            mValue.setText("---");
        }

        // The listener is set on the whole row and ignores the bound data. Every row starts the
        // modify activity with the same argument 1, and each update replaces the previous
        // listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startMyInfoModifyActivity(getContext(), 1);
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
