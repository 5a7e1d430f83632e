/*
 * Result listener for a rewarded-ad request: either success with no data, or failure with an int
 * code.
 */
package com.unity3d.player;

public interface ICallBackListener
{
    void SucceedCb();
    void FailCb(int code);
}
