// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.umsdk:push; the served one needs its native libraries): the tapped message's intent goes to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    /** An intent that carries a message body (the "body" extra, the message JSON) reaches onMessage. */
    private void deliver(Intent intent) {
        if (intent != null && intent.getStringExtra("body") != null) onMessage(intent);
    }

    public void onMessage(Intent intent) {
    }
}
