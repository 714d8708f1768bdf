/*
 * Converts network curation DTOs into domain widget objects, replacing every missing string with
 * "" and most missing numbers with 0. The two suspending map overloads hand the work to coroutine
 * lambda classes that run on the given dispatcher through withContext and return a Result. Those
 * lambdas call back into mapWidgetData, which builds one WidgetData together with its RailItem
 * list. Nested conversions for category, challenge, hashtag, profile and video are delegated to
 * DtoMapperKt helpers.
 */
package app.curation2;

import app.client.model.VideoInfo;
import com.miriria.data.network.curation.RailItemDto;
import com.miriria.data.network.curation.WidgetDataDto;
import com.miriria.data.network.curation.WidgetDetailDataDto;
import com.miriria.data.network.curation.WidgetResponseDto;
import com.miriria.domain.entities.curation.Category;
import com.miriria.domain.entities.curation.Challenge;
import com.miriria.domain.entities.curation.Profile;
import com.miriria.domain.entities.curation.RailItem;
import com.miriria.domain.entities.curation.WidgetData;
import com.miriria.domain.entities.curation.WidgetResponse;
import com.miriria.domain.entities.feed.HashtagInfo;
import core.result.Result;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import widget.WidgetDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state, so the single shared INSTANCE is what the continuation classes pass into
 * mapWidgetData.
 */
public final class CurationMapper {
    public static final CurationMapper INSTANCE = new CurationMapper();

    public CurationMapper() {
    }

    /**
     * Suspends the caller while the widget list is mapped on coroutineDispatcher. The returned
     * Object is either the finished Result<WidgetResponse> or the coroutine-suspended marker. The
     * lambda is built with a null completion because withContext binds it to a real continuation
     * through create.
     */
    public final Object map(WidgetResponseDto dto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<WidgetResponse>> continuation) {
        return BuildersKt.withContext(coroutineDispatcher, new MapWidgetResponseContinuation(dto, (Continuation)null), continuation);
    }

    /**
     * Follows the same pattern as the list overload, but for a single widget's detail page, and
     * yields a Result<WidgetDetailResponse>.
     */
    public final Object map(WidgetDetailDataDto widgetDetailDataDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<WidgetDetailResponse>> continuation) {
        return BuildersKt.withContext(coroutineDispatcher, new MapWidgetDetailContinuation(widgetDetailDataDto, (Continuation)null), continuation);
    }

