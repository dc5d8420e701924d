package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A vertical group of checkable rows, known by their ids. In single choice mode (the default)
 * checking a row unchecks the one that was checked, and tapping the checked row reports a
 * checked click; in multi choice mode each tap toggles its row.
 */
public class CheckableGroup extends LinearLayout {

  public interface OnCheckedChangeListener {
    /** {@code previousCheckedId} is the row unchecked by this change, or {@link View#NO_ID}. */
    void onCheckedChanged(CheckableGroup group, int checkedId, int previousCheckedId);
  }

  public interface OnCheckedClickListener {
    /** The checked row of a single choice group was tapped again. */
    void onCheckedClicked(CheckableGroup group, int checkedId);
  }

  private final Set<Integer> checkedIds = new LinkedHashSet<>();
  private boolean singleChoiceMode = true;
  private OnCheckedChangeListener onCheckedChangeListener;
  private OnCheckedClickListener onCheckedClickListener;

  public CheckableGroup(Context context) {
    this(context, null);
  }

  public CheckableGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public boolean isSingleChoiceMode() {
    return singleChoiceMode;
  }

  public void setSingleChoiceMode(boolean singleChoiceMode) {
    this.singleChoiceMode = singleChoiceMode;
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    onCheckedChangeListener = listener;
  }

  public void setOnCheckedClickListener(OnCheckedClickListener listener) {
    onCheckedClickListener = listener;
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    child.setOnClickListener(this::onChildClicked);
    if (child instanceof Checkable && ((Checkable) child).isChecked()) {
      if (singleChoiceMode) uncheckAll();
      checkedIds.add(child.getId());
    }
  }

  private void onChildClicked(View child) {
    int id = child.getId();
    if (singleChoiceMode) {
      if (isChecked(id)) {
        if (onCheckedClickListener != null) onCheckedClickListener.onCheckedClicked(this, id);
        return;
      }
      int previous = getCheckedId();
      check(id);
      if (onCheckedChangeListener != null) {
        onCheckedChangeListener.onCheckedChanged(this, id, previous);
      }
    } else {
      setChecked(id, !isChecked(id));
      if (onCheckedChangeListener != null) {
        onCheckedChangeListener.onCheckedChanged(this, id, View.NO_ID);
      }
    }
  }

  /** Checks the row {@code id}; in single choice mode, unchecks the others. No listener runs. */
  public void check(int id) {
    if (singleChoiceMode) uncheckAll();
    setChecked(id, true);
  }

  /** Unchecks the row {@code id} (multi choice). No listener runs. */
  public void uncheck(int id) {
    setChecked(id, false);
  }

  public void clearChecked() {
    uncheckAll();
  }

  public boolean isChecked(int id) {
    return checkedIds.contains(id);
  }

  /** The checked row (the first, in multi choice mode), or {@link View#NO_ID}. */
  public int getCheckedId() {
    return checkedIds.isEmpty() ? View.NO_ID : checkedIds.iterator().next();
  }

  public Set<Integer> getCheckedIds() {
    return new LinkedHashSet<>(checkedIds);
  }

  private void uncheckAll() {
    for (Integer id : new LinkedHashSet<>(checkedIds)) {
      setChecked(id, false);
    }
  }

  private void setChecked(int id, boolean checked) {
    if (checked) checkedIds.add(id); else checkedIds.remove(id);
    View child = findViewById(id);
    if (child instanceof Checkable) ((Checkable) child).setChecked(checked);
  }

  /** Plays {@code animation} on the row {@code id} (a rebound saying the choice is refused). */
  public void startAnimationOnCheckable(int id, android.view.animation.Animation animation) {
    View child = findViewById(id);
    if (child != null) child.startAnimation(animation);
  }

  @Override protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  public static class LayoutParams extends LinearLayout.LayoutParams {
    public LayoutParams(int width, int height) {
      super(width, height);
    }
  }
}
