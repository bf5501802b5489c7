/*
 * Turns LiveData updates holding APIResponse objects into onSuccess and onError callbacks.
 * onChanged treats a null value as an error and builds an empty response of responseClass with
 * status -2. Status 200 goes to onSuccess. Any other status goes to onError after the stored
 * throwable is classified: I/O failures get status 10, and an HTTP error's body is decoded as
 * responseClass with ApiClient's shared Gson instance.
 */
package app.network;

import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * Handle network responses subscription requests and return result via {@link APIResponse.onResponse}
 * @param <T> Response object type extending APIResponse
 */
public abstract class ResponseObserver<T extends APIResponse> implements Observer, APIResponse.onResponse<T> {
    public Class<T> responseClass;

    public ResponseObserver(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    /**
     * Declared again here with T bound to APIResponse, so raw subclasses override them with an
     * APIResponse parameter.
     */
    @Override
    public abstract void onSuccess(T response);

    @Override
    public abstract void onError(T response);

    @Override
    public void onChanged(Object o) {
        APIResponse apiResponse = (APIResponse) o;
        if (null == apiResponse) {
            T apiResponseT = null;
            try {
                // Needs an accessible no-argument constructor; if creating it fails, onError
                // receives null.
                T newResponse = responseClass.newInstance();
                newResponse.setThrowable(null);
                newResponse.setStatus(-2);
                apiResponseT = newResponse;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            onError(apiResponseT);
        } else if (apiResponse.getStatus() == 200) {
            // Only exactly 200 counts as success; any other code, including other 2xx values, goes
            // to onError.
            onSuccess((T) apiResponse);
        } else {
            Throwable throwable = apiResponse.getThrowable();
            if (null != throwable) {
                try {
                    apiResponse.setThrowable(throwable);
                    // SocketTimeoutException is itself an IOException, so the first test already
                    // covers it.
                    if (throwable instanceof IOException || throwable instanceof SocketTimeoutException) {
                        apiResponse.setStatus(10);
                    } else if (throwable instanceof HttpException) {
                        ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                        if (null != errorBody) {
                            try {
                                // The decoded body replaces apiResponse, so its status and
                                // throwable are those parsed from the error JSON, not the
                                // originals. If decoding throws, the original object is kept with
                                // status -2.
                                apiResponse = ApiClient.gson.fromJson(errorBody.charStream(), TypeToken.getParameterized(responseClass).getType());
                            } catch (Exception e) {
                                apiResponse.setStatus(-2);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            onError((T) apiResponse);
        }
    }
}
