package host

import media.SourceType

/**
 * The creator's host activity as its screens call it: the content a screen made, recording and
 * countdown events, the flash and the chosen sound (CreatorActivity answers each; a subclass may
 * react).
 */
interface CreatorHost {
    fun onContentCreated(isSuccess: Boolean, assetPath: String, assetType: SourceType)
    fun onStartContentUpdate()
    fun onVideoPathSelected(path: String)
    fun onCountdownFinished()
    fun onRecordingPaused()
    fun onStartRecording()
    fun onFlashToggled(isFlashOn: Boolean)
    fun onSoundSelected(nameOfSound: String)
}
