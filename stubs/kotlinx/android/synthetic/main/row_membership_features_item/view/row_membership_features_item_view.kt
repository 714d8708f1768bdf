// Stand-in for the kotlinx.android.synthetic view property of layout row_membership_features_item (the old Kotlin plugin is gone):
// looks the view up by its id.
package kotlinx.android.synthetic.main.row_membership_features_item.view

import android.view.View
import android.widget.TextView
import com.telvora.R

val View.tvText: TextView get() = findViewById<TextView>(R.id.tvText)!!
