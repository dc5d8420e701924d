/*
 * Retrofit 2 interface that posts a receipt request, either EmailBody or SmsBody, to its own path
 * and wraps the server's SimpleResponse in Response, a StandardResponse whose success test is the
 * body's own isSuccessful.
 */
package com.squareup.server.payment;

import com.squareup.server.SimpleResponse;
import com.squareup.server.StandardResponse;

import shadow.retrofit2.http.Body;
import shadow.retrofit2.http.POST;

/** Sends a payment's digital receipt, by email or text message. */
public interface ReceiptService {
  @POST("/1.0/receipts/email")
  Response email(@Body EmailBody body);

  @POST("/1.0/receipts/sms")
  Response sms(@Body SmsBody body);

  /**
   * The public final fields carry the wire-style names (payment_id), while the constructor takes
   * Java-style parameter names.
   */
  class EmailBody {
    public final String payment_id;
    public final String email;
    public final boolean resend;

    public EmailBody(String paymentId, String email, boolean resend) {
      this.payment_id = paymentId;
      this.email = email;
      this.resend = resend;
    }
  }

  /**
   * Same shape as EmailBody, with phone_number in place of email, so both calls build their body
   * the same way.
   */
  class SmsBody {
    public final String payment_id;
    public final String phone_number;
    public final boolean resend;

    public SmsBody(String paymentId, String phoneNumber, boolean resend) {
      this.payment_id = paymentId;
      this.phone_number = phoneNumber;
      this.resend = resend;
    }
  }

  /** Accepted when the body says success. */
  class Response extends StandardResponse<SimpleResponse> {
    public Response(Factory<SimpleResponse> factory) {
      super(factory);
    }

    /**
     * Overriding here ties success to SimpleResponse.isSuccessful instead of whatever
     * StandardResponse decides by default.
     */
    @Override public boolean isSuccessful(SimpleResponse response) {
      return response.isSuccessful();
    }
  }
}
