package com.tortetro.cjg.common.db.daoHelper;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableUtils;
import com.tortetro.cjg.common.db.FreeStoreDataHelper;
import com.tortetro.cjg.common.db.dao.PushModel;
import com.tortetro.fastdev.util.LogUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pushed messages in the app's ORMLite database: stored by PushReceiver, listed (newest
 * first) and marked read by the notice centre, which keeps at most MAX_MSG_COUNT of them.
 */
public class PushModelDaoHelper {

    public static final int MAX_MSG_COUNT = 100;

    private static Dao<PushModel, Integer> getDao(Context context) throws SQLException {
        FreeStoreDataHelper helper = FreeStoreDataHelper.getHelper(context);
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), PushModel.class);
        return helper.getDao(PushModel.class);
    }

    public static synchronized void save(Context context, PushModel pushModel) {
        try {
            getDao(context).create(pushModel);
        } catch (SQLException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /** All messages, newest first. */
    public static synchronized List<PushModel> queryForAll(Context context) {
        try {
            return getDao(context).queryBuilder().orderBy(PushModel.COLUMN_TIME, false)
                    .orderBy(PushModel.COLUMN_ID, false).query();
        } catch (SQLException e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<PushModel>();
        }
    }

    /** Deletes the messages of the list (newest first) beyond MAX_MSG_COUNT; returns the rest. */
    public static synchronized List<PushModel> deleteExtraMsgs(Context context, List<PushModel> pushModels) {
        if (pushModels == null || pushModels.size() <= MAX_MSG_COUNT) {
            return pushModels;
        }
        List<PushModel> extra = new ArrayList<PushModel>(pushModels.subList(MAX_MSG_COUNT, pushModels.size()));
        try {
            getDao(context).delete(extra);
        } catch (SQLException e) {
            LogUtils.e(e.getMessage());
        }
        return new ArrayList<PushModel>(pushModels.subList(0, MAX_MSG_COUNT));
    }

    public static synchronized void updateAllHasRead(Context context) {
        try {
            UpdateBuilder<PushModel, Integer> builder = getDao(context).updateBuilder();
            builder.updateColumnValue(PushModel.COLUMN_HAS_READ, true);
            builder.update();
        } catch (SQLException e) {
            LogUtils.e(e.getMessage());
        }
    }
}
