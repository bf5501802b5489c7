/*
 * Rewards view model that loads rewards, redeems a reward, reads the stored point balance and runs
 * an offer countdown. Each request runs on an io thread, passes through RewardsNoOp and then
 * switches to the main thread. It ends in a consumer or error handler that writes into the
 * returned holder: rewards for loadRewards, offerDetails for redeemReward. The countdown publishes
 * into offerCountdown through OfferCountdownTimer. Subscriptions join the base class's composite
 * disposable only when it exists.
 */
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
import androidx.lifecycle.MutableLiveData;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds rewards, purchase, offer, promo-code and countdown state; createTimer starts
 * countdownTimer.
 */
public class RewardsViewModel extends BaseViewModel {

    /**
     * Filled by RewardsConsumer on success and by RewardsErrorHandler on failure.
     */
    public ResponseLiveData<RewardsResponse> rewards;

    /**
     * Written by PurchaseRewardConsumer and PurchaseErrorHandler; no method in this class starts a
     * purchase.
     */
    public ResponseLiveData<PurchaseRewardResponse> purchaseReward;
    /**
     * Holds the remaining milliseconds on each tick and -100 once the countdown ends. It has no
     * value until createTimer has run.
     */
    public MutableLiveData<Long> offerCountdown;
    /**
     * OfferWalletErrorHandler stores wallet failures here; no method in this class requests the
     * wallet.
     */
    public ResponseLiveData<OfferWalletResponse> offerWallet;
    public ResponseLiveData<OfferDetailsResponse> offerDetails;

    public ResponseLiveData<PromoCodeResponse> promoCode;

    /**
     * Refers to the timer most recently started by createTimer, and is null before the first call.
     */
    public CountDownTimer countdownTimer;


    public RewardsViewModel(UserRepository repository) {
        super(repository);
        rewards = new ResponseLiveData<RewardsResponse>(RewardsResponse.class);
        purchaseReward = new ResponseLiveData<PurchaseRewardResponse>(PurchaseRewardResponse.class);
        offerWallet = new ResponseLiveData<OfferWalletResponse>(OfferWalletResponse.class);
        offerDetails = new ResponseLiveData<OfferDetailsResponse>(OfferDetailsResponse.class);
        offerCountdown = new MutableLiveData<>();
        promoCode = new ResponseLiveData<PromoCodeResponse>(PromoCodeResponse.class);
    }

    /**
     * If the user is not authenticated, the request uses the id "guest" instead of the current
     * user's id.
     */
    public MutableLiveData<RewardsResponse> loadRewards(int usePoints, int usePoint) {
        String userId;
        if (repository.isAuthenticated()) {
            userId = repository.getCurrentUserId();
        } else {
            userId = "guest";
        }
        // Both int arguments are passed through to getRewards in the same order.
        Disposable disposable = repository.api.apiService.getRewards(userId, usePoints, usePoint)
                        .doOnNext(RewardsNoOp.instance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new RewardsConsumer(this),
                                new RewardsErrorHandler(this));
        // Without a delegate, the subscription is not added to the composite and is not disposed
        // here.
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        return rewards;
    }


    /**
     * Reads the point balance cached under PREF_USER_POINTS, returning 0 when nothing is stored.
     */
    public int getPoints() {
        return repository.prefsStore.preferences.getInt("PREF_USER_POINTS", 0);
    }


    /*OfferDetails*/
    public LiveData<OfferDetailsResponse> redeemReward(String rewardId) {

        // Wraps the reward id in a request body for the current user. Unlike loadRewards, there is
        // no guest fallback.
        RedeemRewardRequest redeemRewardRequest = new RedeemRewardRequest(rewardId);
        String userId = repository.getCurrentUserId();
        Disposable disposable = repository.api.apiService.redeemReward(userId, redeemRewardRequest)
                        .doOnNext(RewardsNoOp.instance)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new OfferDetailsConsumer(this),
                                new OfferDetailsErrorHandler(this));
        CompositeDisposable compositeDisposable = disposables.delegate;
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
        return offerDetails;
    }


    /**
     * Starts a countdown of the given milliseconds that publishes the time left to offerCountdown
     * every second.
     */
    public void createTimer(long expireTime) {
        // Example: createTimer(5000) publishes about 5000, 4000, 3000 and so on, then -100.
        // start() returns the timer itself, so the field refers to the running instance.
        countdownTimer = new OfferCountdownTimer(this, expireTime, 1000L).start();
    }

}
