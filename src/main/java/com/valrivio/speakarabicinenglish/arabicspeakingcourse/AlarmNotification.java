package com.valrivio.speakarabicinenglish.arabicspeakingcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.valrivio.helper.LifecycleHandler;

/**
 * Shows no layout of its own. Starts either the word of the day or the quiz of the day screen,
 * based on the "type" extra sent with this intent, then finishes.
 * */
public class AlarmNotification extends Activity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Nothing is started unless isApplicationVisible returns true; the activity finishes
        // either way.
        if(LifecycleHandler.isApplicationVisible(this)){
            Intent i = null;
            int type = getIntent().getIntExtra("type",0);
            // Only type 1 opens WordOfTheDay; a missing extra (default 0) or any other value opens
            // QuizOfTheDay.
            if(type == 1){
                i= new Intent(this, WordOfTheDay.class);
            }
            else{
                i= new Intent(this, QuizOfTheDay.class);
            }
            i.putExtra("FROM_NOTIF",true);
            startActivity(i);
        }

        finish();
    }
}
