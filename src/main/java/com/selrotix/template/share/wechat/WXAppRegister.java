/*
 * Registers this app with the WeChat SDK on every broadcast it receives, creating a new IWXAPI
 * without an app id and then registering the fixed id.
 */
package com.selrotix.template.share.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null, false);
		wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
	}
}
