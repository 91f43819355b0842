/* Stand-in for the hyphenate IM SDK (EaseUI location picker, a Baidu map screen): no map here; the user types the address, the last known device position (if any) gives the coordinates, and both go back as the result. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseBaiduMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText address = new EditText(this);
        address.setHint("请输入位置");
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            Intent data = new Intent().putExtra("address", address.getText().toString());
            try {
                Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    data.putExtra("latitude", location.getLatitude()).putExtra("longitude", location.getLongitude());
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(address);
        layout.addView(send);
        setContentView(layout);
    }
}
