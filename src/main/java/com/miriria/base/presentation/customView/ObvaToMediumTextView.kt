package com.miriria.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import z1.ClientContext
import z1.ConfigModule

class ObvaToMediumTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private val clientContext: ClientContext by sz.a_2.d(ClientContext::class.java, mz.b_2.b("client_context"), null, null, 12, null)
    private val configModule: ConfigModule by sz.a_2.d(ConfigModule::class.java, mz.b_2.b("config_module"), null, null, 12, null)

    init {
        // Edit mode skips the config lookup, so the layout preview keeps the default typeface.
        if (!isInEditMode) {
            typeface = loadMediumTypeface(context)
        }
    }

    private fun loadMediumTypeface(context: Context): Typeface {
        val mediumFont = configModule.config().themeConfig?.appFont?.medium

        // A configured font name is loaded from the client context's assets; null or empty uses
        // the bundled file.
        return if (!mediumFont.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContext.context().assets,
                configModule.config().themeConfig?.appFont?.medium
            )
        } else {
            Typeface.createFromAsset(context.assets, "font/plus_saw_medium.ttf")
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
