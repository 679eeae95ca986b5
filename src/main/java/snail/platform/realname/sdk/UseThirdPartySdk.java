package snail.platform.realname.sdk;

import android.app.Activity;
import android.widget.Toast;

/**
 * Bridge to the third-party face recognition SDK. That SDK is not part of this build: asking for
 * it answers that face recognition is unavailable, and no activity result follows.
 */
public class UseThirdPartySdk {

    public static UseThirdPartySdk create() {
        return new UseThirdPartySdk();
    }

    public void useFaceRecognition(Activity activity, int requestCode) {
        Toast.makeText(activity, "暂时无法进行人脸识别，请退出后重试！", Toast.LENGTH_SHORT).show();
    }
}
