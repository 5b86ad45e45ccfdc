// Stand-in for the dream-search web API, the cloud OCR API and its licence server, served locally for tests.
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.*;
import java.io.File;
import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Collectors;
import javax.net.ssl.*;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer extends RunListener {
    static List<JSONObject> dreams;

    @Override
    public void testRunStarted(Description d) throws Exception {
        // Threads inherit the daemon flag: the servers' threads all descend from this daemon thread.
        FutureTask<Object> f = new FutureTask<>(() -> {
            start();
            return null;
        });
        Thread t = new Thread(f);
        t.setDaemon(true);
        t.start();
        f.get();
    }

    static void start() throws Exception {
        Executor pool = Executors.newCachedThreadPool(Thread::new);
        dreams = JSON.parseArray(Files.readString(Path.of("stubs/server/dreams.json")), JSONObject.class);
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        h.createContext("/dream/search", StubServer::dream);
        h.setExecutor(pool);
        h.start();

        char[] pw = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.trustStore")), pw), pw);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(c));
        s.createContext("/rest/2.0/ocr/v1/general_basic", StubServer::ocr);
        // Every token request gets 401 invalid_client, whatever the credentials, whereas the real
        // OAuth endpoint issues an access token for valid ones.
        s.createContext("/oauth/2.0/token", x -> send(x, 401,
                Map.of("error", "invalid_client", "error_description", "licence refused")));
        s.setExecutor(pool);
        s.start();
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String p : s.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(p.substring(0, i), UTF_8), URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return m;
    }

    static void dream(HttpExchange x) throws IOException {
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        String k = q.getOrDefault("keyword", "").trim();
        if (k.isEmpty()) {
            send(x, 200, Map.of("status", 201, "msg", "keyword is empty"));
            return;
        }
        int p = Integer.parseInt(q.getOrDefault("pagenum", "1")), n = Integer.parseInt(q.getOrDefault("pagesize", "10"));
        List<JSONObject> hits = dreams.stream().filter(e -> e.getString("name").contains(k)).collect(Collectors.toList());
        int to = Math.min(p * n, hits.size());
        send(x, 200, Map.of("status", 0, "msg", "ok", "result", Map.of("total", hits.size(), "pagenum", p, "pagesize", n,
                "list", hits.subList(Math.min((p - 1) * n, to), to))));
    }

    static void ocr(HttpExchange x) throws IOException {
        Map<String, String> f = form(new String(x.getRequestBody().readAllBytes(), UTF_8));
        String img = f.get("image");
        // Only the presence of access_token is checked, never its value, unlike the real service,
        // which rejects unknown or expired tokens.
        if (!form(x.getRequestURI().getRawQuery()).containsKey("access_token")) {
            error(x, 110, "Access token invalid or no longer valid");
            return;
        }
        if (img == null) {
            error(x, 216101, "param image not exist");
            return;
        }
        Path tmp = Files.createTempFile("ocr", null);
        try {
            Files.write(tmp, Base64.getMimeDecoder().decode(img));
            // Text comes from a local tesseract run; only language_type ENG changes the language,
            // and the real API's other request options are ignored.
            Process pr = new ProcessBuilder("tesseract", tmp.toString(), "stdout", "-l",
                    "ENG".equals(f.get("language_type")) ? "eng" : "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(pr.getInputStream().readAllBytes(), UTF_8);
            if (pr.onExit().join().exitValue() != 0) throw new IllegalArgumentException();
            List<Map<String, String>> words = out.lines().filter(l -> !l.isBlank())
                    .map(l -> Map.of("words", l.trim())).collect(Collectors.toList());
            send(x, 200, Map.of("log_id", ThreadLocalRandom.current().nextLong(Long.MAX_VALUE),
                    "words_result_num", words.size(), "words_result", words));
        } catch (IllegalArgumentException e) {
            error(x, 216201, "image format error");
        } finally {
            Files.delete(tmp);
        }
    }

    static void error(HttpExchange x, int code, String msg) throws IOException {
        send(x, 200, Map.of("error_code", code, "error_msg", msg));
    }

    static void send(HttpExchange x, int code, Object o) throws IOException {
        byte[] b = JSON.toJSONString(o).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(code, b.length);
        x.getResponseBody().write(b);
        x.close();
    }
}
