package com.squareup.ui.main;

import androidx.annotation.Nullable;
import com.squareup.permissions.Permission;
import java.util.Set;
import shadow.flow.History;

/** Builds the history the main container starts from, or resets to. */
public interface HistoryFactory {
  /** The history to show, given the home screens and the history being left. */
  History createHistory(Home home, @Nullable History currentHistory);

  /** Permissions the employee needs before the history is shown; null when none. */
  @Nullable Set<Permission> getPermissions();
}
