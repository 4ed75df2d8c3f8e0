/*
 * Holds the outcome of a request: success flag, return code, message, optional JSON payload, error
 * category and, for network errors, the exception. The plain constructor sets errorType to Null
 * and the five-argument one takes it explicitly. The exception constructor sets it to Network,
 * forces success to false and leaves data null. Two shared instances stand for network failure
 * (code -1) and JSON failure (code -2). equals, hashCode and toString all cover every field,
 * including timestamp.
 */
package com.quaroza.security.utils;

import com.quaroza.security.R;

import org.json.JSONObject;

import unnamed.ResUtil;
import unnamed.ResultHelper;

public class Response {

    public boolean success = false;

    public int retCode;
    public String msg;
    public Exception exception;

    public JSONObject data;

    public ErrorType errorType;

    /**
     * No constructor sets this, so it stays 0 unless code assigns the public field.
     */
    public long timestamp;

    /**
     * Built with the four-argument constructor, so its errorType is Null rather than Network and
     * it carries no exception. The message is resolved once, when the class loads.
     */
    public static final Response NETWORK_FAILURE = new Response(false, -1,
            ResUtil.getString(R.string.msg_network_fail), null);

    /**
     * Its message is likewise fixed when the class loads, and it is the only preset marked with
     * ErrorType.Json.
     */
    public static final Response JSON_FAILURE = new Response(false, -2, ResultHelper.getJsonErrorMessage(),
            null, ErrorType.Json);

    public Response(boolean success, int retCode, String msg, JSONObject data) {
        this.success = success;
        this.retCode = retCode;
        this.msg = msg;
        this.data = data;
        this.errorType = ErrorType.Null;
    }

    public Response(boolean success, int retCode, String msg, JSONObject data, ErrorType errorType) {
        this.success = success;
        this.retCode = retCode;
        this.msg = msg;
        this.data = data;
        this.errorType = errorType;
    }

    public Response(int retCode, String msg, Exception e) {
        this.success = false;
        this.retCode = retCode;
        this.msg = msg;
        this.data = null;
        this.errorType = ErrorType.Network;

        this.exception = e;
    }

    public enum ErrorType {
        Network, Logic, Json, Null;
    }

    public boolean isSuccess() {
        return success;
    }

    public JSONObject getData() {
        return data;
    }

    public int getRetCode() {
        return retCode;
    }

    public String getMsg() {
        return msg;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public Exception getException() {
        return exception;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Subclasses can override this to refuse equality with a plain Response. Because equals asks
     * the other object, the check stays symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof Response;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Response)) {
            return false;
        }
        Response other = (Response) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (isSuccess() != other.isSuccess()) {
            return false;
        }
        if (getRetCode() != other.getRetCode()) {
            return false;
        }
        String thisMsg = getMsg();
        String otherMsg = other.getMsg();
        // Null-safe comparison: two null messages count as equal, and one null against a non-null
        // does not.
        if (thisMsg == null ? otherMsg != null : !thisMsg.equals(otherMsg)) {
            return false;
        }
        Exception thisException = getException();
        Exception otherException = other.getException();
        if (thisException == null ? otherException != null : !thisException.equals(otherException)) {
            return false;
        }
        JSONObject thisData = getData();
        JSONObject otherData = other.getData();
        if (thisData == null ? otherData != null : !thisData.equals(otherData)) {
            return false;
        }
        ErrorType thisErrorType = getErrorType();
        ErrorType otherErrorType = other.getErrorType();
        if (thisErrorType == null ? otherErrorType != null : !thisErrorType.equals(otherErrorType)) {
            return false;
        }
        return getTimestamp() == other.getTimestamp();
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the flag, then folds in each field by multiplying by 59. For success
        // false and retCode -1, the seed is (97 + 59) * 59 - 1 = 9203, and each null field adds
        // 43.
        int result = ((isSuccess() ? 79 : 97) + 59) * 59 + getRetCode();
        String thisMsg = getMsg();
        result = result * 59 + (thisMsg == null ? 43 : thisMsg.hashCode());
        Exception thisException = getException();
        result = result * 59 + (thisException == null ? 43 : thisException.hashCode());
        JSONObject thisData = getData();
        result = result * 59 + (thisData == null ? 43 : thisData.hashCode());
        ErrorType thisErrorType = getErrorType();
        result = result * 59 + (thisErrorType != null ? thisErrorType.hashCode() : 43);
        long thisTimestamp = getTimestamp();
        // Folds the 64-bit timestamp into an int by XORing its high and low halves; the default 0
        // adds nothing.
        return result * 59 + (int) (thisTimestamp ^ thisTimestamp >>> 32);
    }

    @Override
    public String toString() {
        return "Response(" +
                "success=" + isSuccess() +
                ", retCode=" + getRetCode() +
                ", msg=" + getMsg() +
                ", exception=" + getException() +
                ", data=" + getData() +
                ", errorType=" + getErrorType() +
                ", timestamp=" + getTimestamp() +
                ")";
    }
}
