/*
 * A Gson model for an auth API envelope holds an is_succ flag, a typed data payload and error
 * details. The class is its own JsonAdapter, so Gson creates an instance and calls deserialize.
 * That method reads is_succ, then parses data into the declared type argument on success or into
 * Error on failure. Input that is not a JSON object becomes a failed response whose error text
 * quotes the raw JSON. Error, ErrorExtra and ServerMaintainMsg only hold fields, and their
 * defaults stand for values the server did not send.
 */
package com.quaroza.security.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import unnamed.GsonUtil

@JsonAdapter(AuthResponse::class)
class AuthResponse<T> : JsonDeserializer<AuthResponse<*>> {

    companion object {
        @JvmStatic
        val EMPTY_ERROR: Error = Error()
        const val ERROR_INVALID_RESPONSE = "Invalid response:"
        const val ERROR_SERVER_NOT_SET = "[c]Server empty"

        @JvmStatic
        internal fun processAuthError(
                errCode: Int,
                fallbackMsg: String
        ): Boolean {
            // Returns true only for the seven listed codes. Any other code, including the default
            // 0, gives false.
            return when (errCode) {
                10501, 10510,
                10503, 10504, 10505, 10506, 10507 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    @SerializedName("is_succ")
    var isSucc: Boolean = false
    var data: T? = null
    @SerializedName("error_data")
    var errorData: Error = EMPTY_ERROR


    override fun deserialize(
            json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): AuthResponse<*>? {
        // A null element yields a null response rather than an empty AuthResponse.
        if (json == null) return null
        if (!json.isJsonObject) {
            val response = AuthResponse<Any>()
            val error = Error().apply {
                val message = ERROR_INVALID_RESPONSE + json
                errorMessage = message
                errorDescription = message
            }
            response.errorData = error
            return response
        }
        val jsonObject = json.asJsonObject
        val dataJson = jsonObject["data"]
        val response = AuthResponse<Any>()
        // is_succ must be present as a JSON primitive. Without it this line throws.
        val isSucc = jsonObject.getAsJsonPrimitive("is_succ").asBoolean
        if (isSucc) {
            response.isSucc = true
            if (dataJson != null) {
                // typeOfT must be a ParameterizedType such as AuthResponse<InitState>, and its
                // first argument, InitState, is the target type for data. A raw AuthResponse type
                // fails this cast.
                val firstTypeArgument = GsonUtil.getTypeArgument(0, typeOfT as ParameterizedType)!!
                response.data = GsonUtil.parseElement(dataJson, firstTypeArgument)
            }
            // On success errorData stays EMPTY_ERROR, and data stays null if the field was absent.
            return response
        }

        // 请求失败
        if (dataJson != null && dataJson.isJsonObject) {
            // If parsing yields null, an Error is built whose message and description quote the
            // whole response object.
            val error = (GsonUtil.parseElementAs(dataJson, Error::class.java)
                ?: Error().apply {
                    val message = ERROR_INVALID_RESPONSE + jsonObject
                    errorMessage = message
                    errorDescription = message
                })
            response.errorData = error
            // For the listed auth codes, both message fields become empty strings while errorCode
            // is kept. For example, code 10504 yields empty texts.
            if (processAuthError(error.errorCode, response.errorData.errorDescription)) {
                response.errorData.apply {
                    errorDescription = ""
                    errorMessage = ""
                }
            }
        }
        return response
    }


    class ErrorExtra {
        var captcha = false
        @SerializedName("try_times")
        var tryTimes = 0
        @SerializedName("left_time")
        var leftTime = 0
        @SerializedName("last_time")
        var lastTimes = 0
        var message: ServerMaintainMsg? = null
    }

    class Error {
        @SerializedName("error_description")
        var errorDescription: String = ERROR_SERVER_NOT_SET
        var error: String = ERROR_SERVER_NOT_SET
        @SerializedName("error_code")
        var errorCode: Int = 0
        @SerializedName("error_message")
        var errorMessage: String = ERROR_SERVER_NOT_SET
        var extra: ErrorExtra? = null

        fun isNeedCaptchaV1(): Boolean = errorCode == 11011
                || errorCode == 11013
                || errorCode == 11014

        fun isUnauthorized(): Boolean = errorCode == 10355 || errorCode == 11002

        /**
         * True for code 10701 only when extra carries a maintenance message object.
         */
        fun isServerMaintenance(): Boolean =
                (errorCode == 10701 || errorCode == 10701)
                        && extra?.message != null
    }

    class ServerMaintainMsg {
        companion object {
            fun fromJson(json: String?): ServerMaintainMsg? =
                    GsonUtil.fromJsonString(json, ServerMaintainMsg::class.java)
        }

        var id: Int = 0
        var title: String? = null
        var content: String? = null
        var type: Int = 0
        var status: Int = 0
        @SerializedName("start_time")
        var startTime: Long = 0L
        @SerializedName("end_time")
        var endTime: Long = 0L
    }
}
