/*
 * Measures each visible child against the usable width and groups the children into rows with
 * buildRows. It then sizes itself from the widest row and the summed row heights. onLayout builds
 * the rows again from the final width and places each child, shifted by half the free space when
 * the row is centred. Rows rely on the measured child sizes from onMeasure, so layout must follow
 * a measure pass. GONE children take no space.
 */
package com.brileno.royalpossquare.ui.chips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit. Children of a row are minHorizontalSpacing apart, rows verticalSpacing apart; each row is
 * aligned to the left or centred (gravity).
 */
public class FlowLayout extends ViewGroup {

    public enum Gravity {
        LEFT,
        CENTER
    }

    /**
     * Pixels. The spacing goes only between neighbours, never before the first child of a row or
     * after the last.
     */
    private int minHorizontalSpacing = 0;
    private int verticalSpacing = 0;
    private Gravity gravity = Gravity.LEFT;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter asks for a new measure and layout, since the rows depend on the value.
     */
    void setMinimumHorizontalSpacing(int spacing) {
        this.minHorizontalSpacing = spacing;
        requestLayout();
    }

    void setVerticalSpacing(int spacing) {
        this.verticalSpacing = spacing;
        requestLayout();
    }

    void setGravity(Gravity gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every child goes into one row.
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        // AT_MOST keeps a child from measuring wider than a row. The height is left unbounded so
        // each child takes its natural height.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(available, 0), MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }

        int widest = 0;
        int height = 0;
        List<List<View>> rows = buildRows(available);
        for (int r = 0; r < rows.size(); r++) {
            widest = Math.max(widest, rowWidth(rows.get(r)));
            height += rowHeight(rows.get(r));
            // Spacing goes only between rows: three rows of 40 px with 8 px spacing give 136 px
            // before padding.
            if (r > 0) {
                height += verticalSpacing;
            }
        }

        // An exact width is taken as given. Otherwise the width is the widest row plus padding,
        // clamped to the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : widest + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (List<View> row : buildRows(available)) {
            int x = getPaddingLeft();
            if (gravity == Gravity.CENTER) {
                // Half the free width, clamped at 0 so a row wider than the view starts at the
                // left padding.
                x += Math.max(0, (available - rowWidth(row)) / 2);
            }
            for (View child : row) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + minHorizontalSpacing;
            }
            // Spacing is added after the last row as well, but no child is placed there.
            y += rowHeight(row) + verticalSpacing;
        }
    }

    private List<List<View>> buildRows(int available) {
        List<List<View>> rows = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // A child starts a new row when it plus the spacing before it would pass the available
            // width. The first child of a row always stays, so an over-wide child gets a row of
            // its own and no row is empty. E.g. available 100, spacing 10, widths 40, 40, 30: 40,
            // then 90, then 130 > 100, so the 30 starts row two.
            if (!row.isEmpty() && lineWidth + minHorizontalSpacing + w > available) {
                rows.add(row);
                row = new ArrayList<>();
                lineWidth = 0;
            }
            lineWidth += (row.isEmpty() ? 0 : minHorizontalSpacing) + w;
            row.add(child);
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    private int rowWidth(List<View> row) {
        int w = 0;
        for (View child : row) {
            w += child.getMeasuredWidth();
        }
        // n children have n - 1 gaps; an empty row counts as 0.
        return w + minHorizontalSpacing * Math.max(0, row.size() - 1);
    }

    /**
     * The tallest child sets the row height; shorter children are top-aligned at the row's y.
     */
    private int rowHeight(List<View> row) {
        int h = 0;
        for (View child : row) {
            h = Math.max(h, child.getMeasuredHeight());
        }
        return h;
    }
}
