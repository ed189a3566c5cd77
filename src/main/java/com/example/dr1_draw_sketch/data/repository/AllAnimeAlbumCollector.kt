/*
 * Loads anime albums from a local Success result into a shared ref. When the ref holds fewer
 * albums than the configured total, it fetches them remotely and hands them to AnimeAlbumSaver,
 * which gets the same ref.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AllAnimeAlbumCollector<T>(
    private val listAnimeAlbum: Ref.ObjectRef<List<AnimeAlbumModel>>,
    private val repository: DrawRepository,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                listAnimeAlbum.element = value.data as List<AnimeAlbumModel>
                // For example, with 8 local albums and a configured total of 10, 8 < 10, so the
                // remote fetch runs; at 10 or more it is skipped.
                if (listAnimeAlbum.element.size < RemoteSettings.countAllAnimeAlbums) {
                    repository.remoteRepository.getAllAnimeAlbum()
                        .collect(AnimeAlbumSaver<Resource<*>>(listAnimeAlbum, repository))
                }
            }
            else -> {}
        }
    }
}
