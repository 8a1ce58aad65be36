/*
 * Renders the app's start screen without a device and saves it as a PNG file.
 */
package com.videogo.musicvideoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.videogo.musicvideoeditor.ui.AlphaStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here: runs AlphaStartActivity and saves a PNG of the start
 * screen (target/start-screen.png). Not a test: run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AlphaStartActivity activity = Robolectric.buildActivity(AlphaStartActivity.class).setup().get();
        // Runs main-looper tasks that fall due within the first 1.5 s of fake time, so the picture
        // shows the screen as it is after that delay and not just after setup.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 480x800, the size of the bitmap it is
        // drawn into, so the whole view tree fills the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Made absolute so the printed path can be found whatever the working directory.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen saved to " + png);
    }
}
