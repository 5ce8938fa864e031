/*
 * Thin static wrappers that log account events and forward them to a tracking SDK. callReg reports
 * a registration and also a login for the same account, then records a registration event through
 * a second analytics library.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.lib.EventUtils;

public class ReYunStatic
{
    public static String appkey =	"YOUR_REYUN_APP_KEY";
    // SDK初始化
    public static void initSDK( Context context )
    {
        // Registers with the fixed app key and the channel "_default_".
        Tracking.initWithKeyAndChannelId( context,appkey, "_default_");
    }

    // 登录统计
    public static void callLogin( String accountId )
    {
        Log.e("xxx", "callLogin "+accountId);
        Tracking.setLoginSuccessBusiness( accountId);
    }

    // 注册
    public static void callReg( String accountId )
    {
        Log.e("xxx", "callReg "+accountId);
        Tracking.setRegisterWithAccountID( accountId);
        Tracking.setLoginSuccessBusiness( accountId);
        EventUtils.setRegister( "mobile",true);
    }

    // 退出
    public static void callExit()
    {
        Log.e("xxx", "callExit ");
        Tracking.exitSdk();
    }
}
