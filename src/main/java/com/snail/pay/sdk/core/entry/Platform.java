/*
 * Describes one payment channel, built either from parallel JSONArrays of column names and values
 * or from a single JSON object string. Both constructors copy recognised keys into protected
 * fields and pick one channel id at random when several are offered. They log and swallow any
 * exception, leaving the object partly filled. The name/value form also sets a support telephone
 * for a few channel ids and a sub-channel id taken from the extra JSON. The getters turn flag
 * strings into booleans and build image resource names from subImageName.
 */
package com.snail.pay.sdk.core.entry;

import android.text.TextUtils;

import com.snail.sdk.core.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * Description：平台
 * </p>
 */
public class Platform {
    // ID
    protected int id;
    // 名称
    protected String name;
    // 描述
    protected String description;
    // 图片名称
    protected String imageName;
    protected String subImageName;
    // 平台ID 用于标记这个名称和图片
    protected int platformId;
    // 订单处理方式
    protected String processMode;
    // 拓展字段
    protected String extra;
    // 是否是新支付通道
    protected String isNew;
    // 是否是入口
    protected String isEntry;
    // 详细介绍
    protected String content;
    // 子类
    protected List<Platform> subPlatforms = new ArrayList<Platform>();
    private String TAG = "SNAILSDK_PayStates_Platform";
    protected int subPlatformId;
    /**
     * Stays "0" unless a cDirectPayment column is present.
     */
    protected String cDirectPayment = "0";

