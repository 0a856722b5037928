/*
 * Drives the MainUI window through button clicks and list action events, just as a user would.
 * Each test gets a new window from MainController.main and disposes it at the end. The add, open
 * and checkAll helpers stand in for file picking, double-clicks and Clone Check. The tests then
 * read list items, labels, text areas and the similarity bar to follow the review flow, in which
 * Accept and Reject step through matched function pairs and Save rewrites the list texts with the
 * current scores.
 */
package View;

import static org.junit.jupiter.api.Assertions.*;

import Controller.FileManager;
import Controller.MainController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs each job in the window that MainController.main opens, through its buttons and lists.
 * Needs a display. a.c and b.c differ only in names (100%); c.c is another program (40% with
 * either) whose functions match two of a.c's three.
 */
class MainUITest {
	MainUI ui;

	@BeforeEach
	void start() throws Exception {
		// The file count is shared by every FileManager, so each window starts from none.
		Field fileNo = FileManager.class.getDeclaredField("fileNo");
		// The field is static, so setInt takes null as its target; setAccessible lets this reach
		// the field from the View package even if it is not public.
		fileNo.setAccessible(true);
		fileNo.setInt(null, 0);
		MainController.main(new String[0]);
		// getFrames can still list windows disposed by earlier tests, so only a displayable MainUI
		// is taken as this test's window.
		for(Frame f : Frame.getFrames()) {
			if(f instanceof MainUI && ((MainUI) f).frame.isDisplayable())
				ui = (MainUI) f;
		}
	}

	@AfterEach
	void close() {
		// Disposing makes this frame non-displayable, so the next test's search skips it.
		ui.frame.dispose();
	}

	/** What Add does with the files picked in its dialog. */
	void add(String... names) {
		// Keeps the shown list and the FileManager in the same order, since Delete acts on a list
		// index.
		for(String name : names) {
			ui.listFileList.add(name);
			ui.fm.addFile(new File("src/test/resources", name));
		}
	}

	/** A double-click on a file set. */
	void open(int index) {
		// Selecting first matches a real double-click, which selects the item before the action
		// event carries the item text as its command.
		ui.listFileSetList.select(index);
		ui.actionPerformed(new ActionEvent(ui.listFileSetList, ActionEvent.ACTION_PERFORMED, ui.listFileSetList.getItem(index)));
	}

	void checkAll() {
		add("a.c", "b.c", "c.c");
		ui.btnCC.doClick();
	}

	/**
	 * Recurses through nested containers so that buttons and labels at any depth are found.
	 */
	void texts(Container c, ArrayList<String> found) {
		for(Component child : c.getComponents()) {
			if(child instanceof AbstractButton)
				found.add(((AbstractButton) child).getText());
			if(child instanceof JLabel)
				found.add(((JLabel) child).getText());
			if(child instanceof Container)
				texts((Container) child, found);
		}
	}

	@Test
	void startShowsEveryPart() {
		assertTrue(ui.frame.isShowing());
		ArrayList<String> found = new ArrayList<String>();
		texts(ui.frame.getContentPane(), found);
		for(String text : new String[] {"File List", "Add", "Delete", "Clone Check", "File Set List", "All", "Accept", "Reject", "Save"})
			assertTrue(found.contains(text), text);
		assertEquals(Color.RED, ui.btnR.getBackground());
		assertEquals(Color.ORANGE, ui.btnO.getBackground());
		assertEquals(Color.YELLOW, ui.btnY.getBackground());
		assertEquals(Color.GREEN, ui.btnG.getBackground());
		for(Component part : new Component[] {ui.btnR, ui.btnG, ui.listFileList, ui.listFileSetList, ui.taMainFile, ui.taSubFile, ui.taMainOperation, ui.taSubOperation, ui.barSimilarity, ui.btnSave})
			assertTrue(part.isShowing());
	}

	@Test
	void deleteWithNothingSelectedKeepsEveryFile() {
		add("a.c", "b.c", "c.c");
		// With nothing selected, Delete removes nothing, and Clone Check still pairs all three
		// files.
		ui.btnDelete.doClick();
		assertEquals(3, ui.listFileList.getItemCount());
		ui.btnCC.doClick();
		assertEquals(3, ui.listFileSetList.getItemCount());
	}

	@Test
	void deleteRemovesTheSelectedFileFromListAndCheck() {
		add("a.c", "b.c", "c.c");
		ui.listFileList.select(1);
		ui.btnDelete.doClick();
		assertArrayEquals(new String[] {"a.c", "c.c"}, ui.listFileList.getItems());
		ui.btnCC.doClick();
		// Once b.c is deleted, only (a.c - c.c) is left, with the same 40% it gets in the full
		// check.
		assertArrayEquals(new String[] {"(a.c - c.c) 40%"}, ui.listFileSetList.getItems());
	}

	@Test
	void cloneCheckListsEveryPairWithItsScoreAndLocksTheFileList() {
		checkAll();
		// Items read "(main - sub) score%" in pairing order, and the file controls are disabled
		// once the check has run.
		assertArrayEquals(new String[] {"(a.c - b.c) 100%", "(a.c - c.c) 40%", "(b.c - c.c) 40%"}, ui.listFileSetList.getItems());
		assertFalse(ui.btnAdd.isEnabled());
		assertFalse(ui.btnDelete.isEnabled());
		assertFalse(ui.btnCC.isEnabled());
	}

