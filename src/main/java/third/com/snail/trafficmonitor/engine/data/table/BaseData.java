package third.com.snail.trafficmonitor.engine.data.table;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * A row of the traffic database: every table keeps its own id in _id.
 */
public class BaseData implements Serializable {

    @DatabaseField(generatedId = true, columnName = "_id")
    protected int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
