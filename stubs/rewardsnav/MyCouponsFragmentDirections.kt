// Stand-in for navigation Safe Args output (not generated in this build): the my-coupons screen's actions, each
// going to its destination in the rewards graph (res/xml/sdkrewards_navigation.xml).
package rewardsnav

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telvora.R

class MyCouponsFragmentDirections private constructor() {
    companion object {
        fun actionMyCouponsFragmentToEarnPoints(): NavDirections =
            ActionOnlyNavDirections(R.id.sdkrewards_earn_points_fragment)

        fun actionMyCouponsFragmentToPointsHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.sdkrewards_points_history_fragment)
    }
}
