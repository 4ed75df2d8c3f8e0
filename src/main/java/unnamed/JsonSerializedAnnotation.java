package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a response class whose JSON uses lower_case_with_underscores names;
 * {@link GsonRetrofitConverterFactory} reads such classes with its underscore Gson.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonSerializedAnnotation {
}
