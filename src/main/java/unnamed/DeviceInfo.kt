/*
 * Returns the device manufacturer and model from Build, joined by a single space.
 */
package unnamed

import android.os.Build

class DeviceInfo {

  companion object {
    fun getDeviceName(): String {
      val manufacturer = Build.MANUFACTURER
      val model = Build.MODEL
      return manufacturer + " " + model
    }
  }
}
