/*
 * A Glide request builder subclass whose overrides call the parent method and cast the result
 * back, so chained option calls keep returning this type. The casts rely on the parent returning
 * either this builder or a copy of it, and a copy made by cloning keeps the runtime class.
 * listener and the three load overloads are declared to return RequestBuilder, so a chain that
 * continues after them needs a cast, as AppRequestManager.loadFromString does.
 */
package app.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * AppRequestManager.as is the call site shown here; transcodeClass fixes the resource type,
     * such as Drawable or Bitmap.
     */
    public TypedRequestBuilder(Glide glide, RequestManager requestManager,
                                  Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The parent clone copies this builder, so the copy keeps this class and the cast holds.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Calls the parent for its effect on the listener setting, but returns this builder rather
     * than the parent's return value.
     */
    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> targetListener) {
        super.listener(targetListener);
        return this;
    }

    // Sets the model and applies a fixed disk cache strategy
    @Override
    public RequestBuilder<TranscodeType> load(Drawable drawable) {
        // Applies disk cache strategy NONE to every drawable load, even when the caller passed no
        // options.
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * Models of any kind arrive here; the static return type stays RequestBuilder, so callers cast
     * to keep chaining typed options.
     */
    @Override
    public RequestBuilder<TranscodeType> load(Object model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public RequestBuilder<TranscodeType> load(String model) {
        return (TypedRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (TypedRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (TypedRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * width and height are target sizes in pixels that replace the size Glide would take from the
     * target view.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> TypedRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (TypedRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> signature(Key transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.signature(transformation);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean isRequired) {
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(isRequired);
    }

    /**
     * This override accepts only Bitmap transformations.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean isTransitionEnabled) {
        return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(isTransitionEnabled);
    }

    /**
     * Merges the given options into this builder's options; values explicitly set in
     * requestOptions take precedence over earlier ones.
     */
    @Override
    public TypedRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }
}
