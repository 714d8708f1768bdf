/*
 * Maps a PostReportResDto to a Result of PostVideoReport. It runs PostReportMapBlock on the given
 * dispatcher through withContext, which suspends the caller until the block returns. INSTANCE is
 * the single shared instance.
 */
package feed.report.mapper;

import com.miriria.data.network.dto.feed.report.PostReportResDto;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import core.result.Result;

import kotlin.coroutines.Continuation;

import data.video.PostVideoReport;

public final class PostReportMapper {
    public static final PostReportMapper INSTANCE = new PostReportMapper();

    public final Object map(PostReportResDto data, CoroutineDispatcher dispatcher,
            Continuation<? super Result<PostVideoReport>> continuation) {
        // The block is built with a null completion, and withContext supplies the continuation it
        // runs under.
        return BuildersKt.withContext(dispatcher, new PostReportMapBlock(data, null), continuation);
    }
}
