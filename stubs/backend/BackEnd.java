// Stand-in for the app's back end (ApiService), its mail service (MailService: POST /v3/mail/send) and
// its image store (S3Service: multipart upload): one small HTTP server on loopback with in-memory
// state, answering each call from what it was sent and what it holds. start() runs it in the process
// that runs the app (tests and the start command); BuildConfig's base URLs point at it.
package backend;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through handle, which reads the body and then calls route while holding the
 * instance lock, so the in-memory tables see one request at a time. route matches the method and a
 * path pattern in which each segment holding a digit becomes {}, cuts ids out of the path, and
 * hands them to per-resource helpers. Records are Gson JsonObjects held by reference, so a
 * location or supplier stored in one table and nested inside a user, link or order is the same
 * object, and a later merge shows up in all of them. Every id this server assigns comes from one
 * counter and is compared as a string. A thrown HttpError sets the reply status, any other
 * RuntimeException gives 400, and both carry a JSON reason.
 */
public final class BackEnd {

    /**
     * Fixed port, also written into the pre-signed and upload URLs this class hands out.
     */
    public static final int PORT = 8089;
    private static final String MAIL_KEY = "local-mail-key";
    /**
     * One per class loader; start() also checks the process-wide system property, because another
     * loader's copy may own the port.
     */
    private static BackEnd instance;

    private final Gson gson = new Gson();
    /**
     * A single counter shared by all tables, so no two records of any kind get the same id.
     */
    private int nextId = 1;
    /**
     * Maps a sign-in username to a user id; filled by createUser and by currentUser's phone
     * lookup.
     */
    private final Map<String, String> userIdsByUsername = new HashMap<>();
    /**
     * Tables keyed by id string; LinkedHashMap keeps creation order, which paging, the
     * latest-draft lookup and discussion grouping rely on.
     */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final Map<String, JsonObject> locations = new LinkedHashMap<>();
    final Map<String, JsonObject> suppliers = new LinkedHashMap<>();
    final Map<String, JsonObject> locationSuppliers = new LinkedHashMap<>();
    final Map<String, JsonObject> supplierItems = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final JsonArray supplierCategories = new JsonArray();
    final JsonArray itemCategories = new JsonArray();
    final JsonArray units = new JsonArray();
    /**
     * Public so callers in the same process can inspect what the app sent: parsed mail bodies,
     * uploaded files by key, and registered device ids (duplicates allowed).
     */
    public final List<JsonObject> mails = new ArrayList<>();
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    public final List<String> pushTokens = new ArrayList<>();
    private HttpServer server;

