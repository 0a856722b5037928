/*
 * Tests how FileManager pairs its added files into file sets and how it filters those sets into
 * colour bands by score. Each test first resets the static file count and then adds four files in
 * a fixed order, so the set indexes can be predicted.
 */
package Controller;

import static org.junit.jupiter.api.Assertions.*;

import Model.FileSet;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FileManagerTest {
	FileManager fm = new FileManager();

	@BeforeEach
	void addFiles() {
		// fileNo is static, so without this reset the count from earlier tests would carry over
		// into this one.
		FileManager.fileNo = 0;
		for(String name : new String[] {"a.c", "b.c", "c.c", "branch.c"})
			fm.addFile(new File("src/test/resources", name));
	}

	@Test
	void makeFileSetPairsEveryTwoFilesOnce() {
		fm.makeFileSet();
		// Four files give 4*3/2 = 6 pairs in the order (a,b), (a,c), (a,branch), (b,c),
		// (b,branch), (c,branch), which puts (b,c) at index 3 and (c,branch) at index 5.
		assertEquals(6, fm.getFileSetCount());
		assertEquals("b.c", fm.getFileSet(3).getMainFile().getFileName());
		assertEquals("c.c", fm.getFileSet(3).getSubFile().getFileName());
		assertEquals("c.c", fm.getFileSet(5).getMainFile().getFileName());
		assertEquals("branch.c", fm.getFileSet(5).getSubFile().getFileName());
	}

	@Test
	void makeFileSetAgainReplacesTheSetsBuiltBefore() {
		fm.makeFileSet();
		// Index 3 is branch.c, so the rebuilt list pairs only a.c, b.c and c.c, and (b.c, c.c)
		// comes last at index 2.
		fm.deleteFile(3);
		fm.makeFileSet();
		assertEquals(3, fm.getFileSet('a').size());
		assertEquals("c.c", fm.getFileSet(2).getSubFile().getFileName());
	}

	@Test
	void bandsSplitAtSeventyFiftyAndThirty() {
		fm.makeFileSet();
		// Scores sit on both sides of each bound: 70 is red, 69 and 50 orange, 49 and 30 yellow,
		// 29 green.
		int[] scores = {70, 69, 50, 49, 30, 29};
		for(int i = 0; i < scores.length; i++)
			fm.getFileSet(i).setScore(scores[i]);
		assertBand(fm.getFileSet('r'), 70);
		assertBand(fm.getFileSet('o'), 69, 50);
		assertBand(fm.getFileSet('y'), 49, 30);
		assertBand(fm.getFileSet('g'), 29);
		assertEquals(1, fm.getTempIndex());
		// Asking for bands leaves all six sets in the full list.
		assertEquals(6, fm.getFileSet('a').size());
	}

	void assertBand(ArrayList<FileSet> band, int... scores) {
		assertEquals(scores.length, band.size());
		for(int i = 0; i < scores.length; i++)
			assertEquals(scores[i], band.get(i).getScore());
	}
}
