/*
 * STAND-IN, not the real thing: a small plain HTTP server that stands in for the sign-in (OAuth)
 * server, which is not part of this project and is not rebuilt here. It answers only what the
 * app sends (AuthModel.initDevice and SecurityRequests), with the same JSON shapes
 * (AuthResponse: {"is_succ":..,"data":..}; failures carry an AuthResponse.Error in "data").
 * JDK only; listens on 127.0.0.1. Codes it issues are printed to stdout (its log) so a tester can
 * type them in; it accepts only the last code issued for that account.
 *
 * Start by hand:  java -cp <classes dir> signin.StandInSignInServer [port]   (no port = a free one)
 */
package signin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInSignInServer {

    /** AuthResponse.Error codes the app knows (see AuthResponse.Error). */
    public static final int ERROR_NEED_CAPTCHA = 11011;
    public static final int ERROR_UNAUTHORIZED = 11002;
    public static final int ERROR_NO_CODE = 10901;
    public static final int ERROR_WRONG_CODE = 10902;
    public static final int ERROR_WRONG_CAPTCHA = 11013;
    public static final int ERROR_NOT_FOUND = 10404;

    /** Sends allowed per account before a graphic captcha is required. */
    public static final int SENDS_BEFORE_CAPTCHA = 3;

    private final int requestedPort;
    private final PrintStream log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> sendCounts = new HashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private String location = "SGP";
    private int initRequests;
    private int captchaSeq;
    private ServerSocket serverSocket;
    private Thread acceptThread;

    public StandInSignInServer(int port) {
        this(port, System.out);
    }

    public StandInSignInServer(int port, PrintStream log) {
        this.requestedPort = port;
        this.log = log;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInSignInServer server = new StandInSignInServer(port);
        server.start();
        System.out.println("Stand-in sign-in server on " + server.baseUrl()
                + "  (stand-in, not the real server; Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** Starts listening on 127.0.0.1 and returns the port. */
    public synchronized int start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getByName("127.0.0.1"));
        final ServerSocket socket = serverSocket;
        acceptThread = new Thread(() -> acceptLoop(socket), "stand-in-signin");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return socket.getLocalPort();
    }

    public synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            serverSocket = null;
        }
    }

    public synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Location code the device init reports (default SGP). */
    public synchronized void setLocation(String location) {
        this.location = location;
    }

    public synchronized int getInitRequests() {
        return initRequests;
    }

    /** The code last issued for the account, or null. Also printed to the log. */
    public synchronized String issuedCode(String account) {
        return codes.get(account);
    }

    /** The answer of the captcha image issued last, or null. Also printed to the log. */
    public synchronized String lastCaptchaAnswer() {
        String last = null;
        for (String answer : captchas.values()) {
            last = answer;
        }
        return last;
    }

    private void acceptLoop(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "stand-in-signin-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                log.println("[stand-in] accept failed: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Request {
        String method;
        String path;
        String host;
        final Map<String, String> params = new HashMap<>();
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(15000);
            Request request = read(socket.getInputStream());
            Reply reply;
            if (request == null) {
                reply = Reply.json(400, failure(400, "bad_request", "Bad request"));
            } else {
                try {
                    reply = route(request);
                } catch (RuntimeException e) {
                    log.println("[stand-in] " + request.path + " failed: " + e);
                    reply = Reply.json(500, failure(500, "server_error", "Stand-in error: " + e));
                }
            }
            write(socket.getOutputStream(), reply);
        } catch (IOException e) {
            log.println("[stand-in] connection failed: " + e);
        }
    }

    private static Request read(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while (matched < 4 && (b = in.read()) != -1) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (head.size() > 65536) {
                return null;
            }
        }
        String[] lines = head.toString("ISO-8859-1").split("\r\n");
        String[] first = lines[0].split(" ");
        if (first.length < 2) {
            return null;
        }
        Request request = new Request();
        request.method = first[0].toUpperCase(Locale.ROOT);
        String target = first[1];
        int contentLength = 0;
        String contentType = "";
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = lines[i].substring(colon + 1).trim();
            if (name.equals("content-length")) {
                contentLength = Integer.parseInt(value);
            } else if (name.equals("content-type")) {
                contentType = value;
            } else if (name.equals("host")) {
                request.host = value;
            }
        }
        int q = target.indexOf('?');
        request.path = q >= 0 ? target.substring(0, q) : target;
        if (q >= 0) {
            parseForm(target.substring(q + 1), request.params);
        }
        if (contentLength > 0) {
            byte[] body = new byte[contentLength];
            int off = 0;
            while (off < contentLength) {
                int n = in.read(body, off, contentLength - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, 0, off, StandardCharsets.UTF_8), request.params);
            }
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void write(OutputStream out, Reply reply) throws IOException {
        String reason = reply.status == 200 ? "OK" : reply.status == 404 ? "Not Found" : "Error";
        String head = "HTTP/1.1 " + reply.status + " " + reason + "\r\n"
                + "Content-Type: " + reply.contentType + "\r\n"
                + "Content-Length: " + reply.body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(reply.body);
        out.flush();
    }

    // ---------------------------------------------------------------- endpoints

    private Reply route(Request r) {
        log.println("[stand-in] " + r.method + " " + r.path);
        switch (r.path) {
            case "/api/v1/device/init":
                return Reply.json(200, deviceInit());
            case "/api/v1/auth/pin/send":
                return Reply.json(200, sendPin(r.params));
            case "/api/v1/auth/pin/validate":
                return Reply.json(200, validatePin(r.params));
            case "/api/v1/auth/captcha":
                return Reply.json(200, newCaptcha(r.host));
            case "/api/v1/auth/captcha/image":
                return captchaImage(r.params.get("id"));
            default:
                return Reply.json(404, failure(ERROR_NOT_FOUND, "not_found", "Unknown path " + r.path));
        }
    }

    /** AuthResponse<InitState> with InitState's JSON names. */
    private synchronized String deviceInit() {
        initRequests++;
        String salt = Long.toHexString(random.nextLong());
        return "{\"is_succ\":true,\"data\":{"
                + "\"guest_salt\":" + quote(salt) + ","
                + "\"notify_message\":\"\","
                + "\"enable_route\":false,"
                + "\"location_config\":{\"location\":" + quote(location) + ",\"tel_code\":\"\","
                + "\"sns_list\":[],\"enable_branch\":false},"
                + "\"global_config\":{\"ib_signature\":true,\"share_order\":true,\"quote_polling\":6000.0}"
                + "}}";
    }

    private synchronized String sendPin(Map<String, String> p) {
        String account = p.get("uuid");
        if (isEmpty(account)) {
            return failure(ERROR_UNAUTHORIZED, "unauthorized", "The account is not identified");
        }
        int sent = sendCounts.getOrDefault(account, 0);
        if (sent >= SENDS_BEFORE_CAPTCHA) {
            String answer = p.get("captcha");
            if (isEmpty(answer)) {
                return failureWithCaptcha(ERROR_NEED_CAPTCHA, "Too many codes requested; enter the image characters");
            }
            if (!captchas.containsValue(answer)) {
                return failureWithCaptcha(ERROR_WRONG_CAPTCHA, "The image characters are incorrect");
            }
            captchas.values().remove(answer);
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(account, code);
        sendCounts.put(account, sent + 1);
        boolean voice = "1".equals(p.get("voice"));
        log.println("[stand-in] " + (voice ? "voice" : "SMS") + " code for account " + account + ": " + code);
        return "{\"is_succ\":true,\"data\":{\"sent\":true,\"voice\":" + voice + "}}";
    }

    private synchronized String validatePin(Map<String, String> p) {
        String account = p.get("uuid");
        if (isEmpty(account)) {
            return failure(ERROR_UNAUTHORIZED, "unauthorized", "The account is not identified");
        }
        String issued = codes.get(account);
        if (issued == null) {
            return failure(ERROR_NO_CODE, "no_code", "Request a verification code first");
        }
        if (!issued.equals(p.get("pin"))) {
            return failure(ERROR_WRONG_CODE, "wrong_code", "The verification code is incorrect");
        }
        codes.remove(account);
        sendCounts.remove(account);
        log.println("[stand-in] code accepted for account " + account);
        return "{\"is_succ\":true,\"data\":{\"verified\":true}}";
    }

    private synchronized String newCaptcha(String host) {
        String id = String.valueOf(++captchaSeq);
        String answer = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        captchas.put(id, answer);
        log.println("[stand-in] captcha " + id + ": " + answer);
        String base = host == null ? baseUrl() : "http://" + host;
        return "{\"is_succ\":true,\"data\":{\"captcha\":true,\"url\":"
                + quote(base + "/api/v1/auth/captcha/image?id=" + id) + "}}";
    }

    private Reply captchaImage(String id) {
        String answer;
        synchronized (this) {
            answer = id == null ? null : captchas.get(id);
        }
        if (answer == null) {
            return Reply.json(404, failure(ERROR_NOT_FOUND, "not_found", "No such captcha"));
        }
        return new Reply(200, "image/png", DigitPng.render(answer, random));
    }

    private static String failure(int code, String error, String message) {
        return "{\"is_succ\":false,\"data\":" + errorJson(code, error, message, "null") + "}";
    }

    private static String failureWithCaptcha(int code, String message) {
        return "{\"is_succ\":false,\"data\":"
                + errorJson(code, "captcha_required", message, "{\"captcha\":true}") + "}";
    }

    private static String errorJson(int code, String error, String message, String extra) {
        return "{\"error_code\":" + code + ",\"error\":" + quote(error)
                + ",\"error_description\":" + quote(message) + ",\"error_message\":" + quote(message)
                + ",\"extra\":" + extra + "}";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.append('"').toString();
    }

    /** Draws digits with a 5x7 dot font into a grey-scale PNG, with a little noise. */
    static final class DigitPng {
        private static final String[] FONT = {
                "01110100011001110101110011000101110", "00100011000010000100001000010001110",
                "01110100010000100010001000100011111", "11110000010000101110000010000111110",
                "00010001100101010010111110001000010", "11111100001111000001000011000101110",
                "00110010001000011110100011000101110", "11111000010001000100010000100001000",
                "01110100011000101110100011000101110", "01110100011000101111000010001001100"};
        private static final int SCALE = 5;

        static byte[] render(String digits, SecureRandom random) {
            int cell = 7 * SCALE;
            int width = digits.length() * cell + 2 * SCALE;
            int height = 7 * SCALE + 4 * SCALE;
            byte[][] px = new byte[height][width];
            for (byte[] row : px) {
                java.util.Arrays.fill(row, (byte) 235);
            }
            for (int i = 0; i < width * height / 12; i++) {
                px[random.nextInt(height)][random.nextInt(width)] = (byte) (120 + random.nextInt(100));
            }
            for (int d = 0; d < digits.length(); d++) {
                String glyph = FONT[digits.charAt(d) - '0'];
                int x0 = SCALE + d * cell + SCALE;
                int y0 = SCALE + random.nextInt(2 * SCALE + 1);
                for (int gy = 0; gy < 7; gy++) {
                    for (int gx = 0; gx < 5; gx++) {
                        if (glyph.charAt(gy * 5 + gx) == '1') {
                            for (int y = 0; y < SCALE; y++) {
                                for (int x = 0; x < SCALE; x++) {
                                    px[y0 + gy * SCALE + y][x0 + gx * SCALE + x] = (byte) 40;
                                }
                            }
                        }
                    }
                }
            }
            return encode(px, width, height);
        }

        private static byte[] encode(byte[][] px, int width, int height) {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (byte[] row : px) {
                raw.write(0); // filter: none
                raw.write(row, 0, width);
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) {
                idat.write(buf, 0, deflater.deflate(buf));
            }
            deflater.end();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
            byte[] ihdr = new byte[13];
            putInt(ihdr, 0, width);
            putInt(ihdr, 4, height);
            ihdr[8] = 8; // bit depth
            ihdr[9] = 0; // grey-scale
            chunk(png, "IHDR", ihdr);
            chunk(png, "IDAT", idat.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            byte[] len = new byte[4];
            putInt(len, 0, data.length);
            out.write(len, 0, 4);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(t, 0, 4);
            out.write(data, 0, data.length);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            byte[] c = new byte[4];
            putInt(c, 0, (int) crc.getValue());
            out.write(c, 0, 4);
        }

        private static void putInt(byte[] b, int off, int v) {
            b[off] = (byte) (v >>> 24);
            b[off + 1] = (byte) (v >>> 16);
            b[off + 2] = (byte) (v >>> 8);
            b[off + 3] = (byte) v;
        }
    }
}
