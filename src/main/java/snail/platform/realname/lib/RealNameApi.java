/*
 * Builds the URL for each real-name server endpoint on a request supplied by the caller, then
 * passes that request to Request.postHeaders or Request.getHeaders together with the context
 * stored in the RealNameData singleton and a short tag. The caller creates the request object and
 * its response callbacks, so these methods only decide where it goes and which header helper
 * handles it.
 */
package snail.platform.realname.lib;

import java.util.Map;

import snail.platform.realname.http.Request;
import snail.platform.realname.util.Const;

public class RealNameApi {
    public static void init(FastJsonRequest request) {
        request.setUrl(Const.ApiUrl.GET_INIT);
        Request.postHeaders(RealNameData.getInstance().getContext(), request, "init");
    }

    /**
     * Unlike the POST calls, the parameters go into the query string through Request.createGetUrl
     * rather than into a request body.
     */
    public static void getTypeList(Map<String, String> params, Request request) {
        request.setUrl(Request.createGetUrl(params, Const.ApiUrl.GET_TYPES_LIST));
        Request.getHeaders(RealNameData.getInstance().getContext(), request, "getTypeList");
    }

    public static void uploadPhotoVerify(FastJsonRequest request) {
        request.setUrl(Const.ApiUrl.UPLOAD_PHOTO_VERIFY);
        Request.postHeaders(RealNameData.getInstance().getContext(), request, "uploadPhotoVerify");
    }

    public static void uploadPhoto(FastJsonRequest request) {
        request.setUrl(Const.ApiUrl.UPLOAD_PHOTO);
        Request.postHeaders(RealNameData.getInstance().getContext(), request, "uploadPhoto");
    }

    public static void verifyPhoto(FastJsonRequest request) {
        request.setUrl(Const.ApiUrl.VERIFY_PHOTO);
        Request.postHeaders(RealNameData.getInstance().getContext(), request, "verifyPhoto");
    }

    public static void getVerifyStatus(String deviceId, FastJsonRequest request) {
        // The device id is appended as a final path segment, so it must not contain a slash.
        request.setUrl(Const.ApiUrl.GET_VERIFY_STATUS + "/" + deviceId);
        Request.getHeaders(RealNameData.getInstance().getContext(), request, "verifyStatus");
    }

    public static void liveFace(FastJsonRequest request) {
        request.setUrl(Const.ApiUrl.LIVE_FACE);
        Request.postHeaders(RealNameData.getInstance().getContext(), request, "liveFace");
    }
}
