/*
 * Success consumer that publishes a string result to the profile view model's message.
 */
package app.viewmodel;

import io.reactivex.functions.Consumer;

public final class MessageConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public MessageConsumer(ProfileViewModel StaticFactory) {
        this.viewModel = StaticFactory;
    }

    /**
     * The cast throws ClassCastException if the stream emits anything but a String. setValue needs
     * the main thread.
     */
    @Override
    public final void accept(Object obj) {
        ProfileViewModel profileViewModel = this.viewModel;
        profileViewModel.message.setValue((String) obj);
    }
}
