/*
 * start asks the package manager for the launch intent of the app's own package and builds that
 * activity with the same intent. It then hands the window's decor view to print, which walks the
 * view tree depth first. The screenshot is drawn from that same decor view after setup has laid it
 * out, so it has the printed size.
 */
package com.rennenix.blackspell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start in its host: finds the MAIN/LAUNCHER activity of the manifest, runs it in
 * Robolectric through resume and visible, prints what it logs and the screen it shows, and saves
 * a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Set before the activity is built, so lines logged during its creation and resume also
        // reach standard output next to the view tree.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a MAIN/LAUNCHER activity for this intent to carry a component.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded by name; asSubclass throws ClassCastException if it is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        View decor = activity.getWindow().getDecorView();
        System.out.println("Launcher activity: " + launcher.getName());
        print(decor, "");

        // The bitmap takes the laid-out decor size; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // The target directory must exist, or FileOutputStream throws. The stream is closed even
        // if compress fails.
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    private static void print(View view, String indent) {
        // Views without an id print no #name. Others print the entry name of the id, such as
        // titulo for R.id.titulo.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Each line holds the class, the optional id and quoted text, shown or hidden, width x
        // height, and left,top relative to the parent.
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.isShown() ? " shown " : " hidden ") + view.getWidth() + "x" + view.getHeight()
                + " at " + view.getLeft() + "," + view.getTop());
        // Each level of groups adds two spaces of indent.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
