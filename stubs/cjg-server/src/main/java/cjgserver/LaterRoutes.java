package cjgserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints of the later-version screens: the news channels and the news of each
 * channel. Each channel holds NEWS_PER_CHANNEL articles, newest first; a page (PAGE_SIZE) is
 * served older than the given article (opration 0, or the first page without one) or newer than
 * it (opration 1). addNews puts a new article at the front of a channel.
 */
class LaterRoutes implements StoreServer.Routes {

    static final int PAGE_SIZE = 10;
    static final int NEWS_PER_CHANNEL = 25;
    private static final int[] CHANNEL_IDS = {10013, 10014, 10015};
    private static final String[] CHANNEL_NAMES = {"Hot", "Reviews", "Guides"};

    /** Article ids of each channel, newest first. */
    private final List<List<Integer>> news = new ArrayList<>();
    private int nextArticle = 1;

    LaterRoutes() {
        for (int c = 0; c < CHANNEL_IDS.length; c++) {
            news.add(new ArrayList<>());
            for (int i = 0; i < NEWS_PER_CHANNEL; i++) {
                addNews(CHANNEL_IDS[c]);
            }
        }
    }

    /** A new article at the front of the channel; returns its id. */
    synchronized int addNews(int channelId) {
        int id = nextArticle++;
        news.get(channelIndex(channelId)).add(0, id);
        return id;
    }

    private static int channelIndex(int channelId) {
        for (int c = 0; c < CHANNEL_IDS.length; c++) {
            if (CHANNEL_IDS[c] == channelId) return c;
        }
        return -1;
    }

    @Override
    public JsonElement route(String path, Map<String, String> p, JsonObject user) {
        if (path.endsWith("/news/channel/list")) {
            JsonArray channels = new JsonArray();
            for (int c = 0; c < CHANNEL_IDS.length; c++) {
                JsonObject ch = new JsonObject();
                ch.addProperty("iChannelId", CHANNEL_IDS[c]);
                ch.addProperty("sChannelName", CHANNEL_NAMES[c]);
                ch.addProperty("isShow", true);
                channels.add(ch);
            }
            JsonObject out = StoreServer.error(0, "ok");
            out.add("item", channels);
            return out;
        }
        if (path.endsWith("/news/channel/content")) {
            return channelNews(p);
        }
        return null;
    }

    private synchronized JsonElement channelNews(Map<String, String> p) {
        int channelId;
        try {
            channelId = Integer.parseInt(p.get("nChannelId"));
        } catch (RuntimeException e) {
            return StoreServer.error(-1, "no channel");
        }
        int c = channelIndex(channelId);
        if (c < 0) return StoreServer.error(-1, "no such channel");
        List<Integer> ids = news.get(c);
        String anchor = p.get("nArticleId");
        int at = anchor == null ? -1 : ids.indexOf(Integer.valueOf(anchor));
        int from;
        int to;
        if ("1".equals(p.get("opration"))) {
            // Newer than the anchor: the articles in front of it (at most a page).
            to = at < 0 ? 0 : at;
            from = Math.max(0, to - PAGE_SIZE);
        } else {
            from = at < 0 ? 0 : at + 1;
            to = Math.min(ids.size(), from + PAGE_SIZE);
        }
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) {
            int id = ids.get(i);
            JsonObject a = new JsonObject();
            a.addProperty("nArticleId", String.valueOf(id));
            a.addProperty("nChannelId", channelId);
            a.addProperty("itemType", "0");
            a.addProperty("cStyleType", "1");
            a.addProperty("sTitle", CHANNEL_NAMES[c] + " news " + id);
            a.addProperty("dPublish", "2016-01-01 00:00:00");
            data.add(a);
        }
        JsonObject page = new JsonObject();
        page.addProperty("iTotalRowCount", ids.size());
        page.addProperty("iPageRowCount", PAGE_SIZE);
        page.addProperty("iTotalPageCount", (ids.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.addProperty("iRequestPageNum", to == 0 ? 1 : (to - 1) / PAGE_SIZE + 1);
        JsonObject item = new JsonObject();
        item.add("data", data);
        item.add("page", page);
        return StoreServer.item(item);
    }
}
