package app.base

/**
 * The callback variable of the frame container layout (activity_glued_in): its binding takes one and
 * calls nothing on it.
 */
interface FrameCallback
