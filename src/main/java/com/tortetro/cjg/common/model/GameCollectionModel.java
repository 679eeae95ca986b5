/*
 * Holds a list of GameCollection entries, initialized empty so it is never null at first.
 */
package com.tortetro.cjg.common.model;

import java.util.ArrayList;
import java.util.List;

public class GameCollectionModel {
    public List<GameCollection> infos = new ArrayList<GameCollection>();

}
