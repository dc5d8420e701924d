/*
 * Shows a custom toast centered on screen, built from the hud layout with either a glyph or a
 * vector drawable, a title and an optional message. The public toast methods all lead into two
 * private toastHud overloads, one per image kind; each inflates the view, fills in the image, sets
 * the text through setHudText and hands the view to doToast. doToast cancels the toast this
 * instance showed last, tracked by a weak reference, before showing the new one, and returns false
 * when the factory gives no toast. spanContent is a separate static helper that formats a title
 * and message into one string with a medium-weight span applied to the title.
 */
package com.squareup.register.widgets;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.ToastFactory;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import static android.view.View.inflate;
import static android.widget.Toast.LENGTH_LONG;
import static android.widget.Toast.LENGTH_SHORT;
import static com.squareup.marketfont.MarketFont.Weight.MEDIUM;
import static com.squareup.marketfont.MarketSpanKt.marketSpanFor;
import static com.squareup.phrase.Phrase.from;
import static com.squareup.text.Spannables.spanFirst;
import static com.squareup.util.Views.findById;

/**
 * Display a toast styled like a HUD and centered on the screen.
 */
public class HudToaster {

  /**
   * Zero is treated as no string resource: setHudText hides the message when messageId is 0 and no
   * message text is given.
   */
  public static final int NO_STRING_ID = 0;

  /**
   * Ready-made bundle for the logged-out toast: a logout glyph, a title and no message.
   */
  public static final ToastBundle EMPLOYEE_LOG_OUT = new ToastBundle() {
    @Override public Glyph glyph() {
      return Glyph.HUD_LOGOUT;
    }

    @Override public int titleId() {
      return R.string.employee_management_logged_out;
    }

    @Override public int messageId() {
      return NO_STRING_ID;
    }
  };

  public interface ToastBundle {
    Glyph glyph();

    int titleId();

    int messageId();
  }

  private final Application application;
  private final ToastFactory toastFactory;

  /**
   * Only a weak reference is kept so this long-lived object does not hold the toast alive; cancel
   * clears it.
   */
  private WeakReference<Toast> toastRef;

  @Inject HudToaster(Application application, ToastFactory toastFactory) {
    this.application = application;
    this.toastFactory = toastFactory;
  }

  public boolean toastShortHud(ToastBundle bundle) {
    return toastShortHud(bundle.glyph(), bundle.titleId(), bundle.messageId());
  }

  @Deprecated
  public boolean toastShortHud(Glyph glyph, int titleId, int messageId) {
    return toastHud(glyph, titleId, messageId, null, null, LENGTH_SHORT);
  }

  public boolean toastShortHud(@DrawableRes int vectorId, int titleId, int messageId) {
    return toastHud(vectorId, titleId, messageId, null, null, LENGTH_SHORT);
  }

  /**
   * With explicit text, both ids are NO_STRING_ID and never resolved, because setHudText prefers
   * non-null text.
   */
  public boolean toastShortHud(@DrawableRes int vectorId, CharSequence title, CharSequence message) {
    return toastHud(vectorId, NO_STRING_ID, NO_STRING_ID, title, message, LENGTH_SHORT);
  }

  public boolean toastShortHud(Glyph glyph, CharSequence title, CharSequence message) {
    return toastHud(glyph, NO_STRING_ID, NO_STRING_ID, title, message, LENGTH_SHORT);
  }

  public boolean toastLongHud(Glyph glyph, int titleId, int messageId) {
    return toastHud(glyph, titleId, messageId, null, null, LENGTH_LONG);
  }

  public boolean toastLongHud(Glyph glyph, CharSequence title, CharSequence message) {
    return toastHud(glyph, NO_STRING_ID, NO_STRING_ID, title, message, LENGTH_LONG);
  }

  /**
   * Callers can pass their own view here; the earlier toast is always cancelled first, even if no
   * new toast can be made.
   */
  public boolean doToast(View view, int duration) {
    // Cancel the previous toast if it's still showing.
    cancel();

    Toast toast = toastFactory.makeToast();
    if (toast == null) {
      return false;
    }
    toast.setView(view);
    toast.setDuration(duration);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();

    toastRef = new WeakReference<>(toast);
    return true;
  }

  private boolean toastHud(Glyph glyph, int titleId, int messageId, CharSequence titleText,
      CharSequence messageText, int duration) {
    View view = inflate(application, R.layout.hud, null);
    SquareGlyphView glyphView = findById(view, R.id.hud_glyph);
    glyphView.setVisibility(View.VISIBLE);
    glyphView.setGlyph(glyph);

    setHudText(view, titleId, messageId, titleText, messageText);

    return doToast(view, duration);
  }

  private boolean toastHud(@DrawableRes int vectorId, int titleId, int messageId,
      CharSequence titleText, CharSequence messageText, int duration) {
    View view = inflate(application, R.layout.hud, null);
    // A new theme with the Cardreader_Light style applied so theme attributes inside the vector
    // drawable resolve against that style.
    Resources.Theme theme = application.getResources().newTheme();
    theme.applyStyle(R.style.Cardreader_Light, true);
    VectorDrawableCompat vector =
        VectorDrawableCompat.create(application.getResources(), vectorId, theme);
    ImageView vectorView = findById(view, R.id.hud_vector);
    vectorView.setVisibility(View.VISIBLE);
    vectorView.setImageDrawable(vector);

    setHudText(view, titleId, messageId, titleText, messageText);

    return doToast(view, duration);
  }

  private void setHudText(View view, int titleId, int messageId, CharSequence titleText,
      CharSequence messageText) {
    Context context = view.getContext();
    TextView textView = findById(view, R.id.hud_text);
    // Explicit title text wins over titleId; titleId is only looked up when titleText is null.
    textView.setText((titleText == null) ? context.getString(titleId) : titleText);

    TextView messageTextView = findById(view, R.id.hud_message_text);
    // The message is hidden only when both the id and the text are missing. Example: messageId 0
    // with message text "Done" still shows "Done".
    if (messageId == 0 && messageText == null) {
      messageTextView.setVisibility(View.GONE);
    } else {
      messageTextView.setText((messageText == null) ? context.getString(messageId) : messageText);
    }
  }

  public void cancel() {
    if (toastRef != null) {
      Toast toast = toastRef.get();
      if (toast != null) {
        toast.cancel();
      }
      toastRef.clear();
      toastRef = null;
    }
  }

  public static void spanContent(TextView view, CharSequence title, CharSequence message) {
    view.setText(spanText(view.getContext(), title, message));
  }

  /**
   * With no message the result is the title alone; otherwise the hud string resource is formatted
   * with title and message placeholders. spanFirst is given the title so the medium-weight span is
   * applied to the title within the result.
   */
  private static SpannableString spanText(Context context, CharSequence title,
      CharSequence message) {
    CharSequence withMessage = message == null
        ? title
        : from(context.getResources(), R.string.hud)
                .put("title", title)
                .put("message", message)
                .format();
    SpannableString result = new SpannableString(withMessage);

    spanFirst(result, title,
        marketSpanFor(context, MEDIUM));
    return result;
  }
}
