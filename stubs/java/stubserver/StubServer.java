/**
 * Stand-in for the app's server (not to be had): a small working HTTP server on this machine that
 * answers the requests of net/ApiServices.java from state held in memory, seeded from
 * stubs/data/<area>.json. Built on the JDK's com.sun.net.httpserver and Gson.
 *
 * Every reply is the envelope {"status":200,"status_name":"success","body":<handler result>};
 * a handler that throws ApiError answers {"status":<its status>,"status_name":<message>,"body":null}.
 * GET of a file answers its bytes and type, as a file server would: an upload under
 * /files/<id>/<name>, a picture of the seeds (stubs/data/images) under /images/<name>.
 * Requests are handled one at a time, so handlers need no locking.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.routes.AccountRoutes;
import stubserver.routes.CoceralRoutes;
import stubserver.routes.FoundRoutes;
import stubserver.routes.IdentityRoutes;
import stubserver.routes.IncomeRoutes;
import stubserver.routes.MainRoutes;
import stubserver.routes.NewsRoutes;
import stubserver.routes.PersonalRoutes;
import stubserver.routes.PostRoutes;
import stubserver.routes.UserRoutes;
import stubserver.routes.VideoRoutes;

public class StubServer {

    /** Answers one path: returns the reply's body, or throws ApiError. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Store mStore;
    private final File mDataDir;
    private HttpServer mHttp;
    private ExecutorService mExecutor;

    private StubServer(File dataDir) {
        mStore = Store.load(dataDir);
        mDataDir = dataDir;
    }

    /**
     * Starts a server with fresh state on 127.0.0.1:port (0 = any free port). The seeds are read
     * from the folder in the system property stubserver.data, else stubs/data.
     */
    public static StubServer start(int port) {
        StubServer s = new StubServer(new File(System.getProperty("stubserver.data", "stubs/data")));
        UserRoutes.register(s);
        NewsRoutes.register(s);
        VideoRoutes.register(s);
        PersonalRoutes.register(s);
        IncomeRoutes.register(s);
        CoceralRoutes.register(s);
        FoundRoutes.register(s);
        PostRoutes.register(s);
        IdentityRoutes.register(s);
        MainRoutes.register(s);
        AccountRoutes.register(s);
        try {
            s.mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
        s.mExecutor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.mHttp.setExecutor(s.mExecutor);
        s.mHttp.createContext("/", s::serve);
        s.mHttp.start();
        return s;
    }

    /** e.g. http://127.0.0.1:8090 */
    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    /** Registers the handler of one path (any method); a path may be registered once only. */
    public void route(String path, Handler handler) {
        if (mRoutes.put(path, handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    public Store store() {
        return mStore;
    }

    /** Prints a line to the server's log (standard output). */
    public void log(String message) {
        System.out.println("[stubserver] " + message);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod()) && sendFile(ex, path)) {
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Handler handler = mRoutes.get(path);
            if (handler == null) {
                throw new ApiError(404, "no such path: " + path);
            }
            Request req = new Request(this, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            Object body = handler.handle(req);
            envelope.addProperty("status", 200);
            envelope.addProperty("status_name", "success");
            envelope.add("body", body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body));
        } catch (ApiError e) {
            envelope.addProperty("status", e.status);
            envelope.addProperty("status_name", e.getMessage());
            envelope.add("body", JsonNull.INSTANCE);
        } catch (Exception e) {
            e.printStackTrace();
            envelope.addProperty("status", 500);
            envelope.addProperty("status_name", String.valueOf(e));
            envelope.add("body", JsonNull.INSTANCE);
        }
        log(ex.getRequestMethod() + " " + path + " -> " + envelope.get("status") + " "
                + envelope.get("status_name").getAsString());
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers GET of a file with its bytes and type; false when the path names none. */
    private boolean sendFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] bytes = null;
        String type = null;
        if (parts.length == 4 && "files".equals(parts[1])) {
            JsonObject file = mStore.find(CoceralRoutes.FILES, "id", parts[2]);
            if (file != null && parts[3].equals(file.get("fileName").getAsString())) {
                bytes = Base64.getDecoder().decode(file.get("data").getAsString());
                type = file.get("contentType").isJsonNull() ? null : file.get("contentType").getAsString();
            }
        } else if (parts.length == 3 && "images".equals(parts[1])) {
            File file = new File(new File(mDataDir, "images"), parts[2]);
            if (file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
                type = URLConnection.guessContentTypeFromName(file.getName());
            }
        }
        if (bytes == null) {
            return false;
        }
        log("GET " + path + " -> 200 " + bytes.length + " bytes");
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        return true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server on port 8090, or on the port given as the first argument. */
    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        s.log("listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
