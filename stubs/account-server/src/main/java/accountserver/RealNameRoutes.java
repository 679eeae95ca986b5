// Stand-in for the real-name kit's server (snail.platform.realname: /sdk/init, /verify/types,
// /verify/status/<ticket>, /verify/face, /verify/photo/upload, /verify/photo), under /realname.
// Every call is signed with the key the service issued to the app (X-WN-Id, X-WN-Sign:
// md5(timestamp + key) "," timestamp); all but the status name the token /sdk/init gave; the ID
// number and name come DES-encrypted under the app's key. Each work order (the kit's ticket) keeps
// its audit state (the kit's SnailRNSKitAuthStatus): 0 until an ID is checked, 1 while the checked
// ID waits for its photos, 2 once the photos (or a face image) are kept for the staff to review.
// No one reviews here, so no order passes or is refused.
package accountserver;

import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RealNameRoutes {
    /** The photos a photo verification asks for: type and what it shows. */
    private static final String[][] PHOTOS = { { "1", "身份证正面" }, { "2", "身份证背面" }, { "3", "手持身份证" } };

    private static final class Order {
        int audit;
        String idcard;
        final Set<String> photos = new HashSet<>();
    }

    /** app id -> the key issued to it */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    /** token -> the app id it was issued to */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** ticket (work order) -> its state */
    private final Map<String, Order> orders = new ConcurrentHashMap<>();

    /** The key the service issued to this app id, made on first ask (the developer's console). */
    String key(String appId) {
        return keys.computeIfAbsent(appId, a -> UUID.randomUUID().toString().replace("-", ""));
    }

    /** The answer for a path under /realname, or null for other paths. */
    synchronized String route(String path, Map<String, String> p, Headers headers) {
        String appId = headers.getFirst("X-WN-Id");
        String key = appId == null ? null : keys.get(appId);
        String sign = String.valueOf(headers.getFirst("X-WN-Sign"));
        int comma = sign.indexOf(',');
        if (key == null || comma < 0 || !sign.substring(0, comma).equals(AccountServer.md5(sign.substring(comma + 1) + key))) {
            return answer(401, "应用未授权", null);
        }
        if (path.startsWith("/verify/status/")) {
            Order order = orders.get(path.substring("/verify/status/".length()));
            return answer(0, "", "{\"audit_status\":" + (order == null ? 0 : order.audit) + ",\"verify_status\":"
                    + (order == null || order.idcard == null ? 0 : 1) + "}");
        }
        if (path.equals("/sdk/init")) {
            if (decrypt(key, p.get("x")) == null) {
                return answer(400, "参数无法解密", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, appId);
            StringBuilder photos = new StringBuilder();
            for (String[] photo : PHOTOS) {
                photos.append(photos.length() == 0 ? "" : ",").append("{\"type\":").append(photo[0])
                        .append(",\"description\":\"").append(photo[1]).append("\"}");
            }
            String types = "[{\"type\":1,\"config\":{\"photos\":[" + photos + "]}},{\"type\":2,\"config\":{\"modeNumber\":\"1\"}}]";
            return answer(0, "", "{\"token\":\"" + token + "\",\"types\":\"" + escape(types) + "\"}");
        }
        if (!appId.equals(tokens.get(String.valueOf(p.get("token"))))) {
            return answer(403, "token无效，请重新进入", null);
        }
        switch (path) {
            case "/verify/types":
                return answer(0, "", "[{\"id\":1,\"name\":\"上传照片\",\"description\":\"手持身份证拍照\",\"status\":0,\"type\":1},"
                        + "{\"id\":2,\"name\":\"人脸识别\",\"description\":\"活体检测\",\"status\":0,\"type\":2}]");
            case "/verify/face":
                return checkId(p, key);
            case "/verify/photo/upload":
            case "/verify/photo":
                break;
            default:
                return null;
        }
        Order order = orders.get(String.valueOf(p.get("ticket")));
        if (order == null || order.audit != 1 || !order.idcard.equals(decrypt(key, p.get("idcard")))) {
            return answer(400, "请先校验身份信息", null);
        }
        if (path.equals("/verify/photo")) {
            if (order.photos.size() < PHOTOS.length) {
                return answer(400, "照片未上传完整", null);
            }
            order.audit = 2;
            return answer(0, "", "{}");
        }
        String type = String.valueOf(p.get("type"));
        if (!type.matches("[1-" + PHOTOS.length + "]") || image(p.get("photo")) == 0) {
            return answer(400, "照片无效", null);
        }
        order.photos.add(type);
        return answer(0, "", "{}");
    }

    /** The ID and name of a work order; with a face image (type 03) the order goes to review. */
    private String checkId(Map<String, String> p, String key) {
        String idcard = decrypt(key, p.get("idcard"));
        String name = decrypt(key, p.get("realname"));
        String ticket = p.get("ticket");
        if (idcard == null || name == null || name.trim().isEmpty() || ticket == null || ticket.isEmpty()) {
            return answer(400, "身份信息不完整", null);
        }
        if (!idcard.matches("\\d{17}[\\dX]")) {
            return answer(400, "身份证号码格式不正确", null);
        }
        Order order = orders.computeIfAbsent(ticket, t -> new Order());
        if (order.audit >= 2) {
            return answer(400, "工单已提交审核", null);
        }
        order.idcard = idcard;
        order.photos.clear();
        if ("03".equals(p.get("type"))) {
            if (image(p.get("photo")) == 0) {
                return answer(400, "照片无效", null);
            }
            order.audit = 2;
        } else {
            order.audit = 1;
        }
        return answer(0, "", "{}");
    }

    /** The kit's parameter encryption undone: DES/CBC, key and IV the first 8 of the key's MD5 in upper case. */
    private static String decrypt(String appKey, String text) {
        try {
            byte[] key = AccountServer.md5(appKey).toUpperCase().substring(0, 8).getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The size of a Base64 photo, 0 when there is none. */
    private static int image(String base64) {
        try {
            return base64 == null ? 0 : Base64.getMimeDecoder().decode(base64).length;
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The kit's envelope: code 0 with data as a JSON string, or another code with the message. */
    private static String answer(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\"" + (data == null ? "" : ",\"data\":\"" + escape(data) + "\"") + "}";
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
