package com.squareup.ui.library;

import com.squareup.queue.QueueModule;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.StandardReceiver;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.catalog.ItemImageService;
import java.io.File;
import javax.inject.Inject;
import shadow.okhttp3.MediaType;
import shadow.okhttp3.MultipartBody;
import shadow.okhttp3.RequestBody;

/**
 * Uploads the photo picked for a library item. The bitmap is written to a file before the task is
 * queued, so only the item's id and the file's path are kept while it waits; the file is read
 * when the queue runs the task, and deleted once the server took it.
 */
public class UploadItemBitmapTask implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private static final MediaType JPEG = MediaType.get("image/jpeg");

  private final String itemId;
  private final String bitmapPath;

  @Inject transient ItemImageService itemImageService;

  public UploadItemBitmapTask(String itemId, File bitmapFile) {
    this.itemId = itemId;
    this.bitmapPath = bitmapFile.getAbsolutePath();
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    File bitmapFile = new File(bitmapPath);
    MultipartBody.Part image = MultipartBody.Part.createFormData("image", bitmapFile.getName(),
        RequestBody.create(JPEG, bitmapFile));
    itemImageService.upload(itemId, image)
        .successOrFailure()
        .subscribe(result -> {
          if (result instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
            bitmapFile.delete();
          }
          callback.accept(result);
        });
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return getClass().getSimpleName() + "{itemId='" + itemId + "', bitmapPath='" + bitmapPath + "'}";
  }
}
