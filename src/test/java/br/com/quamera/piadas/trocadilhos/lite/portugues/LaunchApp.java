/*
 * Drives the launch flow under Robolectric and prints what each screen shows. It builds the
 * splash, dumps its visible view tree, then advances the main looper three seconds so the splash
 * starts its next activity. It then builds that activity from the recorded intent and dumps its
 * frame container. print walks the tree depth first, indenting two spaces per level and naming
 * each view by class, resource id and text.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.quamera.piadas.trocadilhos.lite.portugues.activity.MainActivity;
import br.com.quamera.piadas.trocadilhos.lite.portugues.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as Android does, from its launcher activity, and prints what
 * the screen shows. Run it with the README's start command; the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("Splash screen:");
        print(splash.getWindow().getDecorView(), "  ");
        // Moving the main looper's clock forward three seconds runs the work posted with a delay
        // up to then; without it no activity would have been started, next would be null and
        // next.getComponent would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("3 s later the splash is finishing: " + splash.isFinishing()
                + "; it started " + next.getComponent().getShortClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling runs the work that setup posted to the main looper before the title and container
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        print(main.findViewById(R.id.frame_container), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view returns before printing, so its whole subtree is left out as
        // well.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A view without an id has a non-positive getId, so the resource entry lookup, which needs
        // a real resource id, is skipped for it.
        String name = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + name + text);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
