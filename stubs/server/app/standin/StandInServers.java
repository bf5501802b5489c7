// Starts the stand-ins of the app's two servers on loopback: the loyalty backend (LoyaltyBackend)
// and the push-binding server (BindingServer). For runs and tests only; not the real services.
package app.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * Both stand-in servers on 127.0.0.1. A test starts them with {@link #start()} (free ports), points
 * the app at them with {@link #setAppProperties()} and reads their state through {@link #backend}
 * and {@link #bindings()}; {@link #main} runs them from the command line.
 */
public class StandInServers {

    /** The seed file, relative to the project's root unless the standin.seed property names one. */
    public static final String SEED = System.getProperty("standin.seed", "stubs/server/seed.json");

    public final LoyaltyBackend backend;
    public final BindingServer binding;
    private final HttpServer apiServer;
    private final HttpServer bindingServer;

    private StandInServers(int apiPort, int bindingPort, String seedPath) throws IOException {
        backend = new LoyaltyBackend(seedPath);
        binding = new BindingServer();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        apiServer = HttpServer.create(new InetSocketAddress(loopback, apiPort), 0);
        apiServer.createContext("/", backend);
        bindingServer = HttpServer.create(new InetSocketAddress(loopback, bindingPort), 0);
        bindingServer.createContext("/", binding);
        apiServer.start();
        bindingServer.start();
    }

    /** Starts both on free ports with the seed file. */
    public static StandInServers start() throws IOException {
        return start(0, 0);
    }

    /** Starts both on the given ports (0: a free one) with the seed file. */
    public static StandInServers start(int apiPort, int bindingPort) throws IOException {
        return new StandInServers(apiPort, bindingPort, SEED);
    }

    /** The base URL ApiService's paths resolve against, "http://127.0.0.1:PORT/v1/". */
    public String apiBaseUrl() {
        return "http://127.0.0.1:" + apiServer.getAddress().getPort() + "/v1/";
    }

    /** The base URL of BindingClient, "http://127.0.0.1:PORT/". */
    public String bindingBaseUrl() {
        return "http://127.0.0.1:" + bindingServer.getAddress().getPort() + "/";
    }

    /**
     * Sets api.base.url and binding.base.url, which ApiClient and BindingClient read when they
     * build their Retrofit, so this must run before either does.
     */
    public void setAppProperties() {
        System.setProperty("api.base.url", apiBaseUrl());
        System.setProperty("binding.base.url", bindingBaseUrl());
    }

    /** The push bindings registered so far, oldest first. */
    public List<BindingServer.Binding> bindings() {
        return binding.bindings();
    }

    /** The points of the account signed up with this Firebase uid, or null when there is none. */
    public Integer points(String firebaseUid) {
        return backend.points(firebaseUid);
    }

    public void stop() {
        apiServer.stop(0);
        bindingServer.stop(0);
    }

    /** Runs both until the process ends; args: [apiPort [bindingPort]], 8080 and 8081 by default. */
    public static void main(String[] args) throws IOException {
        int apiPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bindingPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        StandInServers servers = start(apiPort, bindingPort);
        System.out.println("Loyalty backend stand-in: " + servers.apiBaseUrl());
        System.out.println("Push-binding stand-in:    " + servers.bindingBaseUrl());
    }
}
