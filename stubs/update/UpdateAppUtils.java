// Stand-in for UpdateAppUtils' update.UpdateAppUtils: shows the update dialog (title, content, 立即更新 and, unless
// forced, 暂不更新) on the current activity; 立即更新 hands the APK URL to the system (ACTION_VIEW) to download.
// init(context) must be called once from the Application.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import listener.OnBtnClickListener;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static Activity current;
    private String apkUrl;
    private String title;
    private String content;
    private UpdateConfig config = new UpdateConfig();
    private OnBtnClickListener cancelListener;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                current = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                if (current == activity) {
                    current = null;
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = activity;
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static UpdateAppUtils getInstance() {
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(String content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig config) {
        this.config = config;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void update() {
        final Activity activity = current;
        if (activity == null) {
            throw new IllegalStateException("UpdateAppUtils.init(context) was not called");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setCancelable(false).setPositiveButton("立即更新", null);
        if (!config.isForce()) {
            builder.setNegativeButton("暂不更新", null);
        }
        final AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // This stub opens the APK URL with ACTION_VIEW and leaves the download to whatever app
            // handles that intent, whereas UpdateAppUtils downloads the APK itself and starts its
            // install.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            if (!config.isForce()) {
                dialog.dismiss();
            }
        });
        if (!config.isForce()) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (cancelListener == null || !cancelListener.onClick()) {
                    dialog.dismiss();
                }
            });
        }
    }
}
