/*
 * Draws a radar chart from six integers set through setValues. onDraw lays a three-ring hexagonal
 * grid with six labelled axes, then fills a hexagon whose corners lie on those axes at distances
 * set by each value relative to the largest. All shapes are built in one shared Path by hexagon(),
 * and x and y convert an axis index and radius into canvas points.
 */
package com.alvenia.tea42.ui.widget.ta.single.opinion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alvenia.domain.vo.serverVo.v_1_6.SixStarVo;

/**
 * Six-axis radar chart of a SixStarVo: 性格, 兴趣, 习惯, 要求, 爱情观, 价值观. Each axis is scaled
 * against the largest of the six values, so the strongest one touches the outer hexagon.
 */
public class SixStarView extends View {

    private static final String[] LABELS = {"性格", "兴趣", "习惯", "要求", "爱情观", "价值观"};

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Starts as six zeros, so a chart drawn before setValues shows only the grid.
     */
    private int[] mValues = new int[6];

    public SixStarView(Context context) {
        this(context, null);
    }

    public SixStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
        // ARGB colour with alpha 0x99, so the grid shows through the filled area.
        mFillPaint.setColor(0x99ff5967);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValues(SixStarVo vo) {
        mValues = new int[]{vo.getXingGe(), vo.getXingQu(), vo.getXiGuan(), vo.getYaoQiu(), vo.getAiQingG(), vo.getJiaZhiG()};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Leaves two text heights between the outer ring and the nearer view edge for the labels;
        // a view too small for that draws nothing.
        float radius = Math.min(cx, cy) - mTextPaint.getTextSize() * 2;
        if (radius <= 0) {
            return;
        }
        // Starting at 1 avoids dividing by zero when every value is 0 or negative.
        int max = 1;
        for (int value : mValues) {
            max = Math.max(max, value);
        }
        // Grid: three concentric hexagons and the six axes.
        for (int ring = 1; ring <= 3; ring++) {
            // Rings at one, two and three thirds of the radius.
            hexagon(cx, cy, radius * ring / 3, null);
            canvas.drawPath(mPath, mLinePaint);
        }
        for (int i = 0; i < 6; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i), y(cy, radius, i), mLinePaint);
            // Labels sit one text size beyond the outer ring; the added third of the text size
            // shifts the baseline down so the text sits roughly centred on that point.
            float lr = radius + mTextPaint.getTextSize();
            canvas.drawText(LABELS[i], x(cx, lr, i), y(cy, lr, i) + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        // Each corner lies at radius × value / max: with max 8, a value of 4 reaches half the
        // outer ring.
        hexagon(cx, cy, radius / max, mValues);
        canvas.drawPath(mPath, mFillPaint);
    }

    /**
     * Fills mPath with a hexagon; with values, each corner i lies at unit * values[i].
     */
    private void hexagon(float cx, float cy, float unit, int[] values) {
        mPath.reset();
        for (int i = 0; i < 6; i++) {
            // Negative values are clamped to 0, collapsing that corner onto the centre.
            float r = values == null ? unit : unit * Math.max(0, values[i]);
            if (i == 0) {
                mPath.moveTo(x(cx, r, i), y(cy, r, i));
            } else {
                mPath.lineTo(x(cx, r, i), y(cy, r, i));
            }
        }
        mPath.close();
    }

    private static float x(float cx, float r, int i) {
        // Axis i lies at i × 60° clockwise from straight up: axis 0 points up, axis 1 to the upper
        // right.
        return cx + r * (float) Math.sin(Math.PI / 3 * i);
    }

    private static float y(float cy, float r, int i) {
        // Subtracting the cosine puts axis 0 above the centre, since canvas y grows downward.
        return cy - r * (float) Math.cos(Math.PI / 3 * i);
    }
}
