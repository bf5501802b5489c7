/*
 * Shows the legal screen: a title bar and links to the terms of use, privacy policy and licences.
 * A tapped link records a legal type. When online, it opens a web page fragment for that type
 * through the main activity's navigator, on the back stack; when offline, it shows the no-internet
 * message.
 */
package app.ui.legal;

import android.os.Bundle;
import android.view.View;

import com.cardeeo.chickensaladchick.R;
import com.obvefen.chickensaladchick.view.main.MainActivity;

import app.databinding.LegalBinding;
import app.common.ui.BaseFragment;
import app.common.ui.BaseViewModel;
import app.common.ui.FragmentNavigator;
import app.ui.helper.AppUtils;
import app.ui.web.WebPageFragment;

public class LegalFragment extends BaseFragment<LegalBinding, BaseViewModel>
    implements View.OnClickListener {


    /**
     * This screen uses no binding variable and no view model, so both overrides return null.
     */
    @Override
    public Integer getBindingVariable() {
        return null;
    }


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_legal;
    }


    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    public LegalBinding binding;
    public int selectedLegalType;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class supplies the inflated binding, which is kept here once the view exists.
        binding = viewDataBinding;

        binding.appBar.titleText
            .setText(getActivity().getResources().getString(R.string.legal));
        // This fragment handles clicks for all four views and tells them apart by view id.
        setClickListeners(this, binding.termsOfUseLink, binding.privacyPolicyLink,
            binding.licencesLink, binding.appBar.backButton);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;

            case R.id.legal_licences:
                // Each link sets the type before the connectivity check, so it is recorded even
                // when offline.
                selectedLegalType = 7;

                if (AppUtils.isNetworkConnected(getActivity()))
                    showLegalDocument();
                else
                    showNoInternet(true, true);

                break;

            case R.id.legal_privacypolicy:
                selectedLegalType = 2;

                if (AppUtils.isNetworkConnected(getActivity()))
                    showLegalDocument();
                else
                    showNoInternet(true, true);

                break;

            case R.id.legal_termsofuse:
                selectedLegalType = 1;

                if (AppUtils.isNetworkConnected(getActivity()))
                    showLegalDocument();
                else
                    showNoInternet(true, true);

                break;
        }

    }


    public final void showLegalDocument() {
        // onClick always sets a type first, and the field defaults to 0, so -1 is reached only if
        // the field is set elsewhere.
        if (selectedLegalType == -1) {
            return;
        }

        WebPageFragment webFragment = WebPageFragment.newInstance(selectedLegalType);

        // Outside the main activity nothing opens; the navigator's content, animation and
        // back-stack settings are set before replaceFragment is called.
        if (getActivity() instanceof MainActivity) {
            FragmentNavigator navigator = ((MainActivity) getActivity()).navigator;
            navigator.content = webFragment;
            navigator.slideAnimations = true;
            navigator.setAddToBackStack(Boolean.TRUE);
            navigator.replaceFragment(null);
        }
    }

}
