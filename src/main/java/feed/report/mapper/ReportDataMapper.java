/*
 * Maps a ReportDataResDto to a Result of ReportVideo. It runs ReportDataMapBlock on the given
 * dispatcher through withContext, which suspends the caller until the block returns. INSTANCE is
 * the single shared instance.
 */
package feed.report.mapper;

import com.miriria.data.network.dto.feed.report.ReportDataResDto;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import core.result.Result;

import kotlin.coroutines.Continuation;

import data.video.ReportVideo;

public final class ReportDataMapper {
    public static final ReportDataMapper INSTANCE = new ReportDataMapper();

    public final Object map(ReportDataResDto data, CoroutineDispatcher dispatcher,
            Continuation<? super Result<ReportVideo>> continuation) {
        // The block is built with a null completion, and withContext supplies the continuation it
        // runs under.
        return BuildersKt.withContext(dispatcher, new ReportDataMapBlock(data, null), continuation);
    }
}
