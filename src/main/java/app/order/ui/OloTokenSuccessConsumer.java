/*
 * Posts a successful token response into the view model's tokenLiveData.
 */
package app.order.ui;

import app.network.ResponseLiveData;

import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;

import io.reactivex.functions.Consumer;

public final class OloTokenSuccessConsumer implements Consumer {
    public final OrderViewModel viewModel;

    public OloTokenSuccessConsumer(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ResponseLiveData<GetOLOTokenResponse> responseLiveData = this.viewModel.tokenLiveData;
        // The Rx success payload is cast here, so a payload of any other type throws
        // ClassCastException.
        responseLiveData.postValue((GetOLOTokenResponse) obj);
    }
}
