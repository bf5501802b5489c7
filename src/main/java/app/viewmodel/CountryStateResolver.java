/*
 * Turns the country and state strings of a profile details response into Country and State objects
 * read from bundled JSON assets. It stores them as selectedCountry and selectedState on
 * StoreViewModel. The country is matched by its alpha-3 code in countries.json, and its code then
 * names the state file under states/. Each lookup stops at the first match, and an unmatched value
 * leaves the field as it was.
 */
package app.viewmodel;

import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;
import com.obvefen.chickensaladchick.model.others.Country;
import com.obvefen.chickensaladchick.model.others.State;

import app.ui.helper.AppUtils;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class CountryStateResolver implements Consumer {
  public final StoreViewModel viewModel;

  public CountryStateResolver(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object value) {
    APIResponse response = (GetProfileDetails) value;
    if (response != null && response.getData() != null) {
      // A blank country skips the country lookup, but the state step still runs against any
      // selectedCountry set earlier.
      if (AppUtils.isNotBlank(((GetProfileDetails.Data) response.getData()).getCountry())) {
        ArrayList list = (ArrayList) AppUtils.loadJsonAsset("countries.json", new CountryListType(viewModel));
        // A missing or empty country list ends the whole method, so the state is not resolved
        // either.
        if (list == null || list.size() == 0) {
          return;
        }
        for (Object item : list) {
          Country country = (Country) item;
          if (country.getAlpha3()
              .equalsIgnoreCase(((GetProfileDetails.Data) response.getData()).getCountry())) {
            viewModel.selectedCountry = country;
            break;
          }
        }
      }
      // The state step needs a selected country; for example, a country whose code is X reads
      // states/X.json.
      if (AppUtils.isNotBlank(((GetProfileDetails.Data) response.getData()).getState()) && viewModel.selectedCountry != null) {
        ArrayList list = (ArrayList) AppUtils.loadJsonAsset("states/" + viewModel.selectedCountry.getCode() + ".json",
            new StateListType(viewModel));
        if (list != null && list.size() != 0) {
          // US states are matched by their two-letter code, others by name
          if (viewModel.selectedCountry.getAlpha3().equals("USA")) {
            for (Object item : list) {
              State state = (State) item;
              if (state.getAlpha2()
                  .equalsIgnoreCase(((GetProfileDetails.Data) response.getData()).getState())) {
                viewModel.selectedState = state;
                return;
              }
            }
            // A USA profile with no matching two-letter code stops here and never falls back to a
            // name match.
            return;
          }
          for (Object item : list) {
            State state = (State) item;
            if (state.getName().equalsIgnoreCase(((GetProfileDetails.Data) response.getData()).getState())) {
              viewModel.selectedState = state;
              return;
            }
          }
        }
      }
    }
  }
}
