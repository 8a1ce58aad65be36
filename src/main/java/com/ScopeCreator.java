/*
 * Parcelable creator that rebuilds a Scope from a header-delimited parcel. Field 1 is the version
 * code, field 2 the scope string, and any other field is skipped.
 */
package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = CommonUtils.validateObjectHeader(parcel);
    // Absent fields leave these defaults, 0 and null, in the new Scope.
    int versionCode = 0;
    String scopeUri = null;
    while (parcel.dataPosition() < end) {
      int fieldHeader = parcel.readInt();
      // The low 16 bits select the field: a header of 0x00080002 gives id 2.
      switch (0xFFFF & fieldHeader) {
        case 1:
          versionCode = CommonUtils.readInt(parcel, fieldHeader);
          break;
        case 2:
          scopeUri = CommonUtils.createString(parcel, fieldHeader);
          break;
        default:
          CommonUtils.skipUnknownField(parcel, fieldHeader);
          break;
      }
    }
    CommonUtils.ensureAtEnd(parcel, end);
    return new Scope(versionCode, scopeUri);
  }

  @Override
  public final Object[] newArray(int i) {
    // Makes a typed Scope array of the given length with all entries null.
    return new Scope[i];
  }
}