    /**
     * Accepts a null DTO: every field then takes its default, giving a WidgetData with empty
     * strings, a zero item count and position, and an empty rail item list.
     */
    public static final WidgetData mapWidgetData(CurationMapper curationMapper, WidgetDataDto popularUserTabDataDto) {
        String contentType = popularUserTabDataDto != null ? popularUserTabDataDto.getContentType() : null;
        if (contentType == null) {
            contentType = "";
        }

        String placement = popularUserTabDataDto != null ? popularUserTabDataDto.getPlacement() : null;
        if (placement == null) {
            placement = "";
        }

        String railId = popularUserTabDataDto != null ? popularUserTabDataDto.getRailId() : null;
        if (railId == null) {
            railId = "";
        }

        String railName = popularUserTabDataDto != null ? popularUserTabDataDto.getRailName() : null;
        if (railName == null) {
            railName = "";
        }

        String thumbnailUrl = popularUserTabDataDto != null ? popularUserTabDataDto.getThumbnailUrl() : null;
        if (thumbnailUrl == null) {
            thumbnailUrl = "";
        }

        String type = popularUserTabDataDto != null ? popularUserTabDataDto.getType() : null;
        if (type == null) {
            type = "";
        }

        // itemCount is copied as the DTO reports it and is not computed from the size of the data
        // list, so the two can disagree.
        Integer itemCountValue = popularUserTabDataDto != null ? popularUserTabDataDto.getItemCount() : null;
        int itemCount = itemCountValue != null ? itemCountValue : 0;
        Integer positionValue = popularUserTabDataDto != null ? popularUserTabDataDto.getPosition() : null;
        int position = positionValue != null ? positionValue : 0;

        List<RailItem> railItems;
        // A null data list becomes an empty list. Otherwise the output list is pre-sized to the
        // source size when the source is a Collection, or to 10 when it is not.
        Iterable data = popularUserTabDataDto != null ? popularUserTabDataDto.getData() : null;
        if (data != null) {
            ArrayList<RailItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            railItems = items;

            // Null entries are kept rather than skipped: each one becomes a RailItem with
            // all-default fields, so the output list always has as many items as the input.
            for (RailItemDto railItemDto : (Iterable<RailItemDto>) data) {
                String assetId = railItemDto != null ? railItemDto.getAssetId() : null;
                if (assetId == null) {
                    assetId = "";
                }

                String bannerUrl = railItemDto != null ? railItemDto.getBannerUrl() : null;
                if (bannerUrl == null) {
                    bannerUrl = "";
                }

                // When the item is null, the DtoMapperKt helpers receive null, and those helpers
                // decide what a missing nested object maps to.
                Category category = DtoMapperKt.toCategory(railItemDto != null ? railItemDto.getCategory() : null);
                Challenge challenge = DtoMapperKt.toChallenge(railItemDto != null ? railItemDto.getChallengeDto() : null);
                String itemContentType = railItemDto != null ? railItemDto.getContentType() : null;
                if (itemContentType == null) {
                    itemContentType = "";
                }

                // Whitespace is collapsed after the null default is applied. For example, "Hi\n\n
                // there" becomes "Hi there", and leading or trailing whitespace turns into a
                // single space instead of being removed.
                String description = railItemDto != null ? railItemDto.getDescription() : null;
                if (description == null) {
                    description = "";
                }

                // Collapse runs of whitespace into single spaces
                String cleanDescription = new Regex("\\s+").replace(description, " ");
                String displayName = railItemDto != null ? railItemDto.getDisplayName() : null;
                if (displayName == null) {
                    displayName = "";
                }

                String duration = railItemDto != null ? railItemDto.getDuration() : null;
                if (duration == null) {
                    duration = "";
                }

                String firstName = railItemDto != null ? railItemDto.getFirstName() : null;
                if (firstName == null) {
                    firstName = "";
                }

                Integer followersValue = railItemDto != null ? railItemDto.getFollowers() : null;
                // Unlike the like and view counts, a missing follower count becomes -1, which
                // keeps it distinct from a reported count of 0.
                int followers = followersValue != null ? followersValue : -1;
                HashtagInfo hashtagInfo = DtoMapperKt.toHashtag(railItemDto != null ? railItemDto.getHashtag() : null);
                String id = railItemDto != null ? railItemDto.getId() : null;
                if (id == null) {
                    id = "";
                }

                String lastName = railItemDto != null ? railItemDto.getLastName() : null;
                if (lastName == null) {
                    lastName = "";
                }

                Integer likeCountValue = railItemDto != null ? railItemDto.getLikeCount() : null;
                int likeCount = likeCountValue != null ? likeCountValue : 0;
                Integer orderingValue = railItemDto != null ? railItemDto.getOrdering() : null;
                int ordering = orderingValue != null ? orderingValue : 0;
                // playCount is carried through as a string and is never parsed as a number.
                String playCount = railItemDto != null ? railItemDto.getPlayCount() : null;
                if (playCount == null) {
                    playCount = "";
                }

                String pristineImage = railItemDto != null ? railItemDto.getPristineImage() : null;
                if (pristineImage == null) {
                    pristineImage = "";
                }

                Profile profile = DtoMapperKt.toProfile(railItemDto != null ? railItemDto.getProfile() : null);
                String thumbnail = railItemDto != null ? railItemDto.getThumbnail() : null;
                if (thumbnail == null) {
                    thumbnail = "";
                }

                String url = railItemDto != null ? railItemDto.getUrl() : null;
                if (url == null) {
                    url = "";
                }

                VideoInfo videoInfo = DtoMapperKt.toVideoItem(railItemDto != null ? railItemDto.getVideo() : null);
                Integer viewCountValue = railItemDto != null ? railItemDto.getViewCount() : null;
                int viewCount = viewCountValue != null ? viewCountValue : 0;

                // The arguments are positional, so their order must match RailItem's parameter
                // list. The description passed is the collapsed one, and the trailing empty list
                // and false are the same for every item.
                RailItem railItem = new RailItem(assetId, bannerUrl, category, challenge, itemContentType, cleanDescription, displayName, duration, firstName, followers, hashtagInfo, id, lastName, likeCount, ordering, playCount, pristineImage, profile, thumbnail, url, videoInfo, viewCount, CollectionsKt.emptyList(), false);
                items.add(railItem);
            }
        } else {
            railItems = CollectionsKt.emptyList();
        }

        // In this call, type comes after itemCount and position, which differs from the order the
        // fields are read above. The final 1 is fixed for every widget.
        return new WidgetData(contentType, placement, railId, railName, thumbnailUrl, itemCount, position, type, railItems, 1);
    }

}
