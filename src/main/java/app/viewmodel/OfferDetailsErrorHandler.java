package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;

/**
 * Converts a failed redeem call into an error response in offerDetails.
 */
public final class OfferDetailsErrorHandler implements h.a.m.c_2 {
    public final RewardsViewModel viewModel;

    public OfferDetailsErrorHandler(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        // Observers of offerDetails get an error-typed response instead of an exception.
        rewardsViewModel.offerDetails.j(APIResponse.createInstance(rewardsViewModel.offerDetails.responseClass, th));
    }
}
