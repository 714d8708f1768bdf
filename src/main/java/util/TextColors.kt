package util

import android.content.Context
import app.common.util.getTextPrimaryColor as themeTextPrimaryColor

/** The toolbar title colour: the theme's primary text colour, else the SDK default (app.common.util). */
fun getTextPrimaryColor(context: Context): String = context.themeTextPrimaryColor()
