package com.snail.pay.listener;

import android.content.Context;

public interface PaymentCenterListener$OnFinishListener extends PaymentListener$OnFinishListener {
	void loginProcess(Context context, LoginListener listener);
}
