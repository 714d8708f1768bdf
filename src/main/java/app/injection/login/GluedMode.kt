/*
 * A one-value enum that can travel through a Parcel by writing its ordinal as an int and reading
 * it back through the CREATOR companion.
 */
package app.injection.login

import android.os.Parcel
import android.os.Parcelable

enum class GluedMode : Parcelable {
    GLUED_IN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.ordinal)
    }

    companion object CREATOR : Parcelable.Creator<GluedMode> {
        override fun createFromParcel(parcel: Parcel): GluedMode {
            // An int that matches no ordinal, such as 1 here, throws
            // ArrayIndexOutOfBoundsException.
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<GluedMode?> {
            return arrayOfNulls(size)
        }
    }
}
