/*
 * Turns a failed token request into a normal response value. The Throwable is wrapped by
 * APIResponse.createInstance using the live data's response class and posted to the view model's
 * tokenLiveData, so observers get a value instead of an exception.
 */
package app.order.ui;

import app.network.ResponseLiveData;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

import io.reactivex.functions.Consumer;

public final class OloTokenErrorConsumer implements Consumer {
    public final OrderViewModel viewModel;

    public OloTokenErrorConsumer(OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        OrderViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        ResponseLiveData responseLiveData = viewModel.tokenLiveData;
        // postValue can be called from any thread and hands the value to observers on the main
        // thread.
        responseLiveData.postValue(APIResponse.createInstance(responseLiveData.responseClass, throwable));
    }
}
