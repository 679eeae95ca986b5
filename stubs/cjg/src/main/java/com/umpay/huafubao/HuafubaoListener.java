// Stand-in for the UMPay phone-bill (Huafubao) SDK's callback.
package com.umpay.huafubao;

public interface HuafubaoListener {
    boolean onError(int errorCode, String errorMsg);
}
