/*
 * Turns a reader issue request into a long HUD toast, taking the glyph and either ready text or
 * resource ids for the title and message from the request's warning parameters.
 */
package com.squareup.cardreader.dipper;

import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.glyph.GlyphTypeface.Glyph;
import com.squareup.register.widgets.HudToaster;

import javax.inject.Inject;

/**
 * Shows a reader issue as a HUD toast with the warning's title and message: this build has no
 * reader warning screen.
 */
public class HudReaderIssueScreenRequestSink implements ReaderIssueScreenRequestSink {
  private final HudToaster hudToaster;

  @Inject public HudReaderIssueScreenRequestSink(HudToaster hudToaster) {
    this.hudToaster = hudToaster;
  }

  @Override public void requestReaderIssueScreen(ReaderIssueScreenRequest request) {
    // The cast holds because ShowWarningScreen is the only subtype of the sealed request class;
    // any other subtype would throw ClassCastException here.
    ReaderWarningParameters warning =
        ((ReaderIssueScreenRequest.ShowWarningScreen) request).getReaderWarningParameters();
    // A warning without a glyph still gets an icon.
    Glyph glyph = warning.glyph != null ? warning.glyph : Glyph.CIRCLE_WARNING;
    // Ready text wins when a title is present; otherwise the title and message come from resource
    // ids.
    if (warning.localizedTitle != null) {
      hudToaster.toastLongHud(glyph, warning.localizedTitle, warning.localizedMessage);
    } else {
      hudToaster.toastLongHud(glyph, warning.titleId, warning.messageId);
    }
  }
}
