package shadow.com.squareup.workflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.spot.Spot
import com.squareup.container.spot.Spots
import shadow.com.squareup.workflow.ScreenViewFactory.Orientation.UNLOCKED
import shadow.com.squareup.workflow.ScreenViewFactory.ViewType.DIALOG
import shadow.com.squareup.workflow.ScreenViewFactory.ViewType.LAYOUT
import shadow.com.squareup.workflow.SoftInputMode.RESIZE
import shadow.com.squareup.workflow.SoftInputMode.UNSPECIFIED

/**
 * Additional metadata associated with a screen. See [ScreenViewFactory] for more information on
 * enum values of these fields.
 */
class ScreenHint private constructor(
  /**
   * Whether this Screen is a view or a dialog.
   */
  val viewType: ScreenViewFactory.ViewType,

  /**
   * The desired orientation when rendered on a phone screen.
   */
  val phoneOrientation: ScreenViewFactory.Orientation,

  /**
   * The desired orientation when rendered on a tablet screen.
   */
  val tabletOrientation: ScreenViewFactory.Orientation,

  /**
   * Whether this screen is meant to be shown in the master pane.
   */
  val isMaster: Boolean,

  /**
   * Class for the top level section this screen belongs to.
   */
  val section: Class<*>?,

  /**
   * The soft input mode that should be used if this screen is shown on a phone screen.
   */
  val phoneSoftInputMode: SoftInputMode,

  /**
   * Spot within the screen to which the Screen will be bound when added. See [Spot].
   */
  val spot: Spot?,

  /**
   * When true, hide the status bar when this Screen is at the top of the stack.
   */
  val hideStatusBar: Boolean,

  /**
   * When true, hide the master view when this Screen is added to the stack.
   */
  val hideMaster: Boolean,

  /**
   * An optional name to use when logging analytics events related to this screen.
   */
  val analyticsName: String
): Parcelable {
  /**
   * This public constructor always sets viewType to LAYOUT. forDialog is the only way to get a
   * DIALOG hint.
   */
  constructor(
    phoneOrientation: ScreenViewFactory.Orientation = UNLOCKED,
    tabletOrientation: ScreenViewFactory.Orientation = UNLOCKED,
    isMaster: Boolean = false,
    section: Class<*>? = null,
    phoneSoftInputMode: SoftInputMode = RESIZE,
    spot: Spot? = null,
    hideStatusBar: Boolean = false,
    hideMaster: Boolean = false,
    analyticsName: String = ""
  ) : this(
      LAYOUT,
      phoneOrientation,
      tabletOrientation,
      isMaster,
      section,
      phoneSoftInputMode,
      spot,
      hideStatusBar,
      hideMaster,
      analyticsName)

  /**
   * No-argument form for callers that cannot use default arguments. Every field takes its default.
   */
  constructor() : this(UNLOCKED)

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ScreenHint> {
      override fun newArray(size: Int): Array<ScreenHint?> = arrayOfNulls(size)

      // Fields must be read in exactly the order writeToParcel writes them. Enums come back by
      // ordinal, so reordering their constants changes what already-parceled hints decode to.
      override fun createFromParcel(parcel: Parcel) =
          ScreenHint(ScreenViewFactory.ViewType.values()[parcel.readInt()],
              ScreenViewFactory.Orientation.values()[parcel.readInt()],
              ScreenViewFactory.Orientation.values()[parcel.readInt()],
              1 == parcel.readInt(),
              parcel.readSerializable() as Class<*>?,
              SoftInputMode.values()[parcel.readInt()],
              parcel.readParcelable(ScreenHint::class.java.classLoader),
              1 == parcel.readInt(),
              1 == parcel.readInt(),
              parcel.readString()!!)
    }

    // Dialog hints use UNSPECIFIED soft input and Spots.HERE, unlike the RESIZE and null defaults
    // for layouts.
    @JvmStatic
    fun forDialog(): ScreenHint = ScreenHint(DIALOG, UNLOCKED, UNLOCKED,
        false, null, UNSPECIFIED, Spots.HERE, false, false, "")
  }

  /**
   * No file descriptors are written, so this reports no special contents.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Booleans are written as 1 or 0 and read back as "1 == value". The order here must match
   * createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(viewType.ordinal)
    parcel.writeInt(phoneOrientation.ordinal)
    parcel.writeInt(tabletOrientation.ordinal)
    parcel.writeInt(if (isMaster) 1 else 0)
    parcel.writeSerializable(section)
    parcel.writeInt(phoneSoftInputMode.ordinal)
    parcel.writeParcelable(spot, flags)
    parcel.writeInt(if (hideStatusBar) 1 else 0)
    parcel.writeInt(if (hideMaster) 1 else 0)
    parcel.writeString(analyticsName)
  }
}
