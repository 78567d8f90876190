package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Stands in for the portal's SignalR hub: negotiate, WebSocket and the JSON hub protocol as
 * com.microsoft.signalr 6.0.0 speaks them. It pushes a user the notices and documents the portal
 * has not delivered to them yet, answers DeliverOTP, DeliverNotification and
 * DeliverSystemNotification, and sends whatever push() is given to every client. It keeps each
 * user's web-login code: webSignIn() stands in for a sign-in on the portal's web page.
 */
public class HubStandIn extends Dispatcher {
    private static final String RS = "\u001e";
    private final MockWebServer server = new MockWebServer();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "hub-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final List<Connection> connections = Collections.synchronizedList(new ArrayList<>());
    private final List<String> invoked = Collections.synchronizedList(new ArrayList<>());
    private final PortalStandIn portal;
    private final SecureRandom random = new SecureRandom();
    /** Each user's (by userId) last web-login code, and whether the app has taken it (DeliverOTP). */
    private final Map<String, String> webCodes = new HashMap<>();
    private final Map<String, Boolean> webCodeDelivered = new HashMap<>();
    private int counter;

    HubStandIn(PortalStandIn portal) throws Exception {
        this.portal = portal;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    synchronized void reset() {
        for (Connection c : new ArrayList<>(connections)) c.socket.close(1000, null);
        connections.clear();
        invoked.clear();
        synchronized (portal) {
            webCodes.clear();
            webCodeDelivered.clear();
        }
        counter = 0;
    }

    String address() {
        return "http://127.0.0.1:" + server.getPort() + "/hub";
    }

    /** Sends an invocation of target with these arguments to every connected client. */
    public void push(String target, Object... args) {
        for (Connection c : new ArrayList<>(connections)) c.send(target, args);
    }

    /**
     * A sign-in on the portal's web page by the student with that phone: a new 6-digit code goes
     * to the student's connected apps (SendOTPResponse). Returns the code, or null for no student.
     */
    public String webSignIn(String phone) {
        synchronized (portal) {
            JsonObject user = portal.byKey("phoneNumber", phone);
            return user == null ? null : newWebCode(user);
        }
    }

    /** Call with the portal's lock held. */
    private String newWebCode(JsonObject user) {
        String id = user.get("userId").getAsString(), code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        webCodes.put(id, code);
        webCodeDelivered.put(id, false);
        for (Connection c : new ArrayList<>(connections)) {
            JsonObject owner = c.token == null ? null : portal.byKey("token", c.token);
            if (owner != null && owner.get("userId").getAsString().equals(id)) c.send("SendOTPResponse", true, code);
        }
        return code;
    }

    public int connections() {
        return connections.size();
    }

    /** The hub methods the app invoked, in order. */
    public List<String> invoked() {
        return new ArrayList<>(invoked);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath(), auth = request.getHeader("Authorization");
        if (path.equals("/hub/negotiate") && "POST".equals(request.getMethod())) {
            counter++;
            return new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"connectionId\":\"conn-" + counter
                    + "\",\"connectionToken\":\"tok-" + counter + "\",\"negotiateVersion\":1,\"availableTransports\":"
                    + "[{\"transport\":\"WebSockets\",\"transferFormats\":[\"Text\",\"Binary\"]}]}");
        }
        // Any WebSocket upgrade on /hub is accepted without matching its id query parameter to a
        // negotiated connection token, whereas an ASP.NET Core SignalR server refuses a connection
        // whose token it did not hand out.
        if (path.equals("/hub") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            // The connection belongs to the user whose UnicKey comes as the bearer token.
            return new MockResponse().withWebSocketUpgrade(new Connection(auth != null && auth.startsWith("Bearer ")
                    ? auth.substring(7) : request.getHeader("UnicKey")));
        }
        return new MockResponse().setResponseCode(404);
    }

    private class Connection extends WebSocketListener {
        final String token;
        WebSocket socket;
        boolean handshaken;
        int pings;

        Connection(String token) {
            this.token = token;
        }

