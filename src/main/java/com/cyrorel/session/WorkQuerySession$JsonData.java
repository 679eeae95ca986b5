/*
 * Parses the work form query response. The base class receives the raw JSON first, and total and
 * the data array are read only when getCode returns 1. Each array element is read as a string and
 * parsed into a Problem. total stays 0 if its key is absent. problems stays null when the code is
 * not 1 or the data array is missing, and it keeps the entries added before any element that
 * fails.
 */
package com.cyrorel.session;

import com.cyrorel.session.response.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkQuerySession$JsonData extends AbstractBaseResponse {
    private int total;
    public int getTotal() {
        return total;
    }

    private List<WorkQuerySession$JsonData$Problem> problems;
    public List<WorkQuerySession$JsonData$Problem> getProblems() {
        return problems;
    }

    public WorkQuerySession$JsonData(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("total")) {
                    total = jsonObject.getInt("total");
                }

                JSONArray datas = jsonObject.getJSONArray("data");
                problems = new ArrayList<WorkQuerySession$JsonData$Problem>();
                for (int index = 0; index < datas.length(); index++) {
                    String data = datas.getString(index);

                    WorkQuerySession$JsonData$Problem problem = new WorkQuerySession$JsonData$Problem(data);
                    problems.add(problem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
