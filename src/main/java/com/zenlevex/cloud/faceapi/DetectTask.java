/*
 * Reports a liveness result to a server over a plain TCP socket as an AsyncTask. For a passed
 * check it checks the server's reply before building a JPEG of the captured image. The activity
 * calls setInput, then execute with a result code string and a message. doInBackground hands these
 * to sendDetectRequest, which encrypts a JSON payload under a key derived from appSecret, signs it
 * and writes it. onPostExecute turns the returned map into a call to the activity's
 * finishWithResult.
 */
package com.zenlevex.cloud.faceapi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zenlevex.cloud.util.CryptoUtil;
import com.zenlevex.cloud.util.JsonMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.SecureRandom;

final class DetectTask extends AsyncTask {

    /**
     * imageData comes from the activity; jpegData is set only once the server confirms a passed
     * check.
     */
    private byte[] imageData, jpegData;
    private String appKey, appSecret;
    private String host;
    private int port;
    private FaceDetectActivity activity;

    public DetectTask(String host, int port, String appKey, String appSecret) {
        this.host = host;
        this.port = port;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * params[0] is the result code ("1" passed, "2" failed) and params[1] the message. It returns
     * null for anything but "1", so onPostExecute then does nothing. Socket errors give result 3,
     * other I/O errors 100 and anything else 103.
     */
    private JsonMap sendDetectRequest(String... params) {
        String result = params[0];
        String msg = params[1];
        final String source = "abcdefghijklmnopqrstuvwxyz0123456789";
        final SecureRandom random = new SecureRandom();
        final StringBuffer buffer = new StringBuffer();
        int i = 0;
        // A 16-character random nonce from a 36-character alphabet; the server must echo it in its
        // state field.
        while (i++ < 16) {
            buffer.append(source.charAt(random.nextInt(source.length())));
        }
        String state = buffer.toString();
        Socket socket = new Socket();
        try {
            // Six seconds bound both the connect and each read.
            socket.setSoTimeout(6000);
            socket.setKeepAlive(false);
            socket.connect(new InetSocketAddress(host, port), 6000);
            // The same 16-byte key derived from appSecret encrypts and signs the request and
            // decrypts the reply.
            byte[] key = CryptoUtil.deriveKey(appSecret, 16);
            JsonMap box = new JsonMap();
            box.put("result", result).put("msg", msg).put("state", state);
            String encrypted = CryptoUtil.encrypt(key, box);
            String sign = CryptoUtil.sign(encrypted, key);
            JsonMap head = new JsonMap();
            // The envelope carries the ciphertext, the appkey, a fixed app_version and a mac
            // computed over the ciphertext.
            head.put("data", encrypted).put("appkey", appKey)
                    .put("app_version", "facedetect").put("mac", sign);
            OutputStream os = socket.getOutputStream();
            os.write(head.toString().getBytes());
            os.flush();
            // only a passed check waits for the server's reply
            if (!"1".equals(result))
                return null;
            InputStream is = socket.getInputStream();
            byte[] buff = new byte[256];
            final StringBuilder builder = new StringBuilder();
            int len = 0;
            // Only the first read, up to 256 bytes, is kept, so the encrypted reply has to arrive
            // in it.
            while (len != -1) {
                len = is.read(buff);
                byte[] temp = new byte[len];
                System.arraycopy(buff, 0, temp, 0, len);
                String tmp = new String(temp, "utf-8");
                builder.append(tmp);
                if (builder.length() > 0)
                    break;
            }
            box = CryptoUtil.decrypt(key, builder.toString());
            // A zero result with a matching nonce yields a JPEG at quality 40; a mismatched nonce
            // turns the result into 103.
            if (box.getInt("result") == 0) {
                String respState = box.getString("state");
                if (state.equals(respState)) {
                    // 验证成功，生成headImage
                    Bitmap bm = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
                    jpegData = baos.toByteArray();
                } else
                    box.put("result", 103);//state 不匹配
            }
            return box;
        } catch (SocketException se) {
            return new JsonMap().put("result", 3);
        } catch (IOException e) {
            return new JsonMap().put("result", 100);
        } catch (Exception e) {
            Log.e("FaceDetect", "network error :" + e.getMessage());
            return new JsonMap().put("result", 103);
        } finally {
            // The socket is closed on every path, including the early null return.
            try {
                socket.close();
            } catch (Exception e2) {
            }
        }
    }

    public final void setInput(FaceDetectActivity activity, byte[] imageData) {
        this.activity = activity;
        this.imageData = imageData;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Copying the Object varargs into a String[] throws ArrayStoreException if any argument is
        // not a String.
        return sendDetectRequest(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected final void onPostExecute(Object results) {
        JsonMap map = (JsonMap) results;
        if (null == activity || null == map)
            return;
        // A missing result counts as 99. On 0, activity.startTime already holds the elapsed time
        // set in onActivityResult.
        int result = map.optInt("result", 99);
        if (result == 0) {
            activity.finishWithResult(0, jpegData, activity.startTime);
        } else {
            activity.finishWithResult(result, null, 0);
        }
    }
}
