package app.network;

import androidx.lifecycle.MutableLiveData;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

/**
 * Network response object encapsulating observable response body,
 * which holds api response while it lives
 * @param <T> Response class extending APIResponse
 */
public class ResponseLiveData<T extends APIResponse> extends MutableLiveData<T> {
    /**
     * Kept so callers can create or parse responses of this type by reflection.
     */
    public Class<T> responseClass;

    public ResponseLiveData(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

}
