// Stand-in for the ARK sign-in service that the account SDK's ArkLoginManager talks to: the ARK
// SDK's user token is taken as given (no ARK SDK here), each ARK uid gets one box account, and the
// access token issued at login is needed to get a service ticket (ST) for an app and area.
package accountserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class ArkRoutes {
    /** access token -> ARK uid */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** ARK uid -> box account name */
    private final Map<String, String> boxes = new ConcurrentHashMap<>();
    /** ARK uid -> the service ticket last issued */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();

    /** The answer for an /ark/ path, or null for other paths. */
    String route(String path, Map<String, String> p) {
        switch (path) {
            case "/ark/login":
                return login(p.get("userToken"), p.get("uid"));
            case "/ark/st":
                return st(p.get("accessToken"), p.get("uid"), p.get("appId"), p.get("areaId"));
            default:
                return null;
        }
    }

    /** The access token last issued to this ARK uid, or null. */
    String tokenOf(String uid) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(uid)) {
                return e.getKey();
            }
        }
        return null;
    }

    /** The service ticket last issued to this ARK uid, or null. */
    String ticketOf(String uid) {
        return tickets.get(uid);
    }

    private String login(String userToken, String uid) {
        if (empty(userToken) || empty(uid)) {
            return AccountServer.json("code", "0", "message", "userToken and uid are required");
        }
        String box = boxes.computeIfAbsent(uid, u -> "ark" + u);
        tokens.values().removeIf(uid::equals);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        // the box account as the passport the SDK signs in with (SnailSDK.refreshData reads it as the account)
        return "{\"code\":\"1\",\"uid\":\"" + uid + "\",\"passport\":\"" + box + "\",\"oauthToken\":{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\",\"refresh_token\":\""
                + UUID.randomUUID().toString().replace("-", "") + "\",\"expires_in\":7200,\"scope\":\"read\"}}";
    }

    private String st(String accessToken, String uid, String appId, String areaId) {
        if (empty(accessToken) || !uid.equals(tokens.get(accessToken))) {
            return AccountServer.json("code", "0", "error", "invalid_token", "error_description", "access token is not valid for this uid");
        }
        if (empty(appId) || empty(areaId)) {
            return AccountServer.json("code", "0", "error", "invalid_request", "error_description", "appId and areaId are required");
        }
        String st = "ST-" + appId + "-" + areaId + "-" + UUID.randomUUID().toString().replace("-", "");
        tickets.put(uid, st);
        return AccountServer.json("code", "1", "data", st);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
