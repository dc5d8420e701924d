package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.CardScreen;
import com.squareup.protos.client.invoice.InvoiceDisplayDetails;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Optional;
import rx.Observable;

/**
 * Card screen of a customer flow listing the customer's invoices, one of which can be opened.
 */
@CardScreen
public class CustomerInvoiceScreen extends InCrmScope {
  public CustomerInvoiceScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /** Written in the order CREATOR reads: the customer flow's key. */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeParcelable(crmPath, flags);
  }

  public static final Parcelable.Creator<CustomerInvoiceScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new CustomerInvoiceScreen(
          in.readParcelable(RegisterTreeKey.class.getClassLoader())));

  public interface Runner {
    void closeCustomerInvoiceScreen();

    void setCurrentInvoiceId(String invoiceId);

    Observable<Optional<InvoiceDisplayDetails>> getCurrentInvoiceDisplayDetails();

    /** Drops the opened invoice, so no invoice is shown. */
    void clearCurrentInvoice();
  }
}
