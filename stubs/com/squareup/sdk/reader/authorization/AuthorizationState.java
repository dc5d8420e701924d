/*
 * Stand-in for the Square Reader SDK public API (com.squareup.sdk.reader.authorization): where the
 * device's sign-in stands, as AuthorizationManager .getAuthorizationState() reports it.
 */
package com.squareup.sdk.reader.authorization;

public final class AuthorizationState {

    private final Location authorizedLocation;
    private final boolean authorizationInProgress;
    private final boolean canDeauthorize;

    public AuthorizationState(Location authorizedLocation, boolean authorizationInProgress, boolean canDeauthorize) {
        this.authorizedLocation = authorizedLocation;
        this.authorizationInProgress = authorizationInProgress;
        this.canDeauthorize = canDeauthorize;
    }

    public static AuthorizationState newInProgressState() {
        return new AuthorizationState(null, true, false);
    }

    public static AuthorizationState newAuthorizedState(Location authorizedLocation, boolean canDeauthorize) {
        return new AuthorizationState(authorizedLocation, false, canDeauthorize);
    }

    public static AuthorizationState newUnauthorizedState() {
        return new AuthorizationState(null, false, false);
    }

    public boolean isAuthorized() {
        return authorizedLocation != null;
    }

    public boolean isAuthorizationInProgress() {
        return authorizationInProgress;
    }

    /** False while signed out, while signing in, and while a checkout is running. */
    public boolean canDeauthorize() {
        return canDeauthorize;
    }

    /** The signed-in location, or null when not authorized. */
    public Location getAuthorizedLocation() {
        return authorizedLocation;
    }
}
