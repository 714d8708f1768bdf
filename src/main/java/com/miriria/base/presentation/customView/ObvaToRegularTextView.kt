package com.miriria.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import z1.ClientContext
import z1.ConfigModule

class ObvaToRegularTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private val clientContext: ClientContext by sz.a_2.d(ClientContext::class.java, mz.b_2.b("client_context"), null, null, 12, null)
    private val configModule: ConfigModule by sz.a_2.d(ConfigModule::class.java, mz.b_2.b("config_module"), null, null, 12, null)
    init {
        if (!isInEditMode) {
            // Only load typeface if not in Edit mode
            typeface = loadRegularTypeface(context)
        }
    }

    /**
     * A configured regular font name is read from the client context's assets; null or empty falls
     * back to the bundled file.
     */
    private fun loadRegularTypeface(context: Context): Typeface {
        val regularFont = configModule.config().themeConfig?.appFont?.regular
        return if (!regularFont.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContext.context().assets,
                configModule.config().themeConfig?.appFont?.regular
            )
        } else {
            Typeface.createFromAsset(context.assets, "font/plus_saw_regular.ttf")
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }
}
