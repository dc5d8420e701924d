/*
 * Makes a grid of color swatches act as a single-choice group. addColor builds each swatch as a
 * PickColorView, tinted from an optional template background or filled with the plain color, and
 * tags it with its hex string under R.id.hex_color. A click checks the clicked swatch and unchecks
 * every other checkable child; setSelectedColor checks the child whose tag equals the given hex.
 * Both paths store the hex string as selectedColor and report it to the listener.
 */
package com.squareup.register.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.ColorInt;

import com.squareup.sdk.reader.api.R;
import com.squareup.util.Colors;
import com.squareup.util.Objects;

/**
 * A grid of {@link Checkable} color choices.
 */
public class PickColorGrid extends RectangularGridLayout implements View.OnClickListener {
  /**
   * Hex string of the chosen swatch, taken from the view tag; null until a click or
   * setSelectedColor sets it.
   */
  private String selectedColor;
  private OnColorChangeListener listener;
  /**
   * Template for swatch backgrounds; when it is null, swatches get a flat background color
   * instead.
   */
  private Drawable colorViewBackground = null;

  public PickColorGrid(Context context,
      AttributeSet atts) {
    super(context, atts);
  }

  @Override public void onClick(View checkableView) {
    // A click on an already-checked swatch returns early with no listener call. A non-Checkable
    // view skips this block but still unchecks the other children and sets selectedColor from its
    // tag.
    if (checkableView instanceof Checkable) {
      final Checkable checkable = (Checkable) checkableView;
      if (checkable.isChecked()) { // No changes if the already-checked view was clicked.
        return;
      }
      checkable.setChecked(true);
    }

    // Unchecks every other checkable child, which keeps at most one swatch checked after a click.
    final int N = getChildCount();
    for (int i = 0; i < N; i++) {
      View thisView = getChildAt(i);
      if (thisView != checkableView // Don't change the value of the already-checked view.
          && thisView instanceof Checkable) {
        final Checkable thisCheckable = (Checkable) thisView;
        if (thisCheckable.isChecked()) {
          thisCheckable.setChecked(false);
        }
      }
    }

    selectedColor = (String) checkableView.getTag(R.id.hex_color);
    if (listener != null) {
      listener.onColorChanged(selectedColor);
    }
  }

  /**
   * Stores the value even when no child's tag matches it, in which case all swatches end up
   * unchecked. The listener is notified on every call, even if the color did not change.
   */
  public void setSelectedColor(String selectedColor) {
    this.selectedColor = selectedColor;

    int N = getChildCount();
    for (int i = 0; i < N; i++) {
      View child = getChildAt(i);
      if (child instanceof Checkable) {
        Checkable checkable = (Checkable) child;
        checkable.setChecked(Objects.equal(child.getTag(R.id.hex_color), this.selectedColor));
      }
    }

    if (listener != null) {
      listener.onColorChanged(selectedColor);
    }
  }

  public String getSelectedColor() {
    return selectedColor;
  }

  public void setColorViewBackground(int colorViewBackground) {
    // mutate() gives this grid its own copy of the drawable state, so later changes do not affect
    // other users of the same resource.
    this.colorViewBackground = getResources().getDrawable(colorViewBackground).mutate();
  }

  public void addColor(@ColorInt int color, String description) {
    addColor(Colors.toHex(color), description);
  }

  public void addColor(String hexColor, String description) {
    @ColorInt int color = Colors.parseHex(hexColor);

    PickColorView view = new PickColorView(getContext());
    if (colorViewBackground != null) {
      // Each swatch gets a new drawable from the shared constant state so each can have its own
      // color filter; SRC_IN paints the color only where the template is opaque.
      Drawable colorViewBackground = this.colorViewBackground.getConstantState().newDrawable();
      colorViewBackground.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      view.setBackground(colorViewBackground);
    } else {
      view.setBackgroundColor(color);
    }
    view.setChecked(false);
    view.setOnClickListener(this);
    view.setContentDescription(description);

    addView(view);

    // onClick and setSelectedColor read this tag to know a swatch's color, so every swatch added
    // here carries one.
    view.setTag(R.id.hex_color, hexColor);
  }

  /** Adds each of the possible colors that can be associated with a {@code CatalogObject}. */
  public void addColorsForCatalogObjects() {
    // Adds ten swatches in a fixed order, each with a localized color name as its content
    // description.
    final Resources res = getResources();

    addColor(res.getColor(R.color.edit_item_gray), res.getString(R.string.color_gray));
    addColor(res.getColor(R.color.edit_item_light_green), res.getString(R.string.color_light_green));
    addColor(res.getColor(R.color.edit_item_green), res.getString(R.string.color_green));
    addColor(res.getColor(R.color.edit_item_cyan), res.getString(R.string.color_cyan));
    addColor(res.getColor(R.color.edit_item_blue), res.getString(R.string.color_blue));
    addColor(res.getColor(R.color.edit_item_purple), res.getString(R.string.color_purple));
    addColor(res.getColor(R.color.edit_item_pink), res.getString(R.string.color_pink));
    addColor(res.getColor(R.color.edit_item_red), res.getString(R.string.color_red));
    addColor(res.getColor(R.color.edit_item_yellow), res.getString(R.string.color_yellow));
    addColor(res.getColor(R.color.edit_item_brown), res.getString(R.string.color_brown));
  }

  public void setOnColorChangeListener(OnColorChangeListener listener) {
    this.listener = listener;
  }

  public interface OnColorChangeListener {
    void onColorChanged(String selectedColor);
  }
}
