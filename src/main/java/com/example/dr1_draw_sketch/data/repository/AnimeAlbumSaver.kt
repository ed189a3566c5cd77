/*
 * Takes a remote Success list of anime albums, overwrites the shared ref with it and inserts each
 * album into local storage; other Resource values leave both unchanged.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AnimeAlbumSaver<T>(
    private val listAnimeAlbum: Ref.ObjectRef<List<AnimeAlbumModel>>,
    private val repository: DrawRepository
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value){
            is Success -> {
                listAnimeAlbum.element = value.data as List<AnimeAlbumModel>

                // An empty list inserts nothing.
                listAnimeAlbum.element.forEach {
                    repository.localRepository.insertNewAnimeAlbum(it)
                }
            }
            else -> {}
        }
    }
}
