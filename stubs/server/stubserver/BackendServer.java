// Stand-in for the app's PHP backend (which can't be had): a small HTTP server on the JDK's
// com.sun.net.httpserver, form-encoded POST in, JSON out (server-api.md), data in a Store.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class BackendServer {

    /** Endpoint groups registered at start; each adds its PHP paths with route/actions. */
    static final List<Consumer<BackendServer>> GROUPS = List.of(
            LoginApi::register,
            DashboardApi::register,
            SubscriptionApi::register,
            BlockApi::register,
            UnitApi::register,
            SettingApi::register,
            SlideApi::register,
            RuleApi::register,
            DocumentApi::register,
            ResidentHomeApi::register,
            ChargeApi::register,
            StatementApi::register,
            ReceiptApi::register,
            TicketApi::register,
            PollApi::register,
            SmsApi::register,
            NotifyApi::register,
            WalletApi::register,
            ResidentChargeApi::register,
            BankPageApi::register);

    private final Store store;
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final Map<String, HttpHandler> raw = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;
    private int port;

    private BackendServer(Store store) {
        this.store = store;
    }

    /** Starts a server with an empty store on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return start(port, new Store());
    }

    public static BackendServer start(int port, Store store) throws IOException {
        BackendServer s = new BackendServer(store);
        for (Consumer<BackendServer> g : GROUPS) g.accept(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.start();
        s.port = s.http.getAddress().getPort();
        return s;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() { return store; }

    public int port() { return port; }

    /** "http://127.0.0.1:<port>": what the app's web_Adress / web_Adress2 point at. */
    public String baseUrl() { return "http://127.0.0.1:" + port; }

    /** Registers (or replaces) the handler of a POST path such as "/block.php". */
    public void route(String path, Api api) { apis.put(path, api); }

    /** The action table of a path chosen by "code", created and routed on first use. */
    public Actions actions(String path) { return actions(path, "code"); }

    /** The action table of a path chosen by the given field ("codeee" on /login2.php). */
    public Actions actions(String path, String selector) {
        Api a = apis.computeIfAbsent(path, k -> new Actions(selector));
        if (!(a instanceof Actions act)) throw new IllegalStateException(path + " is not an action table");
        return act;
    }

    /** Registers a handler that answers the whole exchange itself (e.g. an HTML page). */
    public void routeRaw(String path, HttpHandler handler) { raw.put(path, handler); }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            HttpHandler h = raw.get(path);
            if (h != null) {
                h.handle(ex);
            } else if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/photos/")) {
                servePhoto(ex, path.substring("/photos/".length()));
            } else if ("GET".equals(ex.getRequestMethod()) && path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", store.config.apk);
            } else {
                Api api = apis.get(path);
                if (api == null) {
                    sendJson(ex, 404, Reply.error("مسیر یافت نشد: " + path));
                    return;
                }
                Map<String, String> p = new LinkedHashMap<>(parseForm(ex.getRequestURI().getRawQuery()));
                p.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                sendJson(ex, 200, call(api, p));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /** Runs a handler under the store lock; a Reply.Fail becomes an error reply. */
    private Object call(Api api, Map<String, String> p) {
        synchronized (store) {
            try {
                String phone = Params.str(p, "phone");
                long m = Params.id(p, p.containsKey("mogtamaid") ? "mogtamaid" : "idmogtama");
                if (!phone.isEmpty() && m > 0) store.noteCommunity(phone, m);
                return api.handle(p);
            } catch (Reply.Fail f) {
                return Reply.error(f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return Reply.error("خطای سرور: " + e);
            }
        }
    }

    private void servePhoto(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        String sub = slash < 0 ? "" : rest.substring(0, slash);
        String name = slash < 0 ? rest : rest.substring(slash + 1);
        Path f = (sub.isEmpty() || sub.equals("sanadhazine")) ? store.photoFile(sub, name) : null;
        if (f == null || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f));
    }

    public static Map<String, String> parseForm(String body) {
        Map<String, String> p = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) return p;
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    public static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends a body with its Content-Length (the app's downloader needs it). */
    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone: port from args[0], default 18088. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18088;
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.baseUrl() + " (photos in " + s.store().photoDir() + ")");
        try {
            new java.util.concurrent.CountDownLatch(1).await(); // serve until the process is killed
        } catch (InterruptedException e) {
            s.stop();
        }
    }
}
