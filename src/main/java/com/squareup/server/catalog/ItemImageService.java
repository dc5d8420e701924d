package com.squareup.server.catalog;

import com.squareup.server.SimpleResponse;
import com.squareup.server.StandardResponse;

import shadow.okhttp3.MultipartBody;
import shadow.retrofit2.http.Multipart;
import shadow.retrofit2.http.POST;
import shadow.retrofit2.http.Part;
import shadow.retrofit2.http.Path;

/** The photos of the merchant's library items: one image per item, sent as a multipart upload. */
public interface ItemImageService {
  @Multipart
  @POST("/1.0/items/{item_id}/image")
  Response upload(@Path("item_id") String itemId, @Part MultipartBody.Part image);

  /** Accepted when the body says success. */
  class Response extends StandardResponse<SimpleResponse> {
    public Response(Factory<SimpleResponse> factory) {
      super(factory);
    }

    @Override public boolean isSuccessful(SimpleResponse response) {
      return response.isSuccessful();
    }
  }
}
