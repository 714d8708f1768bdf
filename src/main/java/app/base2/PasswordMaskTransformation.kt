/*
 * Masks password text with asterisks instead of the platform's dots. getTransformation wraps the
 * source in a CharSequence that reads '*' at every index, and whose length is read from the source
 * on each call.
 */
package app.base2

import android.text.method.PasswordTransformationMethod
import android.view.View

class PasswordMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return MaskedCharSequence(source)
    }

    private class MaskedCharSequence(
        private val mSource: CharSequence
    ) : CharSequence {

        override fun get(index: Int): Char {
            return maskChar(index)
        }

        fun maskChar(index: Int): Char {
            return '*'
        }

        fun sourceLength(): Int {
            return mSource.length
        }

        override val length: Int
            get() = sourceLength()

        /**
         * Sub-ranges are cut from the source, so its bounds checks apply, and they are wrapped
         * again so they stay masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return MaskedCharSequence(mSource.subSequence(startIndex, endIndex))
        }
    }
}
