/*
 * Part of the stand-in for the ride-hailing backend (see StubServer): the home tab — the menu
 * configuration (operator-filled in data.json "home"), banner sliders, the user's capacity
 * flags (official vehicles for a user linked to an enterprise group in data.json "users"),
 * notifies (unread ones until the app marks them popped up), menu click counts and the service
 * contract switch.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer server) {
        JsonObject home = server.data.getAsJsonObject("home");
        Set<Long> popped = ConcurrentHashMap.newKeySet();
        Map<Integer, Integer> hits = new ConcurrentHashMap<>();

        server.path("/marketing/points/advertisement/list", r -> home.get("menu"));
        server.path("/api/WeChat/Publish/GetSilders", r -> home.get("sliders"));
        server.path("/order/audit/userCapacityInfo", r -> {
            JsonObject capacity = home.getAsJsonObject("capacity").deepCopy();
            State.User user = server.state.byToken(r.heads.get("authorization"));
            JsonElement shipped = user == null ? null : UserApi.shipped(server, user).get("userLinkInfos");
            JsonArray links = new JsonArray();
            for (JsonElement e : shipped == null ? new JsonArray() : shipped.getAsJsonArray()) {
                JsonObject link = e.getAsJsonObject().deepCopy();
                JsonObject group = CharterApi.group(server.data.getAsJsonObject("charter"),
                        link.get("groupId").getAsString());
                for (String key : new String[]{"enterpriseName", "bOrderIsJoinAudit", "iOrderIsJoinAudit"}) {
                    link.add(key, group.get(key));
                }
                links.add(link);
            }
            capacity.addProperty("qualificationShow", links.size() > 0 ? 1 : 0);
            capacity.add("userLinkInfos", links);
            return capacity;
        });
        server.cmd("ServiceContract", r -> home.get("serviceContract"));

        server.path("/marketing/points/advertisement/addHits", r -> {
            hits.merge(Integer.parseInt(r.require("id")), 1, Integer::sum);
            return null;
        });

        server.path("/api/WeChat/AppUser/GetAllNotifyInfo", r -> {
            JsonObject result = new JsonObject();
            for (String kind : new String[] {"update", "common"}) {
                JsonArray unread = new JsonArray();
                for (JsonElement notify : home.getAsJsonArray(kind + "Notifies")) {
                    if (!popped.contains(notify.getAsJsonObject().get("NotifyId").getAsLong())) {
                        unread.add(notify);
                    }
                }
                result.add(kind + "NotifyList", unread);
                result.addProperty(kind + "NotifyCount", unread.size());
            }
            return result;
        });

        server.path("/api/WeChat/AppUser/UpdateAllNotifyPopUp", r -> {
            for (JsonElement id : r.body.getAsJsonArray("notifyIdList")) {
                popped.add(id.getAsLong());
            }
            return null;
        });
    }
}
