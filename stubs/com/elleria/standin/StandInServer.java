/*
 * Stand-in for the insurer's sign-in (SOAP) and menu (JSON) server, on this machine at
 * https://localhost:8443. Users come from stubs/server/users.json, menus from stubs/server/menu.json,
 * the TLS key from stubs/server/server.p12 (see make-certs.sh).
 */
package com.elleria.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public class StandInServer {

    private static final String ENCRYPTION_KEY = "CalcSignInKey2026";
    private static final String STORE_PASSWORD = "changeit";
    private static final String NAMESPACE = "http://webservice.authenticate.example/";
    private static final String[] AGENT_FIELDS = {"agentId", "agnt_IS_AGNT", "bre_AGNT_CODE", "agnt_FSC_NAME",
            "agnt_FSC_CHANNEL", "agnt_FSC_EMAIL_ID", "agnt_FSC_MOBILENUM"};

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File dir;

    private StandInServer(int port) throws Exception {
        File root = new File("").getAbsoluteFile();
        while (!new File(root, "stubs/server").isDirectory()) {
            root = root.getParentFile();
        }
        dir = new File(root, "stubs/server");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            keyStore.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, STORE_PASSWORD.toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.setExecutor(executor);
        server.createContext("/buy/AuthenticateUser", exchange -> handle(exchange, false));
        server.createContext("/csr/AuthenticateUser", exchange -> handle(exchange, true));
        server.createContext("/buy/GetMenu.htm", this::menu);
    }

    public static StandInServer start(int port) throws Exception {
        StandInServer standIn = new StandInServer(port);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        start(8443);
        System.out.println("Stand-in server on https://localhost:8443");
    }

    private void handle(HttpExchange exchange, boolean auUser) throws IOException {
        try {
            Element operation = firstChild(firstChild(DocumentBuilderFactory.newDefaultNSInstance()
                    .newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement(), "Body"), null);
            String name = operation.getLocalName();
            String id = arg(operation, 0);
            JsonObject user = findUser(id, auUser ? "AU Employee" : arg(operation, 3));
            String body;
            if (auUser) {
                body = String.valueOf(user != null && user.get("password").getAsString().equals(arg(operation, 1)));
            } else if (user == null) {
                body = answer("Login Failed", "User " + id + " is not registered", "1001");
            } else if (!user.get("password").getAsString().equals(arg(operation, 1))) {
                body = answer("Invalid Username or Password", "Invalid Username or Password", "1002");
            } else if (name.equals("deleteUserPinWs")) {
                body = answer("User Pin Deleted", "User pin deleted", "0");
            } else if (user.get("askDob").getAsBoolean() && arg(operation, 4).isEmpty()) {
                body = answer("Login Failed", "Date of birth required", "1330");
            } else if (user.get("askDob").getAsBoolean() && !user.get("dob").getAsString().equals(arg(operation, 4))) {
                body = answer("Invalid Username or Password", "Invalid date of birth", "1002");
            } else if (user.get("multipleClients").getAsBoolean()) {
                body = answer("Multiple Clients Found", "More than one client is registered with " + id, "1003");
            } else {
                StringBuilder fields = new StringBuilder(answer("Login Successful", "Login Successful", "0"));
                fields.append(tag("username", user.get("id").getAsString()))
                        .append(tag("role", user.get("role").getAsString()))
                        .append(tag("token", UUID.randomUUID().toString().replace("-", "")));
                for (String field : AGENT_FIELDS) {
                    fields.append(tag(field, user.get(field).getAsString()));
                }
                body = fields.toString();
            }
            send(exchange, 200, "text/xml; charset=utf-8",
                    "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\"><S:Body><ns2:" + name
                            + "Response xmlns:ns2=\"" + NAMESPACE + "\"><return>" + body + "</return></ns2:" + name
                            + "Response></S:Body></S:Envelope>");
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void menu(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String role = query != null && query.startsWith("role=") ? query.substring(5).toUpperCase() : "";
        JsonElement menu = JsonParser.parseString(read("menu.json")).getAsJsonObject().get(role);
        if (menu == null) {
            send(exchange, 404, "text/plain", "No menu for role " + role);
        } else {
            send(exchange, 200, "application/json", menu.toString());
        }
    }

    private JsonObject findUser(String id, String role) throws IOException {
        JsonArray users = JsonParser.parseString(read("users.json")).getAsJsonArray();
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("id").getAsString().equalsIgnoreCase(id) && user.get("role").getAsString().equalsIgnoreCase(role)) {
                return user;
            }
        }
        return null;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static String answer(String status, String reason, String errorCode) {
        return tag("status", status) + tag("reason", reason) + tag("errorCode", errorCode);
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("No element " + localName + " in " + parent.getLocalName());
    }

    /** Reads argN, sent as Blowfish then Base64 twice with the shared key; empty when absent. */
    private static String arg(Element operation, int n) throws Exception {
        for (Node node = operation.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && ("arg" + n).equals(node.getLocalName())
                    && !node.getTextContent().trim().isEmpty()) {
                Base64.Decoder decoder = Base64.getMimeDecoder();
                byte[] cipherText = decoder.decode(decoder.decode(node.getTextContent().trim()));
                Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8), "Blowfish"));
                return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
