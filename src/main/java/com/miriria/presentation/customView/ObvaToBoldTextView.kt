/*
 * A text view that sets its typeface once, during construction, to a bold font. Both dependencies
 * are injected lazily through Koin by qualifier and are resolved only when init builds the
 * typeface. If the theme config has a non-empty bold font path, that font is loaded from the
 * client context's assets. Otherwise a font bundled in this view's own assets is used.
 */
package com.miriria.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.session.ClientContextHolder
import app.session.SessionConfig
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ObvaToBoldTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private val clientContext: Lazy<ClientContextHolder> =
        KoinJavaComponent.inject(ClientContextHolder::class.java, named("client_context"))
    private val configModule: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    init {
        // Skipped in layout previews, so the Koin dependencies are not resolved there.
        if (!isInEditMode) {
            typeface = createBoldTypeface(context)
        }
    }

    // Uses the bold font from the theme config when one is set, else the bundled font
    private fun createBoldTypeface(context: Context): Typeface {
        return if (!configModule.value.configModel.themeConfig?.appFont?.bold.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContext.value.clientContext.assets,
                configModule.value.configModel.themeConfig?.appFont?.bold
            )
        } else {
            Typeface.createFromAsset(context.assets, "font/plus_saw_bold.ttf")
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
