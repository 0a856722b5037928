/*
 * Pairs a main file with a sub file and holds their list of matched operation pairs, several
 * similarity counters, a score and a review position. Callers add to the counters, set the score
 * and advance checkTime once per reviewed pair. getFileSetName formats both file names and the
 * score as the text shown in lists.
 */
package Model;

import java.util.ArrayList;

public class FileSet{
	UserFile mainFile, subFile;
	int numMainFileOperation, numSubFileOperation;
	int gvSimilarity;
	int operationSimilarity;
	int totalSimilarity;
	int maxScore;
	ArrayList<OperationSet> operationSet = new ArrayList<OperationSet>();
	int score;
	/**
	 * The index of the next unreviewed pair in operationSet. It only ever grows, and a value equal
	 * to the list size means every pair has been reviewed.
	 */
	int checkTime;
	
	public FileSet(){
		
	}
	public FileSet(UserFile u1, UserFile u2){
		mainFile = u1;
		subFile = u2;
		gvSimilarity = 0;
		operationSimilarity = 0;
		totalSimilarity = 0;
		maxScore = 0;
		checkTime = 0;
	}

	public void setOperationSet(ArrayList<OperationSet> operationSet){
		this.operationSet = operationSet;
	}
	public ArrayList<OperationSet> getOperationSet(){
		return operationSet;
	}

	
	public void setMaxScore(int x)
	{
		maxScore = x;
	}
	
	public int getMaxScore()
	{
		return maxScore;
	}
	
	public void addGVSimilarity(int x){
		gvSimilarity += x;
	}
	public int getGVSimilarity(){
		return gvSimilarity;
	}
	
	public void addOpSimilarity(int x){
		operationSimilarity += x;
	}
	public int getOpSimilarity(){
		return operationSimilarity;
	}
	
	public void setTotalSimilarity(int x){
		totalSimilarity = x;
	}
	
	public void addTotalSimilarity(int x){
		totalSimilarity += x;
	}
	public int getTotalSimilarity(){
		return totalSimilarity;
	}

	public UserFile getMainFile(){
		return mainFile;
	}
	public UserFile getSubFile(){
		return subFile;
	}
	
	public String getFileSetName(){
		System.out.println(getClass().getName() + "-getFileSetName");
		// For files a.c and b.c with score 80, the name is "(a.c - b.c) 80%".
		String fileSetName = "(" + mainFile.getFileName() + " - " + subFile.getFileName() + ") " + getScore()+"%";
		System.out.println(getScore());
		return fileSetName;
		
	}
	public void setScore(int x)
	{
		score = x;
	}
	public int getScore()
	{
		return score;
	}
	public void addCheckTime(){
		checkTime++;
	}
	public int getCheckTime(){
		return checkTime;
	}
}
