package com.squareup.marketfont;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

/** A {@link android.widget.Button} whose text is drawn the way the Market fonts want it. */
public class MarketButton extends AppCompatButton {
  public MarketButton(Context context) {
    this(context, null);
  }

  public MarketButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    MarketUtils.configureOptimalPaintFlags(getPaint());
  }

  public MarketButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    MarketUtils.configureOptimalPaintFlags(getPaint());
  }
}
