/*
 * Turns a failed or finished auth call into a pair of a message string and an error object, and
 * tests whether a response counts as a success. When a parsed response exists, its own error data
 * wins. Otherwise the thrown exception decides the result: cancellation, an HTTP error with or
 * without a readable body, another throwable, or nothing at all. Messages built on the client side
 * start with CLIENT_TAG, so callers can tell them apart from descriptions sent by the server.
 */
package com.quaroza.security.data;

import com.google.gson.reflect.TypeToken;
import com.quaroza.security.R;

import java.io.IOException;
import java.lang.reflect.TypeVariable;
import java.util.concurrent.CancellationException;

import kotlin.Pair;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AuthCallback;
import unnamed.Hasher;
import unnamed.JsonUtil;
import unnamed.ResUtil;

public final class AuthResponseKt {
    /**
     * Prefix for every message this class builds itself rather than copies from a server error
     * description.
     */
    private static final String CLIENT_TAG = "[c]";

    public static final <T> Pair<String, AuthResponse.Error> getErrorInfo(AuthResponse<T> authResponse, Throwable e) throws IOException {
        // Stays as the empty error on every path except the two that read error data from a parsed
        // response.
        AuthResponse.Error error = AuthResponse.Companion.getEMPTY_ERROR();
        String errorInfo;
        if (authResponse == null) {
            // Cancellation yields an empty message and no error data, so nothing meaningful is
            // shown for a call that was cancelled.
            if (e instanceof CancellationException) {
                errorInfo = "";
            } else {
                if (e instanceof HttpException) {
                    Response<?> response = ((HttpException) e).response();
                    ResponseBody body = null;
                    if (response != null) {
                        body = response.errorBody();
                    }
                    if (body != null) {
                        // Try to read the server's error payload from the HTTP error body
                        String bodyText = body.string();
                        // The parse type is chosen at runtime: a generic AuthResponse is read as
                        // AuthResponse<AuthCallback>, and a non-generic one as the raw class.
                        TypeVariable<?>[] typeParameters = AuthResponse.class.getTypeParameters();
                        AuthResponse parsedResponse;
                        if (typeParameters.length != 0) {
                            parsedResponse = JsonUtil.fromJson(bodyText, new TypeToken<AuthResponse<AuthCallback>>() {
                            }.getType());
                        } else {
                            parsedResponse = JsonUtil.fromJson(bodyText, AuthResponse.class);
                        }
                        if (parsedResponse != null) {
                            error = parsedResponse.getErrorData();
                            errorInfo = error.getErrorDescription();
                        } else {
                            Response<?> errorResponse = ((HttpException) e).response();
                            // The body did not parse, so the message carries the status code
                            // instead, e.g. a 500 gives CLIENT_TAG + ERROR_INVALID_RESPONSE +
                            // "500}", or the text "null" when there is no response.
                            errorInfo = CLIENT_TAG + AuthResponse.ERROR_INVALID_RESPONSE
                                    + (errorResponse != null ? Integer.valueOf(errorResponse.code()) : null) + '}';
                        }
                    } else {
                        // With no error body, the message combines the status code and the
                        // exception message, e.g. "[c]http error:404, message:…".
                        Response<?> errorResponse = ((HttpException) e).response();
                        errorInfo = CLIENT_TAG + "http error:"
                                + (errorResponse != null ? Integer.valueOf(errorResponse.code()) : null)
                                + ", message:" + ((HttpException) e).message();
                    }
                } else {
                    if (e != null) {
                        errorInfo = Hasher.getErrorMsg(e);
                    } else {
                        // Neither a response nor an exception is available, so a generic
                        // network-error string from resources is used.
                        errorInfo = ResUtil.getString(R.string.msg_network_error);
                    }
                }
            }
        } else {
            error = authResponse.getErrorData();
            errorInfo = error.getErrorDescription();
        }
        return new Pair<>(errorInfo, error);
    }

    /**
     * Null-safe: a missing response always counts as a failure.
     */
    public static final <T> boolean isSuccess(AuthResponse<T> authResponse) {
        if (authResponse != null) {
            return authResponse.isSucc();
        }
        return false;
    }
}
