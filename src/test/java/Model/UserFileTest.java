package Model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class UserFileTest {

	@Test
	void parsesHeadersDefinesGlobalsFunctionsAndScore() {
		UserFile u = new UserFile(new File("src/test/resources/a.c"));
		ArrayList<GlobalValue> gv = u.getGlobalValue();
		assertTrue(gv.get(0).getStdio());
		assertTrue(gv.get(0).getStdlib());
		assertFalse(gv.get(0).getString());
		// slot 0 holds the headers; then #define MAX, int count, char name[20], struct node
		assertEquals(5, gv.size());
		assertEquals("MAX", gv.get(1).getGlobalValueName());
		assertEquals(8, gv.get(1).getGlobalValueType());
		assertEquals("count", gv.get(2).getGlobalValueName());
		assertEquals(0, gv.get(2).getGlobalValueType());
		assertEquals(1, gv.get(3).getGlobalValueType());
		assertEquals("node", gv.get(4).getGlobalValueName());
		assertEquals(9, gv.get(4).getGlobalValueType());
		// "count++" is not the word "count", so only the declaration counts
		assertEquals(1, gv.get(2).getUseCount());

		ArrayList<Operation> op = u.getOperation();
		assertEquals(3, op.size());
		Operation sum = op.get(0), fill = op.get(1), main = op.get(2);
		assertEquals("sum", sum.getName());
		assertEquals(0, sum.getReturnType());
		assertEquals(7, fill.getReturnType());
		assertEquals("main", main.getName());
		assertEquals(2, sum.getParameterArray()[0]);
		assertEquals("total", sum.getLocalValue().get(0).getLocalValueName());
		assertEquals(2, main.getLocalValue().size());
		// main calls scanf and printf; fill calls malloc, sizeof and free and uses ->
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0}, main.getFunction());
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1}, fill.getFunction());
		// if with one && in sum, one for in fill, no branch in main
		assertEquals(3, sum.getBranch().get(0).getComplexity());
		assertEquals(2, fill.getBranch().get(0).getComplexity());
		assertEquals(1, main.getBranch().get(0).getComplexity());
		// (4 globals + 2 headers) + 3 functions * 2 + 4 locals + 6 complexity + 8 calls
		assertEquals(30, u.getScore());
	}

	@Test
	void countsEachBranchAndConditionAndDropsComments() {
		UserFile u = new UserFile(new File("src/test/resources/branch.c"));
		assertFalse(u.getSourceCode().contains("three ways"));
		assertFalse(u.getSourceCode().contains("result"));
		assertTrue(u.getSourceCode().contains("int r = 0; \n"));
		Branch b = u.getOperation().get(0).getBranch().get(0);
		// 1 + if with && and || (3) + else if with || (2) + else after else if (1) + two cases + do + while
		assertEquals(11, b.getComplexity());
		assertEquals("0126654", b.getType());
		assertEquals(15, u.getScore());
	}
}
