package com.squareup.queue;

import com.squareup.ui.library.UploadItemBitmapTask;
import java.io.File;

/**
 * Uploads the photo taken for an itemization (a line of a sale) as the image of the item it was
 * rung up from: the same queued upload as a library item's picked photo, under its own task name.
 */
public class UploadItemizationPhoto extends UploadItemBitmapTask {
  public UploadItemizationPhoto(String itemId, File photoFile) {
    super(itemId, photoFile);
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }
}
