// Stand-in for androidx.profileinstaller's receiver: on the install action it copies the app's baseline profile (assets dexopt/baseline.prof) into the app's files and reports the result through the app's diagnostics.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.loader.TypeTaggedHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import profileinstall.InstallDiagnostics;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The diagnostics role is picked by its target, this receiver.
        InstallDiagnostics diagnostics = new TypeTaggedHandler(0, this);
        // The intent's action is ignored, so every broadcast copies the profile, while the library
        // acts only on its known actions, such as ACTION_INSTALL_PROFILE.
        try (InputStream in = context.getAssets().open("dexopt/baseline.prof")) {
            Files.copy(in, new File(context.getFilesDir(), "primary.prof").toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (FileNotFoundException e) {
            diagnostics.onResult(6, e);
            return;
        } catch (IOException e) {
            diagnostics.onResult(7, e);
            return;
        }
        diagnostics.onResult(1, null);
    }
}
