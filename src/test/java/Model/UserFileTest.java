package Model;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserFileTest {
	@TempDir
	File dir;

	UserFile parse(String source) throws IOException {
		File f = new File(dir, "t.c");
		Files.writeString(f.toPath(), source);
		return new UserFile(f);
	}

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

	@Test
	void parsesFilesWithoutHeadersAndWithUnnamedStructsAndEnums() throws IOException {
		// no #include, #define or global: slot 0 is still there
		UserFile u = parse("int main()\n{\n\treturn 0;\n}\n");
		assertEquals(1, u.getGlobalValue().size());
		assertEquals(3, u.getScore());
		// a comma list before any #include
		u = parse("int a, b;\n#include <stdio.h>\nint main()\n{\n\treturn a;\n}\n");
		assertEquals("a", u.getGlobalValue().get(1).getGlobalValueName());
		assertEquals("b", u.getGlobalValue().get(2).getGlobalValueName());
		assertTrue(u.getGlobalValue().get(0).getStdio());
		// no tag: the typedef name is recorded, and no empty type name matches the words after
		u = parse("typedef struct {\n\tint x;\n} Point;\nenum { RED, GREEN };\nint add(int a, int b)\n{\n\treturn a;\n}\n");
		assertEquals("Point", u.getGlobalValue().get(1).getGlobalValueName());
		assertEquals(9, u.getGlobalValue().get(1).getGlobalValueType());
		assertEquals(10, u.getGlobalValue().get(2).getGlobalValueType());
		assertEquals("add", u.getOperation().get(0).getName());
		assertArrayEquals(new int[] {2, 0, 0, 0, 0, 0, 0, 0, 0}, u.getOperation().get(0).getParameterArray());
	}

	@Test
	void blockCommentsEndAtTheirCloseAndAStructFunctionsParametersAtTheirParenthesis() throws IOException {
		UserFile u = parse("struct node {\n\tint v;\n};\n/* half is 1/2 */\nstruct node make()\n{\n\tstruct node n;\n\treturn n;\n}\n"
				+ "int main()\n{\n\tint q = 0;\n\treturn q;\n}\n");
		assertFalse(u.getSourceCode().contains("2 */"));
		assertEquals(2, u.getOperation().size());
		assertEquals("()", u.getOperation().get(0).getParameter());
		assertEquals("\n{\n\tstruct node n;\n\treturn n;\n}", u.getOperation().get(0).getSource());
		assertEquals("main", u.getOperation().get(1).getName());
	}

	@Test
	void keywordsAndLibraryNamesCountOnlyAsWholeWordsAndAnElseNeedsNoBrace() throws IOException {
		UserFile u = parse("void freeList(int n)\n{\n\tdouble d = n;\n\tint format = interval(n);\n\tif (d)\n\t\tn = 2;\n\telse\n\t\twhile (n)\n\t\t\tn--;\n"
				+ "\tif (n){\n\t\tn = 4;\n\t}else{\n\t\tprintfx(n);\n\t}\n}\nint main()\n{\n\tfreeList(1);\n\treturn 0;\n}\n");
		Branch b = u.getOperation().get(0).getBranch().get(0);
		// 1 + if, while and if; neither plain else follows an else if
		assertEquals("02402", b.getType());
		assertEquals(4, b.getComplexity());
		// d and format; interval is a call, not an int
		assertEquals(2, u.getOperation().get(0).getLocalValue().size());
		assertArrayEquals(new int[11], u.getOperation().get(0).getFunction());
		assertArrayEquals(new int[11], u.getOperation().get(1).getFunction());
	}
}
