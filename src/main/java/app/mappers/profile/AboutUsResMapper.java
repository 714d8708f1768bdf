/*
 * Singleton entry point that runs the about-us mapping on the given dispatcher via withContext and
 * resumes the caller with its Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.AboutUsResDto;

import app.dto.AboutUsDetails;

import core.result.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AboutUsResMapper {
    public static final AboutUsResMapper INSTANCE = new AboutUsResMapper();

    public final Object mapAboutUs(AboutUsResDto aboutUsResDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<AboutUsDetails>> continuation) {
        // The coroutine is built with a null continuation; withContext supplies its own through
        // create.
        return BuildersKt.withContext(coroutineDispatcher, new AboutUsMapCoroutine(aboutUsResDto, null), continuation);
    }
}
