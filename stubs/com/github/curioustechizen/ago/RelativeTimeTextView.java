/*
 * Stand-in for android-ago (com.github.curioustechizen.android-ago; no registry serves it): a
 * TextView that shows how long ago a reference time was ("Just now" under a minute, otherwise
 * android.text.format.DateUtils' wording: "5 minutes ago", "2 hours ago", "in 3 days"), followed
 * by the suffix, and keeps it current by redrawing every minute while attached to a window.
 */
package com.github.curioustechizen.ago;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RelativeTimeTextView extends AppCompatTextView {

    private long referenceTime = -1;
    private String suffix = "";
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
        }
    };

    public RelativeTimeTextView(Context context) {
        super(context);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeTimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The time to count from, in epoch milliseconds. */
    public void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
        updateText();
        restartUpdates();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
        updateText();
    }

    private void updateText() {
        if (referenceTime < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        CharSequence ago = Math.abs(now - referenceTime) < DateUtils.MINUTE_IN_MILLIS ? "Just now"
                : DateUtils.getRelativeTimeSpanString(referenceTime, now, DateUtils.MINUTE_IN_MILLIS, 0);
        setText(ago + suffix);
    }

    private void restartUpdates() {
        removeCallbacks(updater);
        if (referenceTime >= 0 && isAttachedToWindow()) {
            postDelayed(updater, DateUtils.MINUTE_IN_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateText();
        restartUpdates();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(updater);
    }
}
