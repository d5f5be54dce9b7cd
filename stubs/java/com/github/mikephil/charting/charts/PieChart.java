/*
 * Stand-in for MPAndroidChart (not served by Maven Central): only the members this app calls; own code.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Draws its entries as a ring: one arc per entry, sized by its share of the total and coloured
 * from the data set, starting at the top and going clockwise, around a hole filled with the hole
 * colour that holds the centre text.
 */
public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private boolean touchEnabled = true;
    // Share of each slice's angle drawn so far; animateY runs it from 0 to 1.
    private float phaseY = 1f;
    private ValueAnimator animator;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint valuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Each slice is an arc stroked along the middle of the ring, so nothing is drawn in the hole.
        slicePaint.setStyle(Paint.Style.STROKE);
        holePaint.setStyle(Paint.Style.FILL);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                getResources().getDisplayMetrics());
        centerTextPaint.setTextSize(textSize);
        centerTextPaint.setColor(Color.BLACK);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Removes the data; the chart then draws nothing until new data is set. */
    public void clear() {
        data = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Radius of the hole, in percent of the chart's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text != null ? text : "";
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    /** With touch enabled the chart takes the touches on it; without, they go to its parent. */
    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While enabled, touches are taken and then dropped; the library's chart rotates the pie
        // on drag and highlights a tapped slice by default.
        return touchEnabled || super.onTouchEvent(event);
    }

    /** Grows the slices from nothing to their full angles over {@code durationMillis}. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn; the library's chart writes a no-data notice in the middle
        // instead.
        if (data == null) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0f) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        float innerRadius = radius * Math.max(0f, Math.min(holeRadius, 100f)) / 100f;
        float middleRadius = (radius + innerRadius) / 2f;
        ringBounds.set(centerX - middleRadius, centerY - middleRadius,
                centerX + middleRadius, centerY + middleRadius);
        slicePaint.setStrokeWidth(radius - innerRadius);

        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet != null ? dataSet.getEntries() : null;
        float total = 0f;
        if (entries != null) {
            for (PieEntry entry : entries) {
                total += Math.abs(entry.getValue());
            }
        }
        if (total > 0f) {
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                float value = entries.get(i).getValue();
                float sweep = Math.abs(value) / total * 360f * phaseY;
                slicePaint.setColor(dataSet.getColor(i));
                canvas.drawArc(ringBounds, angle, sweep, false, slicePaint);
                if (data.isDrawValues() && sweep > 0f) {
                    double middle = Math.toRadians(angle + sweep / 2f);
                    float x = centerX + middleRadius * (float) Math.cos(middle);
                    float y = centerY + middleRadius * (float) Math.sin(middle)
                            - (valuePaint.ascent() + valuePaint.descent()) / 2f;
                    canvas.drawText(String.format(Locale.getDefault(), "%.1f", value), x, y, valuePaint);
                }
                angle += sweep;
            }
        }

        // Only the hole is drawn; by default the library also draws a faint white ring just
        // outside it, the transparent circle.
        if (innerRadius > 0f) {
            holePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, innerRadius, holePaint);
        }

        if (centerText.length() > 0) {
            // The text wraps to the square inside the hole (or inside the ring when there is none).
            float box = (innerRadius > 0f ? innerRadius : radius) * 1.41f;
            int textWidth = Math.max(1, (int) box);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(centerText, 0, centerText.length(), centerTextPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
            canvas.save();
            canvas.translate(centerX - textWidth / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
