/*
 * A text view that sets a medium-weight typeface when it is built. It reads a font path from the
 * injected session config and loads that file from the injected client context's assets. When the
 * path is null or empty, it falls back to a font bundled in this view's own assets.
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

class ObvaToMediumTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private val clientContext: ClientContextHolder by KoinJavaComponent.inject(ClientContextHolder::class.java, named("client_context"))
    private val configModule: SessionConfig by KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    init {
        // Both injected fields are lazy delegates, so skipping this in the layout editor means
        // Koin is never queried there.
        if (!isInEditMode) {
            typeface = loadMediumTypeface(context)
        }
    }

    private fun loadMediumTypeface(context: Context): Typeface {
        val mediumFont = configModule.configModel.themeConfig?.appFont?.medium

        // A configured path is resolved against clientContext's assets, not this view's context,
        // so it must exist in that asset folder.
        return if (!mediumFont.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContext.clientContext.assets,
                configModule.configModel.themeConfig?.appFont?.medium
            )
        } else {
            Typeface.createFromAsset(context.assets, "font/plus_saw_medium.ttf")
        }
    }

    /**
     * Adds nothing to drawing; the parent renders as usual.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
