/*
 * Keeps the chips and the selection of a cloud in step. A tap on a Chip goes to onChipClick, which
 * either clears the selected chip or hands over to select. select does the swap so that
 * selectedIndex always names the one chip drawn as selected. Configure gathers settings in boxed
 * fields, where null means not given. build copies the given ones into the cloud before setChips
 * makes the chips, because each Chip reads the cloud's look only once, when it is created.
 */
package com.brileno.royalpossquare.ui.chips;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brileno.royalpossquare.R;

/**
 * A cloud of selectable chips (labels) laid out in a FlowLayout. It is set up with
 * {@code new ChipCloud.Configure().chipCloud(cloud)...labels(...).build()}. In SINGLE mode at most
 * one chip is selected: tapping a chip selects it (the chip selected before is deselected first),
 * tapping the selected chip deselects it; the ChipListener hears every change with the chip's
 * index in labels. setSelectedChip selects a chip from code, with the same callbacks.
 */
public class ChipCloud extends FlowLayout {

    public enum Mode {
        SINGLE
    }

    /**
     * Null keeps the chip's own text colour. A set colour is applied when a chip is created
     * (deselected) and on each change of its selection.
     */
    private Integer selectedFontColor;
    private Integer deselectedFontColor;
    /**
     * Durations in milliseconds of the background cross-fade when a chip is selected and when it
     * is deselected.
     */
    private int selectTransitionMS = 500;
    private int deselectTransitionMS = 250;
    private Mode mode = Mode.SINGLE;
    private Typeface typeface;
    private boolean allCaps = false;
    /**
     * Text size in pixels; 0 or less leaves the chips at the TextView's default size.
     */
    private int textSize = 0;
    private ChipListener chipListener;
    /**
     * Index in labels of the selected chip, which is also its child index; -1 when no chip is
     * selected.
     */
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Selects the chip at index (deselecting the one selected before) as a tap would; a chip that
     * is selected already stays selected.
     */
    public void setSelectedChip(int index) {
        // Out-of-range indices are ignored, e.g. 3 in a cloud of three chips. The selected chip is
        // ignored too, so the listener does not hear it deselected and selected again.
        if (index < 0 || index >= getChildCount() || index == selectedIndex) {
            return;
        }
        select(index);
    }

    private void onChipClick(int index) {
        // A second tap on the selected chip clears the selection and leaves none selected.
        if (index == selectedIndex) {
            ((Chip) getChildAt(index)).setChipSelected(false);
            selectedIndex = -1;
            if (chipListener != null) {
                chipListener.chipDeselected(index);
            }
        } else {
            select(index);
        }
    }

    private void select(int index) {
        // The previous chip is deselected and reported before the new one is selected. When chip 2
        // replaces chip 1, a listener sees chipDeselected(1) and then chipSelected(2).
        if (selectedIndex != -1) {
            int previous = selectedIndex;
            ((Chip) getChildAt(previous)).setChipSelected(false);
            selectedIndex = -1;
            if (chipListener != null) {
                chipListener.chipDeselected(previous);
            }
        }
        ((Chip) getChildAt(index)).setChipSelected(true);
        selectedIndex = index;
        if (chipListener != null) {
            chipListener.chipSelected(index);
        }
    }

