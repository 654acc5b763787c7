/*
 * Shows one wallpaper at full size, taking the drawable id from the int extra "resource" of the
 * starting intent.
 */
package com.mantra.easter.wallpapers;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the wallpaper whose drawable id is the extra "resource".
 */
public class HalloweenWallpaperPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ImageView imageView = findViewById(R.id.preview_image);
        // If the extra is missing, the default 0 is passed, and `setImageResource` then shows no
        // image.
        imageView.setImageResource(getIntent().getIntExtra("resource", 0));
    }
}
