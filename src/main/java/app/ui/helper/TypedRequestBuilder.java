package app.ui.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import e.b.a.m.m_2;
import e.b.a.m.r;
import e.b.a.m.t.k_2;
import e.b.a.m.v.c.l_2;

/**
 * Glide request builder that narrows the return type of the chained option setters to this
 * subclass, so call chains keep the subclass type.
 */
public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    public TypedRequestBuilder(Glide glide, RequestManager requestManager,
                                  Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // The cast holds because Object.clone keeps the runtime class of the receiver.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> u(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.u(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> H(RequestListener targetListener) {
        // The parent's return value is dropped and this builder is returned, so chaining continues
        // on the same instance.
        super.H(targetListener);
        return this;
    }

    // Sets the model directly and applies a fixed disk cache strategy
    @Override
    public RequestBuilder<TranscodeType> O(Drawable drawable) {
        // Setting the model field directly and flagging it as set skips whatever the parent
        // version of this method does beyond that.
        G = drawable;
        J = true;
        // Applies disk cache strategy k_2.b to every drawable load, even when the caller passed no
        // options.
        return (TypedRequestBuilder<TranscodeType>) I_2(RequestOptions.H(k_2.b));
    }

    @Override
    public RequestBuilder<TranscodeType> P(Object model) {
        // Any object is stored as the model as-is; a null model is stored without complaint.
        G = model;
        J = true;
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> Q(String model) {
        G = model;
        J = true;
        return this;
    }

    @Override
    public BaseRequestOptions b(BaseRequestOptions requestOptions) {
        // Routes to I_2 rather than super.b, so options merge through the same path the drawable
        // loader uses.
        return (TypedRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @Override
    public BaseRequestOptions f_5() {
        // Copying through clone keeps the subclass type in the result, so later casts to
        // TypedRequestBuilder succeed.
        return clone();
    }

    @Override
    public BaseRequestOptions g(Class resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.g(resourceClass);
    }

    @Override
    public BaseRequestOptions h(k_2 diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions i(l_2 downsampleStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
    }

    @Override
    public BaseRequestOptions o() {
        return (TypedRequestBuilder<TranscodeType>) super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (TypedRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    public BaseRequestOptions r() {
        return (TypedRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    public BaseRequestOptions t(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.t(width, height);
    }

    @Override
    public BaseRequestOptions w(e.b.a.g_2 priority) {
        return (TypedRequestBuilder<TranscodeType>) super.w(priority);
    }

    @Override
    public BaseRequestOptions y(m_2 option, Object value) {
        return (TypedRequestBuilder<TranscodeType>) super.y(option, value);
    }

    @Override
    public BaseRequestOptions z(e.b.a.m.l_2 transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.z(transformation);
    }

    @Override
    public BaseRequestOptions A(boolean isRequired) {
        return (TypedRequestBuilder<TranscodeType>) super.A(isRequired);
    }

    @Override
    public BaseRequestOptions B(r transformation) {
        // Passes true as the second argument to D, giving the flag that A(boolean) exposes a fixed
        // value here.
        return (TypedRequestBuilder<TranscodeType>) D(transformation, true);
    }

    @Override
    public BaseRequestOptions G(boolean isTransitionEnabled) {
        return (TypedRequestBuilder<TranscodeType>) super.G(isTransitionEnabled);
    }

    @Override
    public RequestBuilder<TranscodeType> I_2(BaseRequestOptions requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }
}
