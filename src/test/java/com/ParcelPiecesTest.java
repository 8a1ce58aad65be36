/*
 * Writes parcels by hand as fields, each made of a header int, an optional size int and data, then
 * reads them back through ScopeCreator and AdOverlayInfoParcelCreator. A header whose high half is
 * 0xFFFF is followed by a size int; otherwise the high half is itself the size. The tests check
 * that the creators read known fields, skip unknown ones by their size, keep defaults for absent
 * fields and reject a parcel whose first header is not the outer one.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.zzbbg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelPiecesTest {
    // A field whose size follows its header: header (0xFFFF << 16) | id, then the size, then the data.
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // Returns where the data starts, so end can find the size slot four bytes before it.
        return parcel.dataPosition();
    }

    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Goes back to the placeholder written by begin, stores the data length there, then
        // returns to the end. Example: data starting at 8 and ending at 16 gets a size of 8.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void scopeRoundTripsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 20293);
        // Field 1 carries size 4 in its high half, so no size int follows and the next int, 3, is
        // its value.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(3);
        // Field 9 carries a long the creator has no use for; its size lets the reader skip it.
        int unknown = begin(parcel, 9);
        parcel.writeLong(7L);
        end(parcel, unknown);
        int uri = begin(parcel, 2);
        parcel.writeString("https://www.googleapis.com/auth/drive.file");
        end(parcel, uri);
        end(parcel, object);
        parcel.setDataPosition(0);

        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals(3, scope.versionCode);
        assertEquals("https://www.googleapis.com/auth/drive.file", scope.scopeUri);
        // The reader must stop exactly at the end of the outer field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        parcel.setDataPosition(0);
        // Overwriting the first header with a plain field header removes the outer field, and the
        // creator then rejects the parcel.
        parcel.writeInt(4 << 16 | 1);
        parcel.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new ScopeCreator().createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void overlayInfoReadsItsFieldsAndKeepsDefaults() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 20293);
        int url = begin(parcel, 13);
        parcel.writeString("https://example.com/ad");
        end(parcel, url);
        // Fields 8 and 11 each hold a 4-byte int and give the size in the header: 1 for
        // customClose and 6 for orientation.
        parcel.writeInt(4 << 16 | 8);
        parcel.writeInt(1);
        parcel.writeInt(4 << 16 | 11);
        parcel.writeInt(6);
        int version = begin(parcel, 14);
        // The version object writes its own parcel form inside field 14.
        new zzbbg("20.1").writeToParcel(parcel, 0);
        end(parcel, version);
        parcel.writeInt(3); // field 3 with size 0: no binder
        end(parcel, object);
        parcel.setDataPosition(0);

        AdOverlayInfoParcel info = (AdOverlayInfoParcel) new AdOverlayInfoParcelCreator().createFromParcel(parcel);
        assertEquals("https://example.com/ad", info.url);
        assertTrue(info.customClose);
        assertEquals(6, info.orientation);
        assertEquals("20.1", info.versionInfo.version);
        // Fields never written keep their defaults: a null listener and an overlay type of 0.
        assertNull(info.adClickListener);
        assertEquals(0, info.overlayType);
        parcel.recycle();
    }
}
