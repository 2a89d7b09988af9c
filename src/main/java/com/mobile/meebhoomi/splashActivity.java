/*
 * Splash screen that waits 800 ms and then opens selectServerActivity, finishing itself so back
 * cannot return to it. On the first run, marked by the "move" preference not yet being "yes", it
 * first sets that flag. It then moves each saved item's PDF from the public Documents folder into
 * the app's private files directory, using the names kept in the database.
 */
package com.mobile.meebhoomi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import butterknife.ButterKnife;

import base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import util.DatabaseHelper;
import util.SavedItem;
import util.PreferenceHelper;

public class splashActivity extends BaseActivity {

  Context context;
  DatabaseHelper db;
  PreferenceHelper prefs;
  ArrayList<SavedItem> pdfItems = new ArrayList<>();

  /**
   * Copies in 1024-byte chunks and deletes the source only after the copy is flushed and closed;
   * paths are joined by plain concatenation, so both directory arguments must end with a slash.
   */
  private void moveFile(String inputPath, String inputFile, String outputPath) {

    try {

      //create output directory if it doesn't exist
      File dir = new File(outputPath);
      if (!dir.exists()) {
        dir.mkdirs();
      }

      InputStream in = new FileInputStream(inputPath + inputFile);
      OutputStream out = new FileOutputStream(outputPath + inputFile);

      byte[] buffer = new byte[1024];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      in.close();

      // write the output file
      out.flush();
      out.close();

      // delete the original file
      new File(inputPath + inputFile).delete();


    } catch (FileNotFoundException fnfe1) {
      fnfe1.getMessage();
    } catch (Exception e) {
      e.getMessage();
    }

  }
  @SuppressLint("SourceLockedOrientationActivity")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_splash);
    // Portrait is forced in code, which needs the lint suppression above.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    ButterKnife.bind(this);
    context = this;
    prefs = new PreferenceHelper(this);
    db = new DatabaseHelper(context);
    prefs = new PreferenceHelper(context);
    pdfItems = db.getSavedItems();
    if (prefs.getString("move").equalsIgnoreCase("yes")) {
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
          startActivity(intent);
          splashActivity.this.finish();
          overridePendingTransition(R.anim.enter, R.anim.exit);
        }
      }, 800);
    } else {
      // The flag is written before the move runs, so the move is attempted only once even if some
      // files fail to copy.
      prefs.putString("move", "yes");
      if (pdfItems.size() > 0) {
        // move saved PDFs from the public documents folder into app storage
        for (int i = 0; i < pdfItems.size(); i++) {
          // For a saved item named, say, deed, this looks for Documents/<short_name>/deed.pdf and,
          // if present, moves it to <filesDir>/deed.pdf on the main thread before the delay
          // starts.
          if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", pdfItems.get(i).getName() + ".pdf").exists()) {
            moveFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/", pdfItems.get(i).getName() + ".pdf", getApplicationContext().getFilesDir().getPath() + "/");
          }
        }
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
            startActivity(intent);
            splashActivity.this.finish();
            overridePendingTransition(R.anim.enter, R.anim.exit);


          }
        }, 800);
      } else {
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            Intent intent = new Intent(splashActivity.this, selectServerActivity.class);
            startActivity(intent);
            splashActivity.this.finish();
            overridePendingTransition(R.anim.enter, R.anim.exit);


          }
        }, 800);
      }
    }
  }
}
