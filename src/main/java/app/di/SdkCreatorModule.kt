package app.di

import androidx.room.Room
import app.api.DraftApi
import app.api.UploadApi
import app.api.VideoApi
import app.di3.EncoderServiceFactory
import app.di3.RouterServiceFactory
import app.di3.StoreServiceFactory
import app.di4.CreatorApiProvider
import app.postvideo.MusicViewModel
import app.postvideo.PostVideoViewModel
import app.usecase.profile.ClearDraftVideosUseCase
import app.usecase.profile.ProfileDraftVideoUseCase
import app.usecase.profile.ProfileDraftVideoUseCaseImpl
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import b2.AutoSuggestionUseCaseImpl
import b2.InsertDraftVideoUseCase
import b2.MusicListUseCaseImpl
import b2.S3UrlUseCaseImpl
import b2.TagFriendUseCaseImpl
import b2.UploadVideoUseCaseImpl
import com.miriria.data.network.api.CreatorApi
import com.miriria.data.network.api.UploadVideoSignedUrlApi
import com.miriria.data.persistence.database.AppDatabase
import di2.CreatorFactory
import di2.MediaCacheFactory
import di2.UploadFactory
import la.DraftVideoDao
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import usecase.AutoSuggestionUseCase
import usecase.CategoryListUseCase
import usecase.MusicListUseCase
import usecase.S3UrlUseCase
import usecase.TagFriendUseCase
import usecase.UploadVideoOnSignedUrlUseCase
import usecase.UploadVideoUseCase

/**
 * The creator: CreatorApi on the "default" client and the signed-URL upload API
 * (app.di4.networkModule), the drafts database, the creator, upload and drafts repositories
 * (di2.modules: CreatorFactory, UploadFactory, MediaCacheFactory), the use cases of di3 and the
 * post screen's view models (app.di9.appModule).
 */
val sdkCreatorModule: Module = module {
    single<CreatorApi> { CreatorApiProvider(this, it) }
    single<UploadVideoSignedUrlApi> {
        // A signed URL is a whole address (@Url), and it carries its own signature: the client
        // without the module's auth headers sends it.
        get<Retrofit.Builder>(named("cert_less_without_auth_ok"))
            .baseUrl(getProperty<String>("miriria_base_url")).build()
            .create(UploadVideoSignedUrlApi::class.java)
    }
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "miriria_drafts.db").build() }
    single<DraftVideoDao> { get<AppDatabase>().dao() }

    factory<VideoApi>(definition = CreatorFactory)
    factory<UploadApi>(definition = UploadFactory)
    factory<DraftApi>(definition = MediaCacheFactory)

    factory<S3UrlUseCase> { S3UrlUseCaseImpl(get()) }
    factory<UploadVideoUseCase> { UploadVideoUseCaseImpl(get()) }
    factory<UploadVideoOnSignedUrlUseCase>(definition = StoreServiceFactory)
    factory<TagFriendUseCase> { TagFriendUseCaseImpl(get()) }
    factory<CategoryListUseCase>(definition = EncoderServiceFactory)
    factory<AutoSuggestionUseCase> { AutoSuggestionUseCaseImpl(get()) }
    factory<MusicListUseCase> { MusicListUseCaseImpl(get()) }
    factory { InsertDraftVideoUseCase(get()) }
    factory(definition = RouterServiceFactory)
    factory { ProfileRemoveDraftVideoUseCase(get()) }
    factory<ProfileDraftVideoUseCase> { ProfileDraftVideoUseCaseImpl(get()) }
    factory { ClearDraftVideosUseCase(get()) }

    // The profile's view model with its drafts tab (app.di.modules.displayModule binds it the same way).
    factory<app.usecase.profile.UserVideosUseCase> { app.usecase.profile.UserVideosUseCaseImpl(get()) }
    viewModel { profile.viewmodel.UserProfileViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

/** The creator screens' view models (CreatorActivity loads them again through module.AppModule). */
val sdkCreatorScreensModule: Module = module {
    viewModel { MusicViewModel(get()) }
    viewModel { app.postvideo.EditCoverViewModel() }
    viewModel { PostVideoViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
