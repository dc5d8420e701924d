package com.squareup.visibilitypresenter;

/** An activity whose visibility an {@link ActivityVisibilityPresenter} follows. */
public interface VisibleActivity {
}
