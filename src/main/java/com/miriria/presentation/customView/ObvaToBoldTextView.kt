package com.miriria.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import di.ClientContext
import di.ConfigModule
import gx.g_2
import mz.b_2
import sz.a_2

/**
 * The font is chosen once at construction, so a theme font set in the config later does not reach
 * views that already exist.
 */
class ObvaToBoldTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val clientContext: g_2<ClientContext> =
        a_2.d(ClientContext::class.java, b_2.b("client_context"), null, null, 12, null)
    private val configModule: g_2<ConfigModule> =
        a_2.d(ConfigModule::class.java, b_2.b("config_module"), null, null, 12, null)

    init {
        // In the layout editor preview the default typeface stays and the config and asset lookups
        // never run.
        if (!isInEditMode) {
            typeface = createBoldTypeface(context)
        }
    }

    // Uses the bold font from the theme config when one is set, else the bundled font
    private fun createBoldTypeface(context: Context): Typeface {
        return if (!configModule.value.config().themeConfig?.appFont?.bold.isNullOrEmpty()) {
            // A configured font is read from the client context's assets, not this view's;
            // createFromAsset throws if no such asset exists.
            Typeface.createFromAsset(
                clientContext.value.currentContext().assets,
                configModule.value.config().themeConfig?.appFont?.bold
            )
        } else {
            // Used when the configured path is null or empty.
            Typeface.createFromAsset(context.assets, "font/plus_saw_bold.ttf")
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

}
