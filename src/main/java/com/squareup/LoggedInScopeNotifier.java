package com.squareup;

/** Stands for the logged-in scope's runner where only its presence is wanted. */
public interface LoggedInScopeNotifier {
}
