package app.push.binding;

import com.obvefen.chickensaladchick.pushnotification.notifyapi.model.Binding;
import com.obvefen.chickensaladchick.pushnotification.notifyapi.model.CreateBindingResponse;

import e.d.a.a.p;
import e.d.a.c.q;
import e.d.a.c.w;

import m.b;
import app.annotation.o;
import m.x;

public class BindingClient {

    public interface BindingService {
        @o("register-binding")
        b<CreateBindingResponse> registerBinding(@m.c0.a Binding binding);
    }

    /**
     * Built once when the class loads, so every caller shares one service and one mapper
     * configuration.
     */
    public static BindingService bindingService;

    static {
        x.b builder = new x.b();
        builder.a("https://push-binding.example/");
        q mapper = new q(null, null, null);
        // Leave null properties out of the serialized JSON
        p.a inclusion = p.a.NON_NULL;
        w config = mapper.f;
        // A new config is built only when the inclusion rule differs, otherwise the existing one
        // is kept.
        mapper.f = config.k != inclusion ? new w(config, inclusion) : config;
        // The converter must be added before the builder is built, or requests would not use this
        // mapper.
        builder.d.add(new m.b0.b.a(mapper));
        bindingService = builder.b().b(BindingService.class);
    }
}
