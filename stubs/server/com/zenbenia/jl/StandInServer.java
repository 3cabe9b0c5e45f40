// Stand-in for the app's server, for the tests and the start: a JDK HttpServer on the port of the
// api_url setting, answering from stubs/server/data.json: GET user/info (the record of a known pid
// and utoken, else 401), company (the caller's city as {"cname": ...}, 404 for an unknown caller)
// and messages. It keeps the paths and queries it was asked for.
package com.zenbenia.jl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {

    public final JSONObject data;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public StandInServer(String apiUrl) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(apiUrl).getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        requests.add(uri.toString());
        Object answer = null;
        switch (uri.getPath()) {
            case "/user/info":
                String query = "&" + uri.getQuery() + "&";
                for (Object user : data.getJSONArray("users")) {
                    JSONObject u = (JSONObject) user;
                    if (query.contains("&pid=" + u.getString("pid") + "&") && query.contains("&utoken=" + u.getString("utoken") + "&")) {
                        answer = u;
                    }
                }
                break;
            case "/company":
                String city = data.getJSONObject("cities").getString(exchange.getRemoteAddress().getAddress().getHostAddress());
                answer = city == null ? null : new JSONObject().fluentPut("cname", city);
                break;
            case "/messages":
                answer = data.getJSONArray("messages");
                break;
        }
        byte[] body = answer == null ? new byte[0] : JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer != null ? 200 : uri.getPath().equals("/user/info") ? 401 : 404, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
