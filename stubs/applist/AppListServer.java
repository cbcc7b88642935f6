// Stand-in for the maker's app-list server: on loopback it answers the POST with {"data":[{"AppName",
// "PkgName","AppIcon"}...]} built from catalogue.txt (a line each: name|package|icon file, a missing field
// left out), and serves the icon files beside it.
package applist;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppListServer {
    private static final String[] KEYS = {"AppName", "PkgName", "AppIcon"};

    /** Serves dir on the port (0 picks a free one) and returns the port. */
    public static int start(File dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File icon = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
            byte[] body;
            if ("GET".equals(exchange.getRequestMethod()) && icon.isFile()) {
                body = Files.readAllBytes(icon.toPath());
            } else {
                String iconBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                JSONArray data = new JSONArray();
                try {
                    for (String line : Files.readAllLines(new File(dir, "catalogue.txt").toPath())) {
                        String[] fields = line.split("\\|");
                        JSONObject app = new JSONObject();
                        for (int i = 0; i < fields.length; i++) {
                            app.put(KEYS[i], i == 2 ? iconBase + fields[i] : fields[i]);
                        }
                        data.put(app);
                    }
                    body = new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }
}
