/*
 * A text view that sets a regular-weight typeface when it is built. It takes the font path from
 * the injected session config and opens it from the injected client context's assets. When no path
 * is configured, or the path is empty, it uses a font bundled with this view's own context
 * instead.
 */
package com.miriria.base.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.session.ClientContextHolder
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ObvaToRegularTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private val clientContext: ClientContextHolder by KoinJavaComponent.inject(ClientContextHolder::class.java, named("client_context"))
    private val configModule: SessionConfig by KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))
    /**
     * The Koin lookups are lazy, so they run only when loadRegularTypeface first touches them.
     */
    init {
        if (!isInEditMode) {
            // Only load typeface if not in Edit mode
            typeface = loadRegularTypeface(context)
        }
    }

    private fun loadRegularTypeface(context: Context): Typeface {
        val regularFont = configModule.configModel.themeConfig?.appFont?.regular
        // A path counts as configured only when it is non-null and non-empty; a blank string of
        // spaces still takes this branch.
        return if (!regularFont.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContext.clientContext.assets,
                configModule.configModel.themeConfig?.appFont?.regular
            )
        } else {
            // Fallback asset, read through the view's own context rather than clientContext.
            Typeface.createFromAsset(context.assets, "font/plus_saw_regular.ttf")
        }
    }

    /**
     * Draws exactly as AppCompatTextView does.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
