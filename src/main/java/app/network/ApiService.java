/*
 * Declares the Retrofit endpoints of the REST API, each returning an RxJava2 Observable supplied
 * by ApiClient's RxJava2CallAdapterFactory. Gson converts the @Body objects to JSON and the
 * replies back from JSON. @Path arguments fill the braces in each path, and @Query arguments
 * become query parameters. Most endpoints take the user id as a path segment. Login and signup do
 * not, and AuthInterceptor matches those two paths to send them without an Authorization header.
 */
package app.network;

import com.obvefen.chickensaladchick.model.api.request.LoginRequest;
import com.obvefen.chickensaladchick.model.api.request.NearbyStoreRequest;
import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;
import com.obvefen.chickensaladchick.model.api.request.PromoCodeRequest;
import com.obvefen.chickensaladchick.model.api.request.PurchaseRewardRequest;
import com.obvefen.chickensaladchick.model.api.request.RedeemRewardRequest;
import com.obvefen.chickensaladchick.model.api.request.ScanReceiptRequest;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.ActivityResponse;
import com.obvefen.chickensaladchick.model.api.response.GetBasicProfile;
import com.obvefen.chickensaladchick.model.api.response.GetOLOTokenResponse;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;
import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.LoginResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.MessageInboxResponse;
import com.obvefen.chickensaladchick.model.api.response.OfferDetailsResponse;
import com.obvefen.chickensaladchick.model.api.response.OfferWalletResponse;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.api.response.PromoCodeResponse;
import com.obvefen.chickensaladchick.model.api.response.PurchaseRewardResponse;
import com.obvefen.chickensaladchick.model.api.response.RewardsResponse;
import com.obvefen.chickensaladchick.model.api.response.ScanReceiptResponse;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;
import com.obvefen.chickensaladchick.model.api.response.StoreLocationResponse;
import com.obvefen.chickensaladchick.model.api.response.UnReadStatusResponse;
import com.obvefen.chickensaladchick.model.api.response.UserDealsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * Its URL contains an auth-free path, so AuthInterceptor neither refreshes the token nor adds
     * an Authorization header.
     */
    @POST("auth/login")
    Observable<LoginResponse> login(
            @Body LoginRequest signInRequest
    );



    /**
     * Like login, it is sent without an Authorization header.
     */
    @POST("auth/signup")
    Observable<SignUpResponse> signUp(
            @Body SignUpRequest signUpRequest
    );



    /**
     * Sends the search parameters as a JSON body on a POST rather than as query parameters.
     */
    @POST("users/{user_id}/stores")
    Observable<StoreLocationResponse> nearbyStores(@Path("user_id") String userId, @Body NearbyStoreRequest nearbyStoreRequest);

    /**
     * Takes no user id but still gets the Authorization header from AuthInterceptor.
     */
    @GET("stores/names")
    Observable<GetStoreResponse> getStores();

    @GET("users/{user_id}/messages")
    Observable<MessageInboxResponse> getMessages(@Path("user_id") String userId, @Query("count") int count, @Query("pagination") String pagination);

    /**
     * The leading slash makes this path absolute, so it replaces the base URL's path instead of
     * being appended to it. With the coded default base it resolves to /v1/users/{user_id}/offers
     * on the same host. Changing the base path through api.base.url does not change this
     * endpoint's path.
     */
    @Headers("Content-Type: application/json;")
    @GET("/v1/users/{user_id}/offers")
    Observable<OfferWalletResponse> getOffers(@Path("user_id") String userId, @Query("offset") int offset, @Query("count") int count);

    /**
     * Reads only the unread state; PrefsStore.setUnreadCount is where a count can be kept locally.
     */
    @GET("users/{user_id}/messages/unread")
    Observable<UnReadStatusResponse> getUnreadStatus(@Path("user_id") String userId);

    /**
     * Both ids are placed into the path as given.
     */
    @GET("users/{user_id}/messages/{message_id}")
    Observable<MessageInboxDetailsResponse> getMessage(@Path("user_id") String userId, @Path("message_id") String messageId);

    /**
     * Uses the same path as getMessage with DELETE, and decodes the reply as the same
     * MessageInboxDetailsResponse type.
     */
    @DELETE("users/{user_id}/messages/{message_id}")
    Observable<MessageInboxDetailsResponse> deleteMessage(@Path("user_id") String userId, @Path("message_id") String messageId);

    /**
     * The Content-Type header is sent even though a GET here has no body.
     */
    @GET("users/{user_id}/profile")
    @Headers("Content-Type: application/json;")
    Observable<GetProfileDetails> getProfile(@Path("user_id") String userId);

    @GET("users/{user_id}/profile/basic")
    @Headers("Content-Type: application/json;")
    Observable<GetBasicProfile> getBasicProfile(@Path("user_id") String userId);

    /**
     * PUTs to the same path that getProfile reads, with the update object as the JSON body.
     */
    @PUT("users/{user_id}/profile")
    @Headers("Content-Type: application/json;")
    Observable<ProfileUpdateResponse> updateProfile(@Path("user_id") String userId, @Body ProfileUpdateRequest profileUpdateRequest);

    /**
     * offset and count page through the rewards list in the same way as getOffers.
     */
    @GET("users/{user_id}/rewards")
    @Headers("Content-Type: application/json;")
    Observable<RewardsResponse> getRewards(@Path("user_id") String userId, @Query("offset") int offset, @Query("count") int count);

    /**
     * Posts under the offers path, not rewards, and decodes an OfferDetailsResponse.
     */
    @POST("users/{user_id}/offers/redeem")
    @Headers("Content-Type: application/json;")
    Observable<OfferDetailsResponse> redeemReward(@Path("user_id") String userId, @Body RedeemRewardRequest redeemRewardRequest);

    /**
     * Posts under the rewards path and decodes a PurchaseRewardResponse.
     */
    @POST("users/{user_id}/rewards/purchase")
    @Headers("Content-Type: application/json;")
    Observable<PurchaseRewardResponse> purchaseReward(@Path("user_id") String userId, @Body PurchaseRewardRequest purchaseReward);

    @POST("users/{user_id}/receipt/scan")
    Observable<ScanReceiptResponse> scanReceipt(@Path("user_id") String userId, @Body ScanReceiptRequest scanReceiptRequest);

    @POST("users/{user_id}/rewards/promocode")
    Observable<PromoCodeResponse> applyPromoCode(@Path("user_id") String userId, @Body PromoCodeRequest promoCodeRequest);

    @GET("users/{user_id}/deals")
    Observable<UserDealsResponse> getDeals(@Path("user_id") String userId);

    /**
     * Pages with count and a pagination string, like getMessages.
     */
    @GET("users/{user_id}/activity")
    Observable<ActivityResponse> getActivity(@Path("user_id") String userId, @Query("count") int count, @Query("pagination") String pagination);

    /**
     * Takes only the user id in the path; the token comes back in GetOLOTokenResponse.
     */
    @GET("users/{user_id}/olo/token")
    Observable<GetOLOTokenResponse> getOloToken(@Path("user_id") String userId);
}
