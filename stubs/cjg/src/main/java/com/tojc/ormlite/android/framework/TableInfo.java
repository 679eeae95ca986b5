// Replacement for the ORMLite content-provider add-on (not served by a registry): a content
// provider over the tables of an ORMLite helper, whose uris are declared by table class.
// A table as ORMLite's annotations describe it: its name, its columns and its id column.
package com.tojc.ormlite.android.framework;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class TableInfo {
    private final Class<?> tableClass;
    private final String name;
    private final Map<String, String> projectionMap = new LinkedHashMap<>();
    private ColumnInfo idColumnInfo;

    public TableInfo(Class<?> tableClass) {
        this.tableClass = tableClass;
        DatabaseTable table = tableClass.getAnnotation(DatabaseTable.class);
        name = table != null && table.tableName().length() > 0 ? table.tableName()
                : tableClass.getSimpleName().toLowerCase();
        for (Class<?> c = tableClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                DatabaseField column = field.getAnnotation(DatabaseField.class);
                if (column == null) {
                    continue;
                }
                String columnName = column.columnName().length() > 0 ? column.columnName() : field.getName();
                projectionMap.put(columnName, columnName);
                if (column.id() || column.generatedId() || column.generatedIdSequence().length() > 0) {
                    idColumnInfo = new ColumnInfo(columnName);
                }
            }
        }
        if (idColumnInfo == null) {
            idColumnInfo = new ColumnInfo("_id");
        }
    }

    public Class<?> getClassType() {
        return tableClass;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getProjectionMap() {
        return projectionMap;
    }

    public ColumnInfo getIdColumnInfo() {
        return idColumnInfo;
    }
}
