/*
 * Stand-in for PassCodeView (in.arjsna:passcodeview; no registry serves it): a PIN pad drawn as one
 * view. The top row shows one circle per digit (filled once typed), below it a 4 x 3 keypad:
 * 1-9, an empty key, 0 and a delete key. Every change of the typed text, after a tap or a key press
 * (hardware digits and DEL work too), goes to the TextChangeListener. At most 4 digits are taken.
 */
package in.arjsna.passcodeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class PassCodeView extends View {

    public interface TextChangeListener {
        void onTextChanged(String text);
    }

    /**
     * The number of digits is fixed at 4 in this stub, and the layout attributes passed to the
     * constructor are never read for it, unlike the library's PassCodeView, which takes its digit
     * count from a layout attribute.
     */
    private static final int DIGITS = 4;
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};

    private final StringBuilder text = new StringBuilder();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextChangeListener listener;

    public PassCodeView(Context context) {
        this(context, null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.DKGRAY);
        circlePaint.setStrokeWidth(2 * density);
        keyPaint.setColor(Color.BLACK);
        keyPaint.setTextAlign(Paint.Align.CENTER);
        keyPaint.setTextSize(24 * density);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public void removeOnTextChangeListener() {
        this.listener = null;
    }

    private void press(String key) {
        if (key.length() == 0) {
            return;
        }
        if (key.equals(KEYS[11])) {
            if (text.length() == 0) {
                return;
            }
            text.deleteCharAt(text.length() - 1);
        } else {
            if (text.length() >= DIGITS) {
                return;
            }
            text.append(key);
        }
        invalidate();
        if (listener != null) {
            listener.onTextChanged(text.toString());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (280 * density), widthMeasureSpec);
        int h = resolveSize((int) (360 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /** The top fifth holds the digit circles; the rest is the keypad. */
    private float padTop() {
        return getHeight() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float top = padTop();
        float r = Math.min(w / (DIGITS * 4f), top / 4f);
        for (int i = 0; i < DIGITS; i++) {
            float cx = w * (i + 0.5f) / DIGITS;
            circlePaint.setStyle(i < text.length() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, top / 2f, r, circlePaint);
        }
        float cellW = w / 3f;
        float cellH = (getHeight() - top) / 4f;
        for (int i = 0; i < KEYS.length; i++) {
            float cx = cellW * (i % 3 + 0.5f);
            float cy = top + cellH * (i / 3 + 0.5f) - (keyPaint.descent() + keyPaint.ascent()) / 2f;
            canvas.drawText(KEYS[i], cx, cy, keyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float top = padTop();
            if (event.getY() >= top && getWidth() > 0) {
                int col = Math.min(2, (int) (event.getX() / (getWidth() / 3f)));
                int row = Math.min(3, (int) ((event.getY() - top) / ((getHeight() - top) / 4f)));
                press(KEYS[row * 3 + col]);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            press(String.valueOf(keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            press(KEYS[11]);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
