package app.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;

import com.obvefen.chickensaladchick.model.api.request.RedeemRewardRequest;
import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import com.obvefen.chickensaladchick.model.api.response.PromoCodeResponse;
import com.obvefen.chickensaladchick.model.api.response.PurchaseRewardResponse;
import com.obvefen.chickensaladchick.model.api.response.RewardsResponse;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;
import app.network.ResponseLiveData;

/**
 * Holds rewards, purchase, offer, promo-code and countdown state; countdownTimer is not created
 * here.
 */
public class RewardsViewModel extends BaseViewModel {

    public ResponseLiveData<RewardsResponse> rewards;

    public ResponseLiveData<PurchaseRewardResponse> purchaseReward;
    public d.q.o<Long> pointsCountdown;
    public ResponseLiveData<OfferWalletResponse> offerWallet;
    public ResponseLiveData<OfferDetailsResponse> offerDetails;

    public ResponseLiveData<PromoCodeResponse> promoCode;

    public CountDownTimer countdownTimer;


    public RewardsViewModel(UserRepository repository) {
        super(repository);
        rewards = new ResponseLiveData<RewardsResponse>(RewardsResponse.class);
        purchaseReward = new ResponseLiveData<PurchaseRewardResponse>(PurchaseRewardResponse.class);
        offerWallet = new ResponseLiveData<OfferWalletResponse>(OfferWalletResponse.class);
        offerDetails = new ResponseLiveData<OfferDetailsResponse>(OfferDetailsResponse.class);
        pointsCountdown = new d.q.o<>();
        promoCode = new ResponseLiveData<PromoCodeResponse>(PromoCodeResponse.class);
    }

    public d.q.o<RewardsResponse> loadRewards(int usePoints, int usePoint) {
        String userId;
        // Unauthenticated users are sent as the literal id "guest" instead of a real user id.
        if (repository.isAuthenticated()) {
            userId = repository.getCurrentUserId();
        } else {
            userId = "guest";
        }
        // Both int arguments are passed through to getOfferList in the same order.
        h.a.l.b disposable = repository.apiClient.service.getOfferList(userId, usePoints, usePoint)
                        .a(RewardsNoOp.instance)
                        .g(h.a.p.a.b)
                        .b(h.a.k.a.a.a())
                        .d(
                                new RewardsConsumer(this),
                                new RewardsErrorHandler(this));
        // The subscription is only added when a composite is present.
        h.a.l.a compositeDisposable = disposables.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }
        return rewards;
    }


    /**
     * Reads the cached point balance and returns 0 when it has never been stored.
     */
    public int getPoints() {
        return repository.preferences.sharedPreferences.getInt("PREF_USER_POINTS", 0);
    }


    /*OfferDetails*/
    public LiveData<OfferDetailsResponse> redeemReward(String rewardId) {

        // The request wraps only the reward id; the user id goes in as a separate argument.
        RedeemRewardRequest redeemRewardRequest = new RedeemRewardRequest(rewardId);
        String userId = repository.getCurrentUserId();
        h.a.l.b disposable = repository.apiClient.service.redeemReward(userId, redeemRewardRequest)
                        .a(OfferDetailsNoOp.instance)
                        .g(h.a.p.a.b)
                        .b(h.a.k.a.a.a())
                        .d(
                                new OfferDetailsConsumer(this),
                                new OfferDetailsErrorHandler(this));
        // The subscription is only added when a composite is present.
        h.a.l.a compositeDisposable = disposables.compositeDisposable;
        if (compositeDisposable != null) {
            compositeDisposable.b(disposable);
        }
        // The result arrives in offerDetails, set by either OfferDetailsConsumer or
        // OfferDetailsErrorHandler.
        return offerDetails;
    }


}
