/*
 * Turns AppBarLayout offset callbacks into a three-state model plus a scroll fraction for
 * subclasses. On each offset, the bar counts as EXPANDED at offset 0, COLLAPSED once the absolute
 * offset reaches the total scroll range, and IDLE otherwise. onStateChanged fires only when that
 * state differs from the previous one. onStateOffset then fires only when the fraction changes.
 */
package app.base2

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

	enum class State { EXPANDED, COLLAPSED, IDLE }

	private var lastOffset = 0f
	/**
	 * Starts as IDLE, so a first offset that lands mid-scroll raises no state change.
	 */
	private var currentState = State.IDLE

	override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
		currentState = when {
			offset == 0 -> State.EXPANDED.also {
				if (currentState != it) onStateChanged(appBarLayout, it)
			}

			abs(offset) >= appBarLayout.getTotalScrollRange() -> State.COLLAPSED.also {
				if (currentState != it) onStateChanged(appBarLayout, it)
			}

			else -> State.IDLE.also {
				if (currentState != it) onStateChanged(appBarLayout, it)
			}
		}
		// Check for actual offset change to avoid redundant callbacks
		val percentOffset = if (appBarLayout.getTotalScrollRange() == 0) 0f else abs(offset.toFloat() / appBarLayout.getTotalScrollRange())
		if (percentOffset != lastOffset) {
			lastOffset = percentOffset
			onStateOffset(currentState, percentOffset)
		}
	}

	abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)
	abstract fun onStateOffset(state: State, offset: Float)

}
