package com.squareup.configure.item;

/** Where the configure-item card goes from its buttons; the flow that shows it decides. */
public interface ConfigureItemNavigator {
  /** The screen that takes a price for the selected variation. */
  void goToPriceScreen();

  /** The screen that voids the line, as the employee with {@code authorizedEmployeeToken}. */
  void goToVoidScreen(String authorizedEmployeeToken);

  /** The screen that comps the line, as the employee with {@code authorizedEmployeeToken}. */
  void goToCompScreen(String authorizedEmployeeToken);

  /** Leaves the configure-item flow. */
  void exit();
}
