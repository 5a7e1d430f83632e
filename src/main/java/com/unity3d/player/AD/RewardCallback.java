/*
 * Callback interface that delivers a single int value.
 */
package com.unity3d.player.AD;

public interface RewardCallback{
    public void onCallback(int value);
}
