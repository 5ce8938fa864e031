/*
 * Exercises FileUtils.deleteRecursively on a tree holding a symbolic link to an outside folder,
 * and on a folder whose one entry refuses deletion. It also checks DeviceInfo's baseband text
 * under Robolectric.
 */
package mobi.oneway.sdk.common.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** OneWay's file and device helpers that its ad jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deleteRecursivelyLeavesLinkedTreesAloneAndEndsOnAnEntryItCannotDelete() throws Exception {
        File outside = tmp.newFolder("outside");
        File kept = new File(outside, "kept.txt");
        Files.write(kept.toPath(), new byte[] {1});
        File tree = tmp.newFolder("tree");
        Files.write(new File(tree, "a.txt").toPath(), new byte[] {1});
        // The link points outside the tree, so the delete must remove only the link itself and
        // leave outside/kept.txt in place.
        Files.createSymbolicLink(new File(tree, "link").toPath(), outside.toPath());
        assertTrue(FileUtils.deleteRecursively(tree));
        assertFalse(tree.exists());
        assertTrue(kept.exists());

        File stuck = tmp.newFolder("stuck");
        File entry = new File(stuck, "entry.txt");
        Files.write(entry.toPath(), new byte[] {1});
        // Overriding listFiles and delete makes the entry undeletable without touching file
        // permissions, so the real entry.txt stays on disk.
        File listing = new File(stuck.getPath()) { // its one entry refuses to go, as without the right to
            @Override
            public File[] listFiles() {
                return new File[] {new File(entry.getPath()) {
                    @Override
                    public boolean delete() {
                        return false;
                    }
                }};
            }
        };
        // The one-element array lets the lambda store its result; it starts true, so only the call
        // can make it false.
        boolean[] deleted = {true};
        Thread deleting = new Thread(() -> deleted[0] = FileUtils.deleteRecursively(listing));
        // The daemon thread and the ten-second join turn an endless deletion into a "still
        // deleting" failure rather than a hung run, and the stuck thread cannot keep the JVM
        // alive.
        deleting.setDaemon(true);
        deleting.start();
        deleting.join(10000);
        assertFalse("still deleting", deleting.isAlive());
        assertFalse(deleted[0]);
        assertTrue(entry.exists());
    }

    @Test
    public void basebandVersionIsReadFromTheSystemProperties() {
        assertEquals("no message", DeviceInfo.getBasebandVersion());
    }
}
