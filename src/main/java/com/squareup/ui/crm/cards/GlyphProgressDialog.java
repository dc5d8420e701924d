package com.squareup.ui.crm.cards;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.squareup.dialog.GlassDialog;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.sdk.reader.api.R;

/**
 * A floating dialog that shows a spinner and a line of text while a request runs, then a glyph
 * (check or warning) with the outcome. Its presenter drives it through the view it holds.
 */
abstract class GlyphProgressDialog extends GlassDialog {
  private final LinearLayout view;
  private final ProgressBar progress;
  private final SquareGlyphView glyph;
  private final TextView text;

  GlyphProgressDialog(Context context) {
    super(context, R.style.Theme_Noho_Dialog_NoBackground);
    view = new LinearLayout(context);
    view.setOrientation(LinearLayout.VERTICAL);
    view.setGravity(Gravity.CENTER_HORIZONTAL);
    progress = new ProgressBar(context);
    view.addView(progress);
    glyph = new SquareGlyphView(context);
    glyph.setVisibility(View.GONE);
    view.addView(glyph);
    text = new TextView(context);
    view.addView(text);
    setContentView(view);
    setCancelable(false);
  }

  public View getView() {
    return view;
  }

  void showText(String message) {
    text.setText(message);
  }

  void hideProgress() {
    progress.setVisibility(View.GONE);
  }

  void showGlyph(GlyphTypeface.Glyph outcome) {
    glyph.setGlyph(outcome);
    glyph.setVisibility(View.VISIBLE);
  }
}
