/*
 * Returns the fragment's updateMedia as a no-argument callback bound to this fragment instance.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

fun VerticalPostVideoFragment.updateMediaFunction():() -> Unit = ::updateMedia
