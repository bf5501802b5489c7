/*
 * Success consumer that stores a promo-code reply in the rewards view model's promoCode holder.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.PromoCodeResponse;
import io.reactivex.functions.Consumer;

public final class PromoCodeConsumer implements Consumer {
    public final RewardsViewModel viewModel;

    public PromoCodeConsumer(RewardsViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * The item is cast to PromoCodeResponse and set with setValue, which must run on the main
     * thread.
     */
    @Override
    public final void accept(Object obj) {
        RewardsViewModel rewardsViewModel = this.viewModel;
        rewardsViewModel.promoCode.setValue((PromoCodeResponse) obj);
    }
}
