package com.squareup.ui.buyer.emv;

import android.os.Parcel;
import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyer.error.SwipeDipTapEmvWarningScreen;
import com.squareup.ui.main.InBuyerScope;

/** The scope of a chip card payment's screens, inside the buyer flow. */
public final class EmvScope extends InBuyerScope {
  public EmvScope(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    super.doWriteToParcel(parcel, flags);
    parcel.writeParcelable(buyerPath, flags);
  }

  public static final Creator<EmvScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new EmvScope(parcel.readParcelable(BuyerScope.class.getClassLoader())));

  /** Runs the chip card payment's screens. */
  public interface Runner {
    /** Shows that the payment is being prepared, once a card is dipped. */
    void goToPreparingPaymentScreen();

    /** Makes the chip card processor the listener of the payment's completion again. */
    void restoreEmvProcessorAsPaymentCompletionListener();
  }

  /** The chip card payment's component: builds the component of its swipe/dip/tap warning screen. */
  public interface Component {
    SwipeDipTapEmvWarningScreen.Component emvFallbackWarning(SwipeDipTapEmvWarningScreen.Module module);
  }
}
