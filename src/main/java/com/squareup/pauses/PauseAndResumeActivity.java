package com.squareup.pauses;

import shadow.mortar.bundler.BundleService;

/** The activity whose pauses and resumes {@link PauseAndResumePresenter} reports. */
public interface PauseAndResumeActivity {
  BundleService getBundleService();
}
