package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class b_2 extends RequestHandler {
  // Length of the "file:///android_asset/" prefix.
  private static final int d = 22;

  private final Context a;
  // Guards the lazy lookup of the asset manager.
  private final Object b = new Object();
  private AssetManager c;

  b_2(Context context) {
    this.a = context;
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // At least one path segment is required, so get(0) never runs on an empty list.
    return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // The asset manager is looked up only on the first load and then reused.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = this.a.getAssets();
        }
      }
    }
    Source source = Okio.source(c.open(j(request)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }

  static String j(Request request) {
    return request.uri.toString().substring(d);
  }
}
