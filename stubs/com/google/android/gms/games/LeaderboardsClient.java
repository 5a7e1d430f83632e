// Stand-in for Play Games' leaderboards client (stubs/): keeps each leaderboard's best score for
// the process, and its leaderboard screen is an intent carrying the id and that score.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final String TAG = "LeaderboardsClient";
    private static final Map<String, Long> bestScores = new HashMap<>();
    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void submitScore(String leaderboardId, long score) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
        Log.d(TAG, account.getDisplayName() + " submitScore " + leaderboardId + ": " + score + ", best " + bestScores.get(leaderboardId));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
                .putExtra("leaderboardId", leaderboardId)
                .putExtra("score", bestScores.get(leaderboardId));
        return new Task<>(intent, null);
    }
}
