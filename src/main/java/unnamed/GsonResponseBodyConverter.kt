/*
 * Parses a response body into the target type with Gson, then calls onUpdate on any result that
 * implements Updatable before returning it.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

class GsonResponseBodyConverter<T> internal constructor(private val gson: Gson, val type: Type) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val result = readJson(value)
        return when (result) {
            is Updatable -> result.apply { onUpdate() }
            else -> result
        }
    }

    fun readJson(body: ResponseBody): T {
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type) as TypeToken<T>)
        val jsonReader = gson.newJsonReader(body.charStream())
        try {
            val result = adapter.read(jsonReader)
            // Trailing content after the first JSON value is rejected instead of ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }
}
