/*
 * A buyer-scope screen key for the signature pad. It inflates the signature layout and builds its
 * coordinator from a runner held in a Dagger subcomponent scoped to this screen. It also registers
 * that runner with the scope's bundle service, so the runner takes part in saving and restoring
 * state. The portrait flag is read from a feature flag once, when the screen is built, and then
 * travels in the parcel. A restored screen therefore keeps the orientation it was made with, even
 * if the flag has changed since.
 */
package com.squareup.ui.buyer.signature;

import android.os.Parcel;
import android.view.View;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.LocksOrientation;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.main.InBuyerScope;
import com.squareup.container.RegistersInScope;
import dagger.Subcomponent;
import shadow.com.squareup.coordinators.CoordinatorProvider;
import shadow.com.squareup.workflow.ScreenViewFactory.Orientation;
import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

/**
 * The buyer signs for the card payment (and, when asked with the signature, picks a tip). Its
 * {@link SignScreenRunner} lives in this screen's scope; the pad wants the phone held the way
 * {@link #portrait} says (the PORTRAIT_SIGNATURE feature), tablets turn freely.
 */
@WithComponent(SignScreen.Component.class)
public final class SignScreen extends InBuyerScope
    implements LayoutScreen, CoordinatorProvider, LocksOrientation, RegistersInScope {
  /**
   * Set once when the screen is built, and written to and read back from the parcel as 1 or 0.
   */
  public final boolean portrait;

  private SignScreen(BuyerScope buyerPath, boolean portrait) {
    super(buyerPath);
    this.portrait = portrait;
  }

  /**
   * Outside of parceling, screens are built here. The feature flag is read only at this point, so
   * a screen's phone orientation is fixed for its whole life.
   */
  public static SignScreen getSignScreen(BuyerScope buyerPath, Features features) {
    return new SignScreen(buyerPath, features.isEnabled(Features.Feature.PORTRAIT_SIGNATURE));
  }

  @Override public int screenLayout() {
    return R.layout.sign_view;
  }

  @Override public SignCoordinator provideCoordinator(View view) {
    // The runner comes from the component attached to the view's scope. Because the component is
    // SingleIn this screen, it hands out one runner for the coordinator and for the bundle
    // registration alike.
    SignScreenRunner runner = Components.component(view, Component.class).runner();
    return new SignCoordinator(runner.screenData(), runner);
  }

  @Override public void register(MortarScope scope) {
    BundleService.getBundleService(scope)
        .register(Components.component(scope, Component.class).runner());
  }

  @Override public Orientation getOrientationForPhone() {
    return portrait ? Orientation.SENSOR_PORTRAIT : Orientation.SENSOR_LANDSCAPE;
  }

  @Override public Orientation getOrientationForTablet() {
    return Orientation.UNLOCKED;
  }

  /**
   * Writes the parent state, then the buyer scope, then the flag, the order CREATOR reads them
   * back in.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(buyerPath, flags);
    dest.writeInt(portrait ? 1 : 0);
  }

  /**
   * Reads in the write order: the buyer scope first, and any nonzero int means portrait.
   */
  public static final Creator<SignScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> new SignScreen(parcel.readParcelable(BuyerScope.class.getClassLoader()),
          parcel.readInt() != 0));

  @SingleIn(SignScreen.class) @Subcomponent public interface Component {
    SignScreenRunner runner();
  }
}
