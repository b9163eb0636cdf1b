/*
 * Loads time-zone rules from an app asset into a TzdbZoneRulesProvider and registers it with
 * ZoneRulesProvider when initializeProviders runs. The context and asset path are fixed at
 * construction.
 */
package app.assets;

import android.content.Context;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

import java.io.IOException;
import java.io.InputStream;

final class AssetStreamTask extends ZoneRulesInitializer {
   private final Context context;
   private final String assetPath;

   AssetStreamTask(Context context, String assetPath) {
      this.context = context;
      this.assetPath = assetPath;
   }

   @Override
   protected void initializeProviders() {
      InputStream stream = null;
      TzdbZoneRulesProvider loaded;
      try {
         stream = this.context.getAssets().open(this.assetPath);
         loaded = new TzdbZoneRulesProvider(stream);
      } catch (IOException e) {
         throw new IllegalStateException(this.assetPath + " missing from assets", e);
      } finally {
         // The stream is closed whether parsing succeeded or failed. A close error is dropped so
         // it cannot mask the result.
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignored) {
            }
         }

      }

      // This line is reached only after loading succeeds, because a failed open or parse throws
      // first.
      ZoneRulesProvider.registerProvider(loaded);
   }
}
