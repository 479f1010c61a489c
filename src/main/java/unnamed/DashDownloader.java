/*
 * Builds the download list for a DASH manifest. getSegments walks every period and adaptation set,
 * and for each representation it reuses or loads a segment index. It then appends the
 * initialization and index ranges followed by every media segment as Segment entries that hold a
 * start time and a DataSpec. When removing is true, a representation whose index cannot be loaded
 * is skipped instead of failing the whole list.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;
import com.google.android.exoplayer2.source.dash.DashUtil;
import com.google.android.exoplayer2.source.dash.DashWrappingSegmentIndex;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.RunnableFutureTask;
import com.google.android.exoplayer2.offline.DownloadException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DashDownloader extends SegmentDownloader<DashManifest> {

      public DashDownloader(MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory) {
        // Runnable::run executes submitted work directly on the calling thread.
        this(mediaItem, cacheDataSourceFactory, Runnable::run);
      }

      public DashDownloader(
          MediaItem mediaItem, CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this(mediaItem, new DashManifestParser(), cacheDataSourceFactory, executor);
      }

      public DashDownloader(
          MediaItem mediaItem,
          ParsingLoadable.Parser<DashManifest> parser,
          CacheDataSource.Factory cacheDataSourceFactory,
          Executor executor) {
        super(mediaItem, parser, cacheDataSourceFactory, executor);
      }

      @Override
      public List<Segment> getSegments(DataSource dataSource, DashManifest manifest,
          boolean removing) throws IOException, InterruptedException {
        ArrayList<Segment> segments = new ArrayList<>();
        for (int periodIndex = 0; periodIndex < manifest.getPeriodCount(); periodIndex++) {
          Period period = manifest.getPeriod(periodIndex);
          // Period start is in milliseconds while segment times are in microseconds, so 2000 ms
          // becomes 2,000,000 us.
          long periodStartUs = C.msToUs(period.startMs);
          long periodDurationUs = manifest.getPeriodDurationUs(periodIndex);
          List<AdaptationSet> adaptationSets = period.adaptationSets;
          for (int adaptationIndex = 0; adaptationIndex < adaptationSets.size(); adaptationIndex++) {
            AdaptationSet adaptationSet = adaptationSets.get(adaptationIndex);
            addSegmentsForAdaptationSet(dataSource, adaptationSet, periodStartUs, periodDurationUs,
                removing, segments);
          }
        }
        return segments;
      }

      private void addSegmentsForAdaptationSet(
          DataSource dataSource,
          AdaptationSet adaptationSet,
          long periodStartUs,
          long periodDurationUs,
          boolean removing,
          ArrayList<Segment> out)
          throws IOException, InterruptedException {
        for (int i = 0; i < adaptationSet.representations.size(); i++) {
          Representation representation = adaptationSet.representations.get(i);
          DashSegmentIndex index;
          try {
            index = loadSegmentIndex(dataSource, adaptationSet.type, representation,
                removing);
            // loadSegmentIndex returns null when there is no cached index and the loaded
            // ChunkIndex is null.
            if (index == null) {
              // Loading succeeded but there was no index.
              throw new DownloadException("Missing segment index");
            }
          } catch (IOException e) {
            // DownloadException extends IOException, so a missing index is also caught here; when
            // removing, the representation is skipped, and otherwise the error propagates.
            if (removing) {
              continue;
            } else {
              throw e;
            }
          }
          long segmentCount = index.getSegmentCount(periodDurationUs);
          // A count of -1 means the index has no end; this check sits outside the try, so it fails
          // even when removing.
          if (segmentCount == -1) {
            throw new DownloadException("Unbounded segment index");
          }

          // Only the first base URL is used to resolve every range of this representation.
          String baseUrl = representation.baseUrls.get(0).url;
          RangedUri initializationUri = representation.getInitializationUri();
          if (initializationUri != null) {
            // Initialization and index ranges are stamped with the period start time, not a
            // segment time.
            addSegment(periodStartUs, baseUrl, initializationUri, out);
          }
          RangedUri indexUri = representation.getIndexUri();
          if (indexUri != null) {
            addSegment(periodStartUs, baseUrl, indexUri, out);
          }
          long firstSegmentNum = index.getFirstSegmentNum();
          // Segment numbers are inclusive: a first number of 5 with a count of 3 gives segments 5,
          // 6 and 7.
          long lastSegmentNum = firstSegmentNum + segmentCount - 1;
          for (long j = firstSegmentNum; j <= lastSegmentNum; j++) {
            // The index time is offset by the period start to give the segment's start time.
            long segmentTimeUs = periodStartUs + index.getTimeUs(j);
            addSegment(segmentTimeUs, baseUrl, index.getSegmentUrl(j), out);
          }
        }
      }

      @Nullable
      private DashSegmentIndex loadSegmentIndex(DataSource dataSource, int trackType,
          Representation representation, boolean removing) throws IOException, InterruptedException {
        // A representation that carries its own index skips loadTask entirely.
        DashSegmentIndex index = representation.getIndex();
        if (index != null) {
          return index;
        }

        ChunkIndex chunkIndex = execute(new RunnableFutureTask<ChunkIndex, IOException>() {
          @Override
          public ChunkIndex doWork() throws IOException {
            return DashUtil.loadChunkIndex(dataSource, trackType, representation);
          }
        }, removing);
        // The loaded ChunkIndex is wrapped with the representation's presentation time offset so
        // that it serves as a DashSegmentIndex.
        return chunkIndex == null ? null : new DashWrappingSegmentIndex(
            chunkIndex, representation.presentationTimeOffsetUs);
      }

      private static void addSegment(long startTimeUs, String baseUrl, RangedUri rangedUri,
          ArrayList<Segment> out) {
        // The DataSpec covers only the start and length byte range of the resolved URI.
        DataSpec dataSpec = new DataSpec(rangedUri.resolveUri(baseUrl), rangedUri.start,
            rangedUri.length);
        out.add(new Segment(startTimeUs, dataSpec));
      }
    }