	@Test
	void colourButtonsListOnlyTheirBand() {
		checkAll();
		ui.btnR.doClick();
		assertArrayEquals(new String[] {"(a.c - b.c) 100%"}, ui.listFileSetList.getItems());
		ui.btnO.doClick();
		// No pair scores in the orange or green bands, so both lists come up empty.
		assertEquals(0, ui.listFileSetList.getItemCount());
		ui.btnY.doClick();
		assertArrayEquals(new String[] {"(a.c - c.c) 40%", "(b.c - c.c) 40%"}, ui.listFileSetList.getItems());
		ui.btnG.doClick();
		assertEquals(0, ui.listFileSetList.getItemCount());
		ui.btnAll.doClick();
		assertEquals(3, ui.listFileSetList.getItemCount());
	}

	@Test
	void openingASetShowsBothFilesTheScoreAndTheFirstPair() throws Exception {
		checkAll();
		// Index 0 is (a.c - b.c), whose first matched pair is sum against add.
		open(0);
		assertEquals("a.c", ui.lbMainFile.getText());
		assertEquals("b.c", ui.lbSubFile.getText());
		assertEquals(Files.readString(new File("src/test/resources/a.c").toPath()), ui.taMainFile.getText());
		assertTrue(ui.taSubFile.getText().contains("int add(int a, int b)"));
		assertEquals(100, ui.barSimilarity.getValue());
		assertEquals("sum", ui.lbMainOperation.getText());
		assertEquals("add", ui.lbSubOperation.getText());
		assertTrue(ui.taMainOperation.getText().contains("int total = a + b;"));
		assertTrue(ui.taSubOperation.getText().contains("int res = a + b;"));
		assertTrue(ui.btnAccept.isEnabled());
	}

	@Test
	void acceptWalksASetWithAnUnmatchedFunctionToEnd() {
		checkAll();
		open(1);
		assertEquals("sum", ui.lbMainOperation.getText());
		ui.btnAccept.doClick();
		// fill has no pair in c.c, so main follows sum
		assertEquals("main", ui.lbMainOperation.getText());
		assertEquals("main", ui.lbSubOperation.getText());
		ui.btnAccept.doClick();
		assertEquals("END", ui.taMainOperation.getText());
		assertEquals("END", ui.taSubOperation.getText());
		assertFalse(ui.btnAccept.isEnabled());
		assertFalse(ui.btnReject.isEnabled());
		// Accepting every pair leaves the score at the 40% it had when opened.
		assertEquals(40, ui.barSimilarity.getValue());
	}

	@Test
	void rejectTakesThePairsPointsOffTheScore() {
		checkAll();
		open(1);
		// 1 header + 11 pair points = 12 of 30; sum and main score 6 points
		ui.btnReject.doClick();
		// After the first Reject, 6 of 30 points are left, which is 20%; after both Rejects only
		// the header point remains, 1 of 30, which truncates to 3%.
		assertEquals(20, ui.barSimilarity.getValue());
		assertEquals("main", ui.lbMainOperation.getText());
		ui.btnReject.doClick();
		assertEquals(3, ui.barSimilarity.getValue());
		assertEquals("END", ui.taMainOperation.getText());
		assertFalse(ui.btnReject.isEnabled());
	}

	@Test
	void aSetOpenedFromAColourListIsReviewedByItsOwnPairs() {
		checkAll();
		ui.btnY.doClick();
		// (a.c - c.c) has two pairs, (a.c - b.c) at the same index of the full list three
		open(0);
		ui.btnReject.doClick();
		ui.btnReject.doClick();
		assertEquals("END", ui.taMainOperation.getText());
		assertFalse(ui.btnReject.isEnabled());
		// Opening the set again shows its finished state rather than starting the review over.
		open(0);
		assertEquals("END", ui.taMainOperation.getText());
		assertEquals(3, ui.barSimilarity.getValue());
		assertFalse(ui.btnAccept.isEnabled());
		assertFalse(ui.btnReject.isEnabled());
	}

	@Test
	void aSetOpenedFromAColourListIsStillReviewedAfterAllAndSave() {
		checkAll();
		ui.btnY.doClick();
		open(0);
		ui.btnAll.doClick();
		ui.btnSave.doClick();
		// (a.c - c.c) was opened; (a.c - b.c) is at the same index of the full list
		ui.btnReject.doClick();
		// Reject still acts on (a.c - c.c), lowering it to 20%, even though All and Save have
		// replaced the list.
		assertEquals(20, ui.barSimilarity.getValue());
		assertEquals("main", ui.lbMainOperation.getText());
		assertEquals("main", ui.lbSubOperation.getText());
		ui.btnAccept.doClick();
		assertEquals("END", ui.taMainOperation.getText());
		ui.btnSave.doClick();
		// Only the reviewed set changes; (a.c - b.c) keeps 100%.
		assertArrayEquals(new String[] {"(a.c - b.c) 100%", "(a.c - c.c) 20%", "(b.c - c.c) 40%"}, ui.listFileSetList.getItems());
	}

	@Test
	void saveShowsTheCurrentScoresAndKeepsTheOpenedSet() {
		checkAll();
		open(1);
		ui.btnReject.doClick();
		ui.btnSave.doClick();
		assertArrayEquals(new String[] {"(a.c - b.c) 100%", "(a.c - c.c) 20%", "(b.c - c.c) 40%"}, ui.listFileSetList.getItems());
		// nothing is selected after Save; Reject still acts on the set opened before
		ui.btnReject.doClick();
		assertEquals(3, ui.barSimilarity.getValue());
		ui.btnSave.doClick();
		// The second Reject acted on the opened set, so after the second Save index 1 reads 3%.
		assertEquals("(a.c - c.c) 3%", ui.listFileSetList.getItem(1));
	}
}
