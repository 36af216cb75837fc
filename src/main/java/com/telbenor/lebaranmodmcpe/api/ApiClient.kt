/*
 * Builds image and file URLs by appending a folder and a name to baseUrl. Loads images
 * asynchronously with its own OkHttp client, separate from any client the Koin modules provide.
 */
package com.telbenor.lebaranmodmcpe.api

import android.graphics.BitmapFactory
import android.widget.ImageView
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** The server's address and the files under it; loads pictures into image views. */
class ApiClient(val baseUrl: String) {
    private val client = OkHttpClient()

    /**
     * Plain concatenation with no escaping, so baseUrl must end with '/'. For example, base
     * "host/" and name "a.png" give "host/images/a.png".
     */
    fun imageUrl(name: String) = baseUrl + "images/" + name

    fun fileUrl(name: String) = baseUrl + "files/" + name

    /** Fetches the picture on OkHttp's threads and sets it on the view's thread; a call that cannot connect leaves the view as is. */
    fun loadImage(name: String, view: ImageView) {
        client.newCall(Request.Builder().url(imageUrl(name)).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // use closes the response once decoding ends. decodeStream returns null for bytes
                // that are not an image, and the view then gets a null bitmap.
                val bitmap = response.use { BitmapFactory.decodeStream(it.body!!.byteStream()) }
                view.post { view.setImageBitmap(bitmap) }
            }
        })
    }
}
