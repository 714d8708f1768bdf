// Stand-in for the creator's GL camera engine (its camera device/renderer library is not in the
// tree): collects the settings the camera screen gives and opens the engine on build().
package app.camera.engine

import android.app.Activity
import android.opengl.GLSurfaceView

class CameraEngineBuilder(private val activity: Activity, private val surfaceView: GLSurfaceView?) {
    private var callback: CameraEngineCallback? = null
    private var screenWidth = 0
    private var screenHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    private var facing = CameraFacing.FRONT

    fun setCallback(callback: CameraEngineCallback): CameraEngineBuilder = apply { this.callback = callback }

    fun setScreenSize(width: Int, height: Int): CameraEngineBuilder = apply {
        screenWidth = width
        screenHeight = height
    }

    fun setVideoSize(width: Int, height: Int): CameraEngineBuilder = apply {
        videoWidth = width
        videoHeight = height
    }

    fun setFacing(facing: CameraFacing): CameraEngineBuilder = apply { this.facing = facing }

    fun build(): CameraEngine =
        CameraEngine(activity, surfaceView, callback, facing, screenWidth, screenHeight, videoWidth, videoHeight).also { it.open() }
}