    /**
     * names and values are read index by index as parallel arrays. A values array shorter than
     * names throws at the first missing index, and the remaining columns are skipped. Names with
     * empty branches, and names not listed, are passed over without storing anything.
     */
    public Platform(JSONArray names, JSONArray values) {
        try {
            for (int i = 0; i < names.length(); i++) {
                if (names.get(i).equals("sDescription")) {
                    setDescription(values.getString(i));
                } else if (names.get(i).equals("cStatus")) {

                } else if (names.get(i).equals("iId")) {
                    setId(values.getInt(i));
                } else if (names.get(i).equals("sName")) {
                    setName(values.getString(i));
                } else if (names.get(i).equals("iOrder")) {

                } else if (names.get(i).equals("sContent")) {
                    setContent(values.getString(i));
                } else if (names.get(i).equals("dUpdate")) {

                } else if (names.get(i).equals("dCreate")) {

                } else if (names.get(i).equals("iPlatformId")) {

                } else if (names.get(i).equals("cVersion")) {

                } else if (names.get(i).equals("cImageName")) {
                    setImageName(values.getString(i));
                } else if (names.get(i).equals("cSubImageName")) {
                    setSubImageName(values.getString(i));
                } else if (names.get(i).equals("cPayPlatformId")) {
                    // The column holds either one id or a comma-separated list of ids.
                    String id = values.getString(i);
                    String[] payId = id.split(",");
                    // 多个通道ID时随机选取一个
                    int _index = new Random().nextInt(10) % payId.length;
                    // A non-numeric id throws NumberFormatException, which is caught below.
                    // platformId then stays 0 and the later columns are skipped.
                    int platMentId = Integer.parseInt(payId[_index]);
                    setPlatformId(platMentId);
                    // 客服电话
                    if (platMentId == 229) {
                        setPlatformTelephone("4006155799");
                    } else if (platMentId == 446) {
                        setPlatformTelephone("95516");
                    } else if (platMentId == 200) {
                        setPlatformTelephone("95188");
                    } else if (platMentId == 196 || platMentId == 224) {
                        setPlatformTelephone("0755-86013860");
                    }

                } else if (names.get(i).equals("sExtra")) {
                    // The sExtra value must itself be a JSON object string. cSubPayPlatformId is
                    // read only when it is present and non-empty, and the raw string is also kept
                    // as extra. A parse failure here leaves extra unset.
                    JSONObject subJsonObject = new JSONObject(values.getString(i));
                    if (subJsonObject.has("cSubPayPlatformId") && !TextUtils.isEmpty(subJsonObject.getString("cSubPayPlatformId"))) {
                        setSubPlatformId(subJsonObject.getInt("cSubPayPlatformId"));
                    }
                    setExtra(values.getString(i));
                } else if (names.get(i).equals("cIsNew")) {
                    setIsNew(values.getString(i));
                } else if (names.get(i).equals("cIsEntry")) {
                    setIsEntry(values.getString(i));
                } else if (names.get(i).equals("cDirectPayment")) {
                    setcDirectPayment(values.getString(i));
                }
            }
        } catch (Exception e) {
            // Errors are only logged, so callers receive a partly filled Platform instead of an
            // exception.
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * Builds from the JSON-object form. Only name, description, imageName, platformId,
     * processMode, extra and isNew are read, so the other fields keep their defaults.
     */
    public Platform(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("name")) {
                setName(jsonObject.getString("name"));
            }
            if (jsonObject.has("description")) {
                setDescription(jsonObject.getString("description"));
            }
            if (jsonObject.has("imageName")) {
                setImageName(jsonObject.getString("imageName"));
            }
            if (jsonObject.has("platformId")) {
                Object object = jsonObject.get("platformId");
                // platformId may be a single number or an array. For an array, one element is
                // chosen at random in the same way as the comma list above. An empty array throws
                // ArithmeticException from the modulo by 0, which is caught below.
                if (object instanceof JSONArray) {
                    JSONArray array = jsonObject.getJSONArray("platformId");
                    setPlatformId(array.getInt(new Random().nextInt(10) % array.length()));
                } else {
                    setPlatformId(jsonObject.getInt("platformId"));
                }
            }
            if (jsonObject.has("processMode")) {
                setProcessMode(jsonObject.getString("processMode"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.getString("extra"));
            }
            if (jsonObject.has("isNew")) {
                setIsNew(jsonObject.getString("isNew"));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    public int getSubPlatformId() {
        return subPlatformId;
    }

    public void setSubPlatformId(int subPlatformId) {
        this.subPlatformId = subPlatformId;
    }

    /**
     * Both image names are subImageName plus a fixed suffix. When subImageName is null the result
     * begins with "null".
     */
    public String getPressdImage() {
        return subImageName + "_pressd";
    }

    public String getNormalImage() {
        return subImageName + "_normal_selector";
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * 标识的id
     *
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the isNew
     */
    public boolean getIsNew() {
        // True only for the exact string "1"; null or any other value gives false.
        return "1".equals(this.isNew);
    }

    /**
     * 是否是新支付通道
     *
     * @param isNew the isNew to set
     */
    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * @return the extra
     */
    public String getExtra() {
        return extra;
    }

    /**
     * 拓展字段 json
     *
     * @param extra
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * 名称
     *
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 描述
     *
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the imageName
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * 图片名称
     *
     * @param imageName the imageName to set
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * @return the platformId
     */
    public int getPlatformId() {
        return platformId;
    }

    /**
     * 用于判断处理 名称和图片
     *
     * @param platformId the platformId to set
     */
    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    protected String platformTelephone;

    public String getPlatformTelephone() {
        return platformTelephone;
    }

    public void setPlatformTelephone(String platformTelephone) {
        this.platformTelephone = platformTelephone;
    }

    /**
     * @return the processMode
     */
    public String getProcessMode() {
        return processMode;
    }

    /**
     * 处理方式
     *
     * @param processMode the processMode to set
     */
    public void setProcessMode(String processMode) {
        this.processMode = processMode;
    }

    /**
     * @return the isEntry
     */
    public boolean getIsEntry() {
        // Follows the same rule as getIsNew: only "1" counts as true.
        return "1".equals(this.isEntry);
    }

    /**
     * 是否是入口
     *
     * @param isEntry the isEntry to set
     */
    public void setIsEntry(String isEntry) {
        this.isEntry = isEntry;
    }

    public String getContent() {
        return content;
    }

    /**
     * 详细介绍
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Neither constructor fills this list. It stays empty unless a caller adds to it or replaces
     * it through setSubPlatforms.
     */
    public List<Platform> getSubPlatforms() {
        return subPlatforms;
    }

    public void setSubPlatforms(List<Platform> subPlatforms) {
        this.subPlatforms = subPlatforms;
    }

    public String getSubImageName() {
        return subImageName;
    }

    public void setSubImageName(String subImageName) {
        this.subImageName = subImageName;
    }

    public String getcDirectPayment() {
        return cDirectPayment;
    }

    public void setcDirectPayment(String cDirectPayment) {
        this.cDirectPayment = cDirectPayment;
    }
}
