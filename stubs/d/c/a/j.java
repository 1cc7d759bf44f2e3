package d.c.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the permission helper that the code calls as d.c.a.j (no registry serves it): it
 * asks the system through the activity's result registry and answers through d_2.
 */
public class j implements ActivityResultCallback<Map<String, Boolean>> {
    private static int requests;
    private final ComponentActivity activity;
    private String[] permissions;
    private d_2 callback;
    private ActivityResultLauncher<String[]> launcher;

    private j(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    /** Whether the permission is granted. */
    public static boolean c(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static j k(Activity activity) {
        return new j(activity);
    }

    public j f(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void g(d_2 callback) {
        this.callback = callback;
        for (String permission : permissions) {
            if (!c(activity, permission)) {
                launcher = activity.getActivityResultRegistry().register("d.c.a.j" + requests++,
                        new ActivityResultContracts.RequestMultiplePermissions(), this);
                launcher.launch(permissions);
                return;
            }
        }
        callback.b(Arrays.asList(permissions), true);
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        launcher.unregister();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.b(Arrays.asList(permissions), true);
        } else {
            callback.a(denied, false);
        }
    }
}
