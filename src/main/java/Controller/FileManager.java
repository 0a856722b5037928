/*
 * Keeps the list of loaded files, pairs them into file sets, and returns those sets filtered by
 * score band. Files are added or removed one at a time, and makeFileSet must run after the last
 * change so the pairs match the current files. getFileSet(char) reads each pair's stored score, so
 * its bands mean something only once scores have been set.
 */
package Controller;

import Model.FileSet;
import Model.UserFile;

import java.io.File;
import java.util.ArrayList;

public class FileManager {
	
	final static int MAXPOOL = 64;
	/**
	 * Static, so one count is shared by every FileManager; it matches uFile's size only while a
	 * single instance adds and deletes files.
	 */
	static int fileNo=0;
	int fileCount;
	int fileSetCount;
	int tempIndex;
	ArrayList<UserFile> uFile = new ArrayList<UserFile>();
	UserFile f;
	ArrayList<FileSet> fileSet = new ArrayList<FileSet>();

	public FileManager(){
		fileCount = 0;
		fileSetCount = 0;
	}
	
	public void addFile(File file){
		f = new UserFile(file);
		uFile.add(f);
		fileNo++;
	}
	
	public void deleteFile(int index){	
		// Out-of-range indexes are ignored, so fileNo drops only when a file is really removed.
		if(index >= 0 && index < uFile.size()){
			uFile.remove(index);
			fileNo--;
		}
	}
	
	/**
	 * Builds every unordered pair once: n files give n(n-1)/2 sets, e.g. 4 files give 6, in place of
	 * any sets built before. Pairing uses fileNo as the file count, so it must match uFile's size.
	 */
	public void makeFileSet(){
		fileSet.clear();
		fileSetCount = 0;
		tempIndex = 0;
		if(fileNo >= 2)
		{
			for(int i = 0 ; i < fileNo-1 ; i++)	
			{
				for(int j = i + 1 ; j < fileNo ; j++)	
				{
					FileSet tempFileSet = new FileSet(uFile.get(i), uFile.get(j));
					fileSet.add(tempFileSet);
					fileSetCount++;
					
				}
			}
		}
	}
	
	public int getTempIndex(){
		return tempIndex;
	}
	/**
	 * Score bands are 'r' 70 and up, 'o' 50 to 69, 'y' 30 to 49 and 'g' below 30, so a score of 50
	 * lands in 'o'. tempIndex ends as the count returned. 'a' returns the live fileSet list with
	 * tempIndex left at 0, and any other letter returns null.
	 */
	public ArrayList<FileSet> getFileSet(char degree){
		tempIndex = 0;
		ArrayList<FileSet> tempFileSetList = new ArrayList<FileSet>();
		if(degree == 'r')
		{
			for(int i=0; i<fileSetCount;i++){
				if(fileSet.get(i).getScore() >= 70){
					tempFileSetList.add(fileSet.get(i));
					tempIndex++;
				}
			}
			return tempFileSetList;
		}
		
		else if(degree == 'o')
		{
			for(int i=0; i<fileSetCount;i++){
				if(fileSet.get(i).getScore() >= 50 && fileSet.get(i).getScore() < 70){
					tempFileSetList.add(fileSet.get(i));
					tempIndex++;
				}
			}
			return tempFileSetList;
		}
		
		else if(degree == 'y')
		{
			for(int i=0; i<fileSetCount;i++){
				if(fileSet.get(i).getScore() >= 30 && fileSet.get(i).getScore() < 50){
					tempFileSetList.add(fileSet.get(i));
					tempIndex++;
				}
			}
			return tempFileSetList;
		}
		
		else if(degree == 'g')
		{
			for(int i=0; i<fileSetCount;i++){
				if(fileSet.get(i).getScore() < 30){
					tempFileSetList.add(fileSet.get(i));
					tempIndex++;
				}
			}
			return tempFileSetList;
		}

		else if(degree == 'a')
		{
			return fileSet;
		}
		
		return null;
	}
	
	public FileSet getFileSet(int num){
		return fileSet.get(num);
	}
	
	FileManager getFileManager(){
		return this;
	}
	
	public int getFileSetCount(){
		return fileSetCount;
	}
}
