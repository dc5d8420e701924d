// Stand-in for the relocated workflow library's DialogFactory (workflow 0.18/0.19 API).
package shadow.com.squareup.workflow

import android.app.Dialog
import android.content.Context
import io.reactivex.Single

/** Makes the dialog for a screen. */
interface DialogFactory {
  fun create(context: Context): Single<out Dialog>
}
