/*
 * Carries the outcome of a liveness check to EventBus subscribers. The result flag, duration and
 * two Base64 images are final and set by a constructor, while the image type, delta and vendor
 * number are set afterwards by setters. The result holds WORK_SUCESS or WORK_FAIL.
 */
package com.tortetro.cjg.facepp.liveness;

public class FaceIdWorkEvent {
    public final static String WORK_SUCESS = "1";
    public final static String WORK_FAIL = "-1";
    //是否成功
    public final String result;
    //检测用时
    public final String checkLivenessUsedTime;
    //脸部照片
    public final String checkLivenessPhoto;
    //其他景象照片
    public final String checkEnvImagePhoto;
    //人脸图片类型
    public String faceImageType;
    //活体检测返回的delta数据
    public String megLiveDelta;
    //服务商编号
    public String chkFactory;

    /**
     * The arguments put the photo before the duration, unlike the field order.
     */
    public FaceIdWorkEvent(final String result, String checkLivenessPhoto, String checkLivenessUsedTime, String checkEnvImagePhoto) {
        this.result = result;
        this.checkLivenessUsedTime = checkLivenessUsedTime;
        this.checkLivenessPhoto = checkLivenessPhoto;
        this.checkEnvImagePhoto = checkEnvImagePhoto;
    }

    /**
     * Stores an empty string for the env image, so that field is never null here.
     */
    public FaceIdWorkEvent(final String result, String checkLivenessPhoto, String checkLivenessUsedTime) {
        this.result = result;
        this.checkLivenessUsedTime = checkLivenessUsedTime;
        this.checkLivenessPhoto = checkLivenessPhoto;
        this.checkEnvImagePhoto = "";
    }

    public void setChkFactory(String chkFactory) {
        this.chkFactory = chkFactory;
    }

    public void setFaceImageType(String faceImageType) {
        this.faceImageType = faceImageType;
    }

    public void setMegLiveDelta(String megLiveDelta) {
        this.megLiveDelta = megLiveDelta;
    }
}
