/*
 * Wraps a Google Play Games LeaderboardsClient for a single leaderboard whose id is read from the
 * leaderboard_easy_high_scores string resource. Init must run first, once MainActivity.account
 * holds an account, because both SubmitScore overloads use the static client directly. Each
 * submission posts the score and then requests the leaderboard screen intent asynchronously. When
 * that task succeeds, the intent is launched for a result under RC_LEADERBOARD_UI. The
 * one-argument overload always does this, and the other does it only when isShow is true.
 */
package com.unity3d.player.Leaderboards;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.safedk.android.utils.Logger;
import com.unity3d.player.MainActivity;
import com.unity3d.player.R;

public class Leaderboards {

    /**
     * Null until Init runs; it is shared by both SubmitScore overloads.
     */
    public static LeaderboardsClient leaderboardsClient;
    /**
     * Request code given to startActivityForResult for the leaderboard screen, so any result
     * handling has to match on this value.
     */
    public static final int RC_LEADERBOARD_UI = 9004;

    /**
     * 初始化
     */
    public static void Init(){
        // Binds the client to MainActivity.App and to the account held in
        // MainActivity.account.account. Calling it again replaces the client.
        leaderboardsClient = Games.getLeaderboardsClient(MainActivity.App, MainActivity.account.account);
    }

    /**
     * 更新排行榜分数
     */
    public static void SubmitScore(int score){
        // submitScore hands back no task here, so the intent request below runs without waiting
        // for the submission to finish.
        leaderboardsClient.submitScore(MainActivity.App.getString(R.string.leaderboard_easy_high_scores), score);
        // Only the success path has a listener, so if fetching the intent fails, no screen opens
        // and nothing is logged.
        leaderboardsClient
                .getLeaderboardIntent(MainActivity.App.getString(R.string.leaderboard_easy_high_scores))
                .addOnSuccessListener(
                        new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                Log.d("SampleSignIn", "onSuccess: 排行榜加载成功");
                                // The leaderboard screen's result returns to MainActivity under
                                // RC_LEADERBOARD_UI.
                                startActivityForResult(MainActivity.App, intent, RC_LEADERBOARD_UI);
                            }

                            // Local helper inside the anonymous listener that drops a null intent
                            // instead of passing it on. The Logger call only logs a fixed message.
                            public void startActivityForResult(MainActivity activity,
                                    Intent intent, int requestCode) {
                                Logger.d("SafeDK-Special|SafeDK: Call> Lcom/unity3d/player/MainActivity;->startActivityForResult(Landroid/content/Intent;I)V");
                                if (intent == null) {
                                    return;
                                }
                                activity.startActivityForResult(intent, requestCode);
                            }
                        });
    }

    /**
     * Same flow as SubmitScore(int): the score is submitted and the intent is fetched either way,
     * and isShow only decides whether the screen opens.
     */
    public static void SubmitScore(int score, boolean isShow){
        leaderboardsClient.submitScore(MainActivity.App.getString(R.string.leaderboard_easy_high_scores), score);
        leaderboardsClient
                .getLeaderboardIntent(MainActivity.App.getString(R.string.leaderboard_easy_high_scores))
                .addOnSuccessListener(
                        new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                Log.d("SampleSignIn", "onSuccess: 排行榜加载成功");
                                // isShow is captured by the listener and read when the async
                                // success arrives. For example, SubmitScore(10, false) posts the
                                // score but shows nothing.
                                if(isShow) {
                                    startActivityForResult(MainActivity.App, intent, RC_LEADERBOARD_UI);
                                }
                            }

                            // Duplicates the helper in the one-argument overload, because each
                            // anonymous listener declares its own.
                            public void startActivityForResult(MainActivity activity,
                                    Intent intent, int requestCode) {
                                Logger.d("SafeDK-Special|SafeDK: Call> Lcom/unity3d/player/MainActivity;->startActivityForResult(Landroid/content/Intent;I)V");
                                if (intent == null) {
                                    return;
                                }
                                activity.startActivityForResult(intent, requestCode);
                            }
                        });
    }

}
