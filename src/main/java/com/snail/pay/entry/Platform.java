/*
 * Describes one payment channel and can be built from two reply shapes: JSON object text with
 * named keys, or one data row whose meaning comes from a parallel array of column names. Each
 * constructor sets only what it finds and logs, rather than rethrows, any exception, so a partly
 * filled object can result. Platforms builds these objects and attaches second-level channels to
 * subPlatforms. The flag getters turn "1" strings into booleans, and the image getters derive
 * resource names from subImageName.
 */
package com.snail.pay.entry;

import android.text.TextUtils;

import com.snail.sdk.core.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Platform {
    protected int id;

    protected String name;

    protected String description;

    protected String imageName;

    protected int platformId;

    protected String processMode;

    protected String extra;

    protected String isNew;

    /**
     * 第三方平台的服务热线
     */
    protected String platformTelephone;
    /**
     * "1" 表示作为入口显示
     */
    protected String isEntry;

    protected String content;

    protected String subImageName;

    /**
     * 子平台列表
     */
    protected List<Platform> subPlatforms = new ArrayList<Platform>();

    /**
     * Filled from the cSubPayPlatformId key inside the sExtra JSON; it stays 0 when that key is
     * missing or empty.
     */
    protected int subPlatformId;

    /**
     * Stays "0" unless a header row has a cDirectPayment column.
     */
    protected String cDirectPayment = "0";
    private String logTag = "SNAILSDK_PayStates_Platform";

    public int getSubPlatformId() {
        return subPlatformId;
    }

    public void setSubPlatformId(int subPlatformId) {
        this.subPlatformId = subPlatformId;
    }

    /**
     * A missing key leaves its field unset. Any exception, including a value that cannot convert,
     * is logged and stops the reading of the remaining keys.
     */
    public Platform(String value) {
        try {
            JSONObject orderObject = new JSONObject(value);
            if (orderObject.has("name")) {
                this.setName(orderObject.getString("name"));
            }

            if (orderObject.has("description")) {
                this.setDescription(orderObject.getString("description"));
            }

            if (orderObject.has("imageName")) {
                this.setImageName(orderObject.getString("imageName"));
            }

            if (orderObject.has("platformId")) {
                // A platformId given as an array is picked at random. nextInt(10) yields 0 to 9,
                // and its remainder by the array length gives the index, so with 3 entries index 0
                // comes from 0, 3, 6 and 9, while indexes 1 and 2 come from three values each. An
                // empty array makes the remainder divide by zero, and that exception is logged,
                // leaving processMode, extra and isNew unset.
                if (orderObject.get("platformId") instanceof JSONArray) {
                    JSONArray array = orderObject.getJSONArray("platformId");
                    int anInt = new Random().nextInt(10);
                    int index = anInt % array.length();
                    this.setPlatformId(array.getInt(index));
                } else {
                    this.setPlatformId(orderObject.getInt("platformId"));
                }
            }

            if (orderObject.has("processMode")) {
                this.setProcessMode(orderObject.getString("processMode"));
            }

            if (orderObject.has("extra")) {
                this.setExtra(orderObject.getString("extra"));
            }

            if (orderObject.has("isNew")) {
                this.setIsNew(orderObject.getString("isNew"));
            }

        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
        }
    }

    /**
     * header holds the column names and data holds one row, matched by position: for each index i,
     * the name in header[i] decides which setter receives data[i]. Some known columns are read and
     * dropped, and unknown ones are skipped. An exception is logged and leaves every later column
     * unset.
     */
    public Platform(JSONArray header, JSONArray data) {
        try {
            for (int i = 0; i < header.length(); i++) {
                if (header.get(i).equals("sDescription")) {
                    this.setDescription(data.getString(i));
                } else if (header.get(i).equals("cStatus")) {

                } else if (header.get(i).equals("iId")) {
                    this.setId(data.getInt(i));
                } else if (header.get(i).equals("sName")) {
                    this.setName(data.getString(i));
                } else if (header.get(i).equals("iOrder")) {

                } else if (header.get(i).equals("sContent")) {
                    this.setContent(data.getString(i));
                } else if (header.get(i).equals("dUpdate")) {

                } else if (header.get(i).equals("dCreate")) {

                } else if (header.get(i).equals("iPlatformId")) {

                } else if (header.get(i).equals("cVersion")) {

                } else if (header.get(i).equals("cImageName")) {
                    this.setImageName(data.getString(i));
                } else if (header.get(i).equals("cSubImageName")) {
                    this.setSubImageName(data.getString(i));
                } else if (header.get(i).equals("cPayPlatformId")) {
                    this.setPlatformId(data.getInt(i));
                    // Only a few platform ids get a built-in service telephone; any other id
                    // leaves platformTelephone null.
                    if (data.getInt(i) == 229) {
                        this.setPlatformTelephone("4000000000");
                    } else if (data.getInt(i) == 446) {
                        this.setPlatformTelephone("95516");
                    } else if (data.getInt(i) == 200) {
                        this.setPlatformTelephone("95188");
                    } else if (data.getInt(i) == 196 ||
                            data.getInt(i) == 224) {
                        this.setPlatformTelephone("0755-86013860");
                    }
                } else if (header.get(i).equals("sExtra")) {
                    // The sExtra cell must itself be JSON object text, or the exception ends the
                    // loop. cSubPayPlatformId is converted to int only when it is non-empty, and
                    // the raw cell text is still stored in extra.
                    JSONObject jsonObject = new JSONObject(data.getString(i));
                    if (jsonObject.has("cSubPayPlatformId")) {
                        String cSubPayPlatformId = jsonObject.getString("cSubPayPlatformId");
                        if (!TextUtils.isEmpty(cSubPayPlatformId)) {
                            this.setSubPlatformId(jsonObject.getInt("cSubPayPlatformId"));
                        }
                    }

                    this.setExtra(data.getString(i));
                } else if (header.get(i).equals("cIsNew")) {
                    this.setIsNew(data.getString(i));
                } else if (header.get(i).equals("cIsEntry")) {
                    this.setIsEntry(data.getString(i));
                } else if (header.get(i).equals("cDirectPayment")) {
                    this.setcDirectPayment(data.getString(i));
                }
            }
        } catch (Exception e) {
            LogUtil.e(logTag, e.getMessage());
        }
    }

    public String getPressdImage() {
        // String concatenation turns a null subImageName into the text "null" before the suffix.
        return this.subImageName + "_pressd";

    }

    public String getNormalImage() {
        return this.subImageName + "_normal_selector";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean getIsNew() {
        // True only for the exact string "1"; null or any other value gives false.
        return "1".equals(this.isNew);
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformTelephone() {
        return platformTelephone;
    }

    public void setPlatformTelephone(String platformTelephone) {
        this.platformTelephone = platformTelephone;
    }

    public String getProcessMode() {
        return processMode;
    }

    public void setProcessMode(String processMode) {
        this.processMode = processMode;
    }

    public boolean getIsEntry() {
        // Same rule as getIsNew; Platforms uses it to choose which header rows become top-level
        // entries.
        return "1".equals(this.isEntry);
    }

    public void setIsEntry(String isEntry) {
        this.isEntry = isEntry;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Platform> getSubPlatforms() {
        // Returns the live list, so Platforms adds sub-channels to it directly.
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
