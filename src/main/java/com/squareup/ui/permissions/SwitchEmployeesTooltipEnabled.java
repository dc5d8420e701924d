package com.squareup.ui.permissions;

/**
 * Whether the tooltip that shows how to switch employees is still to be shown: kept as a local
 * setting once the employee has seen (or dismissed) it.
 */
public enum SwitchEmployeesTooltipEnabled {
  ENABLED,
  DISMISSED
}
