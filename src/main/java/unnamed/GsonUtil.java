/*
 * Keeps two Gson instances built once: one with default naming and one with snake_case naming. It
 * also wraps default-Gson parsing so that malformed JSON or a type mismatch gives null instead of
 * an exception. JsonUtil builds on getGson and parseElement, and fromJsonString goes back through
 * JsonUtil.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Shared Gson instances. getGson maps fields by their names (or @SerializedName);
 * getGsonUnderscoreGson maps camelCase fields to snake_case keys. The parse helpers return null
 * instead of throwing on bad input.
 */
public final class GsonUtil {
    /**
     * Gson instances are thread-safe, so one shared instance serves all callers.
     */
    private static final Gson GSON = new GsonBuilder().create();
    private static final Gson UNDERSCORE_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static Gson getGsonUnderscoreGson() {
        return UNDERSCORE_GSON;
    }

    /** The index-th type argument, or null when the type has fewer. */
    public static Type getTypeArgument(int index, ParameterizedType type) {
        Type[] args = type.getActualTypeArguments();
        // For Map<String, Integer>, index 1 gives Integer, while index 2 or -1 gives null.
        return index >= 0 && index < args.length ? args[index] : null;
    }

    public static <T> T parseElement(JsonElement element, Type type) {
        // A JSON null yields null here without reaching Gson.
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            // Always uses the default-naming Gson, so snake_case keys do not fill camelCase fields
            // here.
            return GSON.fromJson(element, type);
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            return null;
        }
    }

    public static <T> T parseElementAs(JsonElement element, Class<T> type) {
        return parseElement(element, type);
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        return JsonUtil.fromJson(json, type);
    }
}
