/*
 * Receives edits to a single TimelineClip: value changes such as opacity, volume and speed,
 * attributes, trims, added effects and keyframes, and whole-clip duplicate, rename and remove
 * actions.
 */
package app.timeline

import editor.ClipAttribute
import editor.ClipEffect
import editor.ClipKeyframe
import editor.ClipTrim
import editor.TimelineClip

interface ClipEditListener {
    fun setOpacity(clip: TimelineClip, opacity: Float)
    fun setVolume(clip: TimelineClip, volume: Float)
    fun setSpeed(clip: TimelineClip, speed: Float)
    fun setAttribute(clip: TimelineClip, attr: ClipAttribute)
    fun setTrim(clip: TimelineClip, trim: ClipTrim)
    fun addEffect(clip: TimelineClip, effect: ClipEffect)
    fun addKeyframe(clip: TimelineClip, keyframe: ClipKeyframe)
    fun duplicateClip(clip: TimelineClip)
    fun renameClip(clip: TimelineClip, name: String)
    fun removeClip(clip: TimelineClip)
}
