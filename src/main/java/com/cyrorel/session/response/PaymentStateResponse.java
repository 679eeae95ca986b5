/*
 * Builds, for the game whose id is in DataCache, the list of payment platform indexes it uses and
 * a map from each index to that platform's id and name. Unlike the other responses, it has no
 * status code. The reply must carry both a game object and a platforms object; otherwise the JSON
 * error is printed and both getters return null.
 */
package com.cyrorel.session.response;

import com.cyrorel.data.DataCache;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentStateResponse {
    private String[] indexs;

    public String[] getIndexs() {
        return indexs;
    }

    private Map<String, Platform> platforms;

    public Map<String, Platform> getPlatforms() {
        return platforms;
    }

    public class Platform {
        private int platformId;
        private String name;

        /**
         * Being a non-static inner class, a Platform can only be created through a
         * PaymentStateResponse instance. If its JSON lacks platformId or name, the exception is
         * printed and the object is still created, keeping 0 or null for fields not read.
         */
        public Platform(String json) {
            try {
                JSONObject jobj = new JSONObject(json);
                this.platformId = jobj.getInt("platformId");
                this.name = jobj.getString("name");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        public int getPlatformId() {
            return platformId;
        }

        public String getName() {
            return name;
        }
    }

    public PaymentStateResponse(String json) {
        DataCache data = DataCache.getInstance();
        try {
            JSONObject jobj = new JSONObject(json);
            JSONObject game = jobj.getJSONObject("game");
            JSONObject platforms = jobj.getJSONObject("platforms");
            // The game entry is a comma-separated string, so "3,7" gives the indexes "3" and "7".
            // Spaces are kept, so "3, 7" yields " 7" as the second index.
            if (game.has(data.gameId)) {
                indexs = game.getString(data.gameId).split(",");
            }
            // The map exists only when the game was found. An index with no entry under platforms
            // is left out, so the map can hold fewer entries than getIndexs returns.
            if (indexs != null) {
                this.platforms = new HashMap<String, Platform>();
                for (String index : indexs) {
                    if (platforms.has(index)) {
                        this.platforms.put(index, new Platform(platforms.getString(index)));
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
