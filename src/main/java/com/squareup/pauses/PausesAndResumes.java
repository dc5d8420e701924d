package com.squareup.pauses;

/** Told when the app's activity pauses and resumes. */
public interface PausesAndResumes {
  void onResume();

  void onPause();
}
