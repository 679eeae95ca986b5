/*
 * Holds a list of CollectionItem entries; setInfos replaces the contents of that same list in
 * place.
 */
package com.tortetro.cjg.common.model;

import java.util.ArrayList;
import java.util.List;

public class DownListModel {
    public List<CollectionItem> gameList = new ArrayList<>();

    public void setInfos(List<CollectionItem> infos) {
        // Clearing first means no earlier entries remain. Filling the existing instance lets
        // holders of gameList see the change. A null infos makes addAll throw.
        gameList.clear();
        gameList.addAll(infos);
    }
}
