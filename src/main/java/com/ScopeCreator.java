package com;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = CommonUtils.validateObjectHeader(parcel);
    int versionCode = 0;
    String str = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The low 16 bits of each header are the field id: 1 is the version code and 2 is the scope
      // string.
      switch (0xFFFF & readInt) {
        case 1:
          versionCode = CommonUtils.readInt(parcel, readInt);
          break;
        case 2:
          str = CommonUtils.createString(parcel, readInt);
          break;
        default:
          // Unknown ids are skipped; if the fields are absent, the version code stays 0 and the
          // string stays null.
          CommonUtils.skipUnknownField(parcel, readInt);
          break;
      }
    }
    CommonUtils.ensureAtEnd(parcel, end);
    return new Scope(versionCode, str);
  }

  @Override
  public final Object[] newArray(int i) {
    return new Scope[i];
  }
}
