/*
 * Routes string signals from the view to a file manager and a clone checker, and drives a
 * pair-by-pair review of matched operations. "cc" builds file sets, runs the clone check and fills
 * the file-set list. The colour signals and "all" refill that list from filtered or full set
 * lists. "fs" opens the selected set and shows its current operation pair, and "accept" and
 * "reject" step through the pairs. Calls share state: fs holds the list last shown, while
 * tempFileSet and selectedFileNum hold the set opened by "fs", so "fs" must come before "accept"
 * or "reject".
 */
package Controller;

import Model.FileSet;
import Model.OperationSet;

import View.MainUI;

import java.io.File;
import java.util.ArrayList;

public class MainController{
	/**
	 * fm holds the loaded files and the file-set lists that every list-filling branch reads.
	 */
	FileManager fm = new FileManager();
	ArrayList<FileSet> tempFileSet;
	CloneChecker cc = new CloneChecker();
	static File f;
	/**
	 * ui is static and set only in main, and every branch of checkSignal dereferences it, so main
	 * must run before any signal arrives.
	 */
	static MainUI ui;
	/**
	 * The list whose names fill the file-set list, so the list's selected index in "fs" is an
	 * index into this list.
	 */
	ArrayList<FileSet> fs;
	int opCount;
	
	public static void main(String[] arg){
		ui = new MainUI();
	}
	/**
	 * Index of the file set chosen by the last "fs" signal, in tempFileSet, the list it was opened
	 * from. "accept" and "reject" act on this set, not on the list's current selection, whatever
	 * list is shown since.
	 */
	int selectedFileNum;
	/**
	 * Compares the signal against fixed strings and runs one branch; a signal that matches none
	 * does nothing.
	 */
	public void checkSignal(String signal){
		if(signal == "del"){
			// Deletes the file at the view's selected position in fm, then removes the same row
			// from the view so the view and the store stay aligned.
			fm.deleteFile(ui.getFileList().getSelectedIndex());
			if(ui.getFileList().getSelectedIndex() >= 0)
				ui.getFileList().remove(ui.getFileList().getSelectedIndex());
		}
		else if(signal == "cc"){
			// makeFileSet must run first, because getFileSet('a') and cloneCheck both read the
			// sets it builds.
			fm.makeFileSet();
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			fs = fm.getFileSet('a');
			// The clone check runs before any name is built, so getFileSetName reads each set's
			// score after the check.
			cc.cloneCheck(fm);
			for(int i=0; i<fm.getFileSetCount(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "red"){
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			// The loop count comes from fm's temp index, not from fs.size(), so it depends on that
			// index matching the number of entries in the filtered list just returned.
			fs = fm.getFileSet('r');
			for(int i=0; i<fm.getTempIndex(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "ora"){
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			fs = fm.getFileSet('o');
			for(int i=0; i<fm.getTempIndex(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "yel"){
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			fs = fm.getFileSet('y');
			for(int i=0; i<fm.getTempIndex(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "gre"){
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			fs = fm.getFileSet('g');
			for(int i=0; i<fm.getTempIndex(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "all"){
			ui.getFileSetList().removeAll();
			ui.getFileSetList().clear();
			fs = fm.getFileSet('a');
			// The full list is counted by getFileSetCount, unlike the filtered lists above.
			for(int i=0; i<fm.getFileSetCount(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
		else if(signal == "fs"){
			// The selected row indexes fs, the list most recently loaded into the file-set list.
			int index = ui.getFileSetList().getSelectedIndex();
			ui.getAccept().setEnabled(true);
			ui.getReject().setEnabled(true);
			// Storing both the index and the list lets "accept" and "reject" act on this set even
			// after a colour signal replaces fs.
			selectedFileNum = index;
			tempFileSet = fs;

			ui.getLbMain().setText(fs.get(ui.getFileSetList().getSelectedIndex()).getMainFile().getFileName());
			ui.getLbSub().setText(fs.get(ui.getFileSetList().getSelectedIndex()).getSubFile().getFileName());
			ui.getTaMain().setText(fs.get(ui.getFileSetList().getSelectedIndex()).getMainFile().getSourceCode());
			ui.getTaSub().setText(fs.get(ui.getFileSetList().getSelectedIndex()).getSubFile().getSourceCode());
			ui.getProgressbar().setValue(fs.get(index).getScore());
			ui.getProgressbar().setStringPainted(true);
			// checkTime counts the pairs already reviewed. Once it reaches the pair count, all
			// have been seen, so the panels show END and both buttons are disabled. With 3 pairs,
			// values 0 to 2 show a pair and 3 shows END. An empty pair list shows END at once.
			if(fs.get(selectedFileNum).getCheckTime() >= (fs.get(selectedFileNum).getOperationSet().size()))
			{
				ui.getTaMainOperation().setText("END");
				ui.getTaSubOperation().setText("END");
				ui.getAccept().setEnabled(false);
				ui.getReject().setEnabled(false);
			}
			else
			{
				// Shows the pair at position checkTime: the names and source of both the main and
				// the sub operation.
				ui.getLbMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getName());
				ui.getLbSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getName());
				ui.getTaMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getSource());
				ui.getTaSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getSource());
				System.out.println("Line:" + (fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getLineNum());
				System.out.println("Line:" + (fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getLineNum());
			}
		}
		else if(signal == "accept"){
			// The list the set was opened from, not the one shown now.
			ArrayList<FileSet> fs = tempFileSet;
			
			// Accept only advances past the current pair and leaves the similarity totals
			// unchanged.
			fs.get(selectedFileNum).addCheckTime();
			if(fs.get(selectedFileNum).getCheckTime() >= fs.get(selectedFileNum).getOperationSet().size())
			{
				ui.getTaMainOperation().setText("END");
				ui.getTaSubOperation().setText("END");
				ui.getAccept().setEnabled(false);
				ui.getReject().setEnabled(false);
			}
			else
			{
				ui.getLbMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getName());
				ui.getLbSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getName());
				ui.getTaMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getSource());
				ui.getTaSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getSource());
			}
		}
		else if(signal == "reject"){
			// The list the set was opened from, not the one shown now.
			ArrayList<FileSet> fs = tempFileSet;
			System.out.println("Selected num:"+ui.getFileSetList().getSelectedIndex());
			System.out.println("Stored num:"+selectedFileNum);
			// Subtracts the current pair's similarity from the set's operation similarity, for
			// example 30 minus 5 leaves 25. This must run before addCheckTime below, or the next
			// pair's value would be subtracted.
			fs.get(selectedFileNum).addOpSimilarity( 0-(fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime()).getOperationSetSimilarity()));
			// The score is recalculated from the updated totals before the progress bar reads it.
			cc.calculateSimilarity(fs.get(selectedFileNum));
			ui.getProgressbar().setValue(fs.get(selectedFileNum).getScore());
			ui.getProgressbar().setStringPainted(true);
			// Advancing after the score update moves the review on to the next pair.
			fs.get(selectedFileNum).addCheckTime();
			
			if(fs.get(selectedFileNum).getCheckTime() >= fs.get(selectedFileNum).getOperationSet().size())
			{
				ui.getTaMainOperation().setText("END");
				ui.getTaSubOperation().setText("END");
				ui.getAccept().setEnabled(false);
				ui.getReject().setEnabled(false);
			}
			else
			{
				ui.getLbMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getName());
				ui.getLbSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getName());
				ui.getTaMainOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getSource());
				ui.getTaSubOperation().setText((fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getSource());
				System.out.println("Line:" + (fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getMainOperation().getLineNum());
				System.out.println("Line:" + (fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime())).getSubOperation().getLineNum());
			}
			// after the last operation there is no next entry to print
			if(fs.get(selectedFileNum).getCheckTime() < fs.get(selectedFileNum).getOperationSet().size())
			{
				// Prints the similarity of the pair now shown, which is the next one to be
				// reviewed.
				System.out.println(fs.get(selectedFileNum).getOperationSet().get(fs.get(selectedFileNum).getCheckTime()).getOperationSetSimilarity());
			}
			
		}
		else if(signal == "save"){
			// Rebuilds the names from the full list so that each one shows its set's current
			// score, including scores changed by "reject".
			ui.getFileSetList().removeAll();
			fs = fm.getFileSet('a');
			for(int i=0; i<fm.getFileSetCount(); i++){
				ui.getFileSetList().add(fs.get(i).getFileSetName());
			}
		}
	}
	
	/**
	 * Gives other code the same FileManager instance that this controller uses.
	 */
	public FileManager getFileManager(){
		return fm;
	}

}