    /**
     * Starts the server and returns it. Each Robolectric sandbox loads this class anew; the JDK's
     * HttpServer is shared, so the sandbox starting last takes the port over from the one before.
     */
    public static synchronized BackEnd start() {
        // The running server is stored in System properties because those are shared across class
        // loaders, while the static instance is not.
        Object running = System.getProperties().get("backend.server");
        // Rebuilds only when this loader has no server, or when the registered server belongs to
        // another loader; a repeat call from the same loader returns the running instance.
        if (instance == null || running != instance.server) {
            // Reusing this loader's instance keeps its tables, so a restart does not lose records.
            BackEnd backEnd = instance != null ? instance : new BackEnd();
            // The older server must stop before the bind below, or the port would still be taken.
            if (running instanceof HttpServer) {
                ((HttpServer) running).stop(0);
            }
            try {
                // Backlog 0 lets the system pick its default; a failed bind surfaces as
                // IllegalStateException.
                backEnd.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // One context on "/" sends every path to handle, and route does all the dispatching.
            backEnd.server.createContext("/", backEnd::handle);
            backEnd.server.start();
            System.getProperties().put("backend.server", backEnd.server);
            instance = backEnd;
        }
        return instance;
    }

    private BackEnd() {
        // Each named() call takes an id, so seeding uses ids 1 to 30: supplier categories 1 to 4,
        // item categories 5, 7, 9 and 11 with groups 6, 8, 10 and 12, units 13 to 21 with groups
        // 14 to 22, and the second item categories 23 to 29 with groups 24 to 30. The first record
        // the app creates therefore gets id 31.
        for (String name : new String[]{"Fruit and vegetables", "Meat", "Dairy", "Drinks"}) {
            supplierCategories.add(named(name));
        }
        for (String name : new String[]{"Fruit and vegetables", "Meat", "Dairy", "Drinks"}) {
            JsonObject category = named(name);
            category.add("group", named("Food"));
            itemCategories.add(category);
        }
        String[][] unitNames = {{"kg", "Weight"}, {"g", "Weight"}, {"each", "Count"}, {"box", "Count"}, {"litre", "Volume"}};
        for (String[] unit : unitNames) {
            JsonObject object = named(unit[0]);
            // Each unit gets its own group object with its own id, even when the group name
            // repeats.
            JsonObject group = named(unit[1]);
            object.add("group", group);
            units.add(object);
        }
        // the app offers a supplier the item categories named like its supplier categories
        for (String name : new String[]{"Fruit and vegetables", "Meat", "Dairy", "Drinks"}) {
            JsonObject category = named(name);
            category.add("group", named("Food and drink"));
            itemCategories.add(category);
        }
    }

    private JsonObject named(String name) {
        JsonObject object = new JsonObject();
        object.addProperty("id", newId());
        object.addProperty("name", name);
        return object;
    }

    /**
     * Synchronized so ids stay unique even when called outside the lock that handle takes.
     */
    private synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ---- HTTP plumbing ----

    private static final class Reply {
        final int code;
        final String body;
        /**
         * Raw bytes sent as the reply; when body is null they are not JSON, such as an uploaded
         * file or an empty reply.
         */
        final byte[] bytes;

        Reply(int code, String body) {
            this(code, body, body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
        }

        Reply(int code, String body, byte[] bytes) {
            this.code = code;
            this.body = body;
            this.bytes = bytes;
        }
    }

    /**
     * Thrown anywhere inside route to reply with a chosen status code; its message becomes the
     * "reason" field.
     */
    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /**
     * The body is read outside the lock and only the routing is serialized, so state changes
     * cannot interleave.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (HttpError e) {
            JsonObject error = new JsonObject();
            error.addProperty("reason", e.getMessage());
            reply = new Reply(e.code, error.toString());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("reason", String.valueOf(e));
            reply = new Reply(400, error.toString());
        }
        byte[] out = reply.bytes;
        // A null body means raw bytes, so the content type falls back to octet-stream, even for an
        // empty reply.
        exchange.getResponseHeaders().set("Content-Type", reply.body == null ? "application/octet-stream" : "application/json");
        // For the JDK server, a length of -1 means no response body; 0 would mean a chunked body
        // of unknown length.
        exchange.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads until end of stream, where read returns -1; the buffer is never empty, so read
        // never returns 0 here.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // A pair without '=' or with an empty name is skipped; a repeated name keeps its
                // last value.
                if (eq > 0) {
                    query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private Reply json(Object value) {
        // JSON trees are already serialized by toString; other objects go through Gson.
        return new Reply(200, value instanceof JsonElement ? value.toString() : gson.toJson(value));
    }

    private static Reply empty() {
        return new Reply(200, null);
    }

    private static Reply status(boolean ok) {
        return new Reply(200, "{\"status\":" + ok + "}");
    }

    private Reply route(HttpExchange exchange, byte[] bytes) {
        String method = exchange.getRequestMethod();
        // Trailing slashes are dropped, so "/users/" routes like "/users".
        String path = exchange.getRequestURI().getRawPath().replaceAll("/+$", "");
        Map<String, String> q = query(exchange);
        String text = new String(bytes, StandardCharsets.UTF_8);
        // Upload, file fetch and mail are handled before the caller is looked up, so they need no
        // sign-in token.
        if (path.equals("/upload") && method.equals("POST")) {
            return upload(exchange, bytes);
        }
        if (path.startsWith("/upload/") && method.equals("GET")) {
            // The file key is URL-decoded, so it matches the key stored by upload; a missing key
            // gives 404.
            byte[] file = uploads.get(decode(path.substring("/upload/".length())));
            return file == null ? new Reply(404, "{}") : new Reply(200, null, file);
        }
        if (path.equals("/v3/mail/send")) {
            // The header must be exactly "Bearer " plus MAIL_KEY, the key that GET
            // /suppliers/sendgrid_details gives out.
            if (!("Bearer " + MAIL_KEY).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                throw new HttpError(401, "Mail key missing or wrong");
            }
            mails.add(object(text));
            return new Reply(202, null);
        }
        // Null when there is no Authorization header or no user matches it; only some routes
        // require a user.
        JsonObject me = currentUser(exchange);
        // Example: "GET /locations/12/suppliers/7" becomes "GET /locations/{}/suppliers/{}". A
        // segment with no digit is not replaced, so a non-numeric id falls through to 404.
        switch (method + " " + path.replaceAll("/[^/]*\\d[^/]*", "/{}")) {
            // users and companies
            case "GET /users":
                // This route alone answers 403 for an unknown caller; routes that use require
                // answer 404.
                if (me == null) {
                    throw new HttpError(403, "No user for this sign-in");
                }
                return json(me);
            case "POST /users":
                return json(createUser(exchange, object(text)));
            case "PATCH /users":
                return json(merge(require(me, "No user"), object(text)));
            case "GET /users/{}":
                return json(found(users, id(path, 1)));
            case "PATCH /users/{}":
                // sentLocations renames "locations" before the merge, so a member's location list
                // lands where the app reads it.
                return json(merge(found(users, id(path, 1)), sentLocations(object(text))));
            case "DELETE /users/{}":
                users.remove(id(path, 1));
                return empty();
            case "POST /users/invitations":
                return json(invite(require(me, "No user"), sentLocations(object(text))));
            case "POST /companies":
                return json(createCompany(me, object(text)));
            case "PATCH /companies/{}":
                return json(merge(found(companies, id(path, 1)), object(text)));
            case "GET /companies/{}/staff":
                // Company staff are all users whose company_id equals the path id, returned 20 to
                // a page.
                return page(filter(users.values(), u -> id(path, 1).equals(str(u, "company_id"))), q, 20);
            // locations
            case "POST /locations":
                return json(createLocation(me, object(text)));
            case "PATCH /locations/{}":
                return json(merge(found(locations, id(path, 1)), object(text)));
            case "GET /locations/{}/orders":
                return page(locationOrders(id(path, 1), q), q, 20);
            case "GET /locations/{}/suppliers":
                return page(withContacts(locationSuppliersOf(id(path, 1), q)), q, intParam(q, "page_size", 20));
            case "DELETE /locations/{}/suppliers/{}":
                locationSuppliers.remove(id(path, 3));
                return empty();
            case "GET /locations/{}/suppliers/{}/drafts/latest":
                return latestDraft(id(path, 3));
            case "GET /locations/{}/suppliers/{}/orders":
                return page(supplierOrders(id(path, 3), q), q, 20);
            case "GET /locations/{}/suppliers_with_messages":
                return page(discussions(id(path, 1)), q, 20);
            case "GET /locations/{}/orders/{}/messages":
                return page(array(found(orders, id(path, 3)), "messages"), q, 50);
            // suppliers
            case "GET /suppliers":
                return page(supplierDirectory(q), q, intParam(q, "page_size", 20));
            case "POST /suppliers":
                return json(createLocationSupplier(object(text)));
            case "PATCH /suppliers/{}":
                // The edit is merged into the stored link first, so relink sees the new location
                // list.
                relink(merge(found(locationSuppliers, id(path, 1)), object(text)));
                return status(true);
            case "POST /suppliers/{}/connect":
                return status(connect(found(suppliers, id(path, 1)), object(text)));
            case "GET /suppliers/{}/contacts":
                return page(contacts(id(path, 1)), q, 50);
            case "GET /suppliers/{}/locations":
                return json(supplierLocations(id(path, 1)));
            case "GET /suppliers/{}/locationsuppliers":
                return json(filter(locationSuppliers.values(), ls -> id(path, 1).equals(supplierIdOf(ls))));
            case "POST /suppliers/{}/invoice_pending":
                return invoicePending(id(path, 1), object(text));
            case "GET /suppliers/categories":
                return json(supplierCategories);
            case "GET /suppliers/sendgrid_details":
                return json(sendGridDetails(exchange));
            // supplier items
            case "GET /supplieritems/{}":
                return items(id(path, 1), q);
            case "POST /supplieritems/{}":
                return json(createItem(id(path, 1), object(text)));
            case "POST /supplieritems/{}/items/{}":
                myItem(found(supplierItems, id(path, 3)), str(object(text), "location_id"), true);
                return empty();
            case "PATCH /supplieritems/{}/items/{}":
                return json(merge(found(supplierItems, id(path, 3)), object(text)));
            case "DELETE /supplieritems/{}/items/{}":
                myItem(found(supplierItems, id(path, 3)), q.get("location_id"), false);
                return empty();
            // orders
            case "POST /orders":
                return json(placeOrder(me, object(text), null));
            case "GET /orders/{}":
                return json(found(orders, id(path, 1)));
            case "PUT /orders/{}":
                return json(putOrder(me, id(path, 1), object(text)));
            case "DELETE /orders/{}":
                // Looking the order up first gives 404 for an unknown id instead of a silent
                // success.
                found(orders, id(path, 1));
                orders.remove(id(path, 1));
                return empty();
            case "POST /orders/{}/issues":
                return status(issues(found(orders, id(path, 1)), JsonParser.parseString(text).getAsJsonArray()));
            case "POST /orders/{}/messages":
                return json(message(found(orders, id(path, 1)), object(text), exchange));
            case "PATCH /orders/{}/messages":
                return discussion(found(orders, id(path, 1)), object(text));
            case "POST /orders/{}/image":
                return json(imageUrl(exchange, id(path, 1), object(text)));
            // The CSV export only checks that the order exists and writes nothing.
            case "POST /orders/{}/export/csv":
                found(orders, id(path, 1));
                return empty();
            case "GET /orders/items/categories":
                return json(itemCategories);
            case "GET /orders/items/units":
                return json(units);
            // push notifications
            case "POST /notifications/register":
                // Unregister removes one matching entry, so a device registered twice stays listed
                // once.
                pushTokens.add(str(object(text), "device_id"));
                return empty();
            case "POST /notifications/unregister":
                pushTokens.remove(str(object(text), "device_id"));
                return empty();
            default:
                throw new HttpError(404, "No route " + method + " " + path);
        }
    }

    private static String id(String path, int index) {
        // Index counts path segments from 0 without the leading slash: for
        // "/locations/12/suppliers/7", 1 gives "12" and 3 gives "7".
        return path.substring(1).split("/")[index];
    }

    // ---- JSON helpers ----

    private static JsonObject object(String text) {
        // An empty body is read as an empty object; a body that is JSON but not an object throws
        // and becomes 400.
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        // Missing keys and JSON nulls give null, and numbers come back as text, so an id sent as
        // 12 compares equal to the stored "12".
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        // This writes an empty array into the object when the key is missing or not an array, so
        // even read-only callers such as filters add "messages", "categories" or
        // "my_item_locations" to stored records.
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }

    private static JsonObject merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            // The id can never be changed, and a null cannot clear a field. Each top-level value
            // is replaced whole, not merged deeply.
            if (!entry.getKey().equals("id") && !entry.getValue().isJsonNull()) {
                target.add(entry.getKey(), entry.getValue());
            }
        }
        return target;
    }

    /**
     * The lookup every path id goes through; an unknown id ends the request with 404.
     */
    private static JsonObject found(Map<String, JsonObject> table, String id) {
        JsonObject object = table.get(id);
        if (object == null) {
            throw new HttpError(404, "Not found: " + id);
        }
        return object;
    }

    private static JsonObject require(JsonObject object, String reason) {
        if (object == null) {
            throw new HttpError(404, reason);
        }
        return object;
    }

    /**
     * The kept elements are the stored objects themselves, not copies; each element must be a JSON
     * object.
     */
    private static JsonArray filter(Iterable<? extends JsonElement> source, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonElement element : source) {
            if (keep.test(element.getAsJsonObject())) {
                result.add(element);
            }
        }
        return result;
    }

    private static boolean contains(String text, String search) {
        // A null or empty search matches everything, even a null text; otherwise the match is a
        // case-insensitive substring test.
        return search == null || search.isEmpty()
                || (text != null && text.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT)));
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        String value = q.get(key);
        return value == null ? fallback : Integer.parseInt(value);
    }

    /** The paged envelope: count, previous, next (0 when there is none), current and results. */
    private static Reply page(JsonArray all, Map<String, String> q, int size) {
        // Page numbers start at 1, and a value below 1 is treated as 1.
        int current = Math.max(1, intParam(q, "page_number", 1));
        JsonArray results = new JsonArray();
        // Example with 45 records and a size of 20: page 2 returns indices 20 to 39, with previous
        // 1 and next 3. Page 3 returns 40 to 44 with next 0, and page 4 returns an empty list.
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            results.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("count", all.size());
        page.addProperty("previous", current > 1 ? current - 1 : 0);
        page.addProperty("next", current * size < all.size() ? current + 1 : 0);
        page.addProperty("current", current);
        page.add("results", results);
        return new Reply(200, page.toString());
    }

    private static String now() {
        // Second-resolution timestamp used for created dates and message times.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).format(new Date());
    }

    // ---- who is calling ----

    /** The sign-in token's payload (the part between the first two dots, base64url JSON) names the user. */
    static String username(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        // The "Bearer " prefix is optional; a header without it is used as the token as it stands.
        String token = header.replaceFirst("^Bearer ", "").trim();
        String[] parts = token.split("\\.");
        // Example: for "Bearer x.eyJ1c2VybmFtZSI6ImJvYiJ9.y", the middle part decodes to
        // {"username":"bob"}, so the user is "bob". The keys are tried in the listed order.
        if (parts.length >= 2) {
            try {
                JsonObject payload = object(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
                for (String key : new String[]{"username", "cognito:username", "phone_number"}) {
                    if (payload.has(key)) {
                        return payload.get(key).getAsString();
                    }
                }
            } catch (RuntimeException ignored) {
                // not a JWT-shaped token: the token itself names the user
            }
        }
        // This is reached when the token has no dot, when decoding fails, or when the payload has
        // none of the keys.
        return token;
    }

    private static String digits(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    private JsonObject currentUser(HttpExchange exchange) {
        String username = username(exchange);
        if (username == null) {
            return null;
        }
        String id = userIdsByUsername.get(username);
        // The cached mapping is only used while that user still exists; after a DELETE, the phone
        // lookup below runs again.
        if (id != null && users.containsKey(id)) {
            return users.get(id);
        }
        // An invited member signs in with the phone number the invitation named.
        for (JsonObject user : users.values()) {
            // Example: country_dialling_code "+1" and phone "555 0100" give "15550100", so a
            // username of "+15550100" or "5550100" matches. Users with no phone are skipped, and
            // the first match in creation order wins and is cached.
            String phone = digits(str(user, "country_dialling_code")) + digits(str(user, "phone"));
            if (!digits(str(user, "phone")).isEmpty()
                    && (phone.equals(digits(username)) || digits(str(user, "phone")).equals(digits(username)))) {
                userIdsByUsername.put(username, str(user, "id"));
                return user;
            }
        }
        return null;
    }

    // ---- users, companies, locations ----

    private JsonObject createUser(HttpExchange exchange, JsonObject user) {
        // Any id the client sends is replaced by a fresh one.
        user.addProperty("id", newId());
        if (!user.has("user_locations")) {
            user.add("user_locations", new JsonArray());
        }
        users.put(str(user, "id"), user);
        String username = username(exchange);
        if (username != null) {
            // Binding the caller's token here lets GET /users find this user on later calls; a
            // second POST with the same token rebinds it to the newer user.
            userIdsByUsername.put(username, str(user, "id"));
        }
        return user;
    }

    /** The app sends a member's locations as "locations" and reads them back as "user_locations". */
    private static JsonObject sentLocations(JsonObject user) {
        if (user.has("locations")) {
            user.add("user_locations", user.remove("locations"));
        }
        return user;
    }

    private JsonObject invite(JsonObject me, JsonObject user) {
        user.addProperty("id", newId());
        // The member joins the inviter's company, and gets a deep copy of the inviter's locations
        // unless a list was sent.
        user.addProperty("company_id", str(me, "company_id"));
        if (me.has("company")) {
            user.add("company", me.get("company"));
        }
        if (!user.has("user_locations")) {
            user.add("user_locations", me.has("user_locations") ? me.get("user_locations").deepCopy() : new JsonArray());
        }
        // the member signs in with the phone number in E.164 form, as the app forms it
        AWSMobileClient.adminCreateUser("+" + digits(str(user, "country_dialling_code")) + digits(str(user, "phone")));
        users.put(str(user, "id"), user);
        return user;
    }

    private JsonObject createCompany(JsonObject me, JsonObject company) {
        company.addProperty("id", newId());
        companies.put(str(company, "id"), company);
        if (me != null) {
            me.addProperty("company_id", str(company, "id"));
            // The stored company object itself is nested in the user, so a later PATCH /companies
            // edit shows up when GET /users is called.
            me.add("company", company);
        }
        return company;
    }

    private JsonObject createLocation(JsonObject me, JsonObject location) {
        location.addProperty("id", newId());
        locations.put(str(location, "id"), location);
        if (me != null) {
            // The stored location is added by reference, so later edits to it also show in the
            // user's list.
            array(me, "user_locations").add(location);
        }
        return location;
    }

    // ---- suppliers ----

    private static String supplierIdOf(JsonObject locationSupplier) {
        return str(locationSupplier.getAsJsonObject("supplier"), "id");
    }

    private static String locationIdOf(JsonObject locationSupplier) {
        return str(locationSupplier.getAsJsonObject("location"), "id");
    }

    private JsonArray locationSuppliersOf(String locationId, Map<String, String> q) {
        return filter(locationSuppliers.values(), ls -> locationId.equals(locationIdOf(ls))
                && contains(str(ls.getAsJsonObject("supplier"), "company_name"), q.get("search"))
                && inCategory(ls.getAsJsonObject("supplier"), q.get("category")));
    }

    private static boolean inCategory(JsonObject supplier, String category) {
        if (category == null || category.isEmpty()) {
            return true;
        }
        for (JsonElement element : array(supplier, "categories")) {
            // The category parameter is a comma-separated list of ids: "1,3" matches a supplier
            // with any category whose id is "1" or "3".
            if (Arrays.asList(category.split(",")).contains(str(element.getAsJsonObject(), "id"))) {
                return true;
            }
        }
        return false;
    }

    private JsonArray supplierDirectory(Map<String, String> q) {
        String locationId = q.get("location_id");
        boolean connected = Boolean.parseBoolean(q.get("connected"));
        // Location filtering applies only when connected=true and a location_id are both given; a
        // missing or other connected value means false.
        return filter(suppliers.values(), s -> contains(str(s, "company_name"), q.get("search"))
                && inCategory(s, q.get("category"))
                && (!connected || locationId == null || linked(str(s, "id"), locationId)));
    }

    private boolean linked(String supplierId, String locationId) {
        return filter(locationSuppliers.values(),
                ls -> supplierId.equals(supplierIdOf(ls)) && locationId.equals(locationIdOf(ls))).size() > 0;
    }

    /** A new supplier (or the one named by supplier.id), linked to each location given. */
    private JsonObject createLocationSupplier(JsonObject body) {
        JsonObject supplier = body.has("supplier") ? body.getAsJsonObject("supplier") : new JsonObject();
        String supplierId = str(supplier, "id");
        // An unknown or missing supplier id creates a new supplier, taking contact name and email
        // from the body when the supplier lacks them. A known id reuses the stored supplier, and
        // the sent supplier fields are ignored.
        if (supplierId == null || !suppliers.containsKey(supplierId)) {
            supplier.addProperty("id", newId());
            if (str(supplier, "contact_name") == null) {
                supplier.addProperty("contact_name", str(body, "contact_name"));
            }
            if (str(supplier, "email") == null) {
                supplier.addProperty("email", str(body, "email"));
            }
            suppliers.put(str(supplier, "id"), supplier);
        } else {
            supplier = suppliers.get(supplierId);
        }
        JsonArray targets = new JsonArray();
        // Targets come from a single "location" object plus any "locations" array, and a location
        // listed in both gets two links.
        if (body.has("location") && body.get("location").isJsonObject()) {
            targets.add(body.get("location"));
        }
        if (body.has("locations") && body.get("locations").isJsonArray()) {
            targets.addAll(body.getAsJsonArray("locations"));
        }
        JsonObject first = null;
        for (JsonElement target : targets) {
            // Each link copies the request body, then gets its own id, the shared supplier, the
            // stored location when its id is known, and the target's account_number (null when the
            // target has none).
            JsonObject link = body.deepCopy();
            link.remove("locations");
            link.addProperty("id", newId());
            link.add("supplier", supplier);
            link.add("location", locationById(str(target.getAsJsonObject(), "id"), target.getAsJsonObject()));
            link.addProperty("account_number", str(target.getAsJsonObject(), "account_number"));
            locationSuppliers.put(str(link, "id"), link);
            first = first == null ? link : first;
        }
        // With no targets, nothing is stored and the request body comes back with the supplier
        // attached.
        if (first == null) {
            first = body;
            first.add("supplier", supplier);
        }
        return first;
    }

    /**
     * After an edit, each location the edited link lists gets a link to its supplier (made as POST
     * /suppliers makes them), and a location no longer listed loses its link.
     */
    private void relink(JsonObject edited) {
        String supplierId = supplierIdOf(edited);
        List<String> listed = new ArrayList<>();
        JsonArray missing = new JsonArray();
        // If the edited link has no "locations" array, array() supplies an empty one, so every
        // link of this supplier is removed, the edited one included.
        for (JsonElement location : array(edited, "locations")) {
            listed.add(str(location.getAsJsonObject(), "id"));
            if (!linked(supplierId, str(location.getAsJsonObject(), "id"))) {
                missing.add(location);
            }
        }
        // This runs before the creation below, so the new links, which are for listed locations
        // only, are not removed.
        locationSuppliers.values().removeIf(ls -> supplierId.equals(supplierIdOf(ls)) && !listed.contains(locationIdOf(ls)));
        JsonObject request = edited.deepCopy();
        request.remove("location");
        request.add("locations", missing);
        // The copy's supplier carries a stored id, so the existing supplier is reused. With
        // nothing missing, no link is created.
        createLocationSupplier(request);
    }

    private JsonObject locationById(String id, JsonObject fallback) {
        return id != null && locations.containsKey(id) ? locations.get(id) : fallback;
    }

    private boolean connect(JsonObject supplier, JsonObject request) {
        JsonArray ids = request.has("locations") ? request.getAsJsonArray("locations") : new JsonArray();
        for (JsonElement id : ids) {
            // A location may be sent as a bare id or as an object with id and account_number.
            String locationId = id.isJsonObject() ? str(id.getAsJsonObject(), "id") : id.getAsString();
            if (linked(str(supplier, "id"), locationId)) {
                continue;
            }
            JsonObject link = new JsonObject();
            link.addProperty("id", newId());
            for (String key : new String[]{"contact_name", "email", "phone", "country_dialling_code"}) {
                link.addProperty(key, str(request, key));
            }
            link.add("supplier", supplier);
            // An unknown location stops the request with 404, and links already made in this loop
            // stay.
            link.add("location", found(locations, locationId));
            link.addProperty("account_number", id.isJsonObject() ? str(id.getAsJsonObject(), "account_number") : null);
            locationSuppliers.put(str(link, "id"), link);
        }
        // True whenever any location was sent, even when all of them were already linked.
        return ids.size() > 0;
    }

    private JsonArray contacts(String supplierId) {
        JsonArray result = new JsonArray();
        // One contact per link of the supplier, and each contact's id is the link's id.
        for (JsonElement element : filter(locationSuppliers.values(), ls -> supplierId.equals(supplierIdOf(ls)))) {
            result.add(contact(element.getAsJsonObject()));
        }
        return result;
    }

    private static JsonObject contact(JsonObject ls) {
        JsonObject contact = new JsonObject();
        for (String key : new String[]{"id", "contact_name", "email", "phone", "country_dialling_code", "additional_email_addresses"}) {
            if (ls.has(key)) {
                contact.add(key, ls.get(key));
            }
        }
        // The app always gets an additional_email_addresses array, empty when the link has none.
        if (!contact.has("additional_email_addresses")) {
            contact.add("additional_email_addresses", new JsonArray());
        }
        return contact;
    }

    /**
     * A location's links as the app reads them: each with its contact under supplier_contact, and
     * no_products when its supplier has no items yet.
     */
    private JsonArray withContacts(JsonArray links) {
        JsonArray result = new JsonArray();
        for (JsonElement element : links) {
            // The copy keeps the added supplier_contact and no_products fields out of the stored
            // link.
            JsonObject link = element.getAsJsonObject().deepCopy();
            link.add("supplier_contact", contact(link));
            link.addProperty("no_products", filter(supplierItems.values(),
                    item -> supplierIdOf(link).equals(str(item, "supplier_id"))).size() == 0);
            result.add(link);
        }
        return result;
    }

    private JsonArray supplierLocations(String supplierId) {
        JsonArray result = new JsonArray();
        for (JsonElement ls : filter(locationSuppliers.values(), ls -> supplierId.equals(supplierIdOf(ls)))) {
            // A location linked twice to the same supplier appears twice.
            result.add(ls.getAsJsonObject().get("location"));
        }
        return result;
    }

    private Reply invoicePending(String supplierId, JsonObject request) {
        JsonArray ids = request.has("location_ids") ? request.getAsJsonArray("location_ids") : new JsonArray();
        for (JsonObject ls : locationSuppliers.values()) {
            // The path id may be either a supplier id or a link id; location_ids may be numbers or
            // strings, because each is compared through getAsString.
            boolean ofSupplier = supplierId.equals(supplierIdOf(ls)) || supplierId.equals(str(ls, "id"));
            for (JsonElement id : ids) {
                if (ofSupplier && id.getAsString().equals(locationIdOf(ls))) {
                    ls.addProperty("invoice_pending", true);
                }
            }
        }
        return empty();
    }

    private JsonObject sendGridDetails(HttpExchange exchange) {
        JsonObject details = new JsonObject();
        // The same key that the /v3/mail/send check expects, so mail the app sends with these
        // details is accepted.
        details.addProperty("key", MAIL_KEY);
        details.addProperty("domain", "invoices.local");
        details.addProperty("destination", "invoices@invoices.local");
        return details;
    }

    // ---- supplier items ----

    private Reply items(String supplierId, Map<String, String> q) {
        String locationId = q.get("location_id");
        boolean mine = Boolean.parseBoolean(q.get("my_items"));
        // my_items=true narrows the list only when a location_id is also given.
        JsonArray all = filter(supplierItems.values(), item -> supplierId.equals(str(item, "supplier_id"))
                && contains(str(item, "name"), q.get("search"))
                && (!mine || locationId == null || array(item, "my_item_locations").contains(new com.google.gson.JsonPrimitive(locationId))));
        JsonArray shown = new JsonArray();
        for (JsonElement element : all) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            // Each shown item is a copy that gets is_my_item for the asked location and loses the
            // internal list of locations.
            item.addProperty("is_my_item", locationId != null
                    && array(item, "my_item_locations").contains(new com.google.gson.JsonPrimitive(locationId)));
            item.remove("my_item_locations");
            shown.add(item);
        }
        Reply reply = page(shown, q, intParam(q, "page_size", 20));
        // The paged body is parsed back so that invoice_pending can be added next to the page
        // fields.
        JsonObject body = object(reply.body);
        boolean pending = false;
        for (JsonObject ls : locationSuppliers.values()) {
            // The flag is true when any link of this supplier is flagged, limited to the asked
            // location when one is given.
            if (supplierId.equals(supplierIdOf(ls)) && ls.has("invoice_pending") && ls.get("invoice_pending").getAsBoolean()
                    && (locationId == null || locationId.equals(locationIdOf(ls)))) {
                pending = true;
            }
        }
        body.addProperty("invoice_pending", pending);
        return new Reply(200, body.toString());
    }

    private JsonObject createItem(String supplierId, JsonObject request) {
        JsonObject item = request.deepCopy();
        item.addProperty("id", newId());
        item.addProperty("supplier_id", supplierId);
        // The category object is looked up from the item categories by category_id when the
        // request did not send one.
        if (!item.has("category") && str(item, "category_id") != null) {
            for (JsonElement category : itemCategories) {
                if (str(item, "category_id").equals(str(category.getAsJsonObject(), "id"))) {
                    item.add("category", category);
                }
            }
        }
        String locationId = str(item, "location_id");
        // location_id belongs to the request, not the item, so it is kept only as a my-item mark
        // below.
        item.remove("location_id");
        supplierItems.put(str(item, "id"), item);
        // The item is marked for the location unless is_my_item is false, sent either as the
        // boolean or the string "false".
        if (locationId != null && !Boolean.FALSE.toString().equals(str(request, "is_my_item"))) {
            myItem(item, locationId, true);
        }
        return item;
    }

    private static void myItem(JsonObject item, String locationId, boolean mine) {
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(String.valueOf(locationId));
        JsonArray locationIds = array(item, "my_item_locations");
        // Removing before adding keeps each location at most once, and passing false only removes
        // it.
        locationIds.remove(id);
        if (mine) {
            locationIds.add(id);
        }
    }

    // ---- orders ----

    private JsonArray locationOrders(String locationId, Map<String, String> q) {
        String status = q.get("status");
        String supplierId = q.get("supplier_id");
        String modified = q.get("modified");
        return filter(orders.values(), o -> locationId.equals(str(o, "location_id"))
                && (status == null || status.equals(str(o, "status")))
                && (supplierId == null || supplierId.equals(supplierIdOf(o.getAsJsonObject("location_supplier")))
                        || supplierId.equals(locationSupplierIdOf(o)))
                && (modified == null || modified.equals(str(o, "is_modified")))
                && (contains(str(o, "order_reference"), q.get("search"))
                        || contains(str(o, "supplier_company_name"), q.get("search"))));
    }

    private static String locationSupplierIdOf(JsonObject order) {
        return str(order.getAsJsonObject("location_supplier"), "id");
    }

    private Reply latestDraft(String locationSupplierId) {
        JsonObject latest = null;
        for (JsonObject order : orders.values()) {
            // Status 0 is read back as "0"; because the table keeps creation order, the last match
            // is the newest such order. An empty object is returned when none match.
            if ("0".equals(str(order, "status")) && locationSupplierId.equals(locationSupplierIdOf(order))) {
                latest = order;
            }
        }
        return json(latest == null ? new JsonObject() : latest);
    }

    private JsonArray supplierOrders(String locationSupplierId, Map<String, String> q) {
        String minimum = q.get("minimum_messages");
        String resolved = q.get("conversation_resolved");
        return filter(orders.values(), o -> locationSupplierId.equals(locationSupplierIdOf(o))
                && (minimum == null || array(o, "messages").size() >= Integer.parseInt(minimum))
                && (resolved == null || resolved.equals(String.valueOf(Boolean.parseBoolean(str(o, "conversation_resolved"))))));
    }

    /** Creates an order (or updates the one named by order_id): a draft, or placed when confirm is true. */
    private JsonObject placeOrder(JsonObject me, JsonObject request, String orderId) {
        // The path id (from PUT) wins over order_id in the body; an unknown id starts a new order.
        String id = orderId != null ? orderId : str(request, "order_id");
        JsonObject order = id != null && orders.containsKey(id) ? orders.get(id) : null;
        if (order == null) {
            order = new JsonObject();
            order.addProperty("id", newId());
            order.addProperty("created_date", now());
            order.addProperty("order_reference", "ORD-" + str(order, "id"));
            // New orders start with status 0 and an empty message list; the reference is "ORD-"
            // plus the id, such as "ORD-31".
            order.addProperty("status", 0);
            order.add("messages", new JsonArray());
            orders.put(str(order, "id"), order);
        }
        // A location_id the request omits keeps the order's current one; the location object and
        // name are added only for a known location.
        String locationId = str(request, "location_id") != null ? str(request, "location_id") : str(order, "location_id");
        order.addProperty("location_id", locationId);
        if (locationId != null && locations.containsKey(locationId)) {
            order.add("location", locations.get(locationId));
            order.addProperty("location_name", str(locations.get(locationId), "name"));
        }
        String lsId = str(request, "location_supplier_id");
        if (lsId != null) {
            // An unknown link id gives 404, but a new order has already been stored by then. The
            // supplier fields below are copied as text at this moment, so later supplier edits do
            // not change them.
            JsonObject ls = found(locationSuppliers, lsId);
            order.add("location_supplier", ls);
            JsonObject supplier = ls.getAsJsonObject("supplier");
            order.addProperty("supplier_company_name", str(supplier, "company_name"));
            order.addProperty("supplier_contact_name", str(ls, "contact_name"));
            order.addProperty("supplier_email", str(ls, "email"));
            order.addProperty("supplier_phone", str(ls, "phone"));
            order.addProperty("supplier_account_number", str(ls, "account_number"));
            order.addProperty("supplier_notes", str(ls, "notes"));
        }
        for (String key : new String[]{"notes", "delivery_date"}) {
            // Only keys present in the request are copied, so an update that omits notes keeps the
            // old notes.
            if (request.has(key)) {
                order.add(key, request.get(key));
            }
        }
        if (request.has("order_items")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : request.getAsJsonArray("order_items")) {
                // Sending order_items replaces the whole list, and every line gets a fresh id. A
                // line whose supplier_item_id is unknown is kept without supplier details.
                JsonObject line = element.getAsJsonObject().deepCopy();
                line.addProperty("id", newId());
                JsonObject supplierItem = supplierItems.get(str(line, "supplier_item_id"));
                if (supplierItem != null) {
                    line.add("supplier_item", supplierItem);
                    line.addProperty("item_name", str(supplierItem, "name"));
                    line.addProperty("supplier_code", str(supplierItem, "supplier_code"));
                    // my_items is compared by JSON equality, so its ids must have the same JSON
                    // type as the line's supplier_item_id.
                    if (array(request, "my_items").contains(line.get("supplier_item_id")) && locationId != null) {
                        myItem(supplierItem, locationId, true);
                    }
                }
                items.add(line);
            }
            order.add("order_items", items);
        }
        // confirm sets status 1 and restamps created_date; without it, the status stays as it was.
        if (Boolean.parseBoolean(str(request, "confirm"))) {
            order.addProperty("status", 1);
            order.addProperty("created_date", now());
        }
        return order;
    }

    private JsonObject putOrder(JsonObject me, String orderId, JsonObject request) {
        JsonObject order = found(orders, orderId);
        // A body holding only status changes just the status; any other body is a full update
        // through placeOrder.
        if (request.has("status") && request.size() == 1) {
            order.add("status", request.get("status"));
            return order;
        }
        return placeOrder(me, request, orderId);
    }

    private boolean issues(JsonObject order, JsonArray requests) {
        // The type 4 message is added first, and because messages are inserted at the front it
        // ends up after the per-request notes added below.
        if (requests.size() > 0) {
            JsonObject submitted = new JsonObject();
            submitted.addProperty("type", 4);
            addMessage(order, submitted, null);
        }
        for (JsonElement element : requests) {
            JsonObject request = element.getAsJsonObject();
            for (JsonElement line : array(order, "order_items")) {
                // An issue is a copy of the request with a fresh id, attached to each line whose
                // id equals its order_item_id.
                if (str(request, "order_item_id") != null && str(request, "order_item_id").equals(str(line.getAsJsonObject(), "id"))) {
                    JsonObject issue = request.deepCopy();
                    issue.addProperty("id", newId());
                    line.getAsJsonObject().add("issue", issue);
                }
            }
            JsonObject note = new JsonObject();
            note.addProperty("body", str(request, "notes"));
            note.addProperty("image_name", str(request, "image_name"));
            note.addProperty("type", 5);
            JsonObject attributes = new JsonObject();
            // Each request also adds a type 5 message carrying its notes, image name and issue
            // type.
            attributes.add("type", request.get("type"));
            note.add("attributes", attributes);
            addMessage(order, note, null);
        }
        return requests.size() > 0;
    }

    private JsonObject message(JsonObject order, JsonObject request, HttpExchange exchange) {
        return addMessage(order, request, exchange);
    }

    private JsonObject addMessage(JsonObject order, JsonObject request, HttpExchange exchange) {
        JsonObject message = new JsonObject();
        message.addProperty("id", newId());
        // Type defaults to 3 and sender to 1 when the request leaves them out.
        message.addProperty("type", request.has("type") ? request.get("type").getAsInt() : 3);
        message.addProperty("order_id", str(order, "id"));
        message.addProperty("sender", request.has("sender") ? request.get("sender").getAsInt() : 1);
        message.addProperty("body", str(request, "body"));
        message.addProperty("created_date", now());
        message.addProperty("unread", false);
        if (request.has("attributes")) {
            message.add("attributes", request.get("attributes"));
        }
        String image = str(request, "image_name");
        if (image != null) {
            message.addProperty("image_name", image);
            // The URL points at GET /upload with the same "orders/<order id>/<image name>" key
            // that imageUrl gives, so an image uploaded there can be fetched back.
            message.addProperty("pre_signed_url", "http://127.0.0.1:" + PORT + "/upload/orders/" + str(order, "id") + "/" + image);
        }
        // asList is a live view of the array, so inserting at 0 keeps the newest message first in
        // the stored order.
        array(order, "messages").asList().add(0, message);
        order.addProperty("last_message_created_at", str(message, "created_date"));
        // Only a message from sender 0 marks the order unread; other senders leave the flag alone.
        if (message.get("sender").getAsInt() == 0) {
            order.addProperty("unread", true);
        }
        return message;
    }

    private Reply discussion(JsonObject order, JsonObject request) {
        if (request.has("unread")) {
            order.add("unread", request.get("unread"));
        }
        if (request.has("resolved")) {
            // "resolved" is stored as conversation_resolved, the field the supplier-orders filter
            // reads.
            order.add("conversation_resolved", request.get("resolved"));
        }
        return empty();
    }

    private JsonArray discussions(String locationId) {
        Map<String, JsonObject> byLink = new LinkedHashMap<>();
        for (JsonObject order : orders.values()) {
            // Orders of other locations, orders with no messages and orders with no link are
            // skipped.
            if (!locationId.equals(str(order, "location_id")) || array(order, "messages").size() == 0
                    || locationSupplierIdOf(order) == null) {
                continue;
            }
            JsonObject ls = order.getAsJsonObject("location_supplier");
            // Orders are grouped by link id, and each group's id is that link id.
            JsonObject discussion = byLink.computeIfAbsent(str(ls, "id"), key -> {
                JsonObject d = new JsonObject();
                d.addProperty("id", key);
                d.add("supplier", ls.get("supplier"));
                d.addProperty("contact_name", str(ls, "contact_name"));
                d.add("orders", new JsonArray());
                d.addProperty("unread", false);
                return d;
            });
            discussion.getAsJsonArray("orders").add(order);
            if (order.has("unread") && order.get("unread").getAsBoolean()) {
                discussion.addProperty("unread", true);
            }
            // The last order visited in creation order sets the group's last_message_created_at.
            discussion.addProperty("last_message_created_at", str(order, "last_message_created_at"));
        }
        JsonArray result = new JsonArray();
        byLink.values().forEach(result::add);
        return result;
    }

    // ---- images ----

    /** Where the app uploads an order image: this server's /upload, with the form fields it sends back. */
    private JsonObject imageUrl(HttpExchange exchange, String orderId, JsonObject request) {
        found(orders, orderId);
        // The upload key uses the same layout that addMessage puts into pre_signed_url.
        String key = "orders/" + orderId + "/" + str(request, "image_name");
        JsonObject url = new JsonObject();
        url.addProperty("url", "http://127.0.0.1:" + PORT + "/upload");
        url.addProperty("image_name", str(request, "image_name"));
        url.addProperty("key", key);
        // These form fields all get a fixed placeholder, and upload ignores them.
        for (String field : new String[]{"AWSAccessKeyId", "x-amz-security-token", "policy", "signature"}) {
            url.addProperty(field, "local");
        }
        return url;
    }

    /** Multipart upload: keeps the "file" part under the "key" part. */
    private Reply upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // The boundary is whatever follows "boundary=" up to whitespace; with no boundary the
        // request is refused with 400.
        Matcher boundary = Pattern.compile("boundary=(\\S+)").matcher(type == null ? "" : type);
        if (!boundary.find()) {
            throw new HttpError(400, "Not multipart");
        }
        // ISO-8859-1 maps each byte to one char and back, so binary file bytes survive the string
        // split and the getBytes call below.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start >= 0) {
                // The part body runs from after the blank line to the end, minus the CRLF before
                // the next boundary. Math.max keeps an empty part from giving a negative length,
                // and parts without a name, such as the closing "--", are skipped.
                parts.put(name.group(1), part.substring(start + 4, Math.max(start + 4, part.length() - 2)));
            }
        }
        // Both the key and the file part must be present; an upload with the same key replaces the
        // earlier file.
        if (parts.get("key") == null || parts.get("file") == null) {
            throw new HttpError(400, "key and file are required");
        }
        uploads.put(parts.get("key"), parts.get("file").getBytes(StandardCharsets.ISO_8859_1));
        return new Reply(204, null);
    }
}
