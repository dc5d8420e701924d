/*
 * Drives the choice widgets under Robolectric by calling performClick on rows added to a
 * CheckableGroup and recording what the group's listeners report. It then checks that a
 * ConfirmButton acts only on a second tap and that ErrorsBarPresenter caps its messages. Each test
 * builds its own views, so tests share no state beyond the application context.
 */
package com.squareup.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import com.squareup.ui.ConfirmButton;
import com.squareup.ui.ErrorsBarPresenter;
import com.squareup.widgets.list.WrappingNameValueRow;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the SDK's choice widgets that the item configuration and customer screens use. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceRulesTest {
  /**
   * Robolectric's application context, used to build every view in these tests.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Adds a full-width, wrap-content-height row (-1 and -2 are MATCH_PARENT and WRAP_CONTENT) with
   * the given id; the listeners report these ids, so rows in one group need distinct ones.
   */
  private WrappingNameValueRow row(CheckableGroup group, int id) {
    WrappingNameValueRow row = new WrappingNameValueRow(context);
    row.setId(id);
    group.addView(row, new CheckableGroup.LayoutParams(-1, -2));
    return row;
  }

  @Test public void singleChoiceReplacesTheCheckedRowAndReportsBoth() {
    CheckableGroup group = new CheckableGroup(context);
    WrappingNameValueRow small = row(group, 0);
    WrappingNameValueRow large = row(group, 1);
    List<int[]> changes = new ArrayList<>();
    List<Integer> checkedClicks = new ArrayList<>();
    // The change listener gets the newly checked id and the one it replaced.
    group.setOnCheckedChangeListener((g, checked, previous) -> changes.add(new int[] {checked, previous}));
    group.setOnCheckedClickListener((g, checked) -> checkedClicks.add(checked));

    // Three taps: small (checked from nothing), large (replaces small), then large again while
    // already checked.
    small.performClick();
    large.performClick();
    large.performClick();

    assertEquals(2, changes.size());
    assertEquals(0, changes.get(0)[0]);
    // The first change has no earlier checked row, so its previous id is View.NO_ID.
    assertEquals(View.NO_ID, changes.get(0)[1]);
    assertEquals(1, changes.get(1)[0]);
    assertEquals(0, changes.get(1)[1]);
    assertFalse(small.isChecked());
    assertTrue(large.isChecked());
    // Tapping the checked row again is a checked click, not a change.
    assertEquals(1, checkedClicks.size());
  }

  @Test public void multiChoiceTogglesEachRow() {
    CheckableGroup group = new CheckableGroup(context);
    // The group is otherwise in single-choice mode, as in the test above; here each tap flips only
    // the tapped row.
    group.setSingleChoiceMode(false);
    WrappingNameValueRow cheese = row(group, 0);
    WrappingNameValueRow onion = row(group, 1);

    cheese.performClick();
    onion.performClick();
    // Cheese is tapped twice and ends unchecked, so only onion's id remains in getCheckedIds.
    cheese.performClick();

    assertFalse(cheese.isChecked());
    assertTrue(onion.isChecked());
    assertEquals(1, group.getCheckedIds().size());
  }

  @Test public void confirmButtonActsOnTheSecondTapOnly() {
    ConfirmButton remove = new ConfirmButton(context);
    remove.setInitialText("Remove Item");
    remove.setConfirmText("Confirm Remove");
    // A one-element array, because the lambda can only capture an effectively final variable.
    int[] confirmed = {0};
    remove.setOnConfirmListener(() -> confirmed[0]++);

    // The first tap switches the label to the confirm text without calling the listener.
    remove.performClick();
    assertEquals("Confirm Remove", remove.getText().toString());
    assertEquals(0, confirmed[0]);

    // The second tap calls the listener once and puts the initial text back.
    remove.performClick();
    assertEquals(1, confirmed[0]);
    assertEquals("Remove Item", remove.getText().toString());
  }

  @Test public void errorsBarKeepsTheNewestMessagesByTag() {
    ErrorsBarPresenter errors = new ErrorsBarPresenter();
    // With a cap of one, adding "save" pushes out the older "load"; errors are keyed by their tag.
    errors.setMaxMessages(1);
    errors.addError("load", "Could not load the customer.");
    errors.addError("save", "Could not save the note.");
    assertEquals(1, errors.getErrors().size());
    assertTrue(errors.getErrors().containsKey("save"));

    // Removing by tag leaves the map empty.
    errors.removeError("save");
    assertTrue(errors.getErrors().isEmpty());
  }
}
