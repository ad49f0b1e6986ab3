package com.dradetor.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's API server, in-process, for tests and for running the app on this
 * machine. Serves POST /afanty/<category>/<name> over HTTP and HTTPS on 127.0.0.1 (any free
 * ports), with the wire rules of ApiRequest: see Wire. Endpoints are Handlers registered by
 * "<category>/<name>"; signed paths are checked against their session (sk, sig) and their
 * replies are encrypted with the session secret. Every reply is gzip without Content-Encoding.
 */
public class StandInServer {

    /** The keystore of the app's TLS (raw resource cert_eunks), relative to the project root. */
    public static final String KEYSTORE_PATH = "src/main/res/raw/cert_eunks";
    public static final String KEYSTORE_PASSWORD = "<keystore-password>";

    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int LACK_OF_SESSION_KEY = 103;
    public static final int INVALID_SIG = 105;
    public static final int INVALID_SESSION_KEY = 10006;

    /** The paths whose request class carries @SignRequest(enabled = true). */
    public static final Set<String> SIGNED_PATHS = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(
            "driver/getSelfInfo", "driver/getCar", "driver/updateCar", "driver/getDriverSupport",
            "driver/updateDriverSupport", "driver/updateName", "driver/uploadHeadImg",
            "driver/uploadCarImg", "driver/uploadDriverLicenceImg", "driver/uploadVehicleLicenceImg",
            "driver/robOrder",
            "location/save", "location/updateUserCity",
            "order/list", "order/getDetail", "order/update", "order/cancelRobOrder", "order/listDistributing",
            "pay/listBank", "pay/myWallet", "pay/updateCard", "pay/withdraw", "pay/listWithdraw", "pay/listIncome",
            "push/confirm",
            "user/updateClientId")));

    /** A reply envelope {"resultCode": int, "message": T}. */
    public static final class Reply {
        final int resultCode;
        final Object message;

        Reply(int resultCode, Object message) {
            this.resultCode = resultCode;
            this.message = message;
        }
    }

    /** What a Handler returns to reply with a result code other than 0. */
    public static Reply reply(int resultCode, Object message) {
        return new Reply(resultCode, message);
    }

    /** A refusal: its reason goes to the server's log, the reply carries only the code. */
    static Reply error(int resultCode, String reason) {
        System.err.println("stand-in server: " + resultCode + " " + reason);
        return new Reply(resultCode, null);
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final File keystore;
    private final StandInState state = new StandInState();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<String, Handler>();
    private final Map<String, HttpHandler> pages = new ConcurrentHashMap<String, HttpHandler>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService executor;

    /** Serves TLS with the keystore at KEYSTORE_PATH under the current directory. */
    public StandInServer() {
        this(new File(System.getProperty("user.dir"), KEYSTORE_PATH));
    }

    public StandInServer(File keystore) {
        this.keystore = keystore;
        registerBuiltIns();
    }

    /** Starts a server and points the app's System properties api.http.host and api.https.host at it. */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = new StandInServer();
        server.start();
        System.setProperty("api.http.host", server.httpHost());
        System.setProperty("api.https.host", server.httpsHost());
        return server;
    }

    public synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        HttpHandler dispatcher = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                dispatch(exchange);
            }
        };
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/afanty/", dispatcher);
        for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
            http.createContext(page.getKey(), page.getValue());
        }
        http.setExecutor(executor);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/afanty/", dispatcher);
        https.setExecutor(executor);
        http.start();
        https.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            executor.shutdownNow();
            http = null;
            https = null;
        }
    }

    /** "127.0.0.1:<port>" of the HTTP listener: the value for System property api.http.host. */
    public String httpHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    /** "127.0.0.1:<port>" of the HTTPS listener: the value for System property api.https.host. */
    public String httpsHost() {
        return "127.0.0.1:" + https.getAddress().getPort();
    }

    public StandInState state() {
        return state;
    }

    /** Adds or replaces the endpoint at path "<category>/<name>"; signed when in SIGNED_PATHS. */
    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Serves the paths under prefix (such as the files that endpoints keep) on the HTTP listener; call before start. */
    public void serve(String prefix, HttpHandler handler) {
        pages.put(prefix, handler);
    }

    /** Logs the driver in with a new session: returns {sk, ss}. */
    public String[] newSession(int driverId) {
        return state.newSession(driverId);
    }

    /** Logs in the driver with this mobile, added first if new: returns {sk, ss}. */
    public String[] newSession(String mobile) {
        synchronized (state) {
            StandInState.Driver d = state.driverByMobile(mobile);
            if (d == null) {
                d = state.addDriver(mobile, null);
            }
            return state.newSession(d.id);
        }
    }

    private void registerBuiltIns() {
        ProfileEndpoints.register(this);
        WalletEndpoints.register(this);
        VehicleEndpoints.register(this);
        OrderEndpoints.register(this);
        PushEndpoints.register(this);
        register("user/sysConfig", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                synchronized (state.config) {
                    for (Map.Entry<String, String> e : state.config.entrySet()) {
                        Map<String, String> m = new LinkedHashMap<String, String>();
                        m.put("confKey", e.getKey());
                        m.put("confValue", e.getValue());
                        list.add(m);
                    }
                }
                return list;
            }
        });
        register("pay/listBank", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("banks", state.banks);
                m.put("bankSig", state.config.get(StandInState.CONF_BANK_SIG));
                return m;
            }
        });
        register("driver/getSelfInfo", new Handler() {
            @Override
            public Object handle(Map<String, String> fields, StandInState.Driver driver) {
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                synchronized (state) {
                    m.put("driver", driver.toJson());
                    m.put("userBase", driver.userBaseJson());
                }
                return m;
            }
        });
        LoginEndpoints.register(this);
    }

    /** A reply ready to send: HTTP status, JSON, and the secret to encrypt it with, if any. */
    private static final class Answer {
        final int status;
        final String json;
        final String secret;

        Answer(int status, Reply reply, String secret) {
            this.status = status;
            this.json = GSON.toJson(reply);
            this.secret = secret;
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Answer a;
        try {
            a = answer(ex);
        } catch (IOException e) {
            a = new Answer(400, error(FAILED, "bad request: " + e), null);
        } catch (RuntimeException e) {
            a = new Answer(500, error(FAILED, "stand-in server error: " + e), null);
        }
        String text = a.secret == null ? a.json : Wire.encrypt(a.json, a.secret);
        byte[] bytes = Wire.gzip(text);
        ex.getResponseHeaders().set("Content-Type", a.secret == null
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(a.status, bytes.length);
        OutputStream out = ex.getResponseBody();
        try {
            out.write(bytes);
        } finally {
            out.close();
            ex.close();
        }
    }

    private Answer answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/afanty/".length());
        if (!"POST".equals(ex.getRequestMethod())) {
            return new Answer(405, error(FAILED, "POST only"), null);
        }
        state.calls.add(path);
        Map<String, String> fields = new LinkedHashMap<String, String>();
        Set<String> fileFields = new HashSet<String>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = Wire.readAll(ex.getRequestBody());
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            Wire.parseMultipart(type, body, fields, fileFields);
        } else {
            Wire.parseUrlEncoded(body, fields);
        }
        Handler handler = handlers.get(path);
        if (handler == null) {
            return new Answer(404, error(FAILED, "no such api: " + path), null);
        }
        if (!fields.containsKey("client_info") || !fields.containsKey("cid")) {
            return new Answer(200, error(FAILED, "client_info and cid are required"), null);
        }
        try {
            Wire.decryptClientInfo(fields.get("client_info"));
        } catch (Exception e) {
            return new Answer(200, error(FAILED, "bad client_info"), null);
        }
        StandInState.Driver driver = null;
        String secret = null;
        if (SIGNED_PATHS.contains(path)) {
            String sk = fields.get("sk");
            if (sk == null || sk.isEmpty()) {
                return new Answer(200, error(LACK_OF_SESSION_KEY, "no session key"), null);
            }
            StandInState.Session session = state.session(sk);
            driver = session == null ? null : state.driver(session.driverId);
            if (driver == null) {
                return new Answer(200, error(INVALID_SESSION_KEY, "invalid session key"), null);
            }
            // The app signs every posted field but sig itself; its file parts are not posted
            // as fields when it signs.
            Set<String> skip = new HashSet<String>(fileFields);
            skip.add("sig");
            String expected = Wire.sign(Wire.sortedQueryString(fields, skip), session.ss);
            if (!expected.equalsIgnoreCase(String.valueOf(fields.get("sig")))) {
                return new Answer(200, error(INVALID_SIG, "invalid sig"), null);
            }
            secret = session.ss;
        }
        try {
            Object result = handler.handle(fields, driver);
            return new Answer(200, result instanceof Reply ? (Reply) result : reply(SUCCESS, result), secret);
        } catch (Exception e) {
            return new Answer(500, error(FAILED, "stand-in server error: " + e), secret);
        }
    }

    private SSLContext sslContext() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(keystore);
            try {
                ks.load(in, KEYSTORE_PASSWORD.toCharArray());
            } finally {
                in.close();
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (GeneralSecurityException e) {
            throw new IOException("stand-in TLS setup from " + keystore + ": " + e, e);
        }
    }
}
