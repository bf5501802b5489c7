// Stand-in for the loyalty backend the app calls through app.network.ApiService (coded base URL
// https://api.loyalty.example/v1/). A small loopback HTTP server with in-memory state and the seed
// data of stubs/server/seed.json, written from the app's callers. Not the real service.
package app.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every ApiService path under /v1/ from its own state. Callers name themselves with the
 * Firebase Auth stand-in's ID token ("uid=<uid>;provider=<p>;email=<e>;n=<count>", sent as "Bearer <token>", or in the
 * body of auth/login and auth/signup); without one the answer is 401. Success bodies carry
 * "status": 200 and "data"; errors are HTTP 4xx with "status" and "errors": [{"key": ...}].
 */
public class LoyaltyBackend implements HttpHandler {

    /** One signed-up user, keyed by the Firebase uid of the token that signed up. */
    public static class Account {
        public String firebaseUid;
        public String userId;
        public int points;
        /** The profile in the JSON names of GetProfileDetails.Data. */
        public JsonObject profile = new JsonObject();
        /** Copies of the seed messages with their "state": "new", "read" or "deleted". */
        public List<JsonObject> messages = new ArrayList<>();
        public List<Offer> offers = new ArrayList<>();
        /** Activity events, oldest first, in the JSON names of ActivityEventsResponse. */
        public List<JsonObject> activity = new ArrayList<>();
        public Set<String> usedPromoCodes = new HashSet<>();
        public String oloToken;
    }

    /** One offer of a user's wallet; a redeemed offer keeps its code until the code expires. */
    public static class Offer {
        public String id;
        /** The offer in the JSON names of Rewards, with "id" the offer id. */
        public JsonObject details;
        public long expires;
        public String code;
        public long codeExpires;
    }

    private static final DateTimeFormatter ISO_MILLIS =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern TOKEN = Pattern.compile("uid=([^;]+);provider=([^;]*);email=([^;]*);n=\\d+");

    private final Gson gson = new GsonBuilder().create();
    private final Random random = new Random();
    private final JsonObject seed;
    /** Accounts by Firebase uid. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Receipt codes already scanned, by anyone. */
    private final Set<String> usedReceipts = new HashSet<>();
    private int nextUserId = 1001;
    private int nextOfferId = 1;

