/*
 * Forwards every click on the view it is attached to into ExtendedChipGroup.onChipClicked,
 * together with the chip group, the two c0_2 values, the a0_2 value and the input type it was
 * built with.
 */
package app.media2

import android.view.View
import com.miriria.creator.utils.ExtendedChipGroup
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.c0_2

class ChipGroupClickListener(
    private val chipGroup: ExtendedChipGroup,
    private val lastCheckId: c0_2,
    private val lastCheckState: c0_2,
    private val alternateMode: a0_2,
    private val inputType: Int
) :
    View.OnClickListener {
    /**
     * The clicked view can be null, and it is passed through unchanged.
     */
    override fun onClick(v: View?) {
        ExtendedChipGroup.onChipClicked(
            chipGroup,
            lastCheckId,
            lastCheckState,
            alternateMode,
            inputType,
            v
        )
    }
}
