/*
 * Forwards image lists to a downstream collector, always emitting the local list first. When the
 * local list is shorter than the configured total, it syncs remotely, saves the result and emits a
 * second list mapped to local models. The shared ref ends up holding whichever list was emitted
 * last.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AllImageCollector<T>(
    private val listImageModel: Ref.ObjectRef<List<ImageModel>>,
    private val flow: FlowCollector<Resource<*>>,
    private val repository: DrawRepository,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                listImageModel.element = value.data as List<ImageModel>

                // This emit happens before any remote work, so the downstream collector sees local
                // data even if the sync below is slow or throws.
                flow.emit(Success(listImageModel.element))

                // Local copy incomplete: sync from the remote source, store it and emit again
                if (value.data.size < RemoteSettings.countAllImages) {
                    val res = repository.remoteRepository.syncAllImage()

                    repository.fetchAndSaveImageLocal(res)

                    listImageModel.element = res.map { repository.imageMapper.mapApiToLocal(it) }

                    flow.emit(Success(listImageModel.element))
                }
            }
            else -> {}
        }
    }
}
