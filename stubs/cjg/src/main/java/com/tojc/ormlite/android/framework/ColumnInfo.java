// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
package com.tojc.ormlite.android.framework;

public class ColumnInfo {
    private final String columnName;

    public ColumnInfo(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
