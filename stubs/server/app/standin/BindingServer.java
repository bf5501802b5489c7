// Stand-in for the push-binding server that app.push.binding.BindingClient posts to (coded base URL
// https://push-binding.example/). Records each register-binding call in memory. Not the real service.
package app.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Answers POST /register-binding with an empty CreateBindingResponse ("{}") and keeps the binding;
 * a body without "Address" or "BindingType" gets 400.
 */
public class BindingServer implements HttpHandler {

    /** One registered binding, in the JSON names of the app's Binding. */
    public static class Binding {
        public final String identity;
        public final String endpoint;
        public final String address;
        public final String bindingType;

        Binding(String identity, String endpoint, String address, String bindingType) {
            this.identity = identity;
            this.endpoint = endpoint;
            this.address = address;
            this.bindingType = bindingType;
        }

        @Override
        public String toString() {
            return "Binding{identity='" + identity + "', endpoint='" + endpoint + "', address='" + address
                    + "', bindingType='" + bindingType + "'}";
        }
    }

    private final List<Binding> bindings = new ArrayList<>();

    /** The bindings registered so far, oldest first. */
    public synchronized List<Binding> bindings() {
        return new ArrayList<>(bindings);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String answer = "{}";
        if (!exchange.getRequestURI().getPath().equals("/register-binding")) {
            code = 404;
            answer = "{\"error\":\"not found\"}";
        } else if (!exchange.getRequestMethod().equals("POST")) {
            code = 405;
            answer = "{\"error\":\"method not allowed\"}";
        } else {
            JsonObject in = null;
            try {
                JsonElement element = JsonParser.parseString(read(exchange.getRequestBody()));
                if (element.isJsonObject()) in = element.getAsJsonObject();
            } catch (RuntimeException e) {
                in = null;
            }
            if (in == null || str(in, "Address") == null || str(in, "BindingType") == null) {
                code = 400;
                answer = "{\"error\":\"Address and BindingType are required\"}";
            } else {
                synchronized (this) {
                    bindings.add(new Binding(str(in, "identity"), str(in, "endpoint"), str(in, "Address"),
                            str(in, "BindingType")));
                }
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
