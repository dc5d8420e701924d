package com.squareup.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import com.squareup.util.Views;

/** A text view for the SDK's multi-line messages: wraps, and keeps its line spacing. */
public class MessageView extends AppCompatTextView {
  public MessageView(Context context) {
    this(context, null);
  }

  public MessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(false);
    setLineSpacing(0f, 1.2f);
  }

  /** Shows the text, or hides the view when the text is empty. */
  public void setTextAndVisibility(CharSequence text) {
    Views.setTextAndVisibility(this, text);
  }
}
