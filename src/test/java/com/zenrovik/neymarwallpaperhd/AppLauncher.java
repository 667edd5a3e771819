/*
 * Overrides only the port choice of the shared setup, so the app is reached on the port the
 * settings file names. start then waits for a filled grid, lets delayed work run, draws the window
 * into a bitmap and walks the view tree for texts. Native graphics mode makes the drawing produce
 * real pixels.
 */
package com.zenrovik.neymarwallpaperhd;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (see README): the server stand-in on the settings file's port, MainActivity
 * until visible and loaded, the screen saved as target/screen.png and the texts on it printed.
 * Left out of the test run; run it with -Dtest=AppLauncher.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Override
    protected int serverPort() throws Exception {
        // The path is relative to the working directory, so this must run from the module folder;
        // a URL with no explicit port gives -1.
        String settings = new String(Files.readAllBytes(Paths.get("src/main/res/raw/settings.json")), "UTF-8");
        String serverUrl = new com.google.gson.Gson().fromJson(settings, com.google.gson.JsonObject.class).get("serverUrl").getAsString();
        return new URL(serverUrl).getPort();
    }

    @Test
    public void start() throws Exception {
        idleUntil(() -> itemCount() > 0);
        // After the first items appear, keeps running the looper for three seconds of wall time so
        // work posted later also runs before the capture.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idleUntil(() -> true);
        }
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
