/*
 * Captures the ArrayList<Country> generic type so Gson can read a JSON country list into that
 * concrete type.
 */
package app.login.listener;

import com.obvefen.chickensaladchick.model.others.Country;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CountryListTypeToken extends TypeToken<ArrayList<Country>> {
	public CountryListTypeToken(SignUpViewModel viewModel) {
		super();
	}
}
