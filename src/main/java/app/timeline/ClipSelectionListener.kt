/*
 * Receives the selected timeline clip, or null when none is given.
 */
package app.timeline

import editor.TimelineClip

interface ClipSelectionListener{
    fun selectClip(clip: TimelineClip?)
}
