/*
 * Checks that CloneChecker turns a pair's summed global and function similarity into a truncated
 * percentage of the larger file's score, in either pair order.
 */
package Controller;

import static org.junit.jupiter.api.Assertions.*;

import Model.FileSet;
import Model.UserFile;

import java.io.File;

import org.junit.jupiter.api.Test;

class CloneCheckerTest {

	@Test
	void similarityIsAPercentageOfTheLargerFileTruncated() {
		UserFile a = new UserFile(new File("src/test/resources/a.c")); // score 30
		UserFile c = new UserFile(new File("src/test/resources/c.c")); // score 19
		for(FileSet fs : new FileSet[] {new FileSet(a, c), new FileSet(c, a)}) {
			fs.addGVSimilarity(1);
			fs.addOpSimilarity(10);
			new CloneChecker().calculateSimilarity(fs);
			assertEquals(11, fs.getTotalSimilarity());
			assertEquals(30, fs.getMaxScore());
			// 11 of 30 is 36.67%, which truncates to 36.
			assertEquals(36, fs.getScore());
		}
	}
}
