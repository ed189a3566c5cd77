/*
 * Stores a Success image list in the shared holder. If that list is empty, it fetches the anime
 * album's images from the remote repository and passes them to InsertNewImagesCollector.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteAnimeAlbumCollector(private val listImageModel: Ref.ObjectRef<List<ImageModel>>, private val repository: DrawRepository, private val animeAlbum: AnimeAlbumModel): FlowCollector<Resource<List<ImageModel>>> {
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value is Success) {
            listImageModel.element = value.data
            if (value.data.isEmpty()) {
                // InsertNewImagesCollector overwrites the same holder with the remote list and
                // saves each image locally.
                repository.remoteRepository.getImageByAnimeAlbum(animeAlbum).collect(
                    InsertNewImagesCollector(listImageModel,repository))
            }
        }
    }

}
