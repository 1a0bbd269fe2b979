/*
 * Runs aapt over the manifest and resources to regenerate R.java under target, then checks that
 * the checked-in R.java matches it, ignoring layout.
 */
package com.valsanor.angry.monster.shooting;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
  private static String code(String file) throws Exception {
    // Dropping block comments, all whitespace and semicolons means only the remaining tokens are
    // compared, so spacing or block-comment differences never fail the test.
    return Files.readString(Path.of(file)).replaceAll("(?s)/\\*.*?\\*/|\\s|;", "");
  }

  @Test
  public void aaptGivesTheIdsOfR() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
        "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
        "-F", "target/app.ap_", "-J", "target").inheritIO().start();
    // A nonzero exit means aapt failed, so target/R.java would be stale or missing for the
    // comparison below.
    assertEquals(0, aapt.waitFor());
    assertEquals(code("src/main/java/com/valsanor/angry/monster/shooting/R.java"),
        code("target/R.java"));
  }
}
