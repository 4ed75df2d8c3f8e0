/*
 * Adapts Retrofit calls to CompletableFuture. get() accepts only CompletableFuture<T> return types
 * and returns a BodyCallAdapter, whose adapt enqueues the call and completes a CallFuture from the
 * response callbacks. Every completion is posted through one executor, so dependent stages added
 * without an executor run there. The main-thread executor is created lazily and shared by all
 * factory instances.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import java8.util.concurrent.CompletableFuture;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit service methods return {@code java8.util.concurrent.CompletableFuture<T>} (the
 * body). The call is sent at once; the
 * future completes on the main thread (or on the Retrofit callback executor when one is set).
 * A non-2xx reply completes the future exceptionally with {@link HttpException}; a network
 * failure with its IOException. Cancelling the future cancels the call.
 */
public final class FutureCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Created on first use; accessed only through the synchronized accessor.
     */
    private static Executor mainExecutor;

    public static FutureCallAdapterFactory create() {
        return new FutureCallAdapterFactory();
    }

    private FutureCallAdapterFactory() {
    }

    private static synchronized Executor mainExecutor() {
        if (mainExecutor == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting to a main-looper Handler runs each task later on the main thread, even when
            // execute is called from the main thread.
            mainExecutor = handler::post;
        }
        return mainExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // null tells Retrofit this factory does not handle the type, so Retrofit asks the next
        // factory.
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(
                    "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
        }
        // For CompletableFuture<? extends Foo> this gives Foo, which becomes the type the body
        // converter reads.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // A callback executor configured on Retrofit takes precedence over the main thread.
        Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : mainExecutor();
        return new BodyCallAdapter<>(innerType, executor);
    }

    /** A future that cancels its HTTP call when it is cancelled. */
    static final class CallFuture<T> extends CompletableFuture<T> {
        private final Call<?> call;

        CallFuture(Call<?> call) {
            this.call = call;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            if (mayInterruptIfRunning || !isDone()) {
                call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }

    static final class BodyCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        private final Type responseType;
        private final Executor executor;

        BodyCallAdapter(Type responseType, Executor executor) {
            this.responseType = responseType;
            this.executor = executor;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public CompletableFuture<R> adapt(final Call<R> call) {
            final CallFuture<R> future = new CallFuture<>(call);
            // The request starts as soon as the service method is invoked, not when the future is
            // first used.
            call.enqueue(new Callback<R>() {
                @Override
                public void onResponse(Call<R> call, final Response<R> response) {
                    executor.execute(() -> {
                        // A successful reply with no body completes the future with null.
                        if (response.isSuccessful()) {
                            future.complete(response.body());
                        } else {
                            // HttpException keeps the Response, so callers can read the status
                            // code and error body from the cause.
                            future.completeExceptionally(new HttpException(response));
                        }
                    });
                }

                @Override
                public void onFailure(Call<R> call, final Throwable t) {
                    // Network and conversion failures, and the cancellation caused by
                    // CallFuture.cancel, arrive here. Completing a future that is already
                    // cancelled has no effect.
                    executor.execute(() -> future.completeExceptionally(t));
                }
            });
            return future;
        }
    }
}
