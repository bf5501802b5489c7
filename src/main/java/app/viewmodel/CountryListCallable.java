/*
 * Callable that loads a list of countries from a JSON asset named by key.
 */
package app.viewmodel;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.ui.helper.AppUtils;

public final class CountryListCallable implements Callable {
    public final StoreViewModel viewModel;
    public final String key;

    public CountryListCallable(StoreViewModel StaticFactory, String str) {
        this.viewModel = StaticFactory;
        this.key = str;
    }

    /**
     * Passes the key and a type token for ArrayList<Country> to AppUtils.loadJsonAsset, and
     * returns what it gives back.
     */
    @Override
    public final Object call() {
        StoreViewModel storeViewModel = this.viewModel;
        String str = this.key;
        Objects.requireNonNull(storeViewModel);
        return AppUtils.loadJsonAsset(str, new CountryListAltType(storeViewModel));
    }
}
