/*
 * Ends the splash sequence: once both texts have faded, it hides them and switches from the splash
 * screen to MainActivity, 4800 ms after the first splash animation ended.
 */
package splash.animation;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.galteno.cantossilvestresdepassaros.MainActivity;
import com.galteno.cantossilvestresdepassaros.R;
import com.galteno.cantossilvestresdepassaros.SplashScreen;

public final class LaunchMainListener implements Animation.AnimationListener {
    public final void onAnimationEnd(Animation animation) {
        // Without fill-after, an alpha animation leaves the view at full opacity, so it is hidden
        // here.
        sintaView.setVisibility(View.INVISIBLE);
        respireView.setVisibility(View.INVISIBLE);
        // overridePendingTransition follows startActivity so that the switch uses the fade_in and
        // fade_out resources instead of the default transition; finish() then drops the splash
        // from the back stack, so Back does not return to it.
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        splash.finish();
        splash.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The arguments come in the order sinta, then respire, which matches how FadeOutListener
     * builds this listener.
     */
    public LaunchMainListener(TextView
                                      sintaView, TextView respireView, SplashScreen splash) {
        this.sintaView = sintaView;
        this.respireView = respireView;
        this.splash = splash;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final TextView sintaView;
    public final TextView respireView;
    public final SplashScreen splash;
}
