/*
 * Full-screen intro screen that loops a bundled video and opens PayDetails_Activity from a button.
 * On the first launch only, a preference flag gates a single asynchronous POST of the package name
 * to a remote endpoint. The reply's "success" value lands in adSuccess on the HTTP callback.
 */
package com.garvitec.cartoonphotofilter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class First_Activity extends AppCompatActivity {

    private VideoView videoView;
    ImageView buyNowButton;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Written only by the HTTP success callback, so it stays 0 until a reply with a "success"
     * integer arrives.
     */
    int adSuccess;

    /**
     * Returns at once; the POST runs on AsyncHttpClient and its result arrives later in one of the
     * two handler methods below.
     */
    public void updateDownloadCount() {
        RequestParams params = new RequestParams();
        String urlNew = "http://adservice.example/localadservice/updatedownloadcount.php";
        params.put("packagename", "com.garvitec.cartoonphotofilter");
        httpClient.post(urlNew, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // A reply without an integer "success" key throws here, and adSuccess keeps
                    // its previous value.
                    adSuccess = response.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.first_activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is absent on a fresh install, so getBoolean returns false and the post runs
        // once. The flag is then written whether or not the post succeeds, so later launches skip
        // it.
        boolean hasLaunched = prefs.getBoolean("garvitec_install", false);
        if (!hasLaunched) {
            updateDownloadCount();
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("garvitec_install", true);
            edit.apply();
        }
        videoView = findViewById(R.id.simpleVideoView);
        // Builds an android.resource URI pointing at the raw intro_video resource inside this
        // app's own package.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro_video));
        videoView.start();

        // Restarting from the completion callback makes the intro video loop without end.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        buyNowButton = findViewById(R.id.btn_buynow);
        buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(First_Activity.this, PayDetails_Activity.class);
                // Opens the payment details screen without the usual transition animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback when the activity returns to the foreground and sets the same looping
        // listener again, as onCreate did.
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

    }
}