    /**
     * Child i is built with index i, so a chip's reported index matches both its place in labels
     * and getChildAt. The selection is cleared with no callback because the old chips are gone.
     * Null labels leave an empty cloud.
     */
    private void setChips(String[] labels) {
        removeAllViews();
        selectedIndex = -1;
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.length; i++) {
            addView(new Chip(getContext(), i, labels[i]));
        }
    }

    /**
     * Its background cross-fades between the chip drawable (layer 0) and chip_selected (layer 1);
     * chipSelected records which way the last fade went.
     */
    private class Chip extends AppCompatTextView implements View.OnClickListener {
        private final int index;
        private final TransitionDrawable background;
        private boolean chipSelected = false;

        Chip(Context context, int index, String label) {
            super(context);
            this.index = index;
            background = new TransitionDrawable(new Drawable[]{
                    ContextCompat.getDrawable(context, R.drawable.chip),
                    ContextCompat.getDrawable(context, R.drawable.chip_selected)});
            // With cross-fade the first layer fades out while the second fades in, so the plain
            // chip does not show under the selected one.
            background.setCrossFadeEnabled(true);
            setBackground(background);
            // 12 dp sideways and 6 dp up and down, turned into pixels and cut to whole pixels;
            // e.g. 12 dp at density 1.5 gives 18 px.
            int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            setPadding(padH, padV, padH, padV);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setText(label);
            // The look is read from the cloud here, once. Settings changed after the chips exist
            // only reach chips made by a later build.
            setAllCaps(allCaps);
            if (typeface != null) {
                setTypeface(typeface);
            }
            if (textSize > 0) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (deselectedFontColor != null) {
                setTextColor(deselectedFontColor);
            }
            setOnClickListener(this);
        }

        void setChipSelected(boolean selected) {
            // A call with the state the chip already has is ignored. Each fade then runs only on a
            // real change, and the fade's direction follows chipSelected.
            if (selected == chipSelected) {
                return;
            }
            chipSelected = selected;
            if (selected) {
                background.startTransition(selectTransitionMS);
                if (selectedFontColor != null) {
                    setTextColor(selectedFontColor);
                }
            } else {
                background.reverseTransition(deselectTransitionMS);
                if (deselectedFontColor != null) {
                    setTextColor(deselectedFontColor);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Reports the index fixed at creation, not the chip's current child position.
            onChipClick(index);
        }
    }

    /**
     * Builder that sets a ChipCloud up: the chip look, the layout of the cloud, the labels and the
     * listener; build() replaces the chips the cloud had.
     */
    public static class Configure {
        /**
         * Boxed, so that null marks a setting that was not given; build leaves such settings at
         * the cloud's current values.
         */
        private ChipCloud chipCloud;
        private Integer selectedFontColor;
        private Integer deselectedFontColor;
        private Integer selectTransitionMS;
        private Integer deselectTransitionMS;
        private Mode mode;
        private String[] labels;
        private Typeface typeface;
        private Boolean allCaps;
        private FlowLayout.Gravity gravity;
        private Integer textSize;
        private Integer verticalSpacing;
        private Integer minHorizontalSpacing;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure selectedFontColor(int color) {
            this.selectedFontColor = color;
            return this;
        }

        public Configure deselectedFontColor(int color) {
            this.deselectedFontColor = color;
            return this;
        }

        public Configure selectTransitionMS(int ms) {
            this.selectTransitionMS = ms;
            return this;
        }

        public Configure deselectTransitionMS(int ms) {
            this.deselectTransitionMS = ms;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Text size of the chips in pixels.
         */
        public Configure textSize(int size) {
            this.textSize = size;
            return this;
        }

        public Configure verticalSpacing(int spacing) {
            this.verticalSpacing = spacing;
            return this;
        }

        public Configure minHorizontalSpacing(int spacing) {
            this.minHorizontalSpacing = spacing;
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        /**
         * chipCloud must be set first. Only the settings that were given overwrite the cloud's,
         * but the listener is always replaced, so a build without chipListener removes the earlier
         * listener. The look is copied before setChips so the new chips pick it up.
         */
        public void build() {
            ChipCloud cloud = chipCloud;
            if (selectedFontColor != null) cloud.selectedFontColor = selectedFontColor;
            if (deselectedFontColor != null) cloud.deselectedFontColor = deselectedFontColor;
            if (selectTransitionMS != null) cloud.selectTransitionMS = selectTransitionMS;
            if (deselectTransitionMS != null) cloud.deselectTransitionMS = deselectTransitionMS;
            if (mode != null) cloud.mode = mode;
            if (typeface != null) cloud.typeface = typeface;
            if (allCaps != null) cloud.allCaps = allCaps;
            if (textSize != null) cloud.textSize = textSize;
            // Gravity and spacing go through FlowLayout's setters, which request a new layout.
            if (gravity != null) cloud.setGravity(gravity);
            if (verticalSpacing != null) cloud.setVerticalSpacing(verticalSpacing);
            if (minHorizontalSpacing != null) cloud.setMinimumHorizontalSpacing(minHorizontalSpacing);
            cloud.chipListener = chipListener;
            cloud.setChips(labels);
        }
    }
}
