package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public class st1 extends WorkingTreeIterator {
    public final File 〇OO〇〇〇0bbzf;
    public final hv1 〇0oo0〇obbzf;
    public final st1.u3007O8bbzf Oo〇bbzf;

    public st1(pi1 repo) {
        this(repo, repo.〇oO00Obbzf().oo0〇OO〇O8bbzf(vt1.O8〇oO8〇88bbzf).Oo0bbzf()
                ? st1.u3007o0u3007o0bbzf.O8〇oO8〇88bbzf : st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
    }

    private WorkingTreeIterator.O8u3007oO8u300788bbzf[] Oo8O〇〇bbzf() {
        return 〇0oo0〇obbzf.O〇oObbzf(〇OO〇〇〇0bbzf, Oo〇bbzf);
    }

    public pt1 o〇8o〇0〇Obbzf() {
        return new st1(this, ((st1.u3007Ooobbzf) o8bbzf()).〇o〇0O〇0Obbzf(), 〇0oo0〇obbzf, Oo〇bbzf);
    }

    public File o〇bbzf() {
        return 〇OO〇〇〇0bbzf;
    }

    public File o〇〇bbzf() {
        return ((st1.u3007Ooobbzf) o8bbzf()).〇o〇0O〇0Obbzf();
    }

    @Override
    public String 〇O〇〇8O0bbzf(WorkingTreeIterator.O8u3007oO8u300788bbzf entry) throws IOException {
        return 〇0oo0〇obbzf.〇8OOObbzf(o〇〇bbzf());
    }

    @Override
    public pt1 〇o0〇o0bbzf(fi1 reader) throws IncorrectObjectTypeException, IOException {
        if (!OOobbzf() && O〇〇8〇bbzf() && 〇o〇bbzf() == null) {
            return new rt1(this);
        }
        return o〇8o〇0〇Obbzf();
    }

    @Override
    public byte[] 〇o〇0〇8bbzf(WorkingTreeIterator.O8u3007oO8u300788bbzf entry) {
        return O〇o88O0bbzf(o〇bbzf(), entry);
    }

    public st1(pi1 repo, st1.u3007O8bbzf modeStrategy) {
        this(repo.〇o0bbzf(), repo.〇o08obbzf(), repo.〇oO00Obbzf().oo0〇OO〇O8bbzf(vt1.O8〇oO8〇88bbzf), modeStrategy);
        〇〇00bbzf(repo);
    }

    public st1(File file, hv1 fileSystem, vt1 options) {
        this(file, fileSystem, options, st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
    }

    public st1(File file, hv1 fileSystem, vt1 options, st1.u3007O8bbzf modeStrategy) {
        super(options);
        〇OO〇〇〇0bbzf = file;
        〇0oo0〇obbzf = fileSystem;
        Oo〇bbzf = modeStrategy;
        〇〇0bbzf(Oo8O〇〇bbzf());
    }

    public st1(st1 parent, File file, hv1 fileSystem) {
        this(parent, file, fileSystem, parent.Oo〇bbzf);
    }

    public st1(WorkingTreeIterator parent, File file, hv1 fileSystem, st1.u3007O8bbzf modeStrategy) {
        super(parent);
        〇OO〇〇〇0bbzf = file;
        〇0oo0〇obbzf = fileSystem;
        Oo〇bbzf = modeStrategy;
        〇〇0bbzf(Oo8O〇〇bbzf());
    }

    // Picks the entry mode; a directory holding a ".git" child gets its own mode.
    public static class O8u3007oO8u300788bbzf implements st1.u3007O8bbzf {
        public static final st1.O8u3007oO8u300788bbzf O8〇oO8〇88bbzf = new st1.O8u3007oO8u300788bbzf();

        @Override
        public sh1 O8〇oO8〇88bbzf(File file, hv1.O8u3007oO8u300788bbzf attributes) {
            if (attributes.OO〇8bbzf()) {
                return sh1.〇o〇0O〇0Obbzf;
            }
            if (attributes.〇o〇0O〇0Obbzf()) {
                if (new File(file, ".git").exists()) {
                    return sh1.OO〇8bbzf;
                }
                return sh1.〇Obbzf;
            }
            if (attributes.〇〇bbzf()) {
                return sh1.〇00oOOobbzf;
            }
            return sh1.〇〇bbzf;
        }
    }

    public static class u3007Ooobbzf extends WorkingTreeIterator.O8u3007oO8u300788bbzf {
        private hv1 〇oObbzf;
        private hv1.O8u3007oO8u300788bbzf 〇o0〇o0bbzf;
        private final sh1 〇O8bbzf;

        public u3007Ooobbzf(File file, hv1 fileSystem) {
            this(file, fileSystem, st1.O8u3007oO8u300788bbzf.O8〇oO8〇88bbzf);
        }

        @Override
        public String Oo0bbzf() {
            return 〇o0〇o0bbzf.〇Obbzf();
        }

        @Override
        public Instant 〇O8bbzf() {
            return 〇o0〇o0bbzf.〇o0〇o0bbzf();
        }

        @Override
        public InputStream 〇Obbzf() throws IOException {
            if (〇o0〇o0bbzf.OO〇8bbzf()) {
                return new ByteArrayInputStream(〇oObbzf.〇8OOObbzf(〇o〇0O〇0Obbzf())
                        .getBytes(StandardCharsets.UTF_8));
            }
            return new FileInputStream(〇o〇0O〇0Obbzf());
        }

        @Override
        @Deprecated
        public long 〇Ooobbzf() {
            return 〇o0〇o0bbzf.〇o0〇o0bbzf().toEpochMilli();
        }

        @Override
        public long 〇o0〇o0bbzf() {
            return 〇o0〇o0bbzf.Oo0bbzf();
        }

        @Override
        public sh1 〇oObbzf() {
            return 〇O8bbzf;
        }

        public File 〇o〇0O〇0Obbzf() {
            return 〇o0〇o0bbzf.〇O8bbzf();
        }

        public u3007Ooobbzf(File file, hv1 fileSystem, st1.u3007O8bbzf modeStrategy) {
            〇oObbzf = fileSystem;
            File file1 = fileSystem.〇0oo0〇obbzf(file);
            〇o0〇o0bbzf = fileSystem.O〇〇〇obbzf(file1);
            〇O8bbzf = modeStrategy.O8〇oO8〇88bbzf(file1, 〇o0〇o0bbzf);
        }

        public u3007Ooobbzf(File file, hv1 fileSystem, hv1.O8u3007oO8u300788bbzf attributes, st1.u3007O8bbzf modeStrategy) {
            〇oObbzf = fileSystem;
            〇o0〇o0bbzf = attributes;
            〇O8bbzf = modeStrategy.O8〇oO8〇88bbzf(fileSystem.〇0oo0〇obbzf(file), attributes);
        }
    }

    public interface u3007O8bbzf {
        sh1 O8〇oO8〇88bbzf(File p0, hv1.O8u3007oO8u300788bbzf p1);
    }

    // Same as the default strategy, but without the ".git" check.
    public static class u3007o0u3007o0bbzf implements st1.u3007O8bbzf {
        public static final st1.u3007o0u3007o0bbzf O8〇oO8〇88bbzf = new st1.u3007o0u3007o0bbzf();

        @Override
        public sh1 O8〇oO8〇88bbzf(File file, hv1.O8u3007oO8u300788bbzf attributes) {
            if (attributes.OO〇8bbzf()) {
                return sh1.〇o〇0O〇0Obbzf;
            }
            if (attributes.〇o〇0O〇0Obbzf()) {
                return sh1.〇Obbzf;
            }
            if (attributes.〇〇bbzf()) {
                return sh1.〇00oOOobbzf;
            }
            return sh1.〇〇bbzf;
        }
    }
}
