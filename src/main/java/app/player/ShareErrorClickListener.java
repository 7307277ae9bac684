package app.player;

import android.view.View;

import b.c.a.a_2;
import b.e.b.b.f.a.t41;

import com.google.android.material.snackbar.Snackbar;
import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class ShareErrorClickListener implements View.OnClickListener {
    public final WallPapperAcivity2 activity;

    public ShareErrorClickListener(WallPapperAcivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.shareImage();
        } catch(Throwable e){
            a_2.a(e);
            Snackbar.make(activity.findViewById(android.R.id.content),  
                t41.c(activity, "erro_ao_compartilhar"), 
                Snackbar.LENGTH_LONG).show();
        }
    }
}
