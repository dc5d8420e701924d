package com.squareup.ui.help

/**
 * State for the help view.
 *
 * There are three states the view should be able to render: ready, "not allowed to
 * send messages", and unable to load. The disallowed state carries the title,
 * the help tip title, and the help tip subtitle.
 */
sealed class MessagingViewState {
  /**
   * Ready and UnableToLoad carry no data and are singletons. Only Disallowed holds text.
   */
  object Ready : MessagingViewState()
  data class Disallowed(
    val title: String,
    val helpTipTitle: String,
    val helpTipSubtitle: String
  ) : MessagingViewState()
  object UnableToLoad : MessagingViewState()
}
