package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in endpoint of the later version's free page (tasks in free.json): the signed-in user's
 * consume tasks of free communication ("commu") and free game data ("game"). Each user keeps
 * their own copy (user.consume), starting with nothing used; a task whose used amount reaches its
 * plan has its reward ready to take (cGroupStatus 3), else it is under way (1).
 */
class FreeRoutes implements StoreServer.Routes {

    private final JsonObject data;

    FreeRoutes() {
        try (InputStream in = FreeRoutes.class.getResourceAsStream("free.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public synchronized JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (!path.endsWith("/free/user/consume")) return null;
        if (user == null) return StoreServer.error(1008, "not logged in");
        if (!user.has("consume")) {
            JsonObject consume = data.deepCopy();
            for (String kind : new String[] {"commu", "game"}) {
                for (JsonElement task : consume.getAsJsonArray(kind)) {
                    task.getAsJsonObject().addProperty("cTaskPlanCurrVal", 0);
                }
            }
            user.add("consume", consume);
        }
        JsonObject item = user.getAsJsonObject("consume").deepCopy();
        for (String kind : new String[] {"commu", "game"}) {
            JsonArray tasks = item.getAsJsonArray(kind);
            for (JsonElement e : tasks) {
                JsonObject task = e.getAsJsonObject();
                boolean reached = task.get("cTaskPlanCurrVal").getAsInt() >= task.get("cTaskPlanCompleteVal").getAsInt();
                task.addProperty("cGroupStatus", reached ? 3 : 1);
            }
        }
        return StoreServer.item(item);
    }
}
