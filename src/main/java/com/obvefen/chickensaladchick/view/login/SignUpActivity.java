/*
 * Runs a registration form. In onCreate it registers the form fields with a FieldManager, builds
 * the date picker, progress and verification dialogs, and loads a countries file on a background
 * thread into the view model. Focus changes attach one shared TextWatcher to the focused field, so
 * each edit revalidates it, and validateFields keeps a per-type validity map that alone decides
 * whether the sign up button is enabled. Tapping sign up validates every field, builds a
 * SignUpRequest, creates a Firebase account and observes the view model's sign up result, which
 * signUpCallback turns into the verification dialog or an error dialog. Country, state and store
 * picks arrive through onCountrySelected.
 */
package com.obvefen.chickensaladchick.view.login;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.obvefen.chickensaladchick.CSCApplication;
import com.obvefen.chickensaladchick.model.api.request.SignUpRequest;
import com.obvefen.chickensaladchick.model.api.response.GetStoreResponse;
import com.obvefen.chickensaladchick.model.api.response.SignUpResponse;
import com.obvefen.chickensaladchick.model.others.AccountAttributes;
import com.obvefen.chickensaladchick.model.others.Country;
import com.obvefen.chickensaladchick.model.others.ResponseModel;
import com.obvefen.chickensaladchick.model.others.State;
import com.obvefen.chickensaladchick.model.others.Store;
import com.obvefen.chickensaladchick.utils.GlideModule;

import app.mobile.core.AppViewModelFactory;
import app.auth.AuthManager;
import app.common.ui.BaseActivity;
import app.common.ui.BaseViewModel;
import app.databinding.SignUpFormBaseBinding;
import app.network.ResponseModelMapper;
import app.network.ResponseObserver;
import app.shared.contracts.Labeled;
import app.ui.helper.AppUtils;
import app.ui.holder.DisposableHolder;
import app.ui.form.FieldHolder;
import app.ui.form.FieldManager;
import app.login.listener.ClearSessionRunnable;
import app.login.listener.CountriesCallable;
import app.login.listener.CountriesErrorConsumer;
import app.login.listener.CountryListObserver;
import app.login.listener.CountryListConsumer;
import app.login.listener.DefaultCountryConsumer;
import app.login.listener.CountryPickerClickListener;
import app.login.listener.CountryPickerDialog;
import app.login.listener.DatePickerClickListener;
import app.login.listener.DateSetListener;
import app.login.listener.FinishActivityClickListener;
import app.login.listener.GenderFieldHandler;
import app.login.listener.SignUpBackListener;
import app.login.listener.SignUpCompleteListener;
import app.login.listener.SignUpDismissListener;
import app.login.listener.SignUpViewModel;
import app.login.listener.StatePickerClickListener;
import app.login.listener.ShowStatePickerObserver;
import app.login.listener.StorePickerClickListener;
import app.login.listener.SignUpNavigationObserver;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity listens to its own field focus changes, clicks and picker selections. Its public
 * fields are read by the listener and observer objects that receive this activity in their
 * constructors.
 */
