/*
 * Stand-in for the app's backend, which can't be had here (stubs/server, see the README).
 * One small program on 127.0.0.1 with the four listeners the app's code names:
 *   5666 POST /566CarServer          form field "service" picks the operation (HTTPS)
 *   5660 POST /                      brand catalogue, form field "SERVICE"
 *   5661 POST /                      multipart image upload (part "file"), answers "ok:<storedName>"
 *        GET  /carupload/client/<n>  the stored image
 *   8082 POST /forumweb/<action>     the forum (HTTPS)
 * The two HTTPS listeners use the certificate for www.usedcar.example in stubs/server/tls.p12
 * (system property "stubserver.keystore" overrides the path; password "stubserver"), which the
 * tests' JVM trusts through javax.net.ssl.trustStore.
 * State is kept in memory. What other parties create in the real system is read once from
 * stubs/server/seed.json (system property "stubserver.seed" overrides the path); everything the
 * app creates is stored by the calls that create it. Each group of services lives in a class of
 * its own (Accounts, ...) that registers its handlers here.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    /** One operation: the decoded form fields in, the JSON reply out. */
    public interface Service {
        JsonObject handle(Map<String, String> form);
    }

    private static Backend sInstance;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final JsonObject mSeed;
    private final Map<String, Service> mMain = new HashMap<>();
    private final Map<String, Service> mCatalogue = new HashMap<>();
    private final Map<String, Service> mForum = new HashMap<>();
    private final Map<Class<?>, Object> mGroups = new LinkedHashMap<>();
    /** userGUID -> the checkCode of that user's current session. */
    private final Map<String, String> mSessions = new HashMap<>();
    /** purpose + ":" + phone -> the SMS code waiting to be used; phone -> the last code sent. */
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Map<String, String> mLastSms = new HashMap<>();
    private final Map<String, byte[]> mImages = new HashMap<>();

    /** The app's host: it listens where the hosts file (-Djdk.net.hosts.file=stubs/hosts) points it. */
    private static final String HOST = "www.usedcar.example";

    private Backend(JsonObject seed) {
        mSeed = seed;
        // One line a group of services.
        add(new Accounts(this));
        add(new CarMarket(this));
        add(new Valuation(this));
        add(new Buying(this));
        add(new Forum(this));
        add(new Wallet(this));
        add(new Points(this));
        add(new Selling(this));
    }

    /** Starts the four listeners once and returns the running instance. */
    public static synchronized Backend start() throws IOException {
        if (sInstance == null) {
            String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
            JsonObject seed;
            try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Backend backend = new Backend(seed);
            backend.listen(5666, "/566CarServer", true, backend::onMain);
            backend.listen(5660, "/", false, backend::onCatalogue);
            backend.listen(5661, "/", false, backend::onUpload);
            backend.listen(8082, "/forumweb/", true, backend::onForum);
            sInstance = backend;
            System.out.println("[stub-server] listening on " + InetAddress.getByName(HOST).getHostAddress() + ":5666, 5660, 5661, 8082");
        }
        return sInstance;
    }

    public static void main(String[] args) throws IOException {
        start();
    }

    private void add(Object group) {
        mGroups.put(group.getClass(), group);
    }

    /** The registered group of services of that class, e.g. group(Accounts.class). */
    public <T> T group(Class<T> type) {
        return type.cast(mGroups.get(type));
    }

    /** The top-level section of the seed file with that name, or an empty object. */
    public JsonObject seed(String section) {
        JsonObject obj = mSeed.getAsJsonObject(section);
        return obj == null ? new JsonObject() : obj;
    }

    /** Registers a service of port 5666 under its "service" code. */
    public void service(String code, Service service) {
        mMain.put(code, service);
    }

    /** Registers a service of the brand catalogue (port 5660) under its "SERVICE" code. */
    public void catalogue(String code, Service service) {
        mCatalogue.put(code, service);
    }

    /** Registers a forum action (port 8082, POST /forumweb/<action>). */
    public void forum(String action, Service service) {
        mForum.put(action, service);
    }

    // ---------------------------------------------------------------- shared conventions

    public static JsonObject result(String code) {
        JsonObject obj = new JsonObject();
        obj.addProperty("result", code);
        return obj;
    }

    public static JsonObject ok() {
        return result("100000");
    }

    public static String newGuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Starts a new session for the user; the checkCode of any earlier session stops working. */
    public synchronized String newSession(String userGUID) {
        String checkCode = newGuid();
        mSessions.put(userGUID, checkCode);
        return checkCode;
    }

    /** The user of the session, or null when checkCode is not that user's current one. */
    public synchronized String sessionUser(String clientGUID, String checkCode) {
        String current = clientGUID == null ? null : mSessions.get(clientGUID);
        return current != null && current.equals(checkCode) ? clientGUID : null;
    }

    /** sessionUser for the usual fields "clientGUID" and "checkCode". */
    public String sessionUser(Map<String, String> form) {
        return sessionUser(form.get("clientGUID"), form.get("checkCode"));
    }

    /** The session-expired reply ("您的账号已在别处登录" in the app). */
    public static JsonObject notLoggedIn() {
        return result("100004");
    }

    /** Rows [id*count, id*count+count) of the list, from the form's "count" and "id". */
    public static <T> List<T> page(List<T> rows, Map<String, String> form) {
        int count = number(form.get("count"), 10);
        int from = number(form.get("id"), 0) * count;
        if (count <= 0 || from < 0 || from >= rows.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + count)));
    }

    public static int number(String text, int orElse) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    public static String text(String value) {
        return value == null ? "" : value;
    }

    /** Makes a 4-digit SMS code for the phone and purpose, and "sends" it to the console. */
    public synchronized String sendSms(String purpose, String phone) {
        String code = String.format("%04d", mRandom.nextInt(10000));
        mSmsCodes.put(purpose + ":" + phone, code);
        mLastSms.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** The code waiting for the phone and purpose, or null when none was sent or it was used. */
    public synchronized String smsCode(String purpose, String phone) {
        return mSmsCodes.get(purpose + ":" + phone);
    }

    public synchronized void useSms(String purpose, String phone) {
        mSmsCodes.remove(purpose + ":" + phone);
    }

    /** The last SMS code sent to the phone, for tests. */
    public synchronized String lastSmsCode(String phone) {
        return mLastSms.get(phone);
    }

    /** The bytes stored under an uploaded image's name, or null. */
    public synchronized byte[] storedImage(String name) {
        return mImages.get(name);
    }

    /** Stores an image under a name, as an upload does: for the pictures of the seed's records. */
    public synchronized void storeImage(String name, byte[] data) {
        mImages.put(name, data);
    }

    // ---------------------------------------------------------------- HTTP

    private interface Exchange {
        void handle(HttpExchange ex) throws IOException;
    }

    private void listen(int port, String path, boolean tls, Exchange handler) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName(HOST), port);
        HttpServer server;
        if (tls) {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            server = https;
        } else {
            server = HttpServer.create(address, 0);
        }
        server.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = "stubserver".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get(
                System.getProperty("stubserver.keystore", "stubs/server/tls.p12")))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void onMain(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        dispatch(ex, mMain, form.get("service"), form);
    }

    private void onCatalogue(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        dispatch(ex, mCatalogue, form.get("SERVICE"), form);
    }

    private void onForum(HttpExchange ex) throws IOException {
        String action = ex.getRequestURI().getPath().substring("/forumweb/".length());
        dispatch(ex, mForum, action, form(ex));
    }

    private void dispatch(HttpExchange ex, Map<String, Service> registry, String key,
                          Map<String, String> form) throws IOException {
        Service service = key == null ? null : registry.get(key);
        if (!"POST".equals(ex.getRequestMethod()) || service == null) {
            System.out.println("[stub-server] no operation " + ex.getRequestMethod() + " "
                    + ex.getRequestURI() + " " + key);
            send(ex, 404, "text/plain; charset=utf-8", "no such operation".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        synchronized (this) {
            reply = service.handle(form);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The form fields of the request body, each URL-decoded once. */
    private Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private void onUpload(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/carupload/client/")) {
            String name = path.substring("/carupload/client/".length());
            byte[] data = storedImage(name);
            if (data == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(data), data);
            }
            return;
        }
        byte[] file = "POST".equals(ex.getRequestMethod()) && "/".equals(path)
                ? filePart(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()))
                : null;
        if (file == null) {
            send(ex, 400, "text/plain; charset=utf-8", "no file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = newGuid() + extension(file);
        synchronized (this) {
            mImages.put(name, file);
        }
        send(ex, 200, "text/plain; charset=utf-8", ("ok:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headersStart = at + delimiter.length + 2; // past the CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                return null;
            }
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:") && line.contains("name=\"file\"")) {
                    byte[] data = new byte[next - (headersEnd + 4)];
                    System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                    return data;
                }
            }
            at = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static boolean isPng(byte[] d) {
        return d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G';
    }

    private static boolean isJpeg(byte[] d) {
        return d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8;
    }

    private static String extension(byte[] data) {
        return isJpeg(data) ? ".jpg" : ".png";
    }

    private static String contentType(byte[] data) {
        return isPng(data) ? "image/png" : isJpeg(data) ? "image/jpeg" : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
