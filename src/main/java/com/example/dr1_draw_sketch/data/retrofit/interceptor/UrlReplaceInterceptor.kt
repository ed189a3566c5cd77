/*
 * Rewrites every response body after it arrives, replacing oldDomain with newDomain and turning
 * .jpg, .jpeg and .png text into .webp.
 */
package com.example.dr1_draw_sketch.data.retrofit.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class UrlReplaceInterceptor(
    private val oldDomain: String,
    private val newDomain: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Rewrites the domain and image extensions in the response body
        val body = response.body
        // string() reads and consumes the body, so the original response cannot be returned with
        // its body intact afterwards.
        val newBodyString =
            body
                ?.string()
                ?.replace(oldDomain, newDomain)
                ?.replace(".jpg", ".webp")
                ?.replace(".jpeg", ".webp")
                ?.replace(".png", ".webp")
        // When there is no body, nothing is read and the response passes through unchanged.
        if (newBodyString == null) {
            return response
        }

        val newBody = ResponseBody.create(
            response.body?.contentType(), newBodyString
        )
        return response.newBuilder()
            .body(newBody)
            .build()
    }
}
