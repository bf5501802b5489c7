/*
 * Error consumer that clears the profile view model's message by setting it to null.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class MessageClearConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public MessageClearConsumer(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * The throwable is ignored, so every kind of error ends in the same null message. setValue
     * needs the main thread.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        profileViewModel.message.setValue(null);
    }
}