    public LoyaltyBackend(String seedPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** The account signed up with this Firebase uid, or null. */
    public synchronized Account account(String firebaseUid) {
        return accounts.get(firebaseUid);
    }

    /** The points of the account signed up with this Firebase uid, or null when there is none. */
    public synchronized Integer points(String firebaseUid) {
        Account account = accounts.get(firebaseUid);
        return account == null ? null : account.points;
    }

    /** Sets the points of an account, for a test that needs a balance to start from. */
    public synchronized void setPoints(String firebaseUid, int points) {
        accounts.get(firebaseUid).points = points;
    }

    /** A refused call: the HTTP code and the error key the screens match. */
    static class ApiError extends Exception {
        final int code;
        final String key;

        ApiError(int code, String key) {
            super(key);
            this.code = code;
            this.key = key;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject body = new JsonObject();
        try {
            JsonElement data = answer(exchange);
            body.addProperty("status", 200);
            body.add("data", data);
        } catch (ApiError e) {
            code = e.code;
            body.addProperty("status", e.code);
            JsonArray errors = new JsonArray();
            JsonObject error = new JsonObject();
            error.addProperty("key", e.key);
            errors.add(error);
            body.add("errors", errors);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body.addProperty("status", 500);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement answer(HttpExchange exchange) throws ApiError, IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/v1/")) throw new ApiError(404, "path.notfound");
        String[] p = path.substring(4).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject in = readBody(exchange);

        if (p.length == 2 && p[0].equals("auth") && p[1].equals("login") && method.equals("POST")) {
            return login(in);
        }
        if (p.length == 2 && p[0].equals("auth") && p[1].equals("signup") && method.equals("POST")) {
            return signUp(in);
        }
        String uid = caller(exchange);
        if (p.length == 2 && p[0].equals("stores") && p[1].equals("names") && method.equals("GET")) {
            return storeNames();
        }
        if (p.length < 3 || !p[0].equals("users")) throw new ApiError(404, "path.notfound");
        // "guest" is the id the app sends for a caller who has not signed up
        Account account = p[1].equals("guest") ? null : user(uid, p[1]);
        String route = method + " " + String.join("/", Arrays.copyOfRange(p, 2, p.length));
        switch (route) {
            case "POST stores":
                return nearbyStores(account, in);
            case "GET rewards":
                return rewards(query);
            default:
                break;
        }
        if (account == null) throw new ApiError(403, "user.guest");
        switch (route) {
            case "GET messages":
                return messages(account, query);
            case "GET messages/unread":
                return unread(account);
            case "GET offers":
                return offers(account, query);
            case "POST offers/redeem":
                return redeem(account, in);
            case "GET profile":
                return account.profile;
            case "GET profile/basic":
                return basicProfile(account);
            case "PUT profile":
                return updateProfile(account, in);
            case "POST rewards/purchase":
                return purchase(account, in);
            case "POST rewards/promocode":
                return promoCode(account, in);
            case "POST receipt/scan":
                return scanReceipt(account, in);
            case "GET deals":
                return deals();
            case "GET activity":
                return activity(account, query);
            case "GET olo/token":
                return oloToken(account);
            default:
                break;
        }
        if (p.length == 4 && p[2].equals("messages") && method.equals("GET")) {
            return openMessage(account, p[3]);
        }
        if (p.length == 4 && p[2].equals("messages") && method.equals("DELETE")) {
            return deleteMessage(account, p[3]);
        }
        throw new ApiError(404, "path.notfound");
    }

    // ---- callers and requests

    /** The Firebase uid the token names, or null when it is no stand-in token. */
    static String uidOf(String token) {
        return claim(token, 1);
    }

    /** Group 1 of the token is the uid, 2 the sign-in provider, 3 the e-mail; null when it is no stand-in token. */
    static String claim(String token, int group) {
        if (token == null) return null;
        Matcher m = TOKEN.matcher(token);
        return m.matches() ? m.group(group) : null;
    }

    private String caller(HttpExchange exchange) throws ApiError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String uid = header != null && header.startsWith("Bearer ") ? uidOf(header.substring(7)) : null;
        if (uid == null) throw new ApiError(401, "token.invalid");
        return uid;
    }

    private Account user(String uid, String userId) throws ApiError {
        Account account = accounts.get(uid);
        if (account == null) throw new ApiError(404, "user.notfound");
        if (!account.userId.equals(userId)) throw new ApiError(403, "user.forbidden");
        return account;
    }

    private JsonObject readBody(HttpExchange exchange) throws ApiError, IOException {
        byte[] bytes = readAll(exchange);
        if (bytes.length == 0) return new JsonObject();
        try {
            JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (!element.isJsonObject()) throw new ApiError(400, "body.invalid");
            return element.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "body.invalid");
        }
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intParam(Map<String, String> query, String key, int fallback) throws ApiError {
        String value = query.get(key);
        if (value == null || value.isEmpty()) return fallback;
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, key + ".invalid");
        }
    }

    private static String now(long millis) {
        return ISO_MILLIS.format(Instant.ofEpochMilli(millis));
    }

    // ---- auth and profile

    private JsonObject login(JsonObject in) throws ApiError {
        String uid = uidOf(str(in, "token"));
        if (uid == null) throw new ApiError(401, "token.invalid");
        Account account = accounts.get(uid);
        // A Google or Facebook user's first login creates the account; an e-mail user signs up first.
        String provider = claim(str(in, "token"), 2);
        if (account == null && ("google.com".equals(provider) || "facebook.com".equals(provider))) {
            account = create(uid, str(in, "token"), new JsonObject());
        }
        if (account == null) throw new ApiError(404, "user.notfound");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", account.userId);
        return data;
    }

    private JsonObject signUp(JsonObject in) throws ApiError {
        String uid = uidOf(str(in, "token"));
        if (uid == null) throw new ApiError(401, "token.invalid");
        if (accounts.containsKey(uid)) throw new ApiError(409, "email.inuse");
        // An e-mail that another account holds, for one Firebase no longer has, is in use too.
        String email = claim(str(in, "token"), 3);
        for (Account other : accounts.values()) {
            if (!email.isEmpty() && email.equalsIgnoreCase(str(other.profile, "email"))) throw new ApiError(409, "email.inuse");
        }
        Account account = create(uid, str(in, "token"), in);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", account.userId);
        return data;
    }

