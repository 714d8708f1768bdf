package branding

import android.content.Context
import app.analytics2.getTabBarColor

/** The tab bar colour as a "#RRGGBB" string (the host's theme, else the module's; app.analytics2). */
fun tabBarColorHex(context: Context): String = context.getTabBarColor()
