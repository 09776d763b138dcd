/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): chat with the driver of an
 * order, the app's update information and the agreement page. Messages live in memory per order;
 * no driver app runs here, so only the passenger writes, and the unread count and the newest
 * message count the driver's messages. The common phrases, the update information
 * (lib3rd_update's index.json) and the agreement page's text come from data.json ("web"); the
 * update's apk is a package named by that information's version (no build of it is kept here).
 */
package stub.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class WebApi {

    /** A chat message as the app reads it (ChatContentsResponse). */
    static final class Message {
        String msgId;
        String content;
        /** 1 driver, 2 passenger. */
        int userType;
        /** 0 not viewed, 1 viewed. */
        int viewStatus;
    }

    private final StubServer server;
    private final AtomicLong ids = new AtomicLong();
    /** Messages by order number, oldest first. */
    private final Map<String, List<Message>> chats = new ConcurrentHashMap<>();

    private WebApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        WebApi api = new WebApi(server);
        JsonObject web = server.data.getAsJsonObject("web");

        server.path("/order/chat/chatContents", r -> {
            api.user(r);
            return new ArrayList<>(api.chat(r.require("tripOrderNo")));
        });

        server.path("/order/chat/sendMsg", r -> {
            api.user(r);
            Message message = new Message();
            message.msgId = String.valueOf(api.ids.incrementAndGet());
            message.content = r.require("content");
            message.userType = Integer.parseInt(r.require("userType"));
            api.chat(r.require("tripOrderNo")).add(message);
            return null;
        });

        server.path("/order/chat/newestChat", r -> {
            api.user(r);
            Message newest = null;
            for (Message message : api.chat(r.require("tripOrderNo"))) {
                if (message.userType == 1) {
                    newest = message;
                }
            }
            return newest;
        });

        server.path("/order/chat/notViewCount", r -> {
            api.user(r);
            int count = 0;
            for (Message message : api.chat(r.require("tripOrderNo"))) {
                if (message.userType == 1 && message.viewStatus == 0) {
                    count++;
                }
            }
            return count;
        });

        server.path("/order/chat/updateViewStatus", r -> {
            api.user(r);
            String msgId = r.get("msgId") == null ? "" : r.get("msgId").trim();
            for (Message message : api.chat(r.require("tripOrderNo"))) {
                if (message.userType == 1 && (msgId.isEmpty() || msgId.equals(message.msgId))) {
                    message.viewStatus = 1;
                }
            }
            return null;
        });

        server.path("/order/chat/expressionsList", r -> {
            api.user(r);
            return web.get("expressions");
        });

        server.raw("/apk/com.example.customerapp/index.json", r -> {
            JsonObject update = web.getAsJsonObject("update").deepCopy();
            update.addProperty("ApkUrl", server.url() + update.get("ApkUrl").getAsString());
            return update;
        });

        server.raw(web.getAsJsonObject("update").get("ApkUrl").getAsString(), r -> {
            JsonObject update = web.getAsJsonObject("update");
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + update.get("VersionName").getAsString()
                        + "\r\nVersion-Code: " + update.get("VersionCode").getAsInt() + "\r\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return apk.toByteArray();
        });

        server.raw("/web/agreement/agreementList.html", r -> {
            String title = server.data.getAsJsonObject("agreement").get("msg").getAsString();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + web.get("agreementText").getAsString() + "</p></body></html>";
            return html.getBytes(StandardCharsets.UTF_8);
        });
    }

    /** The caller of a path-style call, by its Authorization head; refused without a session. */
    private State.User user(StubServer.Request r) throws StubServer.Failure {
        State.User user = server.state.byToken(r.heads.get("authorization"));
        if (user == null) {
            throw new StubServer.Failure("请先登录");
        }
        return user;
    }

    private List<Message> chat(String orderNo) {
        return chats.computeIfAbsent(orderNo, k -> new CopyOnWriteArrayList<>());
    }
}
