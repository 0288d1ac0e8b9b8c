package com.VeldeNex.Rules2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main menu: one button per category, each opening that category's rule list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void btn_category(View view) {
        Intent intent = new Intent(this, ActivityListViewX.class);
        // Each button's tag in activity_main holds its category id.
        intent.putExtra("cate_id", Integer.parseInt((String) view.getTag()));
        startActivity(intent);
    }
}
