/*
 * Builds an image loader configuration for the given application and installs it through j6.c_2.f.
 * The configuration includes a memory cache sized from the heap limit, the RGB_565 bitmap config
 * and two settings objects built with c_2. When useFetcher is true, a set holding one f_2 is
 * passed to Q before J() finishes the builder.
 */
package app.imageloader

import android.app.Application
import android.graphics.Bitmap
import l7.t_2
import n7.i_2
import p5.c_2
import u7.f_2

object ImageLoaderSetup {
    private fun createMemoryCache(): t_2 {
        // Example: a 512 MB heap limit gives a 128 MB value, which is passed as three of the five
        // t_2 arguments.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 4).toInt() // Use 1/4 of memory for cache
        return t_2(
            maxMemory,
            Int.MAX_VALUE,
            maxMemory,
            Int.MAX_VALUE,
            Integer.MAX_VALUE
        )
    }
    fun install(application: Application, useFetcher: Boolean) {
        val imageLoaderBuilder =  i_2
            .K(application)
            .P(0)
            .N(0)
            .K {
                createMemoryCache()
            }
            .L(Bitmap.Config.RGB_565)
            .M(true).O(
                c_2.m(application)
                    .o(104857600L)
                    .p(41943040L)
                    .q(10485760L)
                    .n()
            ).R (
                c_2.m(application)
                    .o(52428800L)
                    .p(20971520L)
                    .q(5242880L)
                    .n()
            )

        if (useFetcher)
            imageLoaderBuilder
                .Q(setOf(f_2()))
        j6.c_2
            .f(
                application,
                imageLoaderBuilder.J(),
                j6.b_2.e().e(),
                true
            )
    }

}
