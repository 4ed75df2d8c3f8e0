/*
 * Serializes a request value to a UTF-8 JSON request body with Gson, writing through a JsonWriter
 * into an in-memory buffer.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import retrofit2.Converter

internal class GsonRequestBodyConverter<T> internal constructor(private val gson: Gson, private val adapter: TypeAdapter<Any>, private val typeToken: TypeToken<T>) : Converter<T, okhttp3.RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T?): okhttp3.RequestBody {
        val buffer = okio.Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        // Example: for a declared type Animal and a Dog value, Dog.isAssignableFrom(Animal) is
        // false, so Dog's adapter is used. A value of exactly the declared type keeps the supplied
        // adapter.
        var typeAdapter = adapter
        // Use the adapter of the value's own class when it is not a supertype of the declared type
        if (value != null && !value.javaClass.isAssignableFrom(typeToken.rawType)) {
            @Suppress("UNCHECKED_CAST")
            typeAdapter = gson.getAdapter(TypeToken.get(value.javaClass)) as TypeAdapter<Any>
        }
        typeAdapter.write(jsonWriter, value)
        // Closing the writer flushes its buffered characters into the buffer, so reading the bytes
        // before this would miss output.
        jsonWriter.close()
        return okhttp3.RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
