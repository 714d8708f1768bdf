package theme

import android.content.Context
import app.common.util.getButtonColor
import app.common.util.getDefaultColor
import app.common.util.getTextPrimaryColor

/**
 * The theme colours as "#RRGGBB" strings (the host's theme, else the module's colour resources;
 * app.common.util): primary is the default colour, secondary the button (accent) colour, text the
 * primary text colour.
 */
fun primaryColorHex(context: Context): String = context.getDefaultColor()

fun secondaryColorHex(context: Context): String = context.getButtonColor()

fun textColorHex(context: Context): String = context.getTextPrimaryColor()
