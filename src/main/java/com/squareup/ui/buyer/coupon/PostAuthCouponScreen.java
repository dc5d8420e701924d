/*
 * A buyer-flow screen key that names its layout and, through @WithComponent, the Dagger
 * subcomponent that injects that layout's view. Parceling saves only the buyer scope.
 */
package com.squareup.ui.buyer.coupon;

import android.os.Parcel;
import android.os.Parcelable;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;
import dagger.Subcomponent;

/**
 * Offers the buyer the coupon their payment earned, once it is authorized: they claim it or go
 * on without it.
 */
@WithComponent(PostAuthCouponScreen.Component.class)
public final class PostAuthCouponScreen extends InBuyerScope implements LayoutScreen {

  public PostAuthCouponScreen(BuyerScope buyerPath) {
    super(buyerPath);
  }

  @Override public int screenLayout() {
    // The container inflates this layout for the screen, and Component injects the
    // PostAuthCouponView inside it.
    return R.layout.post_auth_coupon_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Only the buyer scope is saved. CREATOR rebuilds the screen from that value alone, reading it
    // with BuyerScope's class loader.
    dest.writeParcelable(buyerPath, flags);
  }

  public static final Parcelable.Creator<PostAuthCouponScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new PostAuthCouponScreen(
          parcel.readParcelable(BuyerScope.class.getClassLoader())));

  @Subcomponent public interface Component {
    void inject(PostAuthCouponView view);
  }
}
