/*
 * A dialog screen that carries one error type. The type survives in a parcel as its ordinal and is
 * restored through CREATOR. Factory finds the screen from its context and builds an alert whose
 * title follows noViewer and whose message is the type's text.
 */
package com.squareup.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import com.squareup.container.layer.DialogScreen;
import com.squareup.ui.main.InMainActivityScope;
import io.reactivex.Single;
import shadow.com.squareup.workflow.DialogFactory;

/** Says that a file (an attachment) could not be opened: no app views it, or it failed to load. */
@DialogScreen(FileViewerErrorDialog.Factory.class)
public final class FileViewerErrorDialog extends InMainActivityScope {
  public enum FileErrorType {
    NO_PDF_VIEWER("No app can open PDF files.", true),
    NO_IMAGE_VIEWER("No app can open images.", true),
    DEFAULT_NO_VIEWER("No app can open this file.", true),
    LOAD_PDF_ERROR("The PDF file could not be loaded.", false),
    LOAD_IMAGE_ERROR("The image could not be loaded.", false),
    LOAD_DEFAULT_ERROR("The file could not be loaded.", false);

    public final String message;
    /** True when the fix is to install a viewer; false when loading again may work. */
    public final boolean noViewer;

    FileErrorType(String message, boolean noViewer) {
      this.message = message;
      this.noViewer = noViewer;
    }
  }

  public final FileErrorType errorType;

  public FileViewerErrorDialog(FileErrorType errorType) {
    this.errorType = errorType;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    // Only the ordinal is written, so reordering or inserting constants changes which type a saved
    // parcel restores.
    parcel.writeInt(errorType.ordinal());
  }

  public static final Creator<FileViewerErrorDialog> CREATOR = PathCreator.fromParcel(
      parcel -> new FileViewerErrorDialog(FileErrorType.values()[parcel.readInt()]));

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The screen is taken from the context the factory is given, which supplies the error type.
      FileViewerErrorDialog screen = get(context);
      // For example, NO_IMAGE_VIEWER gets the title "Cannot open file" and LOAD_PDF_ERROR gets
      // "Could not load file". The OK button has no listener, so it just closes the dialog.
      return Single.just(new AlertDialog.Builder(context)
          .setTitle(screen.errorType.noViewer ? "Cannot open file" : "Could not load file")
          .setMessage(screen.errorType.message)
          .setPositiveButton(android.R.string.ok, null)
          .create());
    }
  }
}
