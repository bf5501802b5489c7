/*
 * Holds the token live data that the order screen observes.
 */
package app.order.ui;

import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

public class OrderViewModel extends BaseViewModel {
    /**
     * This first instance is replaced by OrderFragment before each token request, and the
     * consumers post into whichever instance the field holds when the response arrives.
     */
    public ResponseLiveData<GetOLOTokenResponse> tokenLiveData = new ResponseLiveData<>(GetOLOTokenResponse.class);

    public OrderViewModel(UserRepository repository) {
        super(repository);
    }
}
