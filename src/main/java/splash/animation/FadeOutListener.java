/*
 * Continues the splash text sequence: when the respire fade-in ends, it schedules the fade-out of
 * both texts and queues the launch of the main screen.
 */
package splash.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galteno.cantossilvestresdepassaros.SplashScreen;

/**
 * Holds the respire and sinta texts on screen, then fades both out and hands over to
 * LaunchMainListener.
 */
public final class FadeOutListener implements Animation.AnimationListener {
    public FadeOutListener(TextView textView, SplashScreen splashScreen) {
        view = textView;
        screen = splashScreen;
    }

    /**
     * One AlphaAnimation runs on both views so they fade together: they stay at full opacity for
     * 3000 ms, then fade for 500 ms, so 3500 ms pass in all before LaunchMainListener runs.
     */
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(500);
        animation2.setStartOffset(3000);
        animation2.setAnimationListener(new LaunchMainListener(screen.sintaTextView, screen.respireTextView, screen));
        screen.respireTextView.startAnimation(animation2);
        screen.sintaTextView.startAnimation(animation2);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    /**
     * view is the text made visible here, and screen is the activity whose two text views this
     * listener animates.
     */
    public final TextView view;
    public final SplashScreen screen;
}
