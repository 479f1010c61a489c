/*
 * Writes a git bundle in v2 format: a text header that lists prerequisite commits and refs,
 * followed by a pack holding the objects. Callers first register refs with putRef or addRef,
 * prerequisite commits with addCommit, and optionally cached packs, a pack config and an
 * object-count callback. Then writeBundle builds a PackWriter, either from the registered ref
 * targets minus the prerequisites or from the cached packs alone. It writes the header through a
 * UTF-8 writer and streams the pack into the same output stream right after it.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.jgit.internal.storage.pack.CachedPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.eclipse.jgit.transport.ObjectCountCallback;

public class BundleWriter {
   /**
    * Ref name to target id; a TreeMap so header ref lines come out sorted by name, and putRef
    * keeps names unique.
    */
   private final Map<String, ObjectId> refs;
   /**
    * Prerequisite commits: each becomes a '-' header line and, when no cached packs are given, an
    * excluded id for the pack.
    */
   private final Set<RevCommit> commits;
   /**
    * Ids collected by addRef and handed to the pack writer as tag targets, but only when there are
    * no prerequisites.
    */
   private final Set<ObjectId> heads;
   /**
    * Exactly one of repository and objectReader is set, depending on the constructor;
    * createPackWriter relies on this to pick its reader.
    */
   private final Repository repository;
   private final ObjectReader objectReader;
   /**
    * When non-empty, the pack is built only from these cached packs, and refs and commits affect
    * only the header text.
    */
   private final List<CachedPack> includes = new ArrayList<>();
   private PackConfig packConfig;
   private ObjectCountCallback callback;

   public BundleWriter(Repository repo) {
      this.repository = repo;
      objectReader = null;
      this.refs = new TreeMap<>();
      this.commits = new HashSet<>();
      this.heads = new HashSet<>();
   }

   public BundleWriter(ObjectReader objectReader) {
      this.repository = null;
      this.objectReader = objectReader;
      this.refs = new TreeMap<>();
      this.commits = new HashSet<>();
      this.heads = new HashSet<>();
   }

   /**
    * An explicit packConfig wins; otherwise the config is read from the repository, or defaults
    * are used when built from a reader. The given reader is used if present, else a new one is
    * opened from the repository.
    */
   private PackWriter createPackWriter() {
      PackConfig config = this.packConfig;
      if (config == null) {
         Repository repo = this.repository;
         config = repo != null ? new PackConfig(repo) : new PackConfig();
      }
      ObjectReader db = this.objectReader;
      return new PackWriter(config, db == null ? this.repository.newObjectReader() : db);
   }

   public void addIncludes(Collection<? extends CachedPack> include) {
      this.includes.addAll(include);
   }

   public BundleWriter setCallback(ObjectCountCallback callback) {
      this.callback = callback;
      return this;
   }

   /**
    * "HEAD" is accepted even though it fails isValidRefName; any other invalid name throws
    * IllegalArgumentException, and a name already present throws IllegalStateException instead of
    * overwriting.
    */
   public void putRef(String name, AnyObjectId id) {
      boolean valid = Repository.isValidRefName(name);
      if (!valid && !"HEAD".equals(name)) {
         throw new IllegalArgumentException(MessageFormat.format(JGitText.get().invalidRefName, name));
      } else if (this.refs.containsKey(name)) {
         throw new IllegalStateException(JGitText.get().refAlreadyExists + name);
      } else {
         this.refs.put(name, id.toObjectId());
      }
   }

   public void setPackConfig(PackConfig config) {
      this.packConfig = config;
   }

   public void addCommit(RevCommit commit) {
      if (commit != null) {
         this.commits.add(commit);
      }

   }

   /**
    * A peeled id is preferred as a head. Without one, only refs under refs/heads/ with a non-null
    * id count, so an unpeeled refs/tags/v1 is written to the header but not added to heads.
    */
   public void addRef(Ref ref) {
      this.putRef(ref.getName(), ref.getObjectId());
      if (ref.getPeeledObjectId() != null) {
         this.heads.add(ref.getPeeledObjectId());
      } else if (ref.getObjectId() != null && ref.getName().startsWith("refs/heads/")) {
         this.heads.add(ref.getObjectId());
      }

   }

   /**
    * Prepares the pack, writes the text header, then appends the pack bytes; the PackWriter is
    * closed on both the normal and the failure path.
    */
   public void writeBundle(ProgressMonitor monitor, OutputStream os) throws IOException {
      PackWriter packWriter = this.createPackWriter();

      try {
         packWriter.setObjectCountCallback(this.callback);
         // No .idx is produced because the bundle carries only the pack stream.
         packWriter.setIndexDisabled(true);
         packWriter.setDeltaBaseAsOffset(true);
         packWriter.setReuseValidatingObjects(false);
         if (this.includes.isEmpty()) {
            Set<ObjectId> inc = new HashSet<>();
            Set<ObjectId> exc = new HashSet<>();
            // The objects to send are everything reachable from the ref targets, minus everything
            // reachable from the prerequisite commits.
            inc.addAll(this.refs.values());

            for (RevCommit objectId : this.commits) {
               exc.add(objectId.getId());
            }

            if (exc.isEmpty()) {
               // With no prerequisites the bundle is complete, so the collected heads are passed
               // as tag targets.
               packWriter.setTagTargets(this.heads);
            }

            // A thin pack is allowed only when prerequisites exist, since the receiver must
            // already have those commits to resolve deltas against them.
            packWriter.setThin(!exc.isEmpty());
            packWriter.preparePack(monitor, inc, exc);
         } else {
            packWriter.preparePack(this.includes);
         }

         // Header: prerequisite commits prefixed with '-', then one "<id> <name>" line per ref.
         Writer w = new OutputStreamWriter(os, StandardCharsets.UTF_8);
         w.write("# v2 git bundle");
         // 10 is '\n'; the header uses single line feeds throughout.
         w.write(10);
         char[] tmp = new char[40];

         for (RevCommit o : this.commits) {
            // 45 is '-', marking a prerequisite line of the form "-<40 hex id>", followed by a
            // space and the short message when the commit body is loaded.
            w.write(45);
            o.copyTo(tmp, w);
            if (o.getRawBuffer() != null) {
               w.write(32);
               w.write(o.getShortMessage());
            }

            w.write(10);
         }

         for (Map.Entry<String, ObjectId> e : this.refs.entrySet()) {
            (e.getValue()).copyTo(tmp, w);
            // 32 is a space separating the hex id from the ref name.
            w.write(32);
            w.write(e.getKey());
            w.write(10);
         }

         // An empty line ends the header. The flush must come before writePack, because the pack
         // is written to os directly and would otherwise land ahead of header text still held in
         // the writer's buffer.
         w.write(10);
         w.flush();
         packWriter.writePack(monitor, monitor, os);
      } catch (Throwable err) {
         try {
            packWriter.close();
         } catch (Throwable suppressed) {
            err.addSuppressed(suppressed);
         }

         throw err;
      }

      packWriter.close();
   }
}
