package app.shared.contracts;

/**
 * Implemented by the screen that hosts the offer sheets; told when a shown offer expires.
 */
public interface StateMarker
{
    void onOfferExpired(String offerId);
}
