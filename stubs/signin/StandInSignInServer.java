/*
 * STAND-IN for the sign-in (OAuth) server, which is not rebuilt: an HTTP server on 127.0.0.1 that
 * answers what the app sends as an AuthResponse ({"is_succ":..,"data":..}, an AuthResponse.Error
 * in "data" on failure). It prints each code it issues and accepts only the last one issued for
 * that account, and only the last captcha. Run by hand: see the README.
 */
package signin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

public final class StandInSignInServer {

    public static final int ERROR_UNAUTHORIZED = 11002;
    /** Sends allowed per account before a graphic captcha is required. */
    public static final int SENDS_BEFORE_CAPTCHA = 3;

    private static final Gson GSON = new Gson();

    /** Captcha digits 0-9 in 5x7 dots, row by row (a machine may have no fonts). */
    private static final String[] FONT = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11110000010000101110000010000111110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> sendCounts = new HashMap<>();
    private int initRequests;
    private int captchaId;
    private String captchaAnswer;
    private volatile HttpServer server;

    public StandInSignInServer(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        StandInSignInServer server = new StandInSignInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println("Stand-in sign-in server on " + server.baseUrl() + "  (Ctrl-C stops it)");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Not synchronized: HttpServer.stop waits for the request being served. */
    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + (server == null ? -1 : server.getAddress().getPort());
    }

    public synchronized int getInitRequests() {
        return initRequests;
    }

    /** The code last issued for the account, or null. */
    public synchronized String issuedCode(String account) {
        return codes.get(account);
    }

    /** The answer of the last captcha, or null once it was used. */
    public synchronized String lastCaptchaAnswer() {
        return captchaAnswer;
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + path);
        // fields come in the query or a form body
        Map<String, String> params = new HashMap<>();
        String form = Objects.toString(exchange.getRequestURI().getRawQuery(), "") + "&"
                + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            if (nameAndValue.length == 2) {
                params.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                        URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        String account = params.get("uuid");
        Object reply = null;
        byte[] png = null;
        switch (path) {
            case "/api/v1/device/init":
                initRequests++;
                // an InitState; the keys left out keep its defaults
                reply = success(object("guest_salt", Long.toHexString(random.nextLong()),
                        "location_config", object("location", "SGP", "sns_list", List.of())));
                break;
            case "/api/v1/auth/pin/send":
            case "/api/v1/auth/pin/validate":
                reply = account == null || account.isEmpty()
                        ? failure(ERROR_UNAUTHORIZED, "unauthorized", "The account is not identified", null)
                        : path.endsWith("send") ? sendPin(account, params) : validatePin(account, params.get("pin"));
                break;
            case "/api/v1/auth/captcha":
                captchaId++;
                captchaAnswer = String.format("%04d", random.nextInt(10000));
                System.out.println("[stand-in] captcha " + captchaId + ": " + captchaAnswer);
                reply = success(object("captcha", true, "url", baseUrl() + "/api/v1/auth/captcha/image?id=" + captchaId));
                break;
            case "/api/v1/auth/captcha/image":
                if (captchaAnswer != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    ImageIO.write(captchaPicture(captchaAnswer), "png", out);
                    png = out.toByteArray();
                }
                break;
        }
        int status = 200;
        if (reply == null && png == null) {
            status = 404;
            reply = failure(10404, "not_found", "Unknown path " + path, null);
        }
        byte[] body = png != null ? png : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", png != null ? "image/png" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object sendPin(String account, Map<String, String> params) {
        int sent = sendCounts.getOrDefault(account, 0);
        if (sent >= SENDS_BEFORE_CAPTCHA) {
            String answer = params.get("captcha");
            boolean none = answer == null || answer.isEmpty();
            if (none || !answer.equals(captchaAnswer)) {
                return failure(none ? 11011 : 11013, "captcha_required", none
                        ? "Too many codes requested; enter the image characters"
                        : "The image characters are incorrect", object("captcha", true));
            }
            captchaAnswer = null;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        sendCounts.put(account, sent + 1);
        boolean voice = "1".equals(params.get("voice"));
        System.out.println("[stand-in] " + (voice ? "voice" : "SMS") + " code for account " + account + ": " + code);
        return success(object("sent", true, "voice", voice));
    }

    private Object validatePin(String account, String pin) {
        String issued = codes.get(account);
        if (issued == null) {
            return failure(10901, "no_code", "Request a verification code first", null);
        } else if (!issued.equals(pin)) {
            return failure(10902, "wrong_code", "The verification code is incorrect", null);
        }
        codes.remove(account);
        sendCounts.remove(account);
        System.out.println("[stand-in] code accepted for account " + account);
        return success(object("verified", true));
    }

    private static Object success(Object data) {
        return object("is_succ", true, "data", data);
    }

    private static Object failure(int code, String error, String message, Object extra) {
        return object("is_succ", false, "data", object("error_code", code, "error", error,
                "error_description", message, "error_message", message, "extra", extra));
    }

    /** A JSON object from names and values in turn; a value may be null. */
    private static Map<String, Object> object(Object... namesAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return object;
    }

    /** Dark 5x5-pixel dots on light grey; digits 2 dots apart, with a margin of 2. */
    private static BufferedImage captchaPicture(String digits) {
        BufferedImage image = new BufferedImage((digits.length() * 7 + 2) * 5, 55, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            for (int dot = 0; dot < 35; dot++) {
                if (FONT[digits.charAt(i) - '0'].charAt(dot) == '1') {
                    graphics.fillRect((2 + i * 7 + dot % 5) * 5, (2 + dot / 5) * 5, 5, 5);
                }
            }
        }
        return image;
    }
}
