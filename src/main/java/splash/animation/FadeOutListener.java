package splash.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galteno.cantossilvestresdepassaros.SplashScreen;

/**
 * Holds the sinta and logo texts on screen, then fades both out and hands over to
 * LaunchMainListener.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public FadeOutListener(TextView textView, SplashScreen splashScreen) {
        view = textView;
        screen = splashScreen;
    }

    public final void onAnimationEnd(Animation animation) {
        TextView textView = view;
        textView.setVisibility(0);
        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(500);
        // Fade-out waits 3000 ms, then runs 500 ms. Counting the 300 + 1000 ms fade-in, the text
        // is gone 4800 ms after the first animation ends.
        animation2.setStartOffset(3000);
        SplashScreen splashScreen = screen;
        animation2.setAnimationListener(new LaunchMainListener(splashScreen.respireTextView, splashScreen.sintaTextView, splashScreen));
        // One animation object drives both views, so they fade out with the same timing.
        splashScreen.sintaTextView.startAnimation(animation2);
        splashScreen.respireTextView.startAnimation(animation2);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final TextView view;
    public final SplashScreen screen;
}
