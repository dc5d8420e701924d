/*
 * Base for modal warning screens inside the EMV scope, whose subclasses supply only the initial
 * WarningScreenData. ComponentFactory builds a subcomponent from the parent EmvScope component
 * using an inner Module bound to this screen instance, and that module turns the screen's data
 * into an EmvPaymentTakingWarningWorkflow. register lets the workflow register with the Mortar
 * scope, and provideCoordinator later finds a component from the view to build a
 * WarningCoordinator with the workflow and the @Main scheduler. The screen also writes its parent
 * EmvScope into the parcel.
 */
package com.squareup.ui.buyer.error;

import android.os.Parcel;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.HidesMaster;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.dagger.Components;
import com.squareup.permissions.PermissionGatekeeper;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.buyer.emv.EmvPaymentInputHandler;
import com.squareup.ui.buyer.emv.EmvScope;
import com.squareup.ui.buyer.emv.InEmvScope;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.errors.ButtonFlowStarter;
import com.squareup.ui.main.errors.PaymentTakingWarningWorkflow;
import com.squareup.ui.main.errors.WarningCoordinator;
import com.squareup.ui.main.errors.WarningScreenData;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.util.Main;
import com.squareup.util.Res;

import dagger.Provides;
import dagger.Subcomponent;

import rx.Scheduler;

import shadow.com.squareup.coordinators.CoordinatorProvider;
import shadow.mortar.MortarScope;

public abstract class SwipeDipTapEmvWarningScreen extends InEmvScope
    implements CoordinatorProvider, LayoutScreen, ModalBodyScreen, HidesMaster, RegistersInScope,
    PaymentExempt {

  /**
   * Package-private, so subclasses must live in this package; the parent EmvScope becomes the
   * key's parent and is what doWriteToParcel writes.
   */
  SwipeDipTapEmvWarningScreen(EmvScope parentScope) {
    super(parentScope);
  }

  @Override public int screenLayout() {
    return R.layout.warning_view;
  }

  /**
   * Called through Module.provideInitialViewData with the Res from the graph, so subclasses may
   * resolve their text from resources.
   */
  protected abstract WarningScreenData getInitialScreenData(Res res);

  @Override public WarningCoordinator provideCoordinator(View view) {
    Component component = Components.component(view, Component.class);
    return new WarningCoordinator(
        component.workflow(), component.mainScheduler());
  }

  @Override public void register(MortarScope scope) {
    // Looks the subcomponent up from the scope and lets its workflow register itself with that
    // same scope.
    Components.component(scope, Component.class).workflow().register(scope);
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Written after the superclass data, so whatever reads this parcel must restore the parent
    // EmvScope in the same order.
    dest.writeParcelable((EmvScope) getParentKey(), flags);
  }

  @Override public boolean getHideMaster() {
    return true;
  }

  /**
   * A non-static inner module: each instance belongs to one screen, which is how
   * provideInitialViewData reaches that subclass's getInitialScreenData.
   */
  @dagger.Module public class Module {

    @Provides WarningScreenData provideInitialViewData(Res res) {
      return getInitialScreenData(res);
    }

    @Provides PaymentTakingWarningWorkflow providePaymentTakingWorkflow(
        ButtonFlowStarter buttonFlowStarter,
        WarningScreenData warningScreenData, EmvPaymentInputHandler inputHandler,
        EmvScope.Runner emvScopeRunner,
        TenderStarter tenderStarter, PermissionGatekeeper permissionGatekeeper,
        SmartPaymentFlowStarter smartPaymentFlowStarter) {

      // Binds the general PaymentTakingWarningWorkflow type to the EMV implementation, fed the
      // initial WarningScreenData provided by this module.
      return new EmvPaymentTakingWarningWorkflow(buttonFlowStarter,
          warningScreenData, inputHandler, tenderStarter, emvScopeRunner,
          permissionGatekeeper, smartPaymentFlowStarter);
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    PaymentTakingWarningWorkflow workflow();

    @Main Scheduler mainScheduler();
  }

  public static class ComponentFactory implements WithComponent.Factory {
    @Override
    public Object create(MortarScope parentScope, ContainerTreeKey screen) {
      // The cast assumes this factory is used only for keys of this type; any other screen would
      // throw ClassCastException.
      EmvScope.Component parentComponent = Components.component(parentScope, EmvScope.Component.class);
      SwipeDipTapEmvWarningScreen swipeDipTapEmvWarningScreen = (SwipeDipTapEmvWarningScreen) screen;
      // The qualified new binds the module to this exact screen instance, so each screen gets its
      // own subcomponent through emvFallbackWarning.
      return parentComponent.emvFallbackWarning(swipeDipTapEmvWarningScreen.new Module());
    }
  }
}
