package app.assets;

import android.content.Context;

import g5.c;
import g5.h_2;
import g5.i_2;

import java.io.IOException;
import java.io.InputStream;

final class AssetStreamTask extends h_2 {
   private final Context context;
   private final String assetPath;

   AssetStreamTask(Context context, String assetPath) {
      this.context = context;
      this.assetPath = assetPath;
   }

   @Override
   protected void b() {
      InputStream stream = null;
      c loaded;
      try {
         stream = this.context.getAssets().open(this.assetPath);
         loaded = new c(stream);
      } catch (IOException e) {
         throw new IllegalStateException(this.assetPath + " missing from assets", e);
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignored) {
            }
         }

      }

      i_2.f(loaded);
   }
}
