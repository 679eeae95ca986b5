/*
 * Holds one shared instance around the ORMLite City DAO. It reads every city sorted by the alpha
 * column and replaces the whole stored set. Both operations lock the instance and print SQL errors
 * instead of throwing them.
 */
package com.tortetro.cjg.common.db.daoHelper;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.tortetro.cjg.common.db.FreeStoreDataHelper;
import com.tortetro.cjg.common.db.dao.City;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CityDAOHelper {
    private Dao<City, Integer> cityDAO;

    private static CityDAOHelper cityDAOHelper;

    /**
     * Only the first caller's context builds the instance; contexts from later calls are not used.
     */
    public static CityDAOHelper getInStance(Context context){
        synchronized (CityDAOHelper.class) {
            if (cityDAOHelper == null) {
                cityDAOHelper = new CityDAOHelper(context);
            }
        }
        return cityDAOHelper;
    }

    private CityDAOHelper(Context context) {


        try {
            cityDAO = FreeStoreDataHelper.getHelper(context).getCity();

        } catch (SQLException e) {
            e.printStackTrace();
        }


    }

    public synchronized List<City> getCities(){
        List<City> cities = null;

        try {
            QueryBuilder<City, Integer> queryBuilder = cityDAO.queryBuilder();

            queryBuilder.orderBy("alpha",true);
             cities = queryBuilder.query();

        } catch (SQLException e) {
            e.printStackTrace();
        }

        // A failed query gives an empty list, never null.
        return  cities == null? new ArrayList<City>():cities;
    }
    
    public synchronized void saveCitiesToDb(List<City> cities){
        try {
            // Removes all stored rows before inserting the new ones. If an insert fails, the
            // cities after it are not inserted, while the rows already created remain.
            cityDAO.delete(cityDAO.queryForAll());

            for(City c:cities) {
                cityDAO.create(c);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
