package app.ui.rewards;

import app.shared.contracts.Action2;
import app.mobile.core.data.UserRepository;
import app.mobile.core.helper.disposable.DisposableHolder;
import app.viewmodel.OfferWalletConsumer;
import app.viewmodel.OfferWalletConsumer2;
import app.viewmodel.OfferWalletErrorHandler;
import app.viewmodel.RewardsViewModel;

/**
 * Fetches one page of the offer wallet for the current user at the fragment's wallet offset.
 */
public final class RewardsLoader implements Action2 {

    public final RewardsFragment fragment;

    public RewardsLoader(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RewardsFragment fragment = this.fragment;
        RewardsViewModel viewModel = fragment.viewModel;
        int offset = fragment.walletOffset;
        DisposableHolder disposableHolder = viewModel.disposableHolder;
        UserRepository userRepository = viewModel.userRepository;
        String userId = userRepository.getUserId();
        // The request runs on a background scheduler and delivers its result on the main thread,
        // ten offers per page.
        h.a.l.b disposable = userRepository.apiClient.service.getOfferWallet(userId, offset, 10).a(OfferWalletConsumer2.INSTANCE).g(h.a.p.a.b).b(h.a.k.a.a.a()).d(new OfferWalletConsumer(viewModel), new OfferWalletErrorHandler(viewModel));
        h.a.l.a disposables = disposableHolder.disposables;
        // The disposable is added only when the holder's container exists.
        if (disposables != null) {
            disposables.b(disposable);
        }

        viewModel.offerWalletData
                .e(fragment.getViewLifecycleOwner(), fragment.offerWalletCallback);
    }
}