    /** A new account with the seed's points and messages; its e-mail is the token's unless the request names one. */
    private Account create(String uid, String token, JsonObject in) throws ApiError {
        Account account = new Account();
        account.firebaseUid = uid;
        account.userId = "u" + nextUserId;
        JsonObject profile = account.profile;
        for (String key : new String[]{"first_name", "last_name", "gender", "dob", "phone_number", "email",
                "city", "address", "zipcode", "favorite_store", "country", "state"}) {
            profile.add(key, JsonNull.INSTANCE);
        }
        String email = claim(token, 3);
        if (email != null && !email.isEmpty()) profile.addProperty("email", email);
        applyProfile(profile, in);
        nextUserId++;
        account.points = seed.get("signup_points").getAsInt();
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            JsonObject message = m.getAsJsonObject().deepCopy();
            message.addProperty("state", "new");
            account.messages.add(message);
        }
        accounts.put(uid, account);
        return account;
    }

    private JsonObject basicProfile(Account account) {
        JsonObject data = new JsonObject();
        data.add("first_name", account.profile.get("first_name"));
        data.add("last_name", account.profile.get("last_name"));
        data.addProperty("available_points", account.points);
        return data;
    }

    private JsonObject updateProfile(Account account, JsonObject in) throws ApiError {
        String email = str(in, "email");
        if (email != null && !email.isEmpty()) {
            for (Account other : accounts.values()) {
                if (other != account && email.equalsIgnoreCase(str(other.profile, "email"))) {
                    throw new ApiError(409, "email.inuse");
                }
            }
        }
        JsonObject updated = account.profile.deepCopy();
        applyProfile(updated, in);
        account.profile = updated;
        JsonObject data = new JsonObject();
        data.add("favorite_store", updated.get("favorite_store"));
        data.add("email", updated.get("email"));
        return data;
    }

    /**
     * Checks the fields a sign-up or profile update sends and copies them: a missing or null field
     * leaves the value, an empty one clears it. Gender is kept as "m", "f" or "o".
     */
    private void applyProfile(JsonObject profile, JsonObject in) throws ApiError {
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : new String[]{"first_name", "last_name", "gender", "dob", "phone_number", "email",
                "city", "address", "zipcode", "favorite_store", "country", "state"}) {
            String value = str(in, key);
            if (value != null) values.put(key, value.trim());
        }
        String zip = values.get("zipcode");
        if (zip != null && !zip.isEmpty() && !zip.matches("\\d{5}")) throw new ApiError(400, "zip.invalid");
        String country = values.get("country");
        if (country != null && !country.isEmpty() && !country.matches("[A-Za-z]{3}")) {
            throw new ApiError(400, "country.invalid");
        }
        String state = values.get("state");
        String countryNow = country != null ? country : str(profile, "country");
        if (state != null && !state.isEmpty() && "USA".equalsIgnoreCase(countryNow) && !state.matches("[A-Za-z]{2}")) {
            throw new ApiError(400, "state.invalid");
        }
        String gender = values.get("gender");
        if (gender != null && !gender.isEmpty()) {
            String g = gender.toLowerCase();
            if (g.equals("m") || g.equals("male")) gender = "m";
            else if (g.equals("f") || g.equals("female")) gender = "f";
            else if (g.equals("o") || g.equals("other")) gender = "o";
            else throw new ApiError(400, "gender.invalid");
            values.put("gender", gender);
        }
        String phone = values.get("phone_number");
        if (phone != null && !phone.isEmpty()) {
            String digits = phone.replaceAll("[\\s()+.-]", "");
            if (!digits.matches("1?\\d{10}")) throw new ApiError(400, "phone_number.invalid");
        }
        String dob = values.get("dob");
        if (dob != null && !dob.isEmpty()) {
            LocalDate date;
            try {
                date = LocalDate.parse(dob, DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT));
            } catch (DateTimeParseException e) {
                throw new ApiError(400, "dob.invalid");
            }
            if (date.plusYears(13).isAfter(LocalDate.now(ZoneOffset.UTC))) throw new ApiError(400, "dob.minimum");
        }
        String store = values.get("favorite_store");
        if (store != null && !store.isEmpty()) {
            JsonObject found = storeByName(store);
            if (found == null) throw new ApiError(400, "favorite_store.invalid");
            values.put("favorite_store", str(found, "name"));
        }
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (e.getValue().isEmpty()) profile.add(e.getKey(), JsonNull.INSTANCE);
            else profile.addProperty(e.getKey(), e.getValue());
        }
    }

    // ---- stores

    private JsonObject storeByName(String name) {
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            if (name.equalsIgnoreCase(str(s.getAsJsonObject(), "name"))) return s.getAsJsonObject();
        }
        return null;
    }

    private JsonObject storeNames() {
        JsonArray stores = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            JsonObject store = new JsonObject();
            store.addProperty("id", s.getAsJsonObject().get("id").getAsString());
            store.addProperty("name", str(s.getAsJsonObject(), "name"));
            stores.add(store);
        }
        JsonObject data = new JsonObject();
        data.add("stores", stores);
        return data;
    }

    /**
     * Stores within the seed's search radius of the zip code's or the given coordinates, nearest
     * first, with distances in miles; source "fav" gives the favourite store alone.
     */
    private JsonObject nearbyStores(Account account, JsonObject in) throws ApiError {
        String source = str(in, "source");
        String favoriteName = account == null ? null : str(account.profile, "favorite_store");
        Double lat = null;
        Double lon = null;
        boolean all = false;
        if ("zip".equals(source)) {
            String zip = str(in, "zipcode");
            if (zip == null || zip.trim().isEmpty()) throw new ApiError(400, "zip.required");
            zip = zip.trim();
            if (!zip.matches("\\d{5}")) throw new ApiError(400, "zip.invalid");
            for (JsonElement z : seed.getAsJsonArray("zip_areas")) {
                if (zip.equals(str(z.getAsJsonObject(), "zipcode"))) {
                    lat = z.getAsJsonObject().get("latitude").getAsDouble();
                    lon = z.getAsJsonObject().get("longitude").getAsDouble();
                }
            }
        } else if ("coord".equals(source)) {
            if (in.get("latitude") == null || in.get("latitude").isJsonNull()
                    || in.get("longitude") == null || in.get("longitude").isJsonNull()) {
                throw new ApiError(400, "coordinates.required");
            }
            lat = in.get("latitude").getAsDouble();
            lon = in.get("longitude").getAsDouble();
        } else if ("fav".equals(source)) {
            all = true;
        } else {
            throw new ApiError(400, "source.invalid");
        }
        double radius = seed.get("search_radius_miles").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        JsonObject favorite = null;
        for (JsonElement s : seed.getAsJsonArray("stores")) {
            JsonObject store = s.getAsJsonObject().deepCopy();
            boolean isFavorite = str(store, "name").equalsIgnoreCase(favoriteName);
            store.addProperty("favorite", isFavorite);
            double miles = -1;
            if (lat != null) {
                miles = miles(lat, lon, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
                JsonObject distance = new JsonObject();
                distance.addProperty("value", Math.round(miles * 10) / 10.0);
                distance.addProperty("unit", "mi");
                store.add("distance", distance);
            }
            if (isFavorite) favorite = store;
            if (all ? isFavorite : (lat != null && miles <= radius)) found.add(store);
        }
        found.sort((a, b) -> Double.compare(distanceOf(a), distanceOf(b)));
        JsonObject data = new JsonObject();
        data.addProperty("total_records", found.size());
        JsonArray stores = new JsonArray();
        for (JsonObject store : found) stores.add(store);
        data.add("stores", stores);
        if (favorite != null) data.add("favorite_store", favorite);
        return data;
    }

    private static double distanceOf(JsonObject store) {
        JsonElement d = store.get("distance");
        return d == null ? 0 : d.getAsJsonObject().get("value").getAsDouble();
    }

    /** Great-circle distance in miles. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- messages

    private JsonObject messages(Account account, Map<String, String> query) throws ApiError {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject m : account.messages) {
            if (!"deleted".equals(str(m, "state"))) live.add(m);
        }
        live.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        JsonArray page = new JsonArray();
        String next = page(live, query, page);
        JsonObject data = new JsonObject();
        data.add("messages", page);
        data.addProperty("pagination", next);
        return data;
    }

    /**
     * Copies one page of items into page, starting at the pagination cursor ("" or none is the
     * start), and gives the cursor of the next page or null after the last one.
     */
    private static String page(List<JsonObject> items, Map<String, String> query, JsonArray page) throws ApiError {
        int count = intParam(query, "count", 10);
        if (count <= 0) count = 10;
        int start = intParam(query, "pagination", 0);
        if (start < 0) throw new ApiError(400, "pagination.invalid");
        int end = Math.min(items.size(), start + count);
        for (int i = start; i < end; i++) page.add(items.get(i));
        return end < items.size() ? String.valueOf(end) : null;
    }

    private JsonObject unread(Account account) {
        boolean unread = false;
        for (JsonObject m : account.messages) unread |= "new".equals(str(m, "state"));
        JsonObject data = new JsonObject();
        data.addProperty("unread", unread);
        return data;
    }

    private JsonObject message(Account account, String id) throws ApiError {
        for (JsonObject m : account.messages) {
            if (id.equals(str(m, "id")) && !"deleted".equals(str(m, "state"))) return m;
        }
        throw new ApiError(404, "message.notfound");
    }

    private JsonObject openMessage(Account account, String id) throws ApiError {
        JsonObject m = message(account, id);
        m.addProperty("state", "read");
        return m;
    }

    private JsonObject deleteMessage(Account account, String id) throws ApiError {
        JsonObject m = message(account, id);
        m.addProperty("state", "deleted");
        return m;
    }

    // ---- rewards, offers and codes

    private JsonObject rewards(Map<String, String> query) throws ApiError {
        JsonArray all = seed.getAsJsonArray("rewards");
        int offset = Math.max(0, intParam(query, "offset", 0));
        int count = intParam(query, "count", all.size());
        JsonArray rewards = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) rewards.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("total_records", all.size());
        data.add("rewards", rewards);
        return data;
    }

    /** Offers not expired and not redeemed, or redeemed with a code still running. */
    private List<Offer> wallet(Account account) {
        long now = System.currentTimeMillis();
        List<Offer> wallet = new ArrayList<>();
        for (Offer o : account.offers) {
            if (o.expires > now && (o.code == null || o.codeExpires > now)) wallet.add(o);
        }
        return wallet;
    }

    private JsonObject offers(Account account, Map<String, String> query) throws ApiError {
        List<Offer> wallet = wallet(account);
        int offset = Math.max(0, intParam(query, "offset", 0));
        int count = intParam(query, "count", wallet.size());
        JsonArray offers = new JsonArray();
        for (int i = offset; i < wallet.size() && i < offset + count; i++) {
            Offer o = wallet.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", o.id);
            item.add("title", o.details.get("title"));
            item.addProperty("expires", now(o.expires));
            item.add("image_url", o.details.get("image_url"));
            offers.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_records", wallet.size());
        data.add("offers", offers);
        return data;
    }

    private Offer addOffer(Account account, JsonObject reward) {
        Offer offer = new Offer();
        offer.id = "o" + nextOfferId++;
        offer.details = reward.deepCopy();
        offer.details.addProperty("id", offer.id);
        offer.expires = System.currentTimeMillis() + seed.get("offer_valid_days").getAsLong() * 24 * 3600 * 1000;
        account.offers.add(offer);
        return offer;
    }

    private void event(Account account, String type, String title, String subtitle, int modification) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("title", title);
        e.addProperty("subtitle", subtitle);
        e.addProperty("modification", modification);
        e.addProperty("created_at", now(System.currentTimeMillis()));
        account.activity.add(e);
    }

    private JsonObject purchase(Account account, JsonObject in) throws ApiError {
        String rewardId = str(in, "reward_id");
        JsonObject reward = null;
        for (JsonElement r : seed.getAsJsonArray("rewards")) {
            if (r.getAsJsonObject().get("id").getAsString().equals(rewardId)) reward = r.getAsJsonObject();
        }
        if (reward == null) throw new ApiError(404, "reward.notfound");
        int price = reward.get("price").getAsInt();
        if (account.points < price) throw new ApiError(400, "points.insufficient");
        account.points -= price;
        Offer offer = addOffer(account, reward);
        event(account, "REWARD_PURCHASED", str(reward, "title"), "Reward purchased", -price);
        JsonObject data = new JsonObject();
        data.addProperty("offer_id", offer.id);
        data.addProperty("amount_spent", price);
        data.addProperty("remaining_balance", account.points);
        data.addProperty("expires", now(offer.expires));
        return data;
    }

    /** Gives the offer's code; asked again while the code runs, the same code comes back. */
    private JsonObject redeem(Account account, JsonObject in) throws ApiError {
        String offerId = str(in, "offer_id");
        Offer offer = null;
        for (Offer o : account.offers) {
            if (o.id.equals(offerId)) offer = o;
        }
        if (offer == null) throw new ApiError(404, "offer.notfound");
        long now = System.currentTimeMillis();
        if (offer.expires <= now) throw new ApiError(400, "offer.expired");
        if (offer.code != null && offer.codeExpires <= now) throw new ApiError(400, "offer.redeemed");
        if (offer.code == null) {
            offer.code = String.format("%012d", (long) (random.nextDouble() * 1e12));
            offer.codeExpires = now + seed.get("redeem_code_minutes").getAsLong() * 60 * 1000;
            event(account, "REWARD_REDEEMED", str(offer.details, "title"), "Reward redeemed", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("expires", now(offer.codeExpires));
        data.addProperty("server_date_time", now(now));
        data.addProperty("code", offer.code);
        data.add("offer", offer.details);
        return data;
    }

    private JsonObject promoCode(Account account, JsonObject in) throws ApiError {
        String code = str(in, "promo_code");
        JsonObject promo = null;
        for (JsonElement p : seed.getAsJsonArray("promo_codes")) {
            if (code != null && code.trim().equalsIgnoreCase(str(p.getAsJsonObject(), "code"))) promo = p.getAsJsonObject();
        }
        if (promo == null) throw new ApiError(404, "promo.invalid");
        String key = str(promo, "code");
        if (!account.usedPromoCodes.add(key)) throw new ApiError(400, "promo.used");
        JsonObject offer = promo.getAsJsonObject("offer");
        addOffer(account, offer);
        event(account, "REWARD_ISSUED", str(offer, "title"), "Promo code " + key, 0);
        JsonObject data = new JsonObject();
        data.add("outcome", promo.get("outcome"));
        return data;
    }

    private JsonObject scanReceipt(Account account, JsonObject in) throws ApiError {
        String code = str(in, "code");
        JsonObject receipt = null;
        for (JsonElement r : seed.getAsJsonArray("receipt_codes")) {
            if (code != null && code.trim().equals(str(r.getAsJsonObject(), "code"))) receipt = r.getAsJsonObject();
        }
        if (receipt == null) throw new ApiError(404, "receipt.invalid");
        if (!usedReceipts.add(str(receipt, "code"))) throw new ApiError(400, "receipt.used");
        int points = receipt.get("points").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("previous_points", account.points);
        account.points += points;
        data.addProperty("current_points", account.points);
        event(account, "POINTS_AWARDED", "Receipt scanned", "Receipt " + str(receipt, "code"), points);
        return data;
    }

    private JsonObject deals() {
        JsonObject data = new JsonObject();
        data.add("deals", seed.getAsJsonArray("deals"));
        return data;
    }

    /** Events newest first, paged by event, grouped by their UTC day. */
    private JsonObject activity(Account account, Map<String, String> query) throws ApiError {
        List<JsonObject> events = new ArrayList<>(account.activity);
        Collections.reverse(events);
        JsonArray page = new JsonArray();
        String next = page(events, query, page);
        JsonArray days = new JsonArray();
        JsonObject day = null;
        for (JsonElement e : page) {
            String date = str(e.getAsJsonObject(), "created_at").substring(0, 10);
            if (day == null || !date.equals(str(day, "date"))) {
                day = new JsonObject();
                day.addProperty("date", date);
                day.add("events", new JsonArray());
                days.add(day);
            }
            day.getAsJsonArray("events").add(e);
        }
        JsonObject data = new JsonObject();
        data.add("activities", days);
        data.addProperty("pagination", next);
        return data;
    }

    private JsonObject oloToken(Account account) {
        if (account.oloToken == null) {
            account.oloToken = String.format("%016x%016x", random.nextLong(), random.nextLong());
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", account.oloToken);
        return data;
    }
}
