/*
 * An immutable value holding a picker's birthday fields, compared field by field and parceled as
 * five ints. writeToParcel and CREATOR must keep the same order: year, month, day, then the two
 * flags as 1 or 0.
 */
package com.squareup.ui.crm.cards.birthday;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A birthday as the picker holds it: month 0-11, the year meaningful only when yearIsKnown, the
 * whole date only when dateIsKnown.
 */
public final class BirthdayInfo implements Parcelable {
  public final int year;
  public final int month;
  public final int day;
  public final boolean dateIsKnown;
  public final boolean yearIsKnown;

  public BirthdayInfo(int year, int month, int day, boolean dateIsKnown, boolean yearIsKnown) {
    this.year = year;
    this.month = month;
    this.day = day;
    this.dateIsKnown = dateIsKnown;
    this.yearIsKnown = yearIsKnown;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BirthdayInfo)) return false;
    BirthdayInfo that = (BirthdayInfo) o;
    // All five fields count, so two values that differ only in year are unequal even when
    // yearIsKnown is false.
    return year == that.year
        && month == that.month
        && day == that.day
        && dateIsKnown == that.dateIsKnown
        && yearIsKnown == that.yearIsKnown;
  }

  @Override public int hashCode() {
    // Folds the same fields as equals with the multiplier 31, so equal values hash alike. For
    // example, all zeros with both flags false gives 0.
    int result = year;
    result = 31 * result + month;
    result = 31 * result + day;
    result = 31 * result + (dateIsKnown ? 1 : 0);
    result = 31 * result + (yearIsKnown ? 1 : 0);
    return result;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(year);
    dest.writeInt(month);
    dest.writeInt(day);
    // Booleans are written as 1 or 0; CREATOR turns any nonzero int back into true.
    dest.writeInt(dateIsKnown ? 1 : 0);
    dest.writeInt(yearIsKnown ? 1 : 0);
  }

  public static final Creator<BirthdayInfo> CREATOR = new Creator<BirthdayInfo>() {
    @Override public BirthdayInfo createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so the five reads happen in exactly the order
      // writeToParcel wrote them.
      return new BirthdayInfo(source.readInt(), source.readInt(), source.readInt(),
          source.readInt() != 0, source.readInt() != 0);
    }

    @Override public BirthdayInfo[] newArray(int size) {
      return new BirthdayInfo[size];
    }
  };
}
