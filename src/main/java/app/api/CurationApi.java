/*
 * Declares two suspend calls for curated content; each takes a parameter object and resumes with a
 * Result.
 */
package app.api;

import app.feed5.DiscoverParams;
import app.video.CategoryParams;
import com.miriria.domain.entities.curation.WidgetResponse;
import core.result.Result;
import kotlin.coroutines.Continuation;
import widget.WidgetDetailResponse;

public interface CurationApi {

    /**
     * The parameter type is CategoryParams even though it is named discoverParams; the
     * DiscoverParams type is the one getWidgets takes.
     */
    Object getCuratedFeed(CategoryParams discoverParams, Continuation<? super Result<WidgetDetailResponse>> continuation);

    Object getWidgets(DiscoverParams discoverParams, Continuation<? super Result<WidgetResponse>> continuation);
}
