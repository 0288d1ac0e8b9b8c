/*
 * Launches the app from its launcher entry under Robolectric with the ad config served over local
 * HTTP, then prints the fetched config and the menu's button labels. serve owns the server: it
 * loads the settings page into pages, starts a server on a free port and points MyApp.url at it;
 * AppTest reuses serve, pages and server.
 */
package com.VeldeNex.Rules2020;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app under Robolectric from its launcher activity, with the ad config served from
 * stubs/settings.json on 127.0.0.1, follows the splash into the main menu and prints what it shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The config server's pages by path; any other path answers 404. */
    static final Map<String, byte[]> pages = new HashMap<>();
    /**
     * Base URL of the running server, set by serve.
     */
    static String server;

    @BeforeClass
    public static void serve() throws IOException {
        pages.put("/settings.json", Files.readAllBytes(Paths.get("stubs/settings.json")));
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = pages.get(exchange.getRequestURI().getPath());
            // Length -1 sends headers with no body, used for the 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        http.start();
        server = "http://127.0.0.1:" + http.getAddress().getPort();
        MyApp.url = server + "/settings.json";
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Main2Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Main2Activity.class), launch).setup().get();
        // Waits for both the splash to finish and the config result, since either may come first.
        AppTest.await(() -> splash.isFinishing() && MyApp.errorJson != 0);
        System.out.println("Ad config: errorJson=" + MyApp.errorJson + " Network=" + MyApp.Network
                + " BannerId=" + MyApp.BannerId + " BigId=" + MyApp.BigId);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first child of the content frame is taken as the layout holding the buttons; each of
        // its children must be a TextView.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("Menu: " + ((TextView) buttons.getChildAt(i)).getText());
        }
    }
}
