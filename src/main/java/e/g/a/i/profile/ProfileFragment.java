/*
 * Shows and edits the signed-in user's profile. When AuthResultCallback reports a login, onResult
 * asks StoreViewModel for the profile details, and profileDetailsCallback fills the form and then
 * builds the FieldHolder array that FieldManager watches for focus. A focus change attaches one
 * shared TextWatcher to the focused field, which revalidates it and drives the submit button
 * through validityMap, keyed by field type. Country, state and store picks come back through
 * onCountrySelected and are held on the view model, and submitProfile reads them when it turns the
 * form into a ProfileUpdateRequest. profileUpdateCallback then shows a non-cancelable dialog whose
 * text and dismiss action depend on whether the email changed.
 */
package e.g.a.i.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.obvefen.chickensaladchick.model.api.request.ProfileUpdateRequest;
import com.obvefen.chickensaladchick.model.api.response.APIResponse;
import com.obvefen.chickensaladchick.model.api.response.GetProfileDetails;
import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.ProfileUpdateResponse;
import com.obvefen.chickensaladchick.model.others.AccountAttributes;
import com.obvefen.chickensaladchick.model.others.Country;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.model.others.State;
import com.obvefen.chickensaladchick.model.others.Store;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.databinding.AccountBaseBinding;
import app.shared.contracts.ActivityCallbacks;
import app.shared.contracts.Labeled;
import app.auth.AuthManager;
import app.auth.AuthResultCallback;
import app.ui.helper.AppUtils;
import app.ui.form.FieldHolder;
import app.ui.form.FieldManager;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.DatePickerHelper;
import app.common.ui.FragmentNavigator;
import app.login.listener.CountryPickerDialog;
import app.login.listener.DatePickerClickListener;
import app.viewmodel.StoreViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements four callback interfaces, so the fragment itself is the focus listener, the login
 * result receiver, the click handler and the picker selection receiver.
 */
