/*
 * Builds each object of the app's dependency graph, choosing which constructor to call from the
 * pair of ids the provider was created with. Group 0 covers the data layer: the repositories, the
 * Room database, the Retrofit service with its OkHttp client, a Gson instance and the camera use
 * case. Each of these is assembled from objects fetched through the component's providers. Any
 * other group id picks a view model or a screen object by providerId, most of them wired to
 * DrawRepository and the local and remote repositories. The class keeps no cache, so every get()
 * call constructs a new object and casts it to T without a check.
 */
package com.example.dr1_draw_sketch

import android.app.Application
import android.util.Log
import androidx.room.Room
import com.example.dr1_draw_sketch.data.LocalDatabase
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.data.retrofit.ApiBaseUrl
import com.example.dr1_draw_sketch.data.retrofit.ApiRetrofit
import com.example.dr1_draw_sketch.screen.album.AlbumVM
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumVM
import com.example.dr1_draw_sketch.screen.customcamera.CameraViewModel
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionVM
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperVM
import com.example.dr1_draw_sketch.screen.draw.jalrilio.JalriLioVM
import com.example.dr1_draw_sketch.screen.draw.success.SuccessViewModel
import com.example.dr1_draw_sketch.screen.drawingcompleted.DrawingCompletedViewModel
import com.example.dr1_draw_sketch.screen.explore.ExploreVM
import com.example.dr1_draw_sketch.screen.favorite.FavoriteVM
import com.example.dr1_draw_sketch.screen.guideline.GuidelineVM
import com.example.dr1_draw_sketch.screen.home.HomeDefaultState
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeViewModel
import com.example.dr1_draw_sketch.screen.home.categorytab.car.CarVM
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonVM
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopVM
import com.example.dr1_draw_sketch.screen.home.categorytab.other.OtherBaseFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalViewModel
import com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BottomSheetFilterViewModel
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterVM
import com.example.dr1_draw_sketch.screen.home.search.SearchVM
import com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagVM
import com.example.dr1_draw_sketch.screen.home.survey.SurveyVM
import com.example.dr1_draw_sketch.screen.listimage.ListImageViewModel
import com.example.dr1_draw_sketch.screen.onboarding.OnboardingBaseFragment
import com.example.dr1_draw_sketch.screen.pickimage.PickImageVM
import com.example.dr1_draw_sketch.screen.premium.PremiumVM
import com.example.dr1_draw_sketch.screen.setting.SettingVM
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The application the components are built for, as ApplicationContextModule provides it. */
private val ApplicationContextModule.mainApplication: MainApplication
    get() = ApplicationContextModule_ProvideApplicationFactory.provideApplication(this) as MainApplication

