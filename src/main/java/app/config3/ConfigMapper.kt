/*
 * Converts the network config DTOs into the app's config models, replacing each missing value with
 * a fixed default: empty string, false, 0 or an empty list. The banner, interstitial and native ad
 * mappers each accept a null DTO and share mapPlatformConfig for their platform block. mapConfig
 * runs the whole conversion on the caller's dispatcher and calls the section mappers while
 * building ConfigData2. It then copies the response status fields onto the result and returns any
 * exception thrown during mapping as a failed Result.
 */
package app.config3

import app.config.Ads
import app.config.BannerAds
import app.config.Cases
import app.config.ConfigData as ConfigData2
import app.config.ConfigResponse
import app.config.ConfigurationSetting
import app.config.InterstitialAds
import app.config.NativeAds
import app.config.PlatformConfigurations
import app.config.RewardDefinition
import app.config.Rewards
import com.miriria.data.network.dto.feed.config.BannerAdsDto
import com.miriria.data.network.dto.feed.config.ConfigDto
import com.miriria.data.network.dto.feed.config.InterstitialAdsDto
import com.miriria.data.network.dto.feed.config.NativeAdsDto
import com.miriria.data.network.dto.feed.config.PlatformConfigurationsDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ConfigMapper {

    /**
     * A null DTO yields PlatformConfigurations with all four fields empty, and a null field inside
     * a present DTO also becomes empty.
     */
    fun mapPlatformConfig(dto: PlatformConfigurationsDto?) =
        PlatformConfigurations(
            dto?.adAppId ?: "",
            dto?.adId ?: "",
            dto?.adPlatform ?: "",
            dto?.adType ?: ""
        )

    /**
     * With dto null the result has an empty settings list, enabled false and an all-empty platform
     * config; a present DTO whose settings list is null gets the same empty list.
     */
    fun mapBannerAds(dto: BannerAdsDto?) =
        BannerAds(
            dto?.configurationSettings?.map {
                // A null position becomes 0, a null screen becomes empty and a null enable becomes
                // false, so no entry is dropped for missing fields.
                ConfigurationSetting(it.position ?: 0, it.screen ?: "", it.enable ?: false)
            } ?: listOf(),
            dto?.enabled ?: false,
            mapPlatformConfig(dto?.platformConfigurations)
        )

    fun mapInterstitialAds(dto: InterstitialAdsDto?): InterstitialAds {
        // Cases is still built when dto or dto.cases is null, giving false, false and 0.
        val cases = Cases(
            dto?.cases?.bringToForeground ?: false,
            dto?.cases?.screenSwitch ?: false,
            dto?.cases?.value ?: 0
        )
        return InterstitialAds(
            cases,
            dto?.configurationSettings?.map {
                ConfigurationSetting(it.position ?: 0, it.screen ?: "", it.enable ?: false)
            } ?: listOf(),
            dto?.enabled ?: false,
            mapPlatformConfig(dto?.platformConfigurations)
        )
    }

    fun mapNativeAds(dto: NativeAdsDto?) =
        NativeAds(
            dto?.configurationSettings?.map {
                ConfigurationSetting(it.position ?: 0, it.screen ?: "", it.enable ?: false)
            } ?: listOf(),
            dto?.enabled ?: false,
            mapPlatformConfig(dto?.platformConfigurations)
        )

    /**
     * The mapping runs inside withContext, so it executes on the given dispatcher and the call
     * returns only after it completes.
     */
    suspend fun mapConfig(dto: ConfigDto, dispatcher: CoroutineDispatcher): Result<ConfigResponse> =
        withContext(dispatcher) {
            try {
                // Version lists drop null entries, so ["10", null] maps to ["10"]; a missing ads
                // or rewards section falls back to the no-argument Ads() or Rewards(), and a
                // missing reward definition list becomes empty.
                Result.success(
                    ConfigResponse(
                        dto.result.let { configDto ->
                            ConfigData2(
                                configDto?.ads?.let { ads ->
                                    Ads(
                                        ads.androidVersion?.filterNotNull() ?: listOf(),
                                        mapBannerAds(ads.bannerAds),
                                        ads.enabled ?: false,
                                        mapInterstitialAds(ads.interstitialAds),
                                        ads.iosVersion?.filterNotNull() ?: listOf(),
                                        mapNativeAds(ads.nativeAds)
                                    )
                                } ?: Ads(),
                                configDto?.download ?: "",
                                configDto?.share ?: "",
                                configDto?.inviteOnlyCreation ?: false,
                                rewards = configDto?.rewards?.let { rewardsDto ->
                                    Rewards(
                                        rewardsDto.enable ?: false,
                                        rewardsDto.showOnDiscover ?: false
                                    )
                                } ?: Rewards(),
                                rewardDefinition = configDto?.rewardDefinition?.map { rewardsDefinitionDto ->
                                    RewardDefinition(
                                        rewardsDefinitionDto.event ?: "",
                                        rewardsDefinitionDto.userType ?: "",
                                        rewardsDefinitionDto.eventCount ?: 0,
                                        rewardsDefinitionDto.pointsEarned ?: 0,
                                        rewardsDefinitionDto.prevEventCount ?: 0,
                                        rewardsDefinitionDto.prevPointsEarned ?: 0
                                    )
                                } ?: listOf(),
                                dmEnable = configDto?.dmEnable ?: false,
                                partialUgcEnabled = configDto?.partialUgcEnabled?: false,
                                ugcEnabled = configDto?.ugcEnabled ?: false,
                                like = configDto?.like ?: false,
                                comment = configDto?.comment ?: false,
                            )
                        }
                    ).apply {
                        // Status fields are assigned on the built response rather than passed to
                        // its constructor, and they are copied without defaults.
                        this.statusMessage = dto.statusMessage
                        this.statusCode = dto.statusCode
                        this.status = dto.status
                    }
                )
            } catch (e: Throwable) {
                // Any Throwable raised while mapping, including from the section mappers, becomes
                // Result.failure, so callers read errors from the Result instead of catching them.
                Result.failure(e)
            }
        }
}
