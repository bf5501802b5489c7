package app.ui.helper;

import android.graphics.Bitmap;

import e.b.a.m.m_2;
import e.b.a.m.r;
import e.b.a.m.t.k_2;
import e.b.a.m.v.c.l_2;

import java.util.Objects;

/**
 * Each override narrows its return to ImageOptions, so chained calls keep this type.
 */
public final class ImageOptions extends e.b.a.q.e_2 implements Cloneable {
    @Override
    public e.b.a.q.a A(boolean flag) {
        return (ImageOptions) super.A(flag);
    }

    @Override
    public e.b.a.q.a B(r transformation) {
        // Passes true to D, unlike the other overrides, which call the matching super method.
        return (ImageOptions) D(transformation, true);
    }

    @Override
    public e.b.a.q.a G(boolean flag) {
        return (ImageOptions) super.G(flag);
    }

    public ImageOptions applyOptions(e.b.a.q.a<?> options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public e.b.a.q.a b(e.b.a.q.a options) {
        return (ImageOptions) super.b(options);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through f_5, not Object.clone.
        return (ImageOptions) super.f_5();
    }

    @Override
    public e.b.a.q.a d() {
        return (ImageOptions) super.d();
    }

    @Override
    public e.b.a.q.a e() {
        return (ImageOptions) super.e();
    }

    @Override
    public e.b.a.q.a f_5() {
        return (ImageOptions) super.f_5();
    }

    @Override
    public e.b.a.q.a g(Class resourceClass) {
        return (ImageOptions) super.g(resourceClass);
    }

    @Override
    public e.b.a.q.a h(k_2 strategy) {
        return (ImageOptions) super.h(strategy);
    }

    @Override
    public e.b.a.q.a i(l_2 downsampleStrategy) {
        return (ImageOptions) super.i(downsampleStrategy);
    }

    @Override
    public e.b.a.q.a j(Bitmap.CompressFormat format) {
        m_2 option = e.b.a.m.v.c.c_2.c;
        // A null format throws here before any option is stored.
        Objects.requireNonNull(format, "Argument must not be null");
        return (ImageOptions) y(option, format);
    }

    @Override
    public e.b.a.q.a k(int quality) {
        return (ImageOptions) y(e.b.a.m.v.c.c_2.b, quality);
    }

    @Override
    public e.b.a.q.a l(e.b.a.m.b decodeFormat) {
        // The same decode format is stored under two option keys, one after the other.
        return (ImageOptions) y(e.b.a.m.v.c.m_2.f, decodeFormat).y(e.b.a.m.v.g.i_2.a, decodeFormat);
    }

    @Override
    public e.b.a.q.a n() {
        // Sets the flag directly and returns this without calling super.
        u = true;
        return this;
    }

    @Override
    public e.b.a.q.a o() {
        return (ImageOptions) super.o();
    }

    @Override
    public e.b.a.q.a p() {
        return (ImageOptions) super.p();
    }

    @Override
    public e.b.a.q.a r() {
        return (ImageOptions) super.r();
    }

    @Override
    public e.b.a.q.a t(int width, int height) {
        return (ImageOptions) super.t(width, height);
    }

    @Override
    public e.b.a.q.a u(int value) {
        return (ImageOptions) super.u(value);
    }

    @Override
    public e.b.a.q.a w(e.b.a.g_2 priority) {
        return (ImageOptions) super.w(priority);
    }

    @Override
    public e.b.a.q.a y(m_2 option, Object value) {
        return (ImageOptions) super.y(option, value);
    }

    @Override
    public e.b.a.q.a z(e.b.a.m.l_2 key) {
        return (ImageOptions) super.z(key);
    }
}
