/*
 * Inflates an order card layout and fills its two text views from a product: the name line gets a
 * fixed label before the product name, and the fee line shows the price divided by 100 and
 * formatted to two decimals. Construct the view first, then call update whenever the product
 * changes.
 */
package com.alvenia.tea42.ui.widget.consume;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbetro.common.text.NumberUtils;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.tea42.R;

public class OrderCard extends RelativeLayout {
    private CardView mCardView;
    private TextView mOrderName;
    private TextView mOrderContent;

    public OrderCard(Context context) {
        this(context, null);
    }

    public OrderCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.w_consume_order_card, this);
        mCardView = (CardView) findViewById(R.id.card_view);
        mOrderName = (TextView) findViewById(R.id.tv_name);
        mOrderContent = (TextView) findViewById(R.id.tv_content);
    }

    public void update(UUProductVO productVO) {
        mOrderName.setText("订单：" + productVO.getProductName());
        // The price is cut to an int, then divided by 100.0 so the division is floating point; for
        // example a price of 1990 gives 19.9, which formatDigit is then asked to render with 2
        // digits.
        mOrderContent.setText("费用：" + NumberUtils.formatDigit(productVO.getPrice().intValue() / 100.0, 2) + "元");
    }
}
