package com.squareup.queue;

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
 * Uploads the photo taken for an itemization (a line of a sale) as the image of the item it was
 * rung up from. The photo is written to a JPEG file before the task is queued, so only the item's
 * id and the file's path are kept while it waits; the file is deleted once the server took it.
 */
public class UploadItemizationPhoto implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private static final MediaType JPEG = MediaType.get("image/jpeg");

  private final String itemId;
  private final String photoPath;

  @Inject transient ItemImageService itemImageService;

  public UploadItemizationPhoto(String itemId, File photoFile) {
    this.itemId = itemId;
    this.photoPath = photoFile.getAbsolutePath();
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    File photoFile = new File(photoPath);
    MultipartBody.Part image = MultipartBody.Part.createFormData("image", photoFile.getName(),
        RequestBody.create(JPEG, photoFile));
    itemImageService.upload(itemId, image)
        .successOrFailure()
        .subscribe(result -> {
          if (result instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
            photoFile.delete();
          }
          callback.accept(result);
        });
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "UploadItemizationPhoto{itemId='" + itemId + "', photoPath='" + photoPath + "'}";
  }
}