        void send(String target, Object... args) {
            JsonObject message = new JsonObject();
            message.addProperty("type", 1);
            message.addProperty("target", target);
            message.add("arguments", new Gson().toJsonTree(args));
            socket.send(message + RS);
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            onMessage(webSocket, bytes.utf8());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            for (String part : text.split(RS)) {
                if (part.trim().isEmpty()) continue;
                JsonObject message = JsonParser.parseString(part).getAsJsonObject();
                if (!handshaken) {
                    // Only the protocol name is checked and the handshake's version field is
                    // ignored, while an ASP.NET Core SignalR server also rejects a protocol
                    // version it does not support.
                    if (!message.has("protocol") || !"json".equals(message.get("protocol").getAsString())) {
                        webSocket.send("{\"error\":\"Only the json protocol is served.\"}" + RS);
                        webSocket.close(1000, null);
                        return;
                    }
                    handshaken = true;
                    webSocket.send("{}" + RS);
                    connections.add(this);
                    // The client adds its handlers after start() completes, so the first pushes wait.
                    timer.schedule(this::pushPending, 1, TimeUnit.SECONDS);
                    continue;
                }
                int type = message.get("type").getAsInt();
                if (type == 6) {
                    // Each client ping is answered with a ping, which an ASP.NET Core SignalR
                    // server does not do, since it sends its own pings on a keep-alive timer; here
                    // the second and later pings also push the pending items again.
                    webSocket.send("{\"type\":6}" + RS);
                    if (pings++ > 0) pushPending();
                } else if (type == 7) {
                    webSocket.close(1000, null);
                } else if (type == 1) {
                    invoked.add(message.get("target").getAsString());
                    invoke(message.get("target").getAsString(), message.getAsJsonArray("arguments"));
                    // Every invocation that has an id gets an empty completion, whatever its
                    // target, while an ASP.NET Core SignalR server answers an unknown hub method
                    // with a completion that carries an error.
                    if (message.has("invocationId"))
                        webSocket.send("{\"type\":3,\"invocationId\":" + message.get("invocationId") + "}" + RS);
                }
            }
        }

        private void invoke(String target, JsonArray args) {
            synchronized (portal) {
                JsonObject user = token == null ? null : portal.byKey("token", token);
                if (target.equals("DeliverOTP")) {
                    String id = user == null || !user.get("phoneNumber").equals(args.get(0)) ? null : user.get("userId").getAsString();
                    // The last code already taken (the app's new-code button): a new one is sent.
                    if (id != null && Boolean.TRUE.equals(webCodeDelivered.get(id))) newWebCode(user);
                    else {
                        if (webCodes.containsKey(id)) webCodeDelivered.put(id, true);
                        send("DeliverOTPResponse", webCodes.containsKey(id));
                    }
                }
                if (target.equals("DeliverNotification") && user != null)
                    PortalStandIn.mark(user, "deliveredDocuments", args.get(1), true);
                if (target.equals("DeliverSystemNotification")) {
                    if (user != null) PortalStandIn.mark(user, "deliveredNotifications", args.get(0), true);
                    send("DeliverSystemNotificationResponse", user == null || !user.getAsJsonArray("seenNotifications").contains(args.get(0)));
                }
            }
        }

        /** Pushes what the portal has not yet delivered to this connection's user. */
        void pushPending() {
            synchronized (portal) {
                JsonObject user = token == null ? null : portal.byKey("token", token);
                if (user == null || !connections.contains(this)) return;
                for (JsonElement n : portal.state().getAsJsonArray("systemNotifications")) {
                    JsonObject notice = n.getAsJsonObject();
                    if (!user.getAsJsonArray("deliveredNotifications").contains(notice.get("id")))
                        send("PushNotificationsResponse", true, notice.get("id"), notice.get("message"));
                }
                for (JsonElement d : portal.state().getAsJsonArray("documents")) {
                    JsonObject doc = d.getAsJsonObject();
                    if (!user.getAsJsonArray("deliveredDocuments").contains(doc.get("id")))
                        send("SendNotificationResponse", true, doc.get("id"), doc.get("summery"), doc.get("title"), doc.get("coverType"));
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            connections.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            connections.remove(this);
        }
    }
}
