package com.nortalor.ntcj;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

/**
 * The README's start command: runs the app under Robolectric as Android starts it (the
 * Application, then the launcher activity) and prints the page it lands on, the login page on a
 * fresh start; where Robolectric's native graphics run on this machine it also saves a picture of
 * the page.
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    static final File PICTURE = new File("target/start-page.png");

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startWithPicture() throws Exception {
        View page = start();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        PICTURE.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(PICTURE)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG of the page written to " + PICTURE.getAbsolutePath());
    }

    @Test
    public void startWithoutPicture() throws Exception {
        start();
        System.out.println("No PNG written: Robolectric's native graphics do not run on this machine.");
    }

    /** Opens the launcher activity and prints the shown texts of the page the app lands on. */
    private static View start() throws Exception {
        Activity shown = launchSignedOut();
        System.out.println("Started " + shown.getApplication().getClass().getName() + ", then the launcher activity, "
                + "which sends a user who has not signed in to " + shown.getClass().getName() + ". It shows:");
        View page = shown.getWindow().getDecorView();
        for (String text : texts(page)) {
            System.out.println("  " + text);
        }
        return page;
    }

    /** Runs startWithPicture where Robolectric has a native runtime for this machine, else startWithoutPicture. */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            boolean nativeGraphics = nativeGraphics();
            List<FrameworkMethod> methods = new ArrayList<>();
            for (FrameworkMethod method : super.getChildren()) {
                if ((method.getAnnotation(GraphicsMode.class) != null) == nativeGraphics) {
                    methods.add(method);
                }
            }
            return methods;
        }

        /** True when the class path holds Robolectric's native libraries for this OS and CPU. */
        private static boolean nativeGraphics() {
            try {
                Method os = DefaultNativeRuntimeLoader.class.getDeclaredMethod("osName");
                Method arch = DefaultNativeRuntimeLoader.class.getDeclaredMethod("arch");
                os.setAccessible(true);
                arch.setAccessible(true);
                String dir = "native/" + os.invoke(null) + "/" + arch.invoke(null) + "/";
                return Runner.class.getClassLoader().getResource(dir) != null;
            } catch (ReflectiveOperationException e) {
                return false;
            }
        }
    }
}
