// Stand-in for the relocated workflow library's SoftInputMode (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

/** How the soft keyboard treats a screen: leave it to the window, resize it, or stay hidden. */
enum class SoftInputMode {
  UNSPECIFIED,
  RESIZE,
  HIDDEN
}