public class ProfileFragment extends BaseFragment<AccountBaseBinding, StoreViewModel>
        implements FieldManager.FieldListener,
        AuthResultCallback,
        View.OnClickListener, CountryPickerDialog.CountrySelectListener {

    /**
     * Request id passed to DatePickerHelper.showDialog for the birth date picker.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Built only by createFields, once a profile response has arrived, so it stays null until the
     * profile load finishes.
     */
    public FieldHolder[] fields;

    /**
     * Set only when the host activity implements ActivityCallbacks; otherwise it stays null.
     */
    public ActivityCallbacks callbacks;

    /**
     * Same instance that createViewModel returns. It holds the selected country and state, and the
     * email that the update callback compares against.
     */
    public StoreViewModel profileViewModel;

    /**
     * Alias of the base class binding, assigned in onViewCreated; the view access in this class
     * goes through it.
     */
    public AccountBaseBinding profileBinding;
    public FieldManager fieldManager;
    public AutoCompleteTextView genderInput;
    /**
     * Field whose text the shared watcher revalidates. It is set on focus and is not cleared on
     * blur.
     */
    public FieldHolder focusedField;
    /**
     * Validity per field type. The submit button is enabled only while no entry is false, and
     * createFields seeds every type to true.
     */
    public SparseBooleanArray validityMap = new SparseBooleanArray();

    /**
     * Dialog from the last successful update; it is rebuilt on each success.
     */
    public AlertDialog updateDialog;

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to this fragment's own ViewModelStore, so the selections it holds belong to this
        // fragment and are not shared with the activity.
        profileViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(StoreViewModel.class);

        return profileViewModel;
    }

    @Override
    public Integer getBindingVariable() {
        // No data binding variable is set; the views are driven by hand through profileBinding.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityCallbacks) {
            callbacks = (ActivityCallbacks) context;
        }
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }

        // Dispatches on view id; only the three listed ids do anything, and all other views fall
        // through.
        switch (view.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.profile_change_password:
                if (getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) getActivity();
                    // ChangePasswordFragment goes on the navigator with slide animations and on
                    // the back stack, so Back returns to this profile.
                    FragmentNavigator navigator = activity.navigator;
                    navigator.content = new ChangePasswordFragment();
                    navigator.slideAnimations = true;
                    navigator.setAddToBackStack(Boolean.TRUE);
                    navigator.replaceFragment(null);
                }
                break;
            case R.id.profile_save_btn:
                if (AppUtils.isNetworkConnected(getActivity())) {
                    // Save path: when email, phone and zip are all empty, the form is submitted
                    // without validation. Otherwise every field is validated with errors shown,
                    // and the form is submitted only if all pass. With no network nothing is sent
                    // and the no-internet view is shown.
                    if (AppUtils.getInputText(profileBinding.emailLayout).equalsIgnoreCase("") &&
                            AppUtils.getInputText(profileBinding.phoneLayout).equalsIgnoreCase("") &&
                            AppUtils.getInputText(profileBinding.zipLayout).equalsIgnoreCase("")) {
                        submitProfile();
                    } else {
                        // With showErrors true, each invalid layout is marked. The returned value
                        // comes from the generic rules only; see validateFields.
                        if (validateFields(true, fields)) {
                            submitProfile();
                        }
                    }
                } else {
                    showNoInternet(true, true);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        profileBinding = binding;

        profileBinding.appBar.titleText.setText(getActivity().getResources().getString(R.string.your_profile));

        // Gender is a dropdown over gender_options, and GenderItemClickListener handles the picks.
        genderInput = (AutoCompleteTextView) profileBinding.genderLayout.getEditText();
        if (genderInput != null) {
            genderInput.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.list_item, getResources().getStringArray(R.array.gender_options)));
            genderInput.setOnItemClickListener(new GenderItemClickListener(this));
        }

        // Registers this fragment as the focus listener. The fields are attached later, in
        // profileDetailsCallback.
        fieldManager = new FieldManager(this);

        // Submit starts disabled. Text edits, picker selections or validation enable it.
        profileBinding.submitButton.setEnabled(false);

        // Email is disabled by default and is enabled again below only when no session is active.
        profileBinding.emailLayout.setEnabled(false);

        // With an active session the email stays locked and gets the background colour; without
        // one, the title shows and email becomes editable.
        if (AuthManager.instance.hasActiveSession()) {
            profileBinding.titleText.setVisibility(View.GONE);
            profileBinding.titleText.setEnabled(false);
            profileBinding.emailLayout.setEnabled(false);

            profileBinding.emailLayout.getEditText().setBackgroundColor(getActivity().getResources().getColor(R.color.colorBackground_));
        } else {
            profileBinding.titleText.setVisibility(View.VISIBLE);
            profileBinding.titleText.setEnabled(true);
            profileBinding.emailLayout.setEnabled(true);

            profileBinding.emailLayout.getEditText().setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }

        // The fragment itself is the click handler for these views, so their clicks go through
        // onClick.
        setClickListeners(this, profileBinding.submitButton, profileBinding.dobLayout, profileBinding.titleText, profileBinding.appBar.backButton);

        // Each picker listener is built with the fragment and its layout and is not stored here.
        new CountryFieldClickListener(this, profileBinding.countryLayout);
        new CountryStatesClickListener(this, profileBinding.stateLayout);
        new StoreSearchClickListener(this, profileBinding.storeLayout);
    }

    /**
     * Reads the form into a ProfileUpdateRequest, sends it through the view model and observes the
     * result with profileUpdateCallback under the view lifecycle. Country and state come from the
     * view model selections, not from the layout text.
     */
    public final void submitProfile() {
        ProfileUpdateRequest input = new ProfileUpdateRequest();
        input.setFirst_name(AppUtils.getInputText(profileBinding.firstNameLayout));
        input.setLast_name(AppUtils.getInputText(profileBinding.lastNameLayout));
        input.setEmail(AppUtils.getInputText(profileBinding.emailLayout));

        // Gender maps to the server codes m and f by comparison with the localized strings. Any
        // other text, including the third option, leaves gender unset on the request.
        if (AppUtils.getInputText(profileBinding.genderLayout).equalsIgnoreCase(getActivity().getResources().getString(R.string.male))) {
            input.setGender("m");
        } else if (AppUtils.getInputText(profileBinding.genderLayout).equalsIgnoreCase(getActivity().getResources().getString(R.string.female))) {
            input.setGender("f");
        }

        // Picker text in MM/dd/yyyy is sent as yyyy-MM-dd, so 07/04/1990 becomes 1990-07-04.
        // Single-digit text such as 7/4/1990, the form the loader writes, parses to the same date.
        // Empty text is sent as an empty string.
        if (!profileBinding.dobLayout.getEditText().getText().toString().equalsIgnoreCase("")) {
            if (profileBinding.dobLayout.getEditText().getText().toString().contains("/")) {
                String date = profileBinding.dobLayout.getEditText().getText().toString();
                SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                String dateString = null;
                try {
                    Date dateFromString = fmt.parse(date);
                    dateString = fmtOut.format(dateFromString);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                input.setDob(dateString);
            } else {
                // Text without a slash is sent unchanged.
                input.setDob(profileBinding.dobLayout.getEditText().getText().toString());
            }
        } else {
            input.setDob("");
        }

        // With no country picked, the state is not set at all. With a country, the state is sent
        // as its two-letter code when the country is USA, and as its name for every other country.
        if (profileViewModel.selectedCountry == null) {
            input.setCountry("");
        } else {
            input.setCountry(profileViewModel.selectedCountry.getAlpha3());

            if (profileViewModel.selectedState == null) {
                input.setState("");
            } else {
                if (profileViewModel.selectedCountry.getAlpha3().equalsIgnoreCase("USA")) {
                    input.setState(profileViewModel.selectedState.getAlpha2());
                } else {
                    input.setState(profileViewModel.selectedState.getName());
                }
            }
        }

        input.setAddress(profileBinding.addressLayout.getEditText().getText().toString());
        input.setCity(profileBinding.cityLayout.getEditText().getText().toString());
        input.setPhone_number(profileBinding.phoneLayout.getEditText().getText().toString());
        input.setZip(profileBinding.zipLayout.getEditText().getText().toString());

        if (!profileBinding.storeLayout.getEditText().getText().toString().equalsIgnoreCase("")) {
            input.setFavoriteStore(profileBinding.storeLayout.getEditText().getText().toString());
        } else {
            input.setFavoriteStore("");
        }

        // The overlay blocks input until profileUpdateCallback hides it in either branch.
        profileBinding.appFrameLayout.showAndDisable();

        profileViewModel.updateProfile(input);
        // Each submit registers the same observer again with the same lifecycle owner.
        profileViewModel.profileUpdate.observe(getViewLifecycleOwner(),
                profileUpdateCallback);
    }

    public Observer<List<Labeled>> countriesObserver = new CountryPickerObserver(this);
    /**
     * Receives the store search result. Both branches hide the loading overlay, and only a
     * non-empty store list opens the picker; an empty or missing list just closes the overlay.
     */
    public ResponseObserver<GetStoreResponse> storeCallback = new ResponseObserver(GetStoreResponse.class) {
        @Override
        public void onError(APIResponse response) {
            GetStoreResponse data = (GetStoreResponse) response;
            profileBinding.appFrameLayout.hide();
        }

        @Override
        public void onSuccess(APIResponse response) {
            GetStoreResponse data = (GetStoreResponse) response;

            profileBinding.appFrameLayout.hide();
            if (data.getData() != null && data.getData().getStores() != null && data.getData().getStores().size() != 0) {
                // The list is copied into an ArrayList of Labeled, the type the picker dialog
                // takes.
                showStorePicker(new ArrayList<>(data.getData().getStores()), getString(R.string.choose_store), getString(R.string.search_csc_store));
            }

        }
    };

    /**
     * Reuses CountryPickerDialog for stores, with this fragment as the listener, so a selection
     * comes back as a Store through onCountrySelected.
     */
    public final void showStorePicker(ArrayList<Labeled> list, String title, String searchHint) {
        CountryPickerDialog dialog = new CountryPickerDialog(this, list
                , title, searchHint);
        dialog.show(getActivity().getSupportFragmentManager(), "Dialog");
    }

    public Observer<ArrayList<Labeled>> statesObserver = new StatePickerObserver(this);

    /**
     * Fills the form from the loaded profile. Both branches end with the fields attached to
     * FieldManager, except on a success that carries no data.
     */
    public ResponseObserver<GetProfileDetails> profileDetailsCallback =
            new ResponseObserver(GetProfileDetails.class) {

                @Override
                public void onError(APIResponse response) {
                    GetProfileDetails data = (GetProfileDetails) response;
                    profileBinding.appFrameLayout.hide();

                    // The form stays usable after a failed load: the fields and the date picker
                    // are set up before the error is shown, so the user can still fill in the form
                    // and save.
                    fields = createFields(ProfileFragment.this);
                    fieldManager.attach(fields);

                    DatePickerHelper datePickerHelper = new DatePickerHelper(getActivity(), Calendar.getInstance());
                    setupDatePicker(ProfileFragment.this, datePickerHelper, profileBinding.dobLayout);

                    // The mapper turns the failed response into dialog text and actions, and
                    // whether its type equals -98 is passed to showError as the last argument.
                    ResponseModel info = ResponseModelMapper.toResponseModel(data, true);
                    showError(info.getTitle(),
                            info.getMessage(),
                            info.getActions(),
                            info.getType() == -98);
                }

                @Override
                public void onSuccess(APIResponse response) {
                    GetProfileDetails data = (GetProfileDetails) response;
                    profileBinding.appFrameLayout.hide();

                    // With no data the form is left unfilled and fields is not built, so
                    // FieldManager gets no fields from this response.
                    if (data.getData() == null)
                        return;

                    GetProfileDetails.Data profile = data.getData();

                    if (AppUtils.isNotBlank(profile.getFirstName())) {
                        AppUtils.setInputText(profileBinding.firstNameLayout, profile.getFirstName());
                    }

                    if (AppUtils.isNotBlank(profile.getLastName())) {
                        AppUtils.setInputText(profileBinding.lastNameLayout, profile.getLastName());
                    }

                    // Server codes map to gender_options by position: f to index 1, m to index 0,
                    // and any other non-empty code to index 2. The false argument sets the text
                    // without filtering the dropdown.
                    if (profile.getGender() != null && !profile.getGender().isEmpty()) {
                        if (data.getData().getGender().equalsIgnoreCase("f")) {
                            genderInput.setText(Arrays.asList(getResources().getStringArray(R.array.gender_options)).get(1), false);
                        } else if (data.getData().getGender().equalsIgnoreCase("m")) {
                            genderInput.setText(Arrays.asList(getResources().getStringArray(R.array.gender_options)).get(0), false);
                        } else {
                            genderInput.setText(Arrays.asList(getResources().getStringArray(R.array.gender_options)).get(2), false);
                        }
                    }

                    // Server dates in yyyy-MM-dd are shown as M/d/yyyy, so 1990-07-04 becomes
                    // 7/4/1990, the slash form that setupDatePicker splits. A parse failure passes
                    // null to setText, which clears the field.
                    try {
                        if (data.getData().getDob() != null) {
                            EditText editView = profileBinding.dobLayout.getEditText();
                            String input = data.getData().getDob();
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            SimpleDateFormat fmtOut = new SimpleDateFormat("M/d/yyyy", Locale.US);
                            String formatted = null;
                            try {
                                Date date = fmt.parse(input);
                                formatted = fmtOut.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            editView.setText(formatted);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Set up after the date text is filled, so the picker is preset to the loaded
                    // birth date.
                    DatePickerHelper datePickerHelper = new DatePickerHelper(getActivity(), Calendar.getInstance());

                    setupDatePicker(ProfileFragment.this, datePickerHelper, profileBinding.dobLayout);
                    profileBinding.phoneLayout.getEditText().setText(data.getData().getPhone_number());
                    profileBinding.emailLayout.getEditText().setText(data.getData().getEmail());
                    profileBinding.cityLayout.getEditText().setText(data.getData().getCity());
                    profileBinding.addressLayout.getEditText().setText(data.getData().getAddress());
                    profileBinding.zipLayout.getEditText().setText(data.getData().getZipcode());

                    profileBinding.storeLayout.getEditText().setText(data.getData().getFavorite_store());
                    // Country and state text come from the view model selections, not from this
                    // response.
                    if (profileViewModel.selectedCountry != null) {
                        TextInputLayout countryLayout = profileBinding.countryLayout;
                        String countryName = profileViewModel.selectedCountry.getName();
                        if (countryLayout.getEditText() != null) {
                            countryLayout.getEditText().setText(countryName);
                        }
                    }
                    if (profileViewModel.selectedState != null) {
                        TextInputLayout stateLayout = profileBinding.stateLayout;
                        String stateName = profileViewModel.selectedState.getName();
                        if (stateLayout.getEditText() != null) {
                            stateLayout.getEditText().setText(stateName);
                        }
                    }

                    // Built last, so createFields sets every validity entry back to true after the
                    // loaded text is in place.
                    fields = createFields(ProfileFragment.this);
                    fieldManager.attach(fields);
                }
            };

    public ResponseObserver<ProfileUpdateResponse> profileUpdateCallback = new ResponseObserver(ProfileUpdateResponse.class) {
        @Override
        public void onError(APIResponse response) {
            // Hides the overlay and shows the mapped error. The form keeps its input for another
            // try.
            ProfileUpdateResponse data = (ProfileUpdateResponse) response;
            profileBinding.appFrameLayout.hide();
            ResponseModel info = ResponseModelMapper.toResponseModel(data, true);
            showError(info.getTitle(),
                    info.getMessage(),
                    info.getActions(),
                    info.getType() == -98);

        }

        @Override
        public void onSuccess(APIResponse response) {
            ProfileUpdateResponse data = (ProfileUpdateResponse) response;
            // Disabled again until the next edit or pick.
            profileBinding.submitButton.setEnabled(false);

            profileBinding.appFrameLayout.hide();

            String okText = getString(R.string.ok);
            // The OK button hands the email returned by the server to EmailChangedListener.
            EmailChangedListener okListener = new EmailChangedListener(ProfileFragment.this, data.getData().getEmail());
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            builder.setTitle(getString(R.string.update_successful));
            builder.setMessage(getString(R.string.email_changed_login_again));
            if (okText != null) {
                builder.setPositiveButton(okText, okListener);
            }
            // Back presses and outside touches do not close this dialog. Both branches below
            // replace the builder's message.
            updateDialog = builder.create();
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);

            // Same e-mail as before: no new login needed
            if (profileViewModel.email != null && profileViewModel.email.equalsIgnoreCase(data.getData().getEmail())){
                // Unchanged email: the plain updated message is shown. A true K_AUTO_BACK argument
                // adds AutoBackDismissListener as the dismiss action; otherwise no dismiss action
                // is set.
                updateDialog.setMessage(getActivity().getResources().getString(R.string.profile_details_updated));

                boolean autoBack = getArguments() != null && getArguments().containsKey("K_AUTO_BACK")
                        && getArguments().getBoolean("K_AUTO_BACK");
                if (autoBack) {
                    updateDialog.setOnDismissListener(new AutoBackDismissListener(ProfileFragment.this));
                } else {
                    updateDialog.setOnDismissListener(null);
                }

            }else {
                // Changed email: NoOpDismissListener on dismiss, and a message about the updated
                // email.
                updateDialog.setOnDismissListener(NoOpDismissListener.INSTANCE);
                updateDialog.setMessage(getActivity().getResources().getString(R.string.profile_email_details_updated));
            }
            updateDialog.show();
        }
    };

    /**
     * Builds the birth date picker, limits its range, presets it from the field text and wires it
     * to the layout's end icon. The text must be M/d/yyyy: 7/4/1990 splits into month 7, day 4 and
     * year 1990, and calls updateDate(1990, 6, 4), because DatePicker months start at 0.
     */
    public static void setupDatePicker(ProfileFragment fragment, DatePickerHelper helper, TextInputLayout dateEditText) {
        try {
            DatePickerDialog newDialog = helper.showDialog(new DateSetListener(fragment, dateEditText), DEFAULT_ID);
            // Birth date between 120 and 13 years ago
            newDialog.getDatePicker().setMaxDate(AppUtils.pastDate(13, 0, 0).getTimeInMillis());
            newDialog.getDatePicker().setMinDate(AppUtils.pastDate(120, 0, 0).getTimeInMillis());
            if (AppUtils.isNotBlank(AppUtils.getInputText(fragment.profileBinding.dobLayout))) {
                String dob = AppUtils.getInputText(fragment.profileBinding.dobLayout);

                // Text without two slashes or with non-numeric parts throws here. The catch below
                // logs it, and the end icon then gets no listener.
                String[] dobArr = dob.split("/");
                int month = Integer.parseInt(dobArr[0]);
                int date = Integer.parseInt(dobArr[1]);
                int year = Integer.parseInt(dobArr[2]);

                newDialog.getDatePicker().updateDate(year, month - 1, date);
            }

            dateEditText.setEndIconOnClickListener(new DatePickerClickListener(newDialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared watcher, attached only to the focused field's edit text. Each edit revalidates that
     * one field without showing errors.
     */
    public TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (focusedField == null) return;

            validateFields(false, focusedField);


            // validateFields has already set the button from the whole map. If the button is still
            // disabled, a second pass enables it when the focused field alone is valid, even while
            // another type holds false.
            if (!profileBinding.submitButton.isEnabled()) {
                if (validateFields(false, focusedField)) {
                    profileBinding.submitButton.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void onFocusChanged(FieldHolder field, boolean hasFocus) {
        if (field == null) return;

        // On blur the watcher is removed, so a field that is no longer focused stops revalidating.
        // Then its error is cleared or its stored error is shown, depending on valid.
        if (!hasFocus) {
            if (AppUtils.hasInputField(field)) {
                field.layout.getEditText().removeTextChangedListener(fieldWatcher);
            }

            if (field.valid) {
                field.clearError();
            } else {
                field.layout.setError(field.errorMessage);
            }
        } else {
            // Errors are cleared on focus, so typing starts clean. hasInputField guards layouts
            // that have no edit text.
            focusedField = field;
            if (AppUtils.hasInputField(field)) {
                focusedField.layout.getEditText().addTextChangedListener(fieldWatcher);
            }

            field.clearError();
        }
    }

    /**
     * Validates the given fields with the AccountAttributes rules, records each result on the
     * field and in validityMap, shows errors when asked, and sets the submit button from the whole
     * map. An empty list returns true and leaves the button as it is.
     */
    public final boolean validateFields(boolean showErrors, FieldHolder... fields) {
        if (fields.length == 0) return true;

        boolean validated = true;

        for (FieldHolder field : fields) {
            AccountAttributes.ValidationRes res =
                    AccountAttributes.validate(field.type,
                            AppUtils.getInputText(field.layout),
                            field.required);

            // The return value keeps only the generic results. The phone and zip overrides below
            // reach the field, the map and the button, but not validated.
            validated &= res.isValid;
            validityMap.put(field.type, res.isValid);

            field.setValidationResult(res.isValid, res.errorMsg);

            if (showErrors) {
                if (res.isValid)
                    field.clearError();
                else
                    field.layout.setError(res.errorMsg);
            }

            // Type 8 is the phone field, type 13 the zip field
            if (field.type == 8 || field.type == 13) {
                if (field.type == 8) {
                    // A non-empty phone must pass isValidPhone. An empty phone counts as valid
                    // here and overrides the generic result.
                    if (!profileBinding.phoneLayout.getEditText().getText().toString().equalsIgnoreCase("") && !AppUtils.isValidPhone(
                            profileBinding.phoneLayout.getEditText().getText().toString())) {
                        field.setValidationResult(false, getString(R.string.invalid_phone_number));
                        validityMap.put(8, false);

                        if (showErrors) {
                            field.layout.setError(field.errorMessage);
                        }
                    } else {
                        field.setValidationResult(true, null);
                        validityMap.put(8, true);

                        if (showErrors) {
                            field.clearError();
                        }
                    }
                } else {
                    // Zip lengths 1 to 4 are rejected: 123 fails, while an empty zip and 12345
                    // both pass. Length is the only check.
                    if (profileBinding.zipLayout.getEditText().getText().toString().length() > 0 && profileBinding.zipLayout.getEditText().getText().toString().length() < 5) {
                        field.setValidationResult(false, getString(R.string.valid_zip_code));
                        validityMap.put(13, false);

                        if (showErrors) {
                            field.layout.setError(field.errorMessage);
                        }
                    } else {
                        validityMap.put(13, true);
                        field.setValidationResult(true, null);

                        if (showErrors) {
                            field.clearError();
                        }
                    }
                }
            }
        }

        // indexOfValue finds a false entry for any type, including types not passed in this call.
        profileBinding.submitButton.setEnabled(validityMap.indexOfValue(false) == -1);
        return validated;
    }


    @Override
    public void onResult(boolean loggedIn) {
        if (loggedIn) {

            profileBinding.appFrameLayout.showAndDisable();
            profileViewModel.loadProfileDetails();
            profileViewModel.profileDetails.observe(getViewLifecycleOwner(), profileDetailsCallback);

            profileBinding.rootLayout.setVisibility(View.VISIBLE);
            profileBinding.includedSignUpLogin.emptyLayout.setVisibility(View.GONE);
        } else {
            profileBinding.rootLayout.setVisibility(View.GONE);
            profileBinding.includedSignUpLogin.emptyLayout.setVisibility(View.VISIBLE);

            profileBinding.includedSignUpLogin.messageText.setText(getString(R.string.create_account_profile));
            profileBinding.includedSignUpLogin.actionButton.setOnClickListener(new CreateAccountClickListener(this));
        }
    }

    @Override
    public void onCountrySelected(Labeled item) {
        if (item instanceof Country)

        {
            profileViewModel.selectedCountry = (Country) item;
            profileViewModel.selectedState = null;

            AppUtils.setInputText(profileBinding.countryLayout, item.getTitle());
            AppUtils.setInputText(profileBinding.stateLayout, "");
            profileBinding.zipLayout.getEditText().setText("");

        } else if (item instanceof State) {
            profileViewModel.selectedState = (State) item;
            AppUtils.setInputText(profileBinding.stateLayout, item.getTitle());
            AppUtils.setInputText(profileBinding.zipLayout, "");

        } else if (item instanceof Store) {
            AppUtils.setInputText(profileBinding.storeLayout, item.getTitle());
        }

        if (!profileBinding.submitButton.isEnabled()) {
            profileBinding.submitButton.setEnabled(true);
        }
    }

    /**
     * Wraps each layout with its field type. zipLayout appears twice under type 13, so both
     * entries share one map key. The email holder takes an extra true argument. Every type is then
     * seeded as valid.
     */
    public static FieldHolder[] createFields(ProfileFragment fragment) {
        FieldHolder[] fields = new FieldHolder[12];
        int index = 0;
        fields[index++] = new FieldHolder(fragment.profileBinding.firstNameLayout, 1);
        fields[index++] = new FieldHolder(fragment.profileBinding.lastNameLayout, 2);
        fields[index++] = new FieldHolder(fragment.profileBinding.genderLayout, 3);
        fields[index++] = new FieldHolder(fragment.profileBinding.dobLayout, 4);
        fields[index++] = new FieldHolder(fragment.profileBinding.countryLayout, 10);
        fields[index++] = new FieldHolder(fragment.profileBinding.addressLayout, 9);
        fields[index++] = new FieldHolder(fragment.profileBinding.cityLayout, 11);
        fields[index++] = new FieldHolder(fragment.profileBinding.stateLayout, 12);
        fields[index++] = new FieldHolder(fragment.profileBinding.zipLayout, 13);
        fields[index++] = new FieldHolder(fragment.profileBinding.phoneLayout, 8);
        fields[index++] = new FieldHolder(fragment.profileBinding.emailLayout, 5, true);
        fields[index++] = new FieldHolder(fragment.profileBinding.zipLayout, 13);

        for (FieldHolder field : fields) {
            fragment.validityMap.put(field.type, true);
        }

        return fields;
    }

    @Override
    public void reset() {
        super.reset();

        if (fields != null) {
            for (FieldHolder field : fields) {
                field.layout = null;
            }
        }
    }
}
