/*
 * Supplies a Kotlin ReflectionFactory for rendering lambdas as strings. It loads the full
 * reflection implementation reflectively and falls back to the basic factory when that class
 * cannot be loaded, instantiated or cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass

object LambdaRenderer {
    // Prefers the full reflection implementation when it is on the classpath
    @JvmField
    val factory: ReflectionFactory = run {
        var impl: ReflectionFactory? = null

        // Only these four exception types are swallowed, and any other failure from loading or
        // instantiating escapes the object's initialization.
        try {
            impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        } catch (ignored: ClassCastException) {
        } catch (ignored: ClassNotFoundException) {
        } catch (ignored: InstantiationException) {
        } catch (ignored: IllegalAccessException) {
        }

        if (impl == null) ReflectionFactory() else impl
    }

    @JvmField
    val EMPTY_ARRAY = arrayOf<KClass<*>>()

    @JvmStatic
    fun renderLambdaToString(lambda: Lambda<*>): String {
        return factory.renderLambdaToString(lambda)
    }
}
