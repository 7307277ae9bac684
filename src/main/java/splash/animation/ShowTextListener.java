/*
 * Starts the splash text sequence, which leads through FadeOutListener and LaunchMainListener to
 * MainActivity.
 */
package splash.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galteno.cantossilvestresdepassaros.SplashScreen;

/**
 * When the first splash animation ends, fades in the respire text and hands the chain on to
 * FadeOutListener.
 */
public final class ShowTextListener implements Animation.AnimationListener {

    public ShowTextListener(TextView textView, SplashScreen splashScreen) {
        view = textView;
        screen = splashScreen;
    }

    /**
     * The passed view is made visible first because an invisible view draws nothing, so no fade
     * would show; respire then goes from opacity 0 to 1 over 1000 ms after a 300 ms delay, 1300 ms
     * in all.
     */
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.VISIBLE);
        Animation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(1000);
        animation2.setStartOffset(300);
        animation2.setAnimationListener(new FadeOutListener(screen.respireTextView, screen));
        screen.respireTextView.startAnimation(animation2);
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final TextView view;
    public final SplashScreen screen;
}
