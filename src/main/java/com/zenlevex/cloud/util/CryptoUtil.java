package com.zenlevex.cloud.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The face API's message box: the app secret gives an AES key; a message is a JSON object
 * encrypted with AES/CBC (a random IV in front), in Base64, and signed with HMAC-SHA256 over the
 * encrypted text. Also the texts of the result codes.
 */
public final class CryptoUtil {

    private CryptoUtil() {
    }

    /**
     * The first length bytes of the secret's SHA-256 digest.
     */
    public static byte[] deriveKey(String secret, int length) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(digest, length);
    }

    public static String encrypt(byte[] key, JsonMap box) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(box.toString().getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static JsonMap decrypt(byte[] key, String text) throws Exception {
        byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
        if (in.length <= 16) {
            throw new GeneralSecurityException("message too short");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
        byte[] body = cipher.doFinal(in, 16, in.length - 16);
        return new JsonMap(new String(body, StandardCharsets.UTF_8));
    }

    /**
     * Hex HMAC-SHA256 of the data.
     */
    public static String sign(String data, byte[] key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] out = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String getMessage(int result) {
        switch (result) {
            case 0:
                return "检测成功";
            case 1:
                return "appkey或appsecret无效";
            case 2:
                return "服务器地址无效";
            case 3:
                return "网络不可用";
            case 4:
                return "检测已取消";
            case 5:
                return "未检测到人脸";
            case 6:
                return "检测到多张人脸";
            case 7:
                return "活体检测未通过";
            case 8:
                return "检测超时";
            case 9:
                return "光线不足";
            case 10:
                return "点头动作未通过";
            case 11:
                return "摇头动作未通过";
            case 12:
                return "凝视动作未通过";
            case 100:
                return "网络异常";
            case 103:
                return "服务器校验失败";
            default:
                return "未知错误";
        }
    }
}