public class SignUpActivity extends BaseActivity<SignUpFormBaseBinding, SignUpViewModel> implements FieldManager.FieldListener,
        View.OnClickListener, CountryPickerDialog.CountrySelectListener {

    public static final int INITIAL_STATE = 0;
    public SignUpViewModel viewModel;
    /**
     * Maps each field type number to its latest validation outcome; the sign up button is enabled
     * only while no entry holds false. Entries start as true in onCreate and are overwritten on
     * every validation.
     */
    public SparseBooleanArray fieldValidity = new SparseBooleanArray();
    /**
     * One builder is reused for every sign up attempt; onClick sets every value again before
     * calling build.
     */
    public SignUpRequest.Builder requestBuilder = new SignUpRequest.Builder();
    public SignUpFormBaseBinding signUpBinding;
    public ArrayList<Labeled> countries = new ArrayList<>();
    /**
     * The last picked country, whose code goes into the request; picking a new country also clears
     * selectedState.
     */
    public Labeled selectedCountry;
    /**
     * The picked state, sent as its getAlpha2 value only when the selected country's code is USA.
     */
    public State selectedState;
    public Handler handler;
    public ProgressDialog progressDialog;
    /**
     * Built once in onCreate and shown by signUpCallback after a successful sign up.
     */
    public AlertDialog verificationDialog;
    /**
     * Also listed in formFields; validateFields updates it directly whenever the two password
     * fields are compared.
     */
    public FieldHolder confirmPasswordField;
    public FieldHolder[] formFields;
    /**
     * The field that last gained focus; the shared textWatcher revalidates this field, so it is
     * set before the watcher is attached.
     */
    public FieldHolder focusedField;
    /**
     * Observer for the account verification state.
     */
    public Observer<Boolean> verificationObserver = new SignUpNavigationObserver(this);
    /**
     * Sign up response observer; its dialog listeners reach the activity through it.
     */
    public abstract class SignUpDialogCallbacks extends ResponseObserver<SignUpResponse> {
        /**
         * Captures the enclosing activity, so listeners built from this observer can reach the
         * activity's fields and methods.
         */
        public final SignUpActivity activity = SignUpActivity.this;

        public SignUpDialogCallbacks() {
            super(SignUpResponse.class);
        }
    }
    /**
     * Listener for sign up response.
     */
    public ResponseObserver<SignUpResponse> signUpCallback = new SignUpDialogCallbacks() {

        @Override
        public void onSuccess(SignUpResponse response) {
            // The progress dialog is dismissed first because it can't be cancelled by the user;
            // the verification dialog then stays up until its only button is pressed.
            progressDialog.dismiss();
            verificationDialog.show();
            //listen for verification state from auth manager
            AuthManager.instance.loadVerificationState().observe(SignUpActivity.this, verificationObserver);
        }

        @Override
        public void onError(SignUpResponse response) {
            //initialise default model with generic values
            ResponseModel model = new ResponseModel();

            // Progress is dismissed before a message is chosen, so every error path closes it.
            progressDialog.dismiss();
            if(response == null){
                //any error occurred internally
                model.setErrorAndAction(getString(R.string.generic_error_title), getString(R.string.please_try_again_in_a_bit),
                        getString(R.string.ok));
            }else {
                //if network error, get exception code specific details
                if(response.getThrowable() != null && response.getThrowable() instanceof Exception){
                    // A thrown Exception takes priority over any error keys in the body, and the
                    // mapper builds the model from the exception alone.
                    model = ResponseModelMapper.toResponseModel((Exception) response.getThrowable(), false);
                }else {
                    //else get api error specific model
                    model = ResponseModelMapper.toResponseModel(response, false);

                    //if any model not found too, create a default model with generic error
                    //handle any special error codes conditionally
                    if(model == null){
                        // A fallback base for keys the mapper returns no model for; each
                        // recognized key below sets its own title and message on it.
                        ResponseModel defaultModel = new ResponseModel(-97);
                        Context context = CSCApplication.instance.getApplicationContext();

                        // Only the first error key decides the message. For example, errors
                        // [zip.invalid, state.invalid] show only the invalid zip code text.
                        switch (response.getErrors().get(0).getKey()){

                            // The key is also stored as the model code, which the check after the
                            // switch compares to choose the dialog with go back and go to login
                            // actions, so the two strings must stay equal.
                            case "email.inuse":
                                model = defaultModel.setErrorAndAction(
                                        "email.inuse",
                                        context.getString(R.string.email_already_in_use_title),
                                        context.getString(R.string.email_already_in_use),
                                        ResponseModel.createPositive(context.getString(R.string.go_back)),
                                        ResponseModel.createNegative(context.getString(R.string.goto_login))

                                );
                                break;

                            case "zip.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_zip_code),
                                        context.getString(R.string.ok));
                                break;

                            case "country.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_country),
                                        context.getString(R.string.ok));
                                break;

                            case "state.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_state),
                                        context.getString(R.string.ok));
                                break;

                            case "gender.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_gender),
                                        context.getString(R.string.ok));
                                break;

                            case "phone_number.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_phone_number),
                                        context.getString(R.string.ok));
                                break;

                            case "dob.invalid":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.invalid_dob_format),
                                        context.getString(R.string.ok));
                                break;

                            case "dob.minimum":
                                model = defaultModel.setErrorAndAction(context.getString(R.string.invalid_input),
                                        context.getString(R.string.error_dob_min),
                                        context.getString(R.string.ok));
                                break;

                            // Any key not listed gets the generic try again message.
                            default:
                                model = new ResponseModel(-99, context.getString(R.string.generic_error_title),
                                        context.getString(R.string.please_try_again_in_a_bit),
                                        context.getString(R.string.ok));
                                break;
                        }
                    }
                }
            }

            // A model whose code is null goes to showError with its own actions and no extra
            // listeners.
            if(model.getCode() == null){
                showError(model.getTitle(), model.getMessage(), model.getActions(), false);
            }else if(model.getCode().equals("email.inuse")){
                // The email in use dialog gets SignUpDismissListener and SignUpBackListener, both
                // built from this observer so they can reach the activity through it.
                showErrorDialog(model.getTitle(), model.getMessage(), model.getActions(), false, new SignUpDismissListener(this),
                        new SignUpBackListener(this),null);
            }
        }
    };
    /**
     * Shows the picker dialog with the given items.
     * @param activity activity that hosts the dialog
     * @param list items to pick from
     * @param title dialog title
     * @param hint search hint
     */
    public static void showListDialog(SignUpActivity activity, ArrayList<Labeled> list, String title, String hint) {
        // The dialog is kept in listDialog until clearState. The same dialog type serves
        // countries, states and stores, and the picked item comes back through onCountrySelected.
        activity.listDialog = new CountryPickerDialog(activity, list, title , hint);
        activity.listDialog.show(activity.getSupportFragmentManager(), "Dialog");
    }
    public CountryPickerDialog listDialog;
    /**
     * Observer for store result.
     */
    public ResponseObserver<GetStoreResponse> storeCallback = new ResponseObserver<GetStoreResponse>(GetStoreResponse.class) {

        @Override
        public void onSuccess(GetStoreResponse response) {
            progressDialog.dismiss();
            // The picker opens only for a non-empty store list; with null data, null stores or
            // zero stores, the progress is dismissed and nothing else is shown.
            if(response.getData() != null && response.getData().getStores() != null && response.getData().getStores().size() != 0){
                // The stores are copied into a new list typed as Labeled, which the picker
                // accepts.
                showListDialog(SignUpActivity.this, new ArrayList<>(response.getData().getStores()),
                        getString(R.string.choose_store), getString(R.string.search_csc_store));
            }
        }

        @Override
        public void onError(GetStoreResponse response) {
            // An error only closes the progress dialog; no message is shown.
            progressDialog.dismiss();
        }
    };
    /**
     * Observer for the loaded countries list.
     */
    public Observer<ArrayList<Labeled>> countriesObserver = new CountryListObserver(this);
    /**
     * Observer for the states list.
     */
    public Observer<ArrayList<Labeled>> statesObserver = new ShowStatePickerObserver(this);
    /**
     * A text listener which revalidates the focused field whenever its text changes.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}

        @Override
        public void afterTextChanged(final Editable s) {
            // Text changes made before any field has gained focus are ignored.
            if(focusedField != null){
                // Validates without showing errors, so typing updates the validity map and the
                // button state, while error text appears only when focus leaves or sign up is
                // pressed.
                validateFields(false, focusedField);
            }
        }
    };
    public Runnable noOpRunnable = ClearSessionRunnable.INSTANCE;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public void clearState() {
        // The base state is cleared first, then every view, dialog, observer and callback
        // reference held here is set to null.
        super.clearState();
        viewModel = null;

        //sign up screen specific
        if(formFields != null){
            for(FieldHolder field : formFields){
                //release the layout held by each field
                field.layout = null;
            }
        }
        signUpBinding = null;
        fieldValidity = null;
        requestBuilder = null;
        progressDialog = null;
        verificationDialog = null;
        handler = null;
        selectedCountry = null;
        countriesObserver = null;
        statesObserver = null;
        noOpRunnable = null;
        verificationObserver = null;
        signUpCallback = null;
        listDialog = null;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The factory is the inherited app field.
        AppViewModelFactory factory = app;
        //reuse the stored view model or create a new one through the factory
        viewModel = new ViewModelProvider(this, factory).get(SignUpViewModel.class);
        // Also stored in viewModel, because onCreate and onClick read that field directly.
        return viewModel;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast once so the later code reaches the sign up specific views.
        signUpBinding = (SignUpFormBaseBinding) binding;

        //setup background image
        GlideModule.loadImage(this, (ImageView) findViewById(R.id.background_image),
                getDrawable(R.drawable.img_bg_main), true);

        handler = new Handler(Looper.getMainLooper());

        // Sign up starts disabled; only validateFields enables it, once a validation leaves no
        // false entry in the map.
        signUpBinding.signUp.setEnabled(false);

        //create field manager instance
        FieldManager fieldManager = new FieldManager(this);

        //setup dropdown values
        AutoCompleteTextView genderText = (AutoCompleteTextView) signUpBinding.gender.getEditText();
        if (genderText != null) {
            genderText.setAdapter(new ArrayAdapter<>(this, R.layout.list_item,
                    getResources().getStringArray(R.array.gender_options)));
            new GenderFieldHandler(this, signUpBinding.gender);
        }

        //confirm password field, also checked against the password field
        confirmPasswordField = new FieldHolder(signUpBinding.reEnterPassword, 7, true);

        //store fields and their types per index inside one object
        FieldHolder[] fields = {
                new FieldHolder(signUpBinding.firstName, 1),
                new FieldHolder(signUpBinding.lastName, 2),
                new FieldHolder(signUpBinding.gender, 3),
                new FieldHolder(signUpBinding.dob, 4),

                new FieldHolder(signUpBinding.email, 5, true),
                new FieldHolder(signUpBinding.password, 6, true),
                confirmPasswordField,

                new FieldHolder(signUpBinding.phoneNumber, 8),
                new FieldHolder(signUpBinding.streetAddress, 9),
                new FieldHolder(signUpBinding.zipCode, 13),
        };

        //save each field validity
        for(FieldHolder field : fields){
            // Every type starts as true. The map is keyed by type, so each type in the array must
            // be unique: two fields of type 5 would share one entry. City, country, state and
            // store inputs get no entry here and never affect the button.
            fieldValidity.put(field.type, true);
        }
        // Kept for the full validation on sign up and for clearState.
        formFields = fields;

        //save field reference to aggregate and allow validating the contents through single call
        fieldManager.attach(fields);

        //register field click
        setClickListeners(this, signUpBinding.signUp, signUpBinding.back, signUpBinding.gender);

        //create dob picker dialog
        final Calendar c = Calendar.getInstance();
        final WeakReference<Context> context = new WeakReference<>(this);
        final TextInputLayout layout = signUpBinding.dob;
        final DateSetListener mListener = new DateSetListener(this, layout);
        // The picker opens on today's date, read from calendar c; a theme id of 0 uses the
        // context's default date picker theme.
        final DatePickerDialog datePicker = new DatePickerDialog(context.get(), 0, mListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        //create date range
        datePicker.getDatePicker().setMaxDate(AppUtils.pastDate(13, 0, 1).getTimeInMillis());
        // The latest selectable date comes from AppUtils.pastDate(13, 0, 1) and the earliest from
        // AppUtils.pastDate(120, 0, -1); dates outside that range can't be picked.
        datePicker.getDatePicker().setMinDate(AppUtils.pastDate(120, 0, -1).getTimeInMillis());

        // The picker opens from the dob field's end icon, and DateSetListener was given that same
        // layout.
        layout.setEndIconOnClickListener(new DatePickerClickListener(datePicker));

        //register click for country
        new CountryPickerClickListener(this, signUpBinding.country);

        //register click for state
        new StatePickerClickListener(this, signUpBinding.state);

        //register click for csc store
        new StorePickerClickListener(this, signUpBinding.cscStore);

        //initialise loading dialog to show progress indicator in network calls
        ProgressDialog mProgressDialog = new ProgressDialog(this, R.style.App_Progress);
        // Neither touch nor back can close the progress dialog, so only the sign up and store
        // callbacks dismiss it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        progressDialog = mProgressDialog;

        //create verification dialog
        String title = getString(R.string.email_verification_required);
        String message = getString(R.string.email_verification_has_sent);
        String positiveText = getString(R.string.ok);

        // The dialog's single button uses FinishActivityClickListener, which is given this
        // activity.
        FinishActivityClickListener positiveListener = new FinishActivityClickListener(this);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);

        builder.setTitle(title);
        builder.setMessage(message);

        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }

        AlertDialog mDialog = builder.create();
        // Not cancelable, so after a successful sign up the user leaves only through that button.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        verificationDialog = mDialog;

        hideKeyboard();

        //load the countries list from the bundled file
        DisposableHolder disposables = viewModel.disposables;
        CountriesCallable countriesCallable = new CountriesCallable(viewModel, "countries.json");
        // fromCallable and doOnSuccess run on a computation thread because subscribeOn applies
        // upstream; observeOn moves only the success and error consumers to the main thread.
        Disposable disposable = Single.fromCallable(countriesCallable).doOnSuccess(new DefaultCountryConsumer(viewModel))
                .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountryListConsumer(viewModel), new CountriesErrorConsumer(viewModel));
        CompositeDisposable compositeDisposable = disposables.delegate;
        // The subscription is tracked in the view model's CompositeDisposable when one exists, so
        // disposing that composite stops the load.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

        //listen for the loaded countries
        viewModel.countries.observe(this, countriesObserver);

    }

    /**
     * Callback for country, state or store selection
     * @param item selected item
     */
    @Override
    public void onCountrySelected(final Labeled item) {
        // Dispatches on the runtime type because the country, state and store pickers all share
        // this one callback.
        if (item instanceof Country) {
            selectedCountry = item;
            // Picking a country clears the chosen state and its text, since states belong to a
            // country.
            selectedState = null;
            AppUtils.setInputText(signUpBinding.country, item.getTitle());
            AppUtils.setInputText(signUpBinding.state, "");
        } else if (item instanceof State) {
            selectedState = (State) item;
            AppUtils.setInputText(signUpBinding.state, item.getTitle());
        } else if (item instanceof Store) {
            // The store is kept only as text; onClick reads it back from the field.
            AppUtils.setInputText(signUpBinding.cscStore, item.getTitle());
        }
    }

    /**
     * Listener callback for fields focus change
     * @param holder instance of field that caused the change
     * @param hasFocus whether the field has focus or has just lost it
     */
    @Override
    public void onFocusChanged(final FieldHolder holder, final boolean hasFocus) {
        // A null holder is ignored.
        if(holder == null)return;

        if(!hasFocus){
            //remove change when leaving focus
            if(AppUtils.hasInputField(holder)){
                // The shared watcher comes off the field that is losing focus, so later edits to
                // that field don't revalidate whichever field focusedField points to.
                holder.layout.getEditText().removeTextChangedListener(textWatcher);
            }

            // On leaving a field, the last validation decides: the errorMessage stored by
            // setValidationResult is shown, or the error is cleared.
            if(holder.valid){
                holder.clearError();
            }else {
                holder.layout.setError(holder.errorMessage);
            }
        }else{
            //add focused view as member in order to communicate event to this class when the text watcher is triggered
            focusedField = holder;
            if(AppUtils.hasInputField(focusedField)){
                //revalidate the field while its text changes
                focusedField.layout.getEditText().addTextChangedListener(textWatcher);
            }
            // Errors are hidden while the field is edited; they return on blur if it is still
            // invalid.
            holder.clearError();
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()){

            case R.id.sign_up:
                hideKeyboard();
                // Without a network connection, only the no internet message is shown and the
                // fields are not validated.
                if (AppUtils.isNetworkConnected(this)) {
                    // Validates every form field and shows their errors; any invalid field stops
                    // the request.
                    if(validateFields(true, formFields)){
                        // Progress stays on screen until signUpCallback dismisses it.
                        progressDialog.show();

                        // The country code is null when no country was picked.
                        final String countryCode = selectedCountry == null ? null : selectedCountry.getCode();
                        final String state;

                        // For the country code USA, in any case, with a picked state, the request
                        // gets the state's getAlpha2 value; in every other case it gets the
                        // trimmed state text, for example whatever was typed for a country other
                        // than USA.
                        if(selectedCountry != null && selectedState != null && selectedCountry.getCode().equalsIgnoreCase("USA")){
                            state = selectedState.getAlpha2();
                        }else {
                            state = AppUtils.getTrimmedText(signUpBinding.state);
                        }

                        //create request body
                        SignUpRequest request = requestBuilder.setName(AppUtils.getInputText(signUpBinding.firstName),
                                AppUtils.getInputText(signUpBinding.lastName))
                                .setGender(AppUtils.getInputText(signUpBinding.gender))
                                .setPhoneNumber(AppUtils.getTrimmedText(signUpBinding.phoneNumber))
                                .setCountry(countryCode)
                                .setAddress(AppUtils.getTrimmedText(signUpBinding.streetAddress))
                                .setCity(AppUtils.getTrimmedText(signUpBinding.city))
                                .setState(state)
                                .setZip(AppUtils.getTrimmedText(signUpBinding.zipCode))
                                .setFavStore(AppUtils.getTrimmedText(signUpBinding.cscStore))
                                .build();

                        //create firebase account
                        String email = AppUtils.getTrimmedText(signUpBinding.email);
                        String password = AppUtils.getInputText(signUpBinding.password);
                        FirebaseAuth auth = AuthManager.instance.getFirebaseAuth();
                        Task<AuthResult> task = auth.createUserWithEmailAndPassword(email, password);
                        // The completion listener gets the view model and the request, which is
                        // built before the account call so it is ready when the task completes.
                        SignUpCompleteListener completeListener = new SignUpCompleteListener(viewModel, request);
                        // Completion is delivered on the main thread executor.
                        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);

                        //listen for the sign up response
                        viewModel.signUpResult.observe(this, signUpCallback);
                    }
                }else {
                    showNoInternet(true, true);
                }
                break;

            case R.id.back:
                // Back takes the same path as the system back button.
                onBackPressed();
                break;
        }
    }

    /**
     * Validate fields provided against certain rules.
     * @param showErrors whether to show the errors on the fields
     * @param formFields fields to validate
     */
    public final boolean validateFields(final boolean showErrors, final FieldHolder... formFields) {
        // With no fields there is nothing to check: it returns true without touching the map or
        // the button.
        if(formFields.length == 0){
            return true;
        }

        boolean fieldsValid = true;

        for(FieldHolder field : formFields){
            // Each field is checked by its type and required flag; the resulting validity and
            // message are written to the field and to the map.
            AccountAttributes.ValidationRes result = AccountAttributes.validate(field.type,
                    //password fields are not trimmed
                    (field.type == 6 || field.type == 7) ?
                            AppUtils.getInputText(field.layout) : AppUtils.getTrimmedText(field.layout), field.required);

            // Combined with &=, so one invalid field makes the result false while the loop still
            // validates and updates the rest.
            fieldsValid &= result.isValid;
            fieldValidity.put(field.type, result.isValid);
            field.setValidationResult(result.isValid, result.errorMsg);
            if(showErrors){
                if(result.isValid){
                    field.clearError();
                }else {
                    field.layout.setError(result.errorMsg);
                }
            }

            //handling additional fields validation
            if(field.type == 6 || field.type == 7){
                // When a password field of either type is checked, the pair is compared only if
                // both values pass isValidPassword; until then the confirm field keeps its own
                // result. This also lets an edit to the password field mark the confirm field as
                // mismatched.
                if(AppUtils.isValidPassword(AppUtils.getInputText(signUpBinding.password)) && AppUtils.isValidPassword(AppUtils.getInputText(signUpBinding.reEnterPassword))){
                    // For example, two values that each pass isValidPassword but differ in one
                    // character set type 7 to false, and the button becomes disabled.
                    if(!AppUtils.getInputText(signUpBinding.reEnterPassword).equals(AppUtils.getInputText(signUpBinding.password))){
                        //set validity of re enter password layout
                        confirmPasswordField.setValidationResult(false, getString(R.string.passwords_dont_match));
                        // Written to the map under type 7 as well, since the button reads only the
                        // map.
                        fieldValidity.put(7, false);
                        if(showErrors){
                            confirmPasswordField.layout.setError(confirmPasswordField.errorMessage);
                        }
                    }else {
                        //set validity of re enter password layout
                        confirmPasswordField.setValidationResult(true, null);
                        fieldValidity.put(7, true);
                        if(showErrors){
                            confirmPasswordField.clearError();
                        }
                    }
                }
            }
        }

        //based on validity state of all the fields and additional password fields, enable the sign up button
        signUpBinding.signUp.setEnabled(fieldValidity.indexOfValue(false) == -1);

        // The return value covers only the fields passed in, while the button covers every type in
        // the map: one valid focused field returns true even when another entry is false.
        return fieldsValid;
    }
}
