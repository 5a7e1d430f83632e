/*
 * Starts a silent sign-in through MainActivity.App, which reports to the given callback.
 */
package com.unity3d.player.SignIn;

import com.unity3d.player.MainActivity;

public class SignIn {
    /**
     * 尝试登陆
     * @param callBack 回调，成功失败
     */
    public static void SignIn(SignInCallBack callBack){
        MainActivity.App.silentSignIn(callBack);
    }
}
