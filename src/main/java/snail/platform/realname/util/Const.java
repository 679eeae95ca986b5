package snail.platform.realname.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import snail.platform.realname.lib.RealNameData;

public class Const {

    /**
     * The kit server's endpoints under one base address: the string resource "realname_host" of
     * the context the kit was initialised with, when it has one.
     */
    public static class ApiUrl {
        public static String BASE_URL;
        public static String GET_INIT;
        public static String GET_TYPES_LIST;
        public static String UPLOAD_PHOTO_VERIFY;
        public static String UPLOAD_PHOTO;
        public static String VERIFY_PHOTO;
        public static String GET_VERIFY_STATUS;
        public static String LIVE_FACE;

        static {
            Context context = RealNameData.getInstance().getContext();
            int id = context == null ? 0 : context.getResources().getIdentifier("realname_host", "string", context.getPackageName());
            setBaseUrl(id == 0 ? "https://realname.example/api/1.0" : context.getString(id));
        }

        private static void setBaseUrl(String baseUrl) {
            BASE_URL = baseUrl;
            GET_INIT = baseUrl + "/sdk/init";
            GET_TYPES_LIST = baseUrl + "/verify/types";
            UPLOAD_PHOTO_VERIFY = baseUrl + "/verify/face";
            UPLOAD_PHOTO = baseUrl + "/verify/photo/upload";
            VERIFY_PHOTO = baseUrl + "/verify/photo";
            GET_VERIFY_STATUS = baseUrl + "/verify/status";
            LIVE_FACE = baseUrl + "/verify/live";
        }
    }

    /**
     * Temporary files of the photos taken or picked.
     */
    public static class UploadPhotoTemp {
        private static final String DIR = Environment.getExternalStorageDirectory() + File.separator + "realname";
        public static final String VERIFY_CARD_PHOTO_TEMP = DIR + File.separator + "verify_card.jpg";
        public static final String UPLOAD_PHOTO_TYPE_TEMP = DIR + File.separator + "upload_photo.jpg";
        public static final String UPLOAD_PHOTO_TYPE_COMPRESS_TEMP = DIR + File.separator + "upload_photo_compress.jpg";
    }
}
