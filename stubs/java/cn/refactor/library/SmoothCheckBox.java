/*
 * Stand-in for SmoothCheckBox (cn.refactor.library, not served by Maven Central): only the members
 * this app calls; own code.
 */
package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Checkable;

/**
 * A round check box: an outlined circle when unchecked, a circle filled with the checked colour
 * holding a tick in the tick colour when checked. A click toggles it while it is clickable.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int COLOR_UNCHECKED_FILL = Color.WHITE;
    private static final int COLOR_UNCHECKED_STROKE = Color.rgb(0xDF, 0xDF, 0xDF);

    private boolean checked;
    private int colorChecked = Color.rgb(0x4C, 0xAF, 0x50);
    private int colorTick = Color.WHITE;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    public SmoothCheckBox(Context context) {
        super(context);
        init();
    }

    /**
     * The attribute set only reaches View here; the library also reads its own colour, stroke and
     * animation duration attributes from it, and those have no effect in this stub.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(COLOR_UNCHECKED_STROKE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // A click switches the box at once with a plain redraw; the library animates the change
        // and also tells its check change listener.
        toggle();
        return super.performClick();
    }

    /** Fill colour of the checked box. */
    public void setColorChecked(int color) {
        this.colorChecked = color;
        invalidate();
    }

    /** Colour of the tick shown when checked. */
    public void setColorTick(int color) {
        this.colorTick = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f,
                getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0f) {
            return;
        }
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        float radius = size / 2f;
        float strokeWidth = size / 12f;

        fillPaint.setColor(checked ? colorChecked : COLOR_UNCHECKED_FILL);
        canvas.drawCircle(left + radius, top + radius, radius, fillPaint);
        if (!checked) {
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(left + radius, top + radius, radius - strokeWidth / 2f, strokePaint);
            return;
        }
        tickPaint.setColor(colorTick);
        tickPaint.setStrokeWidth(strokeWidth * 1.5f);
        tickPath.reset();
        tickPath.moveTo(left + size * 0.28f, top + size * 0.52f);
        tickPath.lineTo(left + size * 0.43f, top + size * 0.67f);
        tickPath.lineTo(left + size * 0.73f, top + size * 0.37f);
        canvas.drawPath(tickPath, tickPaint);
    }
}
