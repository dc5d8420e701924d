package com.squareup.buyer.language;

import android.view.View;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import dagger.Subcomponent;
import shadow.com.squareup.coordinators.Coordinator;
import shadow.com.squareup.coordinators.CoordinatorProvider;

/**
 * Lets the buyer pick the language of the buyer-facing screens; up goes back to the screen it
 * was opened from.
 */
@WithComponent(BuyerLanguageScreen.Component.class)
public final class BuyerLanguageScreen extends InMainActivityScope
    implements LayoutScreen, CoordinatorProvider {

  @Override public int screenLayout() {
    return R.layout.buyer_language_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  /** Holds no state: every instance comes back as a fresh one. */
  public static final Creator<BuyerLanguageScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new BuyerLanguageScreen());

  @Subcomponent public interface Component {
    BuyerLanguageCoordinator coordinator();
  }
}
