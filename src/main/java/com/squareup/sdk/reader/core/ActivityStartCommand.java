package com.squareup.sdk.reader.core;

/**
 * What a manager asks ResultFragmentManager to do once an activity can be started for a result:
 * execute starts it, onExecutionCanceled says why it was never started.
 */
public interface ActivityStartCommand {

  void execute(ActivityStarter activityStarter);

  void onExecutionCanceled(ActivityStartCancelReason cancelReason);
}
