/*
 * Rebuilds a zzn object from a Parcel written in the SafeParcel layout. It reads the object header
 * to learn where the object ends, then reads tagged fields until that position, dispatching on
 * each field id. Finally it checks that reading stopped at the end and passes the five collected
 * values to the zzn constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.zzn;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel1) {
        // Returns the parcel position where this object's data ends; the loop below reads fields
        // only up to it.
        final int end = SafeParcelReader.validateObjectHeader(parcel1);
        String stringField1 = null;
        IBinder binderField4 = null;
        boolean boolField2 = false;
        boolean boolField3 = false;
        boolean boolField5 = false;
        // Fields may come in any order; each header encodes the field id and size, and unknown ids
        // are skipped, so newer writers with extra fields still parse.
        while (parcel1.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel1);
            final int fieldId = SafeParcelReader.getFieldId(header);
            // Id mapping: 1 is a String, 2, 3 and 5 are booleans, 4 is an IBinder; an id that
            // never appears keeps its default of null or false.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel1, header);
                            }
                            else {
                                boolField5 = SafeParcelReader.readBoolean(parcel1, header);
                            }
                        }
                        else {
                            binderField4 = SafeParcelReader.readIBinder(parcel1, header);
                        }
                    }
                    else {
                        boolField3 = SafeParcelReader.readBoolean(parcel1, header);
                    }
                }
                else {
                    boolField2 = SafeParcelReader.readBoolean(parcel1, header);
                }
            }
            else {
                stringField1 = SafeParcelReader.createString(parcel1, header);
            }
        }
        // Checks that reading finished exactly at end, so a field that overran the object is
        // detected rather than silently accepted.
        SafeParcelReader.ensureAtEnd(parcel1, end);
        return new zzn(stringField1, boolField2, boolField3, binderField4, boolField5);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Creates a typed zzn array of length n, as Parcelable.Creator requires.
        return new zzn[n];
    }
}
