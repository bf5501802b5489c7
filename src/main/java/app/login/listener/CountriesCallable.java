package app.login.listener;

import java.util.concurrent.Callable;

import app.ui.helper.AppUtils;

public final class CountriesCallable implements Callable {

	public final SignUpViewModel viewModel;
	public final String url;

	public CountriesCallable(SignUpViewModel viewModel, String url) {
		this.viewModel = viewModel;
		this.url = url;
	}

	/**
	 * Runs on the scheduler it is subscribed on; the path is relative to wherever
	 * AppUtils.loadJsonAsset reads from.
	 */
	@Override
	public final Object call() {
		return AppUtils.loadJsonAsset(url, new CountryListTypeToken(viewModel));
	}
}
