/*
 * Chooses Retrofit body converters by type. Request types assignable to JSONObject go to
 * JsonObjectRequestBodyConverter, and all other request types go to Gson with the primary
 * instance. Responses whose raw class carries JsonSerializedAnnotation are parsed with
 * gsonUnderScore, and all others with gson.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

class GsonRetrofitConverterFactory(val gson: Gson, private val gsonUnderScore: Gson) : Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        @Suppress("UNCHECKED_CAST")
        return if (JSONObject::class.java.isAssignableFrom(TypeToken.get(type).rawType)) {
            JsonObjectRequestBodyConverter()
        } else {
            // The adapter is fetched here once for the declared type, and GsonRequestBodyConverter
            // may still swap it for each value at conversion time.
            GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>, TypeToken.get(type) as TypeToken<Any>)
        }
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return when (TypeToken.get(type).rawType.isAnnotationPresent(JsonSerializedAnnotation::class.java)) {
            true -> GsonResponseBodyConverter<Any>(gsonUnderScore, type)
            false -> GsonResponseBodyConverter<Any>(gson, type)
        }
    }
}
