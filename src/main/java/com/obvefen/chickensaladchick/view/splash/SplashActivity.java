/*
 * Launcher screen wiring. The view model comes from the injected factory, and onCreate attaches
 * two observers tied to this activity's lifecycle: one opens the screen named by navigationTarget,
 * and the other reacts to AuthManager's verifiedState.
 */
package com.obvefen.chickensaladchick.view.splash;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cardeeo.chickensaladchick.R;

import app.auth.AuthManager;
import app.common.ui.BaseActivity;
import app.common.ui.BaseViewModel;
import app.databinding.SplashBinding;
import app.ui.splash.SplashActivityStarter;
import app.ui.splash.SplashStateObserver;
import app.viewmodel.SplashViewModel;

/**
 * Launcher screen: shows the splash layout until the auth state is ready, then opens the screen
 * the view model posts.
 */
public class SplashActivity extends BaseActivity<SplashBinding, SplashViewModel> {

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Integer getBindingVariable() {
        return null;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(SplashViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LiveData replays its current value to a new observer once the activity is started, so a
        // target posted before this call still reaches SplashActivityStarter.
        viewModel.navigationTarget.observe(this, new SplashActivityStarter(this));
        AuthManager.instance.verifiedState.observe(this, new SplashStateObserver(this));
    }
}
