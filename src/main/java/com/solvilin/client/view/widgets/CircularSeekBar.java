/*
 * All progress changes pass through setProgress, which clamps to 0..100, skips values that have
 * not changed and notifies the listener. animateProgress drives it from a ValueAnimator, and
 * onTouchEvent drives it from the finger's angle, worked out by progressAt. Both drawing and touch
 * rely on arcBounds, which onSizeChanged fits as a square inside the padding. Angles are therefore
 * measured around the ring's centre, not the view's centre.
 */
package com.solvilin.client.view.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring that shows progress from 0 to 100 as an arc, clockwise from twelve o'clock, over a faint
 * track. Progress is set by animateProgress or, while touch is enabled, by dragging around the
 * ring. Every change is reported to the OnCircularSeekBarChangeListener, with fromUser telling the
 * two apart.
 */
public class CircularSeekBar extends View {

    /**
     * Receives progress changes and the start and end of a drag. Written in Java so that Kotlin
     * listeners may declare the seek bar parameters nullable or not.
     */
    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar circularSeekBar);

        void onStopTrackingTouch(CircularSeekBar circularSeekBar);
    }

    /**
     * Full scale: a progress of 100 is a 360 degree sweep.
     */
    private static final int MAX = 100;
    /**
     * Scaled by display density in the constructor, e.g. 8 dp is 24 px at density 3.
     */
    private static final float STROKE_WIDTH_DP = 8f;
    // The track is the progress colour at about 20 % alpha, so the ring shows before it fills.
    private static final int TRACK_ALPHA = 51;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int progress = 0;
    /**
     * Default progress colour. setCircleProgressColor replaces it and derives both paints from it
     * again.
     */
    private int circleProgressColor = Color.parseColor("#4DC57B");
    private boolean isTouchEnabled = true;
    /**
     * Kept so that a new animateProgress call can cancel the one still running.
     */
    private ValueAnimator animator;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Only the progress arc gets round caps, so its ends are rounded while the closed track
        // ring has no ends at all.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        applyColors();
    }

    public int getCircleProgressColor() {
        return circleProgressColor;
    }

    public void setCircleProgressColor(int color) {
        circleProgressColor = color;
        applyColors();
        invalidate();
    }

    /** With touch off the ring only displays progress; drags pass through to the parent. */
    public void setIsTouchEnabled(boolean isTouchEnabled) {
        this.isTouchEnabled = isTouchEnabled;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the progress from {@code from} to {@code to} over {@code duration} ms, reporting each
     * step with fromUser false. A running animation is stopped first.
     */
    public void animateProgress(int from, int to, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        // Each frame goes through setProgress, so frames are clamped and a frame with the same
        // integer value as the last is not reported again.
        animator.addUpdateListener(animation -> setProgress((int) animation.getAnimatedValue(), false));
        animator.start();
    }

    private void setProgress(int value, boolean fromUser) {
        // Example: -5 becomes 0 and 130 becomes 100.
        int clamped = Math.max(0, Math.min(MAX, value));
        // Unchanged progress neither redraws nor notifies, so small finger moves within one step
        // stay silent.
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    private void applyColors() {
        progressPaint.setColor(circleProgressColor);
        // Keeps the RGB of the progress colour and replaces its alpha: 0xFF4DC57B becomes
        // 0x334DC57B.
        trackPaint.setColor((circleProgressColor & 0x00FFFFFF) | (TRACK_ALPHA << 24));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the arc, so half of it is kept inside the view.
        float inset = progressPaint.getStrokeWidth() / 2f;
        // The side of the largest square that fits the content area. Example: a 200 x 120 view
        // with 10 px padding all round gives size 100.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        // Centres the square in the content area. In that example left is 10 + (180 - 100) / 2 =
        // 50 and top is 10.
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, trackPaint);
        // At zero progress only the track is drawn.
        if (progress > 0) {
            // The arc starts at -90 degrees, which is twelve o'clock. A progress of 25 sweeps 90
            // degrees clockwise, to three o'clock.
            canvas.drawArc(arcBounds, -90f, 360f * progress / MAX, false, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the gesture over once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // The touched point sets progress at once, so a tap makes the ring jump to it.
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives interception back to the parent once the gesture ends or is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Progress at a touch point: its angle clockwise from twelve o'clock around the centre. */
    private int progressAt(float x, float y) {
        // Passing dx first and the inverted dy to atan2 measures the angle from straight up,
        // clockwise, because screen y grows downward. A point directly right of the centre gives
        // 90.
        double angle = Math.toDegrees(Math.atan2(x - arcBounds.centerX(), arcBounds.centerY() - y));
        if (angle < 0) {
            // Points left of the centre give negative angles. For example, -90 becomes 270, which
            // is progress 75.
            angle += 360;
        }
        // With rounding, 359 degrees gives 99.7, which becomes 100, while straight up gives 0.
        // Both ends of the scale therefore meet at twelve o'clock.
        return (int) Math.round(angle / 360 * MAX);
    }
}
