/*
 * Starts the stub server on port 8866 and builds MainActivity through Robolectric's full setup.
 * After settling, it walks the window's decor view tree to print visible text, then draws the same
 * tree into a bitmap and writes it as a PNG. Native graphics mode is what lets the drawing produce
 * real pixels.
 */
package com.home.myapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.home.myapplication.ui.activity.MainActivity;
import com.home.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The host's part for a manual start (not a test): starts the stand-in server, lets Robolectric
 * create App and MainActivity, prints the texts on screen and saves a screenshot to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port is fixed so the app's configured host can reach the server, and it starts
        // before MainActivity is built.
        StubServer.start(8866);
        // setup() moves the activity through create, start, resume and visible, so its views are
        // laid out before being measured below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws; try-with-resources
        // closes the stream either way.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Depth-first, in child order; any view that is not VISIBLE is skipped along with its whole
     * subtree, even if its children are visible.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
