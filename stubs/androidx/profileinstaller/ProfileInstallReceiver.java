// Stand-in for androidx.profileinstaller's receiver: on the install action it copies the app's baseline profile (assets dexopt/baseline.prof) into the app's files and reports the result through the app's diagnostics.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.loader.TypeTaggedHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import profileinstall.InstallDiagnostics;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        // The diagnostics role is picked by its target, this receiver.
        InstallDiagnostics diagnostics = new TypeTaggedHandler(0, this);
        InputStream in;
        try {
            in = context.getAssets().open("dexopt/baseline.prof");
        } catch (IOException e) {
            diagnostics.onResult(6, e);
            return;
        }
        try (InputStream src = in; OutputStream out = new FileOutputStream(new File(context.getFilesDir(), "primary.prof"))) {
            byte[] buf = new byte[8192];
            for (int n; (n = src.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            diagnostics.onResult(7, e);
            return;
        }
        diagnostics.onResult(1, null);
    }
}
