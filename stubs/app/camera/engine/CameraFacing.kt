// Stand-in for the creator's GL camera engine (its camera device/renderer library is not in the
// tree): which lens the engine opens.
package app.camera.engine

import android.hardware.Camera

enum class CameraFacing(val lensFacing: Int) {
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT),
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK)
}
