/*
 * View model that adds nothing to BaseViewModel beyond passing the repository to it.
 */
package app.viewmodel;

import app.common.ui.BaseViewModel;
import app.mobile.core.data.UserRepository;

public class SessionViewModel extends BaseViewModel {
    public SessionViewModel(UserRepository repository) {
        super(repository);
    }
}
