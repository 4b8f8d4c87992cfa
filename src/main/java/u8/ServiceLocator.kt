/*
 * SERVER_API is built lazily from baseUrl, so baseUrl must be set before first use, and later
 * changes to it have no effect.
 */
package u8

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceLocator {
    var baseUrl = "http://127.0.0.1:8080/"
    val SERVER_API: ServerApi by lazy {
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(ServerApi::class.java)
    }
}
