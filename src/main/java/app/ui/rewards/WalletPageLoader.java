/*
 * Fetches offers for the current user from the fragment's wallet offset, passing 10 as the count.
 * The call runs on the IO scheduler, and its result or error goes on the main thread to the view
 * model's offer-wallet consumer and error handler. The subscription joins the holder's composite
 * when one exists. The fragment then observes the offerWallet live data with its callback for the
 * life of its view.
 */
package app.ui.rewards;

import app.shared.contracts.Action2;
import app.mobile.core.data.UserRepository;
import app.ui.holder.DisposableHolder;
import app.viewmodel.OfferWalletNoOp;
import app.viewmodel.OfferWalletConsumer;
import app.viewmodel.OfferWalletErrorHandler;
import app.viewmodel.RewardsViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class WalletPageLoader implements Action2 {

    public final RewardsFragment fragment;

    public WalletPageLoader(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewardsFragment fragment = this.fragment;
        RewardsViewModel viewModel = fragment.viewModel;
        int offset = fragment.walletOffset;
        DisposableHolder disposableHolder = viewModel.disposableHolder;
        UserRepository userRepository = viewModel.repository;
        // Unlike promo code submission, there is no guest fallback here; the current user id is
        // passed as returned.
        String userId = userRepository.getCurrentUserId();
        Disposable disposable = userRepository.api.apiService.getOffers(userId, offset, 10).doOnNext(OfferWalletNoOp.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OfferWalletConsumer(viewModel), new OfferWalletErrorHandler(viewModel));
        CompositeDisposable disposables = disposableHolder.delegate;
        if (disposables != null) {
            disposables.add(disposable);
        }

        viewModel.offerWallet
                .observe(fragment.getViewLifecycleOwner(), fragment.offerWalletCallback);
    }
}
