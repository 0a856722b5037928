package Controller;

import Model.FileSet;
import Model.Operation;
import Model.OperationSet;
import Model.UserFile;

import java.util.ArrayList;

/**
 * Scores each main/sub file pair for similarity. Global-variable points and per-function points
 * are added to the FileSet, then turned into a percentage of the larger file's score.
 */
public class CloneChecker {
	ArrayList<OperationSet> opSet;
	ArrayList<OperationSet> effectiveOpSet;
	ArrayList<OperationSet> superEffectiveOpSet;
	
	OperationSet[][] operationSet;
	OperationSet[] effectiveOperationSet;
	
	int opSetCount;
	int result;
	
	/**
	 * Order matters: calculateSimilarity reads the GV and Op totals that the first two calls add
	 * to the same FileSet.
	 */
	void cloneCheck(FileManager fm) {
		System.out.println("Creat Method - cloneCheck");
		
		for(int i = 0 ; i < fm.getFileSetCount(); i++) // 파일셋 개수만큼 반복
		{
			cmpValue(fm.getFileSet(i)); // 전역변수 비교
			cmpOperation(fm.getFileSet(i)); // 함수 비교
			calculateSimilarity(fm.getFileSet(i)); // 최종결과 계산
		}
	}
	
	/**
	 * Requires each file's global value list to hold at least one entry, because element 0 carries
	 * the header flags. An empty list makes get(0) throw.
	 */
	void cmpValue(FileSet fs) {
		System.out.println(this.getClass().getName() + "-cmpValue");
		int[] gvType1 = new int[13]; // main global points
		int[] gvType2 = new int[13]; // sub global points
		UserFile uf1 = fs.getMainFile();
		UserFile uf2 = fs.getSubFile();
		int gbSize1 = uf1.getGlobalValue().size();
		int gbSize2 = uf2.getGlobalValue().size();

		// 전처리 비교
		if(uf1.getGlobalValue().get(0).getStdio() == uf2.getGlobalValue().get(0).getStdio()) // 양 화일 각각의 stdio가 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getStdio());
			if(uf1.getGlobalValue().get(0).getStdio() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		if(uf1.getGlobalValue().get(0).getStdlib() == uf2.getGlobalValue().get(0).getStdlib()) // 양 화일 각각의 stdlib가 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getStdlib());
			if(uf1.getGlobalValue().get(0).getStdlib() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		if(uf1.getGlobalValue().get(0).getString() == uf2.getGlobalValue().get(0).getString()) // 양 화일 각각의 string이 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getGlobalValueName());
			if(uf1.getGlobalValue().get(0).getString() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		if(uf1.getGlobalValue().get(0).getTime() == uf2.getGlobalValue().get(0).getTime()) // 양 화일 각각의 time이 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getTime());
			if(uf1.getGlobalValue().get(0).getTime() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		if(uf1.getGlobalValue().get(0).getWindows() == uf2.getGlobalValue().get(0).getWindows()) // 양 화일 각각의 windows가 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getWindows());
			if(uf1.getGlobalValue().get(0).getWindows() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		if(uf1.getGlobalValue().get(0).getConio() == uf2.getGlobalValue().get(0).getConio()) // 양 화일 각각의 conio가 같으면
		{
			System.out.println(uf1.getGlobalValue().get(0).getConio());
			if(uf1.getGlobalValue().get(0).getConio() == true) // 그 값이 true이면
			{
				fs.addGVSimilarity(1); // +1점
			}
		}
		
		// main file global value 처리
		for(int i = 0 ; i < 13 ; i++) // global value 배열 0으로 초기화
		{
			gvType1[i] = 0;
		}

		for(int i = 0 ; i < 13 ; i++) // global value 배열 0으로 초기화
		{
			gvType2[i] = 0;
		}
		// Only types 0 to 12 are counted. Any other type value falls through the switch and is
		// ignored.
		for(int i = 0 ; i < gbSize1 ; i++) // 메인파일의 전역변수 개수만큼 반복
		{
			switch(uf1.getGlobalValue().get(i).getGlobalValueType())  // 전역변수 타입마다 개수 계산
			{
			case 0:
				gvType1[0]++;
				break;
			case 1:
				gvType1[1]++;
				break;
			case 2:
				gvType1[2]++;
				break;
			case 3:
				gvType1[3]++;
				break;
			case 4:
				gvType1[4]++;
				break;
			case 5:
				gvType1[5]++;
				break;
			case 6:
				gvType1[6]++;
				break;
			case 7:
				gvType1[7]++;
				break;
			case 8:
				gvType1[8]++;
				break;
			case 9:
				gvType1[9]++;
				break;
			case 10:
				gvType1[10]++;
				break;
			case 11:
				gvType1[11]++;
				break;
			case 12:
				gvType1[12]++;
				break;
			}
		}
		// sub file global value 처리
		for(int i = 0 ; i < gbSize2 ; i++) // 서브파일의 전역변수 개수만큼 반복
		{
			switch(uf2.getGlobalValue().get(i).getGlobalValueType()) // 전역변수 타입마다 개수 계산
			{
			case 0:
				gvType2[0]++;
				break;
			case 1:
				gvType2[1]++;
				break;
			case 2:
				gvType2[2]++;
				break;
			case 3:
				gvType2[3]++;
				break;
			case 4:
				gvType2[4]++;
				break;
			case 5:
				gvType2[5]++;
				break;
			case 6:
				gvType2[6]++;
				break;
			case 7:
				gvType2[7]++;
				break;
			case 8:
				gvType2[8]++;
				break;
			case 9:
				gvType2[9]++;
				break;
			case 10:
				gvType2[10]++;
				break;
			case 11:
				gvType2[11]++;
				break;
			case 12:
				gvType2[12]++;
				break;
			}
		}
		
		for(int i = 0 ; i < 13 ; i++) // main global value와 sub global value 비교 (13개)
		{
			// All three branches add the smaller of the two counts, since a - (a - b) = b. For
			// example, main 5 and sub 3 gives 5 - (5 - 3) = 3.
			if(gvType1[i] == gvType2[i]) // 각각의 value가 같으면
			{
				fs.addGVSimilarity(gvType1[i]); // 각 value count만큼 +점수 증가
			}
			else if(gvType1[i] > gvType2[i]) // value가 다르면
			{
				fs.addGVSimilarity((gvType1[i])-(gvType1[i]-gvType2[i])); // 더 작은 수만큼 +점수 증가
			}
			else
			{
				fs.addGVSimilarity((gvType2[i])-(gvType2[i]-gvType1[i])); // 더 작은 수만큼 +점수 증가	
			}
		}
		
		System.out.println("global Value Score : " + fs.getGVSimilarity());
	}
	
	/**
	 * For every main function, scores every sub function against it and keeps one pair. Each main
	 * function contributes at most one entry to effectiveOpSet. The same sub function may be
	 * picked by several main functions.
	 */
	void cmpOperation(FileSet fs) {
		System.out.println(this.getClass().getName() + "-cmpOperation");
		opSet = new ArrayList<OperationSet>(); // 각각의 opset으로 나누기 위해서 선언 (main total subtotal)
		effectiveOpSet = new ArrayList<OperationSet>(); // effective total
		superEffectiveOpSet = new ArrayList<OperationSet>(); // not used
		
		UserFile uf1 = fs.getMainFile(); // main file
		UserFile uf2 = fs.getSubFile(); // sub file 
		OperationSet tempOpSet = new OperationSet(null, null); // temporaray operation set
		
		int numMainFileOperation = uf1.getOperation().size(); // number of functions in main file
		int numSubFileOperation = uf2.getOperation().size(); // number of functions in sub file
		
		int[] operationHighestScore = new int[numMainFileOperation];
		
		int[] lvType1 = new int[12]; // main file local points
		int[] lvType2 = new int[12]; // sub file local points
		
		operationSet = new OperationSet[numMainFileOperation][numSubFileOperation]; 
		// [main file함수개수][sub file함수개수]
		effectiveOperationSet = new OperationSet[numMainFileOperation]; // effective total;
		opSetCount = 0;
		
		for(int i = 0; i < numMainFileOperation ; i++)  // 메인파일의 함수 개수만큼 반복
		{
			operationHighestScore[i] = 0;
			// opSet is emptied at the end of each main function, so restarting the count keeps
			// opSet.get(opSetCount) pointing at the pair just added.
			opSetCount = 0; // number of operation set		
			
			for(int j = 0 ; j < numSubFileOperation ; j++) // 서브파일의 함수 개수만큼 반복
			{
				Operation mainOp = uf1.getOperation().get(i); // mainFile operation
				Operation subOp = uf2.getOperation().get(j); // subFile operation
				
				int numMainOpLV = mainOp.getLocalValue().size();
				int numSubOpLV = subOp.getLocalValue().size();
				
				opSet.add(new OperationSet(mainOp, subOp)); // operation set 생성
				// This matrix receives only the return-type and local-value points. The
				// function-info and branch points below go only to opSet.
				operationSet[i][j]= new OperationSet(mainOp, subOp); // operation set 생성
				
				if(mainOp.getReturnType() == subOp.getReturnType()) // 각 함수의 return type이 같으면
				{
					opSet.get(opSetCount).addOperationSetSimilarity(2); // + 2점 증가								
					operationSet[i][j].addOperationSetSimilarity(2); // + 2점 증가
				}
				System.out.println("check Return Type Score:" + opSet.get(opSetCount).getOperationSetSimilarity());
				
				for(int m = 0; m < 12 ; m++) // 로컬밸류 타입 0으로 초기화
				{
					lvType1[m] = 0;
				}
				
				for(int m = 0 ; m < 12 ; m++) // 로컬밸류 타입 0으로 초기화
				{
					lvType2[m] = 0;
				}
				
				for(int m = 0 ; m < numMainOpLV ; m++) // main file 로컬밸류 개수만큼 반복
				{
					switch(mainOp.getLocalValue().get(m).getLocalValueType()) // 로컬밸류 타입마다 개수 계산
					{
					case 0:
						lvType1[0]++;
						break;
					case 1:
						lvType1[1]++;
						break;
					case 2:
						lvType1[2]++;
						break;
					case 3:
						lvType1[3]++;
						break;
					case 4:
						lvType1[4]++;
						break;
					case 5:
						lvType1[5]++;
						break;
					case 6:
						lvType1[6]++;
						break;
					case 7:
						lvType1[7]++;
						break;
					case 8:
						lvType1[8]++;
						break;
					case 9:
						lvType1[9]++;
						break;
					case 10:
						lvType1[10]++;
						break;
					case 11:
						lvType1[11]++;
						break;
					}
				}
				
				for(int m = 0 ; m < numSubOpLV ; m++) // sub file 로컬밸류 개수만큼 반복
				{
					switch(subOp.getLocalValue().get(m).getLocalValueType()) // 로컬밸류 타입마다 개수 계산
					{
					case 0:
						lvType2[0]++;
						break;
					case 1:
						lvType2[1]++;
						break;
					case 2:
						lvType2[2]++;
						break;
					case 3:
						lvType2[3]++;
						break;
					case 4:
						lvType2[4]++;
						break;
					case 5:
						lvType2[5]++;
						break;
					case 6:
						lvType2[6]++;
						break;
					case 7:
						lvType2[7]++;
						break;
					case 8:
						lvType2[8]++;
						break;
					case 9:
						lvType2[9]++;
						break;
					case 10:
						lvType2[10]++;
						break;
					case 11:
						lvType2[11]++;
						break;
					}
				}
				

				// Adds the smaller count per local value type, the same rule as for global values.
				for(int k = 0 ; k < 12 ; k++) // main operation과 sub operation의 local values 비교
				{
					if(lvType1[k] == lvType2[k]) // 각각의 value가 같으면
					{
						opSet.get(opSetCount).addOperationSetSimilarity(lvType1[k]); // 각 value count만큼 +점수 증가
						operationSet[i][j].addOperationSetSimilarity(lvType1[k]); // 각 value count만큼 +점수 증가
					}	
					else if(lvType1[k] > lvType2[k]) // value가 다르면
					{
						opSet.get(opSetCount).addOperationSetSimilarity((lvType1[k])-(lvType1[k]-lvType2[k])); // 더 작은 수만큼 +점수 증가
						operationSet[i][j].addOperationSetSimilarity((lvType1[k])-(lvType1[k]-lvType2[k])); // 더 작은 수만큼 +점수 증가
					}
					else
					{
						opSet.get(opSetCount).addOperationSetSimilarity((lvType2[k])-(lvType2[k]-lvType1[k])); // 더 작은 수만큼 +점수 증가
						operationSet[i][j].addOperationSetSimilarity((lvType2[k])-(lvType2[k]-lvType1[k])); // 더 작은 수만큼 +점수 증가
					}
						
				}
				System.out.println("check localValue Score:" + opSet.get(opSetCount).getOperationSetSimilarity());
				
				System.out.println("check Parameter Score:" + opSet.get(opSetCount).getOperationSetSimilarity());
				
				// getFunction() must return at least 11 entries, since indices 0 to 10 are read
				// below.
				int[] mainFunction = mainOp.getFunction(); // main file 함수정보 배열
				int[] subFunction = subOp.getFunction(); // sub file 함수정보 배열
				

				// 함수 정보 비교 (0번 항목)
				if(mainFunction[0] == subFunction[0]) // 양 함수의 값이 같으면
				{
					opSet.get(opSetCount).addOperationSetSimilarity(mainFunction[0]); // +점수 증가
					
				}
				else if(mainFunction[0] > subFunction[0]) // 양 함수의 값이 다르면
				{
					opSet.get(opSetCount).addOperationSetSimilarity((mainFunction[0])-(mainFunction[0]-subFunction[0])); // 더 작은 수만큼 +점수 증가
				}
				
				else
				{
					opSet.get(opSetCount).addOperationSetSimilarity((subFunction[0])-(subFunction[0]-mainFunction[0])); // 더 작은 수만큼 +점수 증가
				}

				// Entries 1 to 10 use the same rule as entry 0. Each adds the smaller of the two
				// values.
				for(int k = 1 ; k < 6 ; k++) // main operation과 sub operation의 함수 정보 비교
				{
					if(mainFunction[k] == subFunction[k]) // 각각의 value가 같으면
					{
						opSet.get(opSetCount).addOperationSetSimilarity(mainFunction[k]); // 각 value count만큼 +점수 증가
					}	
					else if(mainFunction[k] > subFunction[k]) // value가 다르면
					{
						opSet.get(opSetCount).addOperationSetSimilarity((mainFunction[k])-(mainFunction[k]-subFunction[k])); // 더 작은 수만큼 +점수 증가
					}
					
					else
					{
						opSet.get(opSetCount).addOperationSetSimilarity((subFunction[k])-(subFunction[k]-mainFunction[k])); // 더 작은 수만큼 +점수 증가
					}
				}
				
				// 함수 정보 비교 (6번 항목)
				if(mainFunction[6] == subFunction[6]) // 양 함수의 값이 같으면
				{
					opSet.get(opSetCount).addOperationSetSimilarity(mainFunction[6]); // + 값 만큼 점수 증가
				}
				else if(mainFunction[6] > subFunction[6]) // 양 함수의 값이 다르면
				{
					opSet.get(opSetCount).addOperationSetSimilarity((mainFunction[6])-(mainFunction[6]-subFunction[6])); // 더 작은 값만큼 +점수 증가
				}
				
				else
				{
					opSet.get(opSetCount).addOperationSetSimilarity((subFunction[6])-(subFunction[6]-mainFunction[6])); // 더 작은 값만큼 +점수 증가
				}
				
				for(int k = 7 ; k < 10 ; k++) // main operation과 sub operation의 함수 정보 비교
				{
					if(mainFunction[k] == subFunction[k])
					{
						opSet.get(opSetCount).addOperationSetSimilarity(mainFunction[k]);
					}
					else if(mainFunction[k] > subFunction[k])
					{
						opSet.get(opSetCount).addOperationSetSimilarity((mainFunction[k])-(mainFunction[k]-subFunction[k]));
					}
					
					else
					{
						opSet.get(opSetCount).addOperationSetSimilarity((subFunction[k])-(subFunction[k]-mainFunction[k]));
					}
				}
				
				// 함수 정보 비교 (10번 항목)
				if(mainFunction[10] == subFunction[10]) // 양 함수의 값이 같으면
				{
					opSet.get(opSetCount).addOperationSetSimilarity(mainFunction[10]); // + 값 만큼 점수 증가
				}
				else if(mainFunction[10] > subFunction[10]) // 양 함수의 값이 다르면
				{
					opSet.get(opSetCount).addOperationSetSimilarity((mainFunction[10])-(mainFunction[10]-subFunction[10])); // 더 작은 값만큼 +점수 증가
				}
				
				else
				{
					opSet.get(opSetCount).addOperationSetSimilarity((subFunction[10])-(subFunction[10]-mainFunction[10])); // 더 작은 값만큼 +점수 증가
				}
				
				System.out.println("check Function Score:" + opSet.get(opSetCount).getOperationSetSimilarity());
				
				// 브랜치 비교
				System.out.println("mainOp complexity:" + mainOp.getBranch().get(0).getComplexity());
				System.out.println("subOp complexity:" + subOp.getBranch().get(0).getComplexity());
				
				// Requires each function to have at least one Branch; only the first one's
				// complexity is compared. The smaller complexity is added, e.g. 7 and 4 adds 4.
				if(mainOp.getBranch().get(0).getComplexity() == subOp.getBranch().get(0).getComplexity()) // 양 함수의 브랜치 복잡도가 같으면
				{
					opSet.get(opSetCount).addOperationSetSimilarity(mainOp.getBranch().get(0).getComplexity()); // + 브랜치 복잡도 만큼 점수 증가
				}
				else if(mainOp.getBranch().get(0).getComplexity() > subOp.getBranch().get(0).getComplexity()) // 양 함수의 브랜치 복잡도가 다르면
				{
					opSet.get(opSetCount).addOperationSetSimilarity((mainOp.getBranch().get(0).getComplexity())-(mainOp.getBranch().get(0).getComplexity()-subOp.getBranch().get(0).getComplexity())); // 더 작은 복잡도만큼 +점수 증가
				
				}
				else
				{
					opSet.get(opSetCount).addOperationSetSimilarity((subOp.getBranch().get(0).getComplexity())-(subOp.getBranch().get(0).getComplexity()-mainOp.getBranch().get(0).getComplexity())); // 더 작은 복잡도만큼 +점수 증가
				}
				
				System.out.println("check Branch Score:" + opSet.get(opSetCount).getOperationSetSimilarity());
				
				System.out.println("Final : " + opSet.get(opSetCount).getOperationSetSimilarity());
				opSetCount++; // 하나의 opset이 끝났으므로 opsetcount 1 증가
			}
			System.out.println("END J");
			tempOpSet = new OperationSet(null, null);

      // Start at the maximum so the first qualifying pair passes all three distance checks.
      int differ = Integer.MAX_VALUE;
			int lineNum = Integer.MAX_VALUE;
      int difSyntaxCount = Integer.MAX_VALUE;

			// 메인 함수 하나에 대해 가장 잘 맞는 opset 선택
			for(int j = 0; j < numSubFileOperation ; j++){
        System.out.println("Test:"+opSet.get(j).getOperationSetSimilarity());
        if(opSet.get(j).getOperationSetSimilarity() >= tempOpSet.getOperationSetSimilarity()
               && Math.abs(opSet.get(j).getMainOperation().getScore() - opSet.get(j).getSubOperation().getScore()) <= differ
               && Math.abs(opSet.get(j).getMainOperation().getLineNum() - opSet.get(j).getSubOperation().getLineNum()) <= lineNum
               && Math.abs(opSet.get(j).getMainOperation().getSource().length() - opSet.get(j).getSubOperation().getSource().length()) <= difSyntaxCount
               && opSet.get(j).getOperationSetSimilarity() > (opSet.get(j).getMainOperation().getScore() + opSet.get(j).getSubOperation().getScore()) * 0.4){
            tempOpSet = opSet.get(j);
            differ = Math.abs(opSet.get(j).getMainOperation().getScore() - opSet.get(j).getSubOperation().getScore());
						lineNum = Math.abs(opSet.get(j).getMainOperation().getLineNum() - opSet.get(j).getSubOperation().getLineNum());
            difSyntaxCount = Math.abs(opSet.get(j).getMainOperation().getSource().length() - opSet.get(j).getSubOperation().getSource().length());

        }
      }

			// If no pair qualifies, or the sub file has no functions, nothing is stored for this
			// main function.
			if(tempOpSet.getMainOperation() != null)
				effectiveOpSet.add(tempOpSet);
			// Empties opSet so the next main function's pairs start at index 0.
			opSet.removeAll(opSet);
		}
		System.out.println("END I");
		
		// Sums the chosen pair of every main function into the file set's operation score.
		for(int i = 0; i < effectiveOpSet.size(); i++) // 선택된 opset들의 점수 합산
		{	
			fs.addOpSimilarity(effectiveOpSet.get(i).getOperationSetSimilarity());
		}
		fs.setOperationSet(effectiveOpSet); // 선택된 opset 저장
		System.out.println("Result Op:" + fs.getOpSimilarity());
	}
	
	/**
	 * Converts the summed points into a percentage of the larger file's total score, truncated by
	 * integer division. For example, 45 points over a max of 60 gives 75. When the totals are
	 * equal, the sub file's is used. Both totals being 0 throws ArithmeticException.
	 */
	public void calculateSimilarity(FileSet fs)
	{
		System.out.println(this.getClass().getName() + "-calculateSimilarity");
		int totalSimilarity = 0;
		
		System.out.println("GV:" + fs.getGVSimilarity());
		System.out.println("OP:" + fs.getOpSimilarity());
		
		totalSimilarity += fs.getGVSimilarity();
		totalSimilarity += fs.getOpSimilarity();
		
		fs.setTotalSimilarity(totalSimilarity);
		System.out.println("Result:" + totalSimilarity);
		int score;
		int mainFileTotalScore = fs.getMainFile().getScore(); // 각각의 file 전체 score
		int subFileTotalScore = fs.getSubFile().getScore();
		
		System.out.println("MTS:" + mainFileTotalScore);
		System.out.println("STS:" + subFileTotalScore);
		
		if(mainFileTotalScore > subFileTotalScore){ // 퍼센트 만들어주는부분
			score = 100 * totalSimilarity / mainFileTotalScore;
			fs.setMaxScore(mainFileTotalScore); 
		}
		else{
			score = 100 * totalSimilarity / subFileTotalScore;
			fs.setMaxScore(subFileTotalScore);
			}		
		System.out.println("Score:" + score);
		fs.setScore(score);
	}
	
	
}
