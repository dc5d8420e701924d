package com.squareup.queue;

import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.receiving.StandardReceiver;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;
import com.squareup.server.account.AccountService;
import java.io.File;
import javax.inject.Inject;
import shadow.okhttp3.MediaType;
import shadow.okhttp3.MultipartBody;
import shadow.okhttp3.RequestBody;

/**
 * Uploads the merchant's new profile image. The image is written to a file before the task is
 * queued, so only the file's path and type are kept while it waits; it is sent as the merchant
 * profile's image, leaving every other profile field as it is, and the file is deleted once the
 * server took it.
 */
public class UpdateProfileImage implements RetrofitTask, QueueModule.LoggedInQueueModuleTask {
  private final String imagePath;
  private final String mimeType;

  @Inject transient AccountService accountService;

  public UpdateProfileImage(File imageFile, String mimeType) {
    this.imagePath = imageFile.getAbsolutePath();
    this.mimeType = mimeType;
  }

  @Override public void execute(SquareCallback<SimpleResponse> callback) {
    File imageFile = new File(imagePath);
    MultipartBody.Part image = MultipartBody.Part.createFormData("profile_image",
        imageFile.getName(), RequestBody.create(MediaType.get(mimeType), imageFile));
    accountService.updateMerchantProfile(null, null, null, image, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null)
        .successOrFailure()
        .subscribe(result -> {
          if (result instanceof StandardReceiver.SuccessOrFailure.HandleSuccess) {
            imageFile.delete();
          }
          callback.accept(result);
        });
  }

  @Override public void inject(QueueModule.Component component) {
    component.inject(this);
  }

  @Override public String toString() {
    return "UpdateProfileImage{imagePath='" + imagePath + "', mimeType='" + mimeType + "'}";
  }
}
