package app.order.ui;

import app.network.ResponseLiveData;

import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;

import h.a.m.c_2;

/**
 * Success path of the token request: posts the token response to the view model's live data.
 */
public final class OloTokenSuccessConsumer implements c_2 {
    public final OrderViewModel viewModel;

    public OloTokenSuccessConsumer(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ResponseLiveData<GetOLOTokenResponse> responseLiveData = this.viewModel.tokenLiveData;
        // The cast assumes the request emits GetOLOTokenResponse objects.
        responseLiveData.i(((GetOLOTokenResponse) obj));
    }
}
