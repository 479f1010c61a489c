/*
 * Specializes AssetPathFetcher for raw InputStream assets: it reports InputStream as the asset type,
 * opens a named asset through AssetManager.open and closes whatever stream it is handed.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetPathFetcher<InputStream> {
  public AssetStreamLoader(AssetManager assetManager, String assetName) {
    super(assetManager, assetName);
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @Override
  public void close(InputStream asset) throws IOException {
    asset.close();
  }

  @Override
  public InputStream loadResource(AssetManager assetManager, String assetName) throws IOException {
    return assetManager.open(assetName);
  }
}
