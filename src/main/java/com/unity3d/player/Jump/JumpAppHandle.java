/*
 * Sends the user either to a package's Google Play details page or, if that package has a launch
 * intent, straight into that app. Both public entry points build an intent and pass it to the
 * shared startActivity helper, which ignores a null intent and starts it from the static
 * MainActivity.App. Any exception inside them becomes a short toast. Every method dereferences
 * MainActivity.App, so it must be set before the first call.
 */
package com.unity3d.player.Jump;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.safedk.android.utils.Logger;
import com.unity3d.player.MainActivity;

public class JumpAppHandle {

    private static final String GOOGLE_PLAY = "com.android.vending";

    /**
     *
     * @param packageName 包名
     * 跳转到应用商店详情，默认跳到google play
     *
     */
    public static void Jump(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName))
                return;
            // The market scheme with details?id= opens the store listing for the package.
            // setPackage limits resolution to the Play Store app, so on a device without it
            // startActivity throws and the catch shows the toast.
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(GOOGLE_PLAY);
            // The store screen is started in a new task rather than on top of the game's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(MainActivity.App, intent);
            } catch (Exception e){
            Toast.makeText(MainActivity.App, "Jump fail...！", Toast.LENGTH_SHORT).show();
            }
    }

    /**
     * @param packageName 包名
     * 跳转到应用商店详情，如果AppName安装了就打开
     *
     */
    public static void JumpSelf(String packageName) {
        try {
        if (TextUtils.isEmpty(packageName))
            return;
            System.out.println("CheckPackInfo：" + CheckPackInfo(packageName));
        // A package that has a launcher entry is opened directly. Otherwise control falls through
        // to the same store intent that Jump builds.
        if(CheckPackInfo(packageName)) {
            Intent intent = MainActivity.App.getPackageManager().getLaunchIntentForPackage(packageName);
            startActivity(MainActivity.App, intent);
        }
        else {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(GOOGLE_PLAY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(MainActivity.App, intent);
        }
    } catch (Exception e){
        Toast.makeText(MainActivity.App, "Jump fail...！", Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * 查询包名
     * @param packagename
     * @return true 安装，false 未安装
     */
    public static boolean CheckPackInfo(String packagename) {
        // "Installed" is judged only by whether the package has a launch intent, so an installed
        // package with no launcher activity reports false.
        Intent launchIntent = MainActivity.App.getPackageManager().getLaunchIntentForPackage(packagename);
        System.out.println("packageInfo：" + launchIntent);
        if (launchIntent == null){
        return false;
        }else{
        return true;
        }
    }

    /**
     * The shared launcher helper silently skips a null intent, such as a missing launch intent.
     * The Logger line only logs a fixed message.
     */
    public static void startActivity(MainActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/unity3d/player/MainActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
