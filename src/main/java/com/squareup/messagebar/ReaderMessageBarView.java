/*
 * A plain frame that, outside the layout editor, gets its ReaderMessageBar injected by the
 * Component found from its context.
 */
package com.squareup.messagebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.squareup.dagger.Components;
import com.squareup.messagebar.api.ReaderMessageBar;
import javax.inject.Inject;

/** Shows the {@link ReaderMessageBar}; injected by the activity component it is inflated in. */
public class ReaderMessageBarView extends FrameLayout {
  public interface Component {
    void inject(ReaderMessageBarView view);
  }

  @Inject ReaderMessageBar readerMessageBar;

  public ReaderMessageBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The layout editor has no component to look up, so injection is skipped there.
    if (!isInEditMode()) {
      Components.component(context, Component.class).inject(this);
    }
  }
}
