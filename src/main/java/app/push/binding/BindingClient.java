/*
 * Builds a Retrofit service once, when the class loads. The service POSTs a Binding as JSON to
 * register-binding and parses the CreateBindingResponse, using a Jackson mapper that leaves out
 * null fields.
 */
package app.push.binding;

import com.obvefen.chickensaladchick.pushnotification.notifyapi.model.Binding;
import com.obvefen.chickensaladchick.pushnotification.notifyapi.model.CreateBindingResponse;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class BindingClient {

    public interface BindingService {
        @POST("register-binding")
        Call<CreateBindingResponse> registerBinding(@Body Binding binding);
    }

    public static BindingService bindingService;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The coded address is the default; the binding.base.url property points it elsewhere.
        builder.baseUrl(System.getProperty("binding.base.url", "https://push-binding.example/"));
        ObjectMapper mapper = new ObjectMapper();
        // Leave null properties out of the serialized JSON
        JsonInclude.Include inclusion = JsonInclude.Include.NON_NULL;
        mapper.setSerializationInclusion(inclusion);
        builder.addConverterFactory(JacksonConverterFactory.create(mapper));
        bindingService = builder.build().create(BindingService.class);
    }
}
