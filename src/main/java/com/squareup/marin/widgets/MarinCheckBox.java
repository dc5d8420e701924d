/*
 * Adds nothing to AppCompatCheckBox: both constructors pass the context and the XML attributes
 * straight through, so the box can be created in code or inflated.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

/** The SDK's check box. */
public class MarinCheckBox extends AppCompatCheckBox {
  public MarinCheckBox(Context context) {
    super(context);
  }

  public MarinCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
