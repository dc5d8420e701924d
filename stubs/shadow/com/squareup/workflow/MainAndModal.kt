// Stand-in for the relocated workflow library's MainAndModal (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

/** The two layers a screen map can use: the main screen, and a modal shown over it. */
enum class MainAndModal {
  MAIN,
  MODAL
}
