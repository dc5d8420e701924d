package com.squareup.activity.refund;

import com.squareup.protos.client.bills.IssueRefundsResponse;
import java.util.List;
import rx.Observable;
import shadow.retrofit.http.Body;
import shadow.retrofit.http.POST;

/**
 * The server's refund call over Retrofit 1: one Observable that emits the response, with the
 * refund bill, or the error, once.
 */
public interface IssueRefundsService {
  @POST("/1.0/bills/issue-refunds")
  Observable<IssueRefundsResponse> issueRefunds(@Body Request request);

  /** Refunds a sale: what goes back to each of its tenders, why, and who allowed it. */
  class Request {
    /** Makes a retry of the same refund a no-op on the server. */
    public final String idempotence_token;
    public final String source_bill_server_token;
    public final List<TenderRefund> tender_refunds;
    public final String reason;
    /** Ids of the itemizations returned; empty for a refund of an amount only. */
    public final List<String> returned_itemization_ids;
    public final boolean restock;
    /** The employee who allowed the refund, or null. */
    public final String creator_employee_token;

    public Request(String idempotenceToken, String sourceBillServerToken,
        List<TenderRefund> tenderRefunds, String reason, List<String> returnedItemizationIds,
        boolean restock, String creatorEmployeeToken) {
      this.idempotence_token = idempotenceToken;
      this.source_bill_server_token = sourceBillServerToken;
      this.tender_refunds = tenderRefunds;
      this.reason = reason;
      this.returned_itemization_ids = returnedItemizationIds;
      this.restock = restock;
      this.creator_employee_token = creatorEmployeeToken;
    }
  }

  /** What goes back to one tender; card data only when the card was presented for the refund. */
  class TenderRefund {
    public final String source_tender_server_token;
    public final long amount;
    public final String currency_code;
    public final String reader_type;
    /** The card's authorization data, base64; null when none was read. */
    public final String card_authorization_data;

    public TenderRefund(String sourceTenderServerToken, long amount, String currencyCode,
        String readerType, String cardAuthorizationData) {
      this.source_tender_server_token = sourceTenderServerToken;
      this.amount = amount;
      this.currency_code = currencyCode;
      this.reader_type = readerType;
      this.card_authorization_data = cardAuthorizationData;
    }
  }
}
