/*
 * A buyer-flow error screen key that carries a title, a message and a declined flag. It names its
 * layout and the view's subcomponent, and round-trips the buyer scope and all three values through
 * a parcel.
 */
package com.squareup.ui.buyer.error;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;
import dagger.Subcomponent;

/**
 * Tells the buyer the payment failed: {@link #title} and {@link #message} say why, and
 * {@link #authFailed} whether the card's authorization was declined. Back asks to cancel it.
 */
@WithComponent(PaymentErrorScreen.Component.class)
public final class PaymentErrorScreen extends InBuyerScope implements LayoutScreen {
  public final String title;
  public final String message;
  public final boolean authFailed;

  public PaymentErrorScreen(BuyerScope buyerPath, String title, String message,
      boolean authFailed) {
    super(buyerPath);
    this.title = title;
    this.message = message;
    this.authFailed = authFailed;
  }

  @Override public int screenLayout() {
    return R.layout.payment_error_view;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    // The order is buyer scope, title, message, then the flag. CREATOR reads them back in that
    // same order, so adding or moving a field means changing both places.
    parcel.writeParcelable(buyerPath, flags);
    // A null title or message survives the round trip, since writeString and readString carry
    // null.
    parcel.writeString(title);
    parcel.writeString(message);
    // The flag is stored as an int, 1 for true and 0 for false. Reading treats any nonzero int as
    // true.
    parcel.writeInt(authFailed ? 1 : 0);
  }

  public static final Creator<PaymentErrorScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new PaymentErrorScreen(parcel.readParcelable(BuyerScope.class.getClassLoader()),
          parcel.readString(), parcel.readString(), parcel.readInt() != 0));

  @Subcomponent public interface Component {
    void inject(PaymentErrorView view);
  }
}
