/*
 * Receives a sign-in result: the signed-in Account, or failure.
 */
package com.unity3d.player.SignIn;

public interface SignInCallBack {
    void SucceedCb(Account val);
    void FailCb();
}
