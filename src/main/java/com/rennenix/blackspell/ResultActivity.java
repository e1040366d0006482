package com.rennenix.blackspell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the spell tapped in MainActivity. The header and footer of the list start it with no
 * extras, and then the texts stay empty.
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.titulo)).setText(intent.getStringExtra("titulo1"));
        ((TextView) findViewById(R.id.material)).setText(intent.getStringExtra("material1"));
        ((TextView) findViewById(R.id.procedimiento)).setText(intent.getStringExtra("procedimiento1"));
    }
}
