/*
 * Handles a tap on a notification delivered through the vendor offline push channel. It shows a
 * loading layout, parses the message body and opens the activity detail screen when the extras
 * hold a non-empty activityId, otherwise MainActivity. Every path, including a malformed body,
 * finishes this screen.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmelin.cdm.R;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 厂商通道离线推送启动页
 */

public class ManufacturerPushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // The Umeng payload arrives as a JSON string under the body extra; unparsable text lands
        // in the JSONException branch and falls back to MainActivity.
        String stringExtra = intent.getStringExtra("body");
        try {
            Map<String, String> activityId;
            UMessage msg = new UMessage(new JSONObject(stringExtra));
            activityId = msg.extra;
            if (activityId != null) {
                String id = activityId.get("activityId");
                if (TextUtils.isEmpty(id)) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    startActivity(CommonActiveDetailActivity.createOfflinePushIntent(this, id));
                    finish();
                }
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