// Group 0 builds the singleton bindings, every other group builds the view models.
class SwitchingProvider<T>(
    val component: SingletonComponent,
    val providerId: Int,
    val groupId: Int,
) : Provider<T> {
    /**
     * Because T is erased, the final cast never fails inside get(). If the caller's T doesn't
     * match the branch that groupId and providerId select, the ClassCastException appears where
     * the caller uses the value. For example, groupId 1 with providerId 4 returns a CarVM, so a
     * provider declared for another type fails at its first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Only groupId 0 is treated specially; 1, 2 or -1 all fall into the view model branch, so
        // a new group needs its own case before else.
        return when (groupId) {
            // An unknown providerId in either group ends in an AssertionError that carries that
            // id.
            0 -> when (providerId) {
                0 -> {
                    // The repositories are fetched through the component's providers rather than
                    // built inline, and each cast throws ClassCastException if its provider yields
                    // another type.
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val imageMapper = ImageMapper()
                    // AlbumMapper gets its own fresh ImageMapper, so DrawRepository ends up
                    // holding two separate ImageMapper instances.
                    val albumMapper =
                        AlbumMapper(ImageMapper())
                    DrawRepository(
                        localRepository,
                        remoteRepository,
                        imageMapper,
                        albumMapper
                    )
                }

                1 -> {
                    // The LocalDatabase comes from remoteSourceProvider, and only its three DAOs
                    // are passed on, so LocalRepositoryImpl never holds the database object
                    // itself.
                    val localDatabase = component.remoteSourceProvider.get() as LocalDatabase
                    LocalRepositoryImpl(
                        localDatabase.imageDao(),
                        localDatabase.albumDao(),
                        localDatabase.animeDao()
                    )
                }

                2 -> {
                    val application = component.viewModule.mainApplication
                    // checkNotNull throws NullPointerException when no application is available,
                    // before Room is touched.
                    Preconditions.checkNotNull(application)
                    // The database file is named local_database, so changing that name opens a
                    // new, empty database. fallbackToDestructiveMigration makes Room drop and
                    // recreate every table when the schema version changes without a matching
                    // migration, so the data behind all three DAOs is lost on such an upgrade.
                    Room.databaseBuilder(
                        application,
                        LocalDatabase::class.java,
                        "local_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }

                3 -> {
                    // RemoteRepositoryImpl wraps the ApiRepositoryImpl from preferenceProvider
                    // together with a new CategoryFilterMapper.
                    val apiRepositoryImpl = component.preferenceProvider.get() as ApiRepositoryImpl
                    val categoryFilterMapper = CategoryFilterMapper()
                    RemoteRepositoryImpl(apiRepositoryImpl, categoryFilterMapper)
                }

                4 -> {
                    // ApiRepositoryImpl wraps the Retrofit service from networkProvider; as in
                    // case 0, its AlbumMapper receives a separate ImageMapper.
                    val networkService = component.networkProvider.get() as ApiRetrofit
                    val imageMapper = ImageMapper()
                    val albumMapper =
                        AlbumMapper(ImageMapper())
                    ApiRepositoryImpl(networkService, imageMapper, albumMapper)
                }

                5 -> {
                    // The Gson from databaseProvider becomes the converter's parser, so its
                    // settings decide which JSON fields reach the model objects.
                    val gson = component.databaseProvider.get() as Gson
                    val retrofitBuilder = Retrofit.Builder()
                        .baseUrl(ApiBaseUrl.get("https://draw-api.example/dr3/"))
                    // Several JDK calls below can throw; the catch wraps any Exception in a
                    // RuntimeException, so this case fails only with unchecked exceptions.
                    val client = try {
                        val sslContext = SSLContext.getInstance("SSL")
                        // Null trust managers: the platform defaults verify the server certificate.
                        sslContext.init(null, null, SecureRandom())
                        val sslSocketFactory = sslContext.socketFactory
                        val trustManagerFactory =
                            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // A null KeyStore makes the factory load the platform's default trusted
                        // certificates; the cast selects the KeyStore overload of init over the
                        // ManagerFactoryParameters one.
                        trustManagerFactory.init(null as KeyStore?)
                        val trustManagers = trustManagerFactory.trustManagers
                        // OkHttp's sslSocketFactory overload needs an X509TrustManager, so
                        // anything other than exactly one such manager raises an
                        // IllegalStateException listing what was found, which the catch then
                        // wraps.
                        check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                            "Unexpected default trust managers:" + Arrays.toString(trustManagers)
                        }
                        val trustManager = trustManagers[0] as X509TrustManager
                        val builder = OkHttpClient.Builder()
                        // Passing the trust manager alongside the socket factory lets OkHttp check
                        // certificate chains with the same platform defaults that the factory
                        // uses.
                        builder.sslSocketFactory(sslSocketFactory, trustManager)
                        val interceptor = HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }
                        // BASIC logs each request's method and URL and each response's status,
                        // size and timing under the tag OkHttp, but no headers or bodies.
                        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
                        builder.addInterceptor(interceptor).build()
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                    // create returns a Retrofit proxy implementing ApiRetrofit, and each call to
                    // one of its interface methods becomes an HTTP request through this client.
                    retrofitBuilder
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiRetrofit::class.java)
                }

                // This Gson reads and writes only fields annotated with @Expose; any model field
                // lacking the annotation is skipped in both directions.
                6 -> GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create()

                7 -> {
                    // The same MainApplication reaches CameraXCameraUseCase twice: once resolved
                    // through Contexts.getApplication, and once directly as the context.
                    val application: Application =
                        Contexts.getApplication(component.viewModule.mainApplication)
                    Preconditions.checkNotNull(application)
                    val context = component.viewModule.mainApplication
                    Preconditions.checkNotNull(context)
                    CameraXCameraUseCase(
                        application,
                        context
                    )
                }

                else -> throw AssertionError(providerId)
            }

            else -> when (providerId) {
                // Each view model case fetches its dependencies through the component's providers
                // when get() runs, so every new instance receives whatever those providers return
                // at that moment.
                0 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    AlbumVM(repository)
                }

                1 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    // AnimeAlbumVM, AnimeViewModel, ExploreVM, FavoriteVM, KpopVM,
                    // ListImageViewModel and SearchVM all take DrawRepository, then the local
                    // repository, then the remote one, in that order.
                    AnimeAlbumVM(repository, localRepository, remoteRepository)
                }

                2 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val local = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    AnimeViewModel(repository, local, remoteRepository)
                }

                3 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    CameraViewModel(repository)
                }

                4 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    CarVM(repository)
                }

                5 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    CartoonVM(repository)
                }

                6 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    CategoryFilterVM(repository)
                }

                7 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    DrawOptionVM(repository, localRepository)
                }

                // DrawPaperVM also receives the MainApplication, checked for null first as in the
                // other cases that use the application.
                8 -> {
                    val application = component.viewModule.mainApplication
                    Preconditions.checkNotNull(application)
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    DrawPaperVM(
                        application,
                        repository
                    )
                }

                9 -> {
                    val application = component.viewModule.mainApplication
                    Preconditions.checkNotNull(application)
                    // JalriLioVM takes the CameraXCameraUseCase obtained from analyticsProvider,
                    // together with the application and DrawRepository.
                    val cameraXCameraUseCase = component.analyticsProvider.get() as CameraXCameraUseCase
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    JalriLioVM(
                        application,
                        cameraXCameraUseCase,
                        repository
                    )
                }

                10 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    DrawingCompletedViewModel(repository)
                }

                11 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    ExploreVM(repository, localRepository, remoteRepository)
                }

                12 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    FavoriteVM(repository, localRepository, remoteRepository)
                }

                // Cases 13, 14, 15, 19, 20, 22 and 27 take no dependencies and are built with
                // no-argument constructors.
                13 -> BottomSheetFilterViewModel()
                14 -> GuidelineVM()
                15 -> HomeDefaultState()
                16 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    KpopVM(repository, localRepository, remoteRepository)
                }

                17 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    ListImageViewModel(repository, localRepository, remoteRepository)
                }

                18 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    MainViewModel(repository)
                }

                19 -> OnboardingBaseFragment()
                20 -> OtherBaseFragment()
                21 -> {
                    val drawRepository = component.drawRepositoryProvider.get() as DrawRepository
                    PickImageVM(drawRepository)
                }

                22 -> PremiumVM()
                23 -> {
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    // SearchTagVM takes the remote repository before the local one, the reverse of
                    // the order that SearchVM uses in case 24.
                    SearchTagVM(remoteRepository, localRepository)
                }

                24 -> {
                    val drawRepository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val localRepository = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    SearchVM(drawRepository, localRepository, remoteRepository)
                }

                25 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    // SettingVM receives the ApiRepositoryImpl directly rather than going
                    // through RemoteRepositoryImpl.
                    val apiRepositoryImpl = component.preferenceProvider.get() as ApiRepositoryImpl
                    SettingVM(repository, apiRepositoryImpl)
                }

                26 -> {
                    val repository = component.drawRepositoryProvider.get() as DrawRepository
                    SuccessViewModel(repository)
                }

                27 -> SurveyVM()
                28 -> {
                    val drawRepository = component.drawRepositoryProvider.get() as DrawRepository
                    val remoteRepository = component.remoteRepositoryProvider.get() as RemoteRepositoryImpl
                    val local = component.localRepositoryProvider.get() as LocalRepositoryImpl
                    // TotalViewModel also takes the remote repository before the local one, and it
                    // gets its own AlbumMapper with a fresh ImageMapper rather than one shared
                    // with DrawRepository.
                    TotalViewModel(
                        drawRepository,
                        remoteRepository,
                        local,
                        AlbumMapper(
                            ImageMapper()
                        )
                    )
                }

                else -> throw AssertionError(providerId)
            }
        } as T
    }
}
