/*
 * Specializes AssetLoader for raw InputStream assets: it reports InputStream as the asset type,
 * opens a named asset through AssetManager.open and closes whatever stream it is handed.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetLoader<InputStream> {
  public AssetStreamLoader(AssetManager assetManager, String assetName) {
    super(assetManager, assetName);
  }

  @NonNull
  @Override
  public Class<InputStream> assetClass() {
    return InputStream.class;
  }

  @Override
  public void closeAsset(InputStream asset) throws IOException {
    asset.close();
  }

  @Override
  public InputStream openAsset(AssetManager assetManager, String assetName) throws IOException {
    return assetManager.open(assetName);
  }
}
