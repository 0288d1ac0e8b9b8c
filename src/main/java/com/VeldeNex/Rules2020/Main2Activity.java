/*
 * A splash screen that animates a progress bar and then opens MainActivity. When a network
 * connection is available, a background thread raises the counter by 3 every 100 ms and posts each
 * value to the bar through a Handler on the main thread; otherwise MainActivity opens at once.
 * onDestroy interrupts the thread so that leaving early ends the loop.
 */
package com.VeldeNex.Rules2020;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class Main2Activity extends AppCompatActivity {

    private int counter = 0;
    /**
     * Delay in milliseconds between steps.
     */
    private int waited = 100;
    private Handler handler;
    private Thread thread;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Created on the main thread, so the posted runnables touch the ProgressBar there.
        handler = new Handler();
        progressBar = findViewById(R.id.progressBar);

        if (isConnectionAvailable(this)) {
            setProgress();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();

        }
    }

    public void setProgress() {
        thread = new Thread() {
            public void run() {
                try {
                    // The counter runs 3, 6, ..., 99, 102, so the loop makes 34 steps, about 3.4
                    // seconds, and stops once it reaches 102.
                    while (counter < 100) {
                        counter = counter + 3;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(counter);
                            }
                        });
                        sleep(waited);
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop early; the finally block below still runs.
                    e.toString();

                } finally {
                    // Navigates when the loop completes, not when the splash was left first (the
                    // thread is then interrupted in onDestroy).
                    if (!isDestroyed()) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            }
        };
        thread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * Returns true only if the active network reports connected, connected-or-connecting and
     * available; a missing service or no active network gives false.
     */
    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()
                    && netInfo.isConnectedOrConnecting() && netInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
