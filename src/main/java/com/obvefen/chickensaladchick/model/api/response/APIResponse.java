package com.obvefen.chickensaladchick.model.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Base of every API response: the status, the typed Data payload and the server's errors; the
 * throwable of a failed call is kept locally and never parsed.
 *
 * @param <T> the response class itself
 * @param <D> the Data class of its payload
 */
public class APIResponse<T extends APIResponse, D extends APIResponse.Data> {

    /**
     * 200 means success; any other value is handled as an error by ResponseObserver.
     */
    @SerializedName("status")
    private int status;
    /**
     * Null when the reply has no data object, and always null in a response built by
     * createInstance.
     */
    @SerializedName("data")
    private D data;
    /**
     * Null, not an empty list, when the reply carries no errors array.
     */
    @SerializedName("errors")
    private List<APIError> errors;
    /**
     * Transient, so Gson neither writes nor reads it.
     */
    private transient Throwable throwable;

    /**
     * The no-argument constructor is what createInstance's newInstance calls and what Gson uses to
     * build subclasses.
     */
    public APIResponse() {
    }

    public APIResponse(int status) {
        this.status = status;
    }

    public APIResponse(int status, Throwable throwable) {
        this.status = status;
        this.throwable = throwable;
    }

    public APIResponse(int status, D data) {
        this.status = status;
        this.data = data;
    }

    /**
     * Creates an empty response of the given class that carries the throwable; its status stays 0,
     * so observers treat it as an error. Returns null when the class cannot be instantiated.
     */
    public static <R extends APIResponse> R createInstance(Class<R> responseClass, Throwable throwable) {
        try {
            // Needs an accessible no-argument constructor; a class without one lands in the catch
            // and yields null.
            R response = responseClass.newInstance();
            response.setThrowable(throwable);
            return response;
        } catch (Exception e) {
            // The failure is only printed, so callers must check for a null return.
            e.printStackTrace();
            return null;
        }
    }

    public D getData() {
        return data;
    }

    public List<APIError> getErrors() {
        return errors;
    }

    public int getStatus() {
        return status;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "APIResponse{" +
                "status=" + status +
                ", data=" + data +
                ", errors=" + errors +
                ", throwable=" + throwable +
                '}';
    }

    /**
     * Base of every response's payload class; serializable so a sheet can keep one in its
     * arguments.
     */
    public static class Data implements java.io.Serializable {
    }

    /**
     * Success and error callbacks for a response of type T.
     */
    public interface onResponse<T extends APIResponse> {
        void onSuccess(T response);

        void onError(T response);
    }
}
