// Stand-in for the creator's GL camera engine (its camera device/renderer library is not in the
// tree): the events the engine reports to the camera screen.
package app.camera.engine

interface CameraEngineCallback {
    fun onCameraReady()
    fun onPreviewStateChanged(valueAvailable: Boolean)
    fun onCaptureStarted()
    fun onCaptureStopped()
    fun onError(exception: Exception)
}
