package com.squareup.navigation;

import shadow.flow.Traversal;

/** Told of each traversal of the main container before it runs (its redirects come after). */
public interface NavigationListener {
  void onDispatch(Traversal traversal);
}
