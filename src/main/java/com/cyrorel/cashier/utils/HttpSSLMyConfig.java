/*
 * Builds an SSLContext whose trust managers use the certificates in the BKS keystore held in the
 * raw resource "rootsso". The keystore is opened with the password from Loader.ssl(1). A failure
 * while loading the keystore is logged; any later failure makes the method return null.
 */
package com.cyrorel.cashier.utils;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpSSLMyConfig {

    private static final String KEY_PASS = Loader.ssl(1);

    public static SSLContext getMySSLContext(Context context) {
        try {
            InputStream caInput = context.getResources().openRawResource(context.getResources().getIdentifier("rootsso", "raw", context.getPackageName()));
            KeyStore keyStore = KeyStore.getInstance("BKS");
            try {
                keyStore.load(caInput, KEY_PASS.toCharArray());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                caInput.close();
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // A null return means the context could not be built, so callers must check for it
            // before use.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
