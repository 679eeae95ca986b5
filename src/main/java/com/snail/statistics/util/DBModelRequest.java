/*
 * Turns a DBModel into a Volley request that sends the model's URL, params and headers, using POST
 * when its method code is 1 and GET otherwise. Only an HTTP 200 counts as success, and it delivers
 * the same model back. Any error goes to onFail with that model. deliverResponse and onFail do
 * nothing here, so callers override them to react.
 */
package com.snail.statistics.util;

import com.snail.statistics.model.DBModel;
import com.snail.volley.NetworkResponse;
import com.snail.volley.Request;
import com.snail.volley.Response;
import com.snail.volley.VolleyError;
import com.snail.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class DBModelRequest extends Request<DBModel> {
    private DBModel mDBModel;

    public DBModelRequest(DBModel model) {
        super(model.getHttpMethod() == 1 ? Method.POST : Method.GET, model.getReqUrl(), null);
        this.mDBModel = model;
    }

    @Override
    protected Response<DBModel> parseNetworkResponse(NetworkResponse response) {
        if (response.statusCode == 200) {
            return Response.success(mDBModel, HttpHeaderParser.parseCacheHeaders(response));
        } else {
            return Response.error(new VolleyError("fail"));
        }
    }

    @Override
    protected Map<String, String> getParams() {
        return mDBModel.getParams();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        Map<String, String> headers = mDBModel.getHeaders();
        // A null header map falls back to Volley's default headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(DBModel response) {

    }

    @Override
    public void deliverError(VolleyError error) {
        onFail(mDBModel);
    }

    protected void onFail(DBModel response) {

    }
}
