package com.example.dr1_draw_sketch.data

import androidx.room.Room
import com.example.dr1_draw_sketch.data.mapper.AlbumMapper
import com.example.dr1_draw_sketch.data.mapper.CategoryFilterMapper
import com.example.dr1_draw_sketch.data.mapper.ImageMapper
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import com.example.dr1_draw_sketch.data.retrofit.ApiRetrofit
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Success
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.ApiStandInServer

/** Splash's sync fills Room from the app's API (its stand-in server here), and the counters reach it. */
// A plain Application, so that no start-up work (ads, consent, sync) runs beside what these check.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSyncTest {

    private lateinit var api: ApiStandInServer
    private lateinit var database: LocalDatabase
    private lateinit var repository: DrawRepository

    @Before
    fun setUp() {
        // No start-up code runs under the plain Application, so the static context holder is
        // filled by hand before anything is built.
        core.AppContextHolder.context = RuntimeEnvironment.getApplication()
        // Port 0 lets the system pick a free port, and baseUrl() reports it.
        api = ApiStandInServer.start(0)
        // Built as the app's graph (SwitchingProvider) builds them, with the API at the stand-in.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java, "local_database")
            .fallbackToDestructiveMigration()
            .build()
        // With excludeFieldsWithoutExposeAnnotation, Gson reads and writes only the model fields
        // annotated with @Expose.
        val service = Retrofit.Builder()
            .baseUrl(api.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
            .build()
            .create(ApiRetrofit::class.java)
        val remote = RemoteRepositoryImpl(ApiRepositoryImpl(service, ImageMapper(), AlbumMapper(ImageMapper())), CategoryFilterMapper())
        val local = LocalRepositoryImpl(database.imageDao(), database.albumDao(), database.animeDao())
        repository = DrawRepository(local, remote, ImageMapper(), AlbumMapper(ImageMapper()))
    }

    @After
    fun tearDown() {
        database.close()
        api.stop()
    }

    @Test
    fun syncStoresEveryImageOfTheApiInRoom() = runBlocking {
        // The rows may still be written after this call returns, so the loop below polls Room
        // every 50 ms for up to 10 seconds. A timeout then shows up as a wrong count in the
        // assertion.
        repository.fetchAndSaveImageLocal()
        val end = System.currentTimeMillis() + 10_000
        while (database.imageDao().countAllImage() < 10 && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(10, database.imageDao().countAllImage())
    }

    @Test
    fun countsComeFromTheApi() = runBlocking {
        // Every emission is collected, so loading or other states may come first as long as one
        // Success carries 10.
        val results = repository.remoteRepository.countAllImage().toList()
        assertTrue(results.toString(), results.any { it is Success && it.data == 10 })
    }

    @Test
    fun albumsComeFromRoomOnceStored() = runBlocking {
        // Nothing stored: the child albums of album 1 come from the API and are stored.
        val fetched = repository.getAllAlbumById(1).last() as Success
        assertTrue(fetched.data.isNotEmpty())
        // With the server stopped, the second call can only be answered from Room. Album ids and
        // image counts must then match pair by pair, in the same order.
        api.stop()
        val stored = repository.getAllAlbumById(1).last() as Success
        assertEquals(fetched.data.map { it.album.id to it.images.size }, stored.data.map { it.album.id to it.images.size })
    }

    @Test
    fun aViewCountsForTheAlbumsOfTheImage() = runBlocking {
        val album = (repository.getAllAlbumById(1).last() as Success).data.first()
        repository.updateCountImage(album.images.first().id!!)
        // The column is read with raw SQL, so the check does not depend on the DAO's mapping. A
        // false moveToFirst means the album row is missing.
        database.query("SELECT count FROM album_database WHERE id = ?", arrayOf(album.album.id)).use {
            assertTrue(it.moveToFirst())
            // The counter must have risen by exactly one, for example from 5 to 6.
            assertEquals(album.album.count + 1, it.getInt(0))
        }
    }
}
