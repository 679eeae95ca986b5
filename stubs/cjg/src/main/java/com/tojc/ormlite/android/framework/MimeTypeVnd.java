// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
package com.tojc.ormlite.android.framework;

public class MimeTypeVnd {
    public enum SubType {
        DIRECTORY("vnd.android.cursor.dir"), ITEM("vnd.android.cursor.item");

        private final String mimeType;

        SubType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    private final SubType subType;
    private final String name;
    private final String type;

    public MimeTypeVnd(SubType subType, String name, String type) {
        this.subType = subType;
        this.name = name;
        this.type = type;
    }

    public SubType getSubType() {
        return subType;
    }

    public String getMimeTypeString() {
        return subType.getMimeType() + "/vnd." + name + "." + type;
    }
}
