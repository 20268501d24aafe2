/*
 * Finds the launcher activity from the package manager's launch intent and builds it by class
 * name, so it starts whichever activity the manifest names. It then prints each list title
 * numbered from 1 and the more-apps button text in brackets. Last, it draws the whole window into
 * a bitmap and writes it as a PNG. Native graphics mode makes the draw produce real pixels.
 */
package com.belravio.ayishaabdulbasith;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android's launcher does, prints the main screen and saves a
 * screenshot to target/screenshots/main.png. Run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs any posted work, such as ad answers, before the screen is read.
        shadowOf(activity.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.video_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Printed numbers start at 1, so row 0 prints as "1. " followed by its title.
            System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.txt)).getText());
        }
        System.out.println("[" + ((Button) activity.findViewById(R.id.more_apps)).getText() + "]");

        View screen = activity.getWindow().getDecorView();
        // Uses the decor view's size after setup's layout pass, one ARGB_8888 pixel per screen
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        // Creates target/screenshots when it is missing. Its return value is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
