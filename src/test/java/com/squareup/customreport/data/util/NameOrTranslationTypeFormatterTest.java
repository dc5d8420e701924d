/*
 * Checks that NameOrTranslationTypeFormatter labels a row that has no name from its translation
 * type, using the app's real string resources.
 */
package com.squareup.customreport.data.util;

import static org.junit.Assert.assertEquals;

import com.squareup.protos.beemo.translation_types.NameOrTranslationType;
import com.squareup.protos.beemo.translation_types.TranslationType;
import com.squareup.util.Res;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a report row with no name is labelled from its translation type. */
@RunWith(RobolectricTestRunner.class)
public class NameOrTranslationTypeFormatterTest {
  /**
   * Robolectric resources back the formatter, so expected labels are the app's actual strings.
   */
  private final NameOrTranslationTypeFormatter formatter = new NameOrTranslationTypeFormatter(
      new Res.RealRes(RuntimeEnvironment.getApplication().getResources()));

  @Test public void rowWithoutNameIsLabelledByItsOwnRole() {
    // Each role type gets its own label, not a shared one.
    assertEquals("Employee role owner role", label(TranslationType.EMPLOYEE_ROLE_OWNER_ROLE));
    assertEquals("Employee role deleted role", label(TranslationType.EMPLOYEE_ROLE_DELETED_ROLE));
  }

  private String label(TranslationType type) {
    // The name is null, so the label can only come from the type.
    return formatter.formatName(new NameOrTranslationType(null, type));
  }
}
